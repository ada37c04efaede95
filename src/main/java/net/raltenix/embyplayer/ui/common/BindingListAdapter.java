/*
 * Base ListAdapter for data-bound rows. Subclasses inflate a binding in createBinding and fill it
 * in bind, while this class wraps the binding in a BindingViewHolder and flushes its pending
 * bindings after each bind. The DiffUtil callback decides which list updates cause rows to be
 * rebound.
 */
package net.raltenix.embyplayer.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends ListAdapter<T, BindingViewHolder<V>> {

    @Override
    public final BindingViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);
        return new BindingViewHolder<>(binding);
    }

    protected abstract void bind(V binding, T item);

    protected abstract V createBinding(ViewGroup viewGroup);

    @Override
    public final void onBindViewHolder(BindingViewHolder<V> holder, int position) {
        bind(holder.binding, getItem(position));
        // Applies the new values at once, so the row is measured with the current item rather than
        // on the next frame.
        holder.binding.executePendingBindings();
    }

    protected BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
