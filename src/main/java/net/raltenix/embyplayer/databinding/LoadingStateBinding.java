/*
 * Shows the loading, error or empty state of a Resource. A progress bar appears while the status
 * is LOADING. An error text appears on ERROR, using the resource's message or a fallback string.
 * The whole container is hidden once the resource carries data. Parent bindings feed it through
 * setViewModel and call refreshState to force a full pass.
 */
package net.raltenix.embyplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.resource.Status;
import net.raltenix.embyplayer.util.ViewBindings;

public final class LoadingStateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    public final TextView errorText;
    public final ProgressBar progressBar;
    private Resource viewModel;
    /**
     * Bit 0x1 means a new Resource and 0x2 a full refresh. The constructor's refreshState replaces
     * the initial -1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Replaces the flags with 0x2 and schedules a rebind. Parent bindings call it when they are
     * built so the first pass covers every view.
     */
    public void refreshState() {
        synchronized (this) {
            this.mDirtyFlags = 0x2;
        }
        this.requestRebind();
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

    public void setViewModel(Resource resource) {
        this.viewModel = resource;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // A full invalidation is the same as refreshState.
        refreshState();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewModel((Resource) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Resource resource = this.viewModel;
        // Mask 3 is a new Resource or a refresh. A null Resource is treated as no message, no
        // status and no data.
        if ((dirtyFlags & 3L) != 0L) {
            String message;
            Object data;
            Status status;
            if (resource != null) {
                message = resource.message;
                status = resource.status;
                data = resource.data;
            } else {
                data = null;
                message = null;
                status = null;
            }

            boolean noMessage;
            if (message == null) {
                noMessage = true;
            } else {
                noMessage = false;
            }

            boolean loading;
            if (status == Status.LOADING) {
                loading = true;
            } else {
                loading = false;
            }

            boolean error;
            if (status == Status.ERROR) {
                error = true;
            } else {
                error = false;
            }

            boolean noData;
            if (data == null) {
                noData = true;
            } else {
                noData = false;
            }

            // Records whether the fallback message applies: 0x8 when the message is null, 0x4
            // otherwise.
            if ((dirtyFlags & 3L) != 0L) {
                if (noMessage) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                // A null message is replaced with the unknown_error string. The text is still set,
                // though the view is shown only on ERROR.
                if (noMessage) {
                    message = this.errorText.getResources().getString(R.string.unknown_error);
                }
            } else {
                message = null;
            }

            if ((dirtyFlags & 3L) != 0L) {
                // For example, status LOADING with no data and no message gives the fallback text
                // with errorText hidden, the container visible and the progress bar visible. With
                // any non-null data the container is gone, which hides its children too.
                TextViewBindingAdapter.setText(this.errorText, message);
                ViewBindings.setVisible(this.errorText, error);
                ViewBindings.setVisible(this.container, noData);
                ViewBindings.setVisible(this.progressBar, loading);
            }
        }
    }

    public static LoadingStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from "layout/loading_state_0" makes bind throw a
        // RuntimeException.
        if ("layout/loading_state_0".equals(view.getTag())) {
            return new LoadingStateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: 0 container, 1 progress bar, 2 error text.
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.errorText = (TextView) views[2];
        this.errorText.setTag(null);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) views[1];
        this.progressBar.setTag(null);
        this.setRootTag(root);
        // Marks a full refresh and schedules the first pass.
        this.refreshState();
    }
}
