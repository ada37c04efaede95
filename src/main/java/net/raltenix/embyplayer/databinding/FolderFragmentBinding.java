/*
 * Binds the folder screen, which holds a RecyclerView and an included loading-state layout. Its
 * only variable is a Resource, which it passes on to the included LoadingStateBinding and does not
 * read itself. Each pass hands the Resource down when needed and then runs the child's bindings at
 * once. Pending work counts for both bindings together.
 */
package net.raltenix.embyplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.resource.Resource;

public final class FolderFragmentBinding extends ViewDataBinding {
    /**
     * The root (index 0) includes the loading_state layout as view index 1; the list has no
     * binding tag and is found by its id at index 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView list;
    private final LoadingStateBinding loadingState;
    private final ConstraintLayout rootLayout;
    private Resource viewModel;
    /**
     * Bits: 0x1 view model set, 0x4 full rebind. Starts at -1; the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public final void setViewModel(Resource resource) {
        this.viewModel = resource;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding and the included one for a full rebind.
            this.mDirtyFlags = 0x4L;
        }
        this.loadingState.invalidateAll();
        requestRebind();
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
        // No observable fields are registered (the constructor passes 0 slots), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending when only the included binding has work left.
        if (this.loadingState.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Resource resource = this.viewModel;
        // Mask 5 is a new Resource or a full rebind; either hands the current Resource, possibly
        // null, to the child.
        if ((dirtyFlags & 5L) != 0L) {
            this.loadingState.setViewModel(resource);
        }

        // Runs the child's pending bindings now, in the same pass, instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(this.loadingState);
    }

    static {
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    public static FolderFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/folder_fragment_0".equals(view.getTag())) {
            return new FolderFragmentBinding(dataBindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    private FolderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView)views[2];
        this.loadingState = (LoadingStateBinding)views[1];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.loadingState);
        this.rootLayout = (ConstraintLayout)views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }

        // Marks the child for a full pass so its views reflect the Resource, even a null one, on
        // first bind.
        this.loadingState.refreshState();
        this.requestRebind();
    }
}
