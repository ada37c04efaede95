/*
 * Binds one card in a list to an Item, an image URL and a title, each set through its own setter
 * with its own dirty bit. executeBindings updates only the views whose inputs changed. It loads
 * the image with Glide against the fragment held by the binding component, sets the title text,
 * and shows the folder icon only for folder items. The component must supply a FragmentHolder, and
 * the constructor checks this before any binding runs.
 */
package net.raltenix.embyplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.util.FragmentHolder;
import net.raltenix.embyplayer.util.ViewBindings;

public final class ItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    public final ImageView image;
    /**
     * Shown only for folder items, through ViewBindings.setVisible.
     */
    private final ImageView folderIcon;
    private final TextView titleText;
    private Item item;
    private String imageUrl;
    private String title;
    /**
     * Bits: 0x1 item, 0x2 image URL, 0x4 title, 0x8 full rebind. The constructor replaces the
     * initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns the item most recently set, which may be null.
     */
    public Item getItem() {
        return this.item;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 1 title, 2 image URL and 3 item; each also goes to notifyPropertyChanged.
        // Unknown ids return false.
        if (variableId == 1) {
            setTitle((String) variable);
        } else if (variableId == 2) {
            setImageUrl((String) variable);
        } else if (variableId == 3) {
            setItem((Item) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (0 slots), so field changes never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Item item = this.item;
        String image = this.imageUrl;
        String title = this.title;
        // the folder icon is shown only for folder items
        boolean showFolderIcon = true;
        // Mask 9 is item or full rebind. The icon is shown only when an item is present and
        // getIsFolder() returns true. For example, a null item hides it, and so does a non-folder
        // item.
        if ((dirtyFlag & 9L) != 0L) {
            if (item != null ? !item.getIsFolder() : true) {
                showFolderIcon = false;
            }
        } else {
            // Not applied in this branch, because setVisible below runs only under the same mask
            // 9.
            showFolderIcon = false;
        }

        // Mask 10 is image URL or full rebind. Glide.with ties the load to the held fragment's
        // lifecycle, and the URL, even if null, is loaded into the image view.
        if ((dirtyFlag & 10L) != 0L) {
            ImageView view = this.image;
            FragmentHolder holder = this.mBindingComponent.getFragmentHolder();
            Intrinsics.checkParameterIsNotNull(view, "imageView");
            RequestManager requestManager = Glide.with(holder.fragment);
            requestManager.load(image).into(view);
        }

        // Mask 12 is title or full rebind.
        if ((dirtyFlag & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlag & 9L) != 0L) {
            ViewBindings.setVisible(this.folderIcon, showFolderIcon);
        }
    }

    public static ItemBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A root with any tag other than "layout/item_0" makes bind throw a RuntimeException.
        if ("layout/item_0".equals(view.getTag())) {
            return new ItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: 0 card, 1 image, 2 title, 3 folder icon.
        Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Checks up front that a binding component was supplied, because executeBindings reads the
        // FragmentHolder from it.
        this.ensureBindingComponentIsNotNull(FragmentHolder.class);
        this.image = (ImageView) views[1];
        this.image.setTag(null);
        this.cardView = (CardView) views[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.folderIcon = (ImageView) views[3];
        this.folderIcon.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            // A full rebind, so the first pass sets the image, title and icon.
            this.mDirtyFlags = 0x8L;
        }

        this.requestRebind();
    }
}
