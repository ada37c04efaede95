/*
 * Binds the home screen's RecyclerView and included loading-state view to a Resource. It works as
 * FolderFragmentBinding does, but is tied to the home_fragment layout. setViewModel records the
 * Resource and a dirty bit. executeBindings then hands it to the child LoadingStateBinding and
 * runs the child right away. hasPendingBindings reports work in either binding.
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

public final class HomeFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView list;
    private final LoadingStateBinding loadingState;
    private final ConstraintLayout rootLayout;
    private Resource viewModel;
    /**
     * Bit 0x1 means a new Resource and 0x4 a full rebind; the constructor replaces the initial -1
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three views: root at 0, the included loading_state layout at 1, and the list at 2, found
        // by id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags != 0) {
                return pending;
            }
        }

        // Pending if this binding's flags are clear but the included binding still has work.
        if (this.loadingState.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(Resource resource) {
        this.viewModel = resource;
        synchronized (this) {
            // notifyPropertyChanged(5) uses the same id that setVariable accepts.
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so both bindings redo all their views.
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
        // No slots are registered (0 passed to the constructor), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Resource resource = this.viewModel;
        // The Resource is handed down only when it changed or on a full rebind. For example, flags
        // 0x4 alone still pass it, because 5 & 4 is not zero.
        if ((dirtyFlags & 5) != 0) {
            this.loadingState.setViewModel(resource);
        }
        // Applies the child's pending work in this same pass.
        executeBindingsOn(this.loadingState);
    }

    public static HomeFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root tagged "layout/home_fragment_0" is accepted; otherwise a RuntimeException
        // reports the actual tag.
        if ("layout/home_fragment_0".equals(view.getTag())) {
            return new HomeFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) views[2];
        this.loadingState = (LoadingStateBinding) views[1];
        this.setContainedBinding(this.loadingState);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x4;
        }
        // The child starts dirty too, so the first pass also sets up the loading-state views.
        this.loadingState.refreshState();
        this.requestRebind();
    }
}
