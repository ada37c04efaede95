/*
 * Shows media items as data-bound rows with a title, artwork URL and click handling. Each binding
 * gets one click listener when it is created, and that listener reads whichever item is bound at
 * click time, so a recycled row reports its current item. bind builds the title and image URL from
 * the item type. The DiffUtil callback treats rows as the same item by id and rebinds them when
 * the items differ by equals.
 */
package net.raltenix.embyplayer.ui.common;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.databinding.ItemBinding;
import net.raltenix.embyplayer.service.model.Item;

public final class ItemAdapter extends BindingListAdapter<Item, ItemBinding> {
    final OnItemClickListener callback;
    private final DataBindingComponent dataBindingComponent;
    /**
     * Joined directly with "Items" without a separator, so it is expected to end with '/'.
     */
    private final String baseUrl;

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    @Override
    public final ItemBinding createBinding(ViewGroup parent) {
        final ItemBinding binding = (ItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item, parent, false, this.dataBindingComponent);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final Item item = binding.getItem();
                // A click on a row that has no item bound yet does nothing.
                if (item != null) {
                    ItemAdapter.this.callback.onItemClick(item);
                }
            }
        });
        return binding;
    }

    @Override
    public final void bind(ItemBinding binding, Item item) {
        String imageUrl;
        binding.setItem(item);
        String title;
        // Episodes are prefixed with their season and episode numbers
        switch (item.getType()) {
            case Episode:
                // Parent index 2, index 5 and name Pilot give "S2E5 - Pilot"; the numbers are not
                // zero-padded.
                title = "S" + item.getParentIndexNumber() + "E" + item.getIndexNumber() + " - " + item.getName();
                break;
            default:
                title = item.getName();
                break;
        }
        // Every other type, Season included, shows only its name.
        binding.setTitle(title);
        // Episodes and seasons show the artwork of their series
        switch (item.getType()) {
            case Episode:
            case Season:
                // With series id abc the URL ends in Items/abc/Images/Primary?MaxWidth=256;
                // movies, series and folders use their own id instead.
                imageUrl = this.baseUrl + "Items" + '/' + item.getSeriesId() + "/Images/Primary?MaxWidth=256";
                break;
            default:
                imageUrl = this.baseUrl + "Items" + '/' + item.getId() + "/Images/Primary?MaxWidth=256";
                break;
        }
        binding.setImageUrl(imageUrl);
    }

    public ItemAdapter(DataBindingComponent dataBindingComponent, String baseUrl, OnItemClickListener callback) {
        super(new DiffUtil.ItemCallback<Item>() {
            @Override
            public final boolean areItemsTheSame(Item oldMedia, Item newMedia) {
                // Items with the same id keep their row, so a changed item is rebound in place
                // rather than removed and inserted.
                return Intrinsics.areEqual(oldMedia.getId(), newMedia.getId());
            }

            @Override
            public final boolean areContentsTheSame(Item oldMedia, Item newMedia) {
                // Relies on Item.equals; any difference in content triggers bind again for that
                // row.
                return Intrinsics.areEqual(oldMedia, newMedia);
            }
        });
        this.dataBindingComponent = dataBindingComponent;
        this.baseUrl = baseUrl;
        this.callback = callback;
    }
}
