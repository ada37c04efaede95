/*
 * ViewHolder that keeps the data binding whose root view it holds, so adapters can rebind that
 * binding directly.
 */
package net.raltenix.embyplayer.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
