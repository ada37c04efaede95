/*
 * Resolves the binding for an inflated view. getLayoutId turns a view's tag into a layout id, and
 * getDataBinder binds the view with that layout's generated class and the given component. A
 * layout outside the five listed gets 0 or null, not an exception. convertBrIdToString turns a
 * bindable property id back into its name.
 */
package android.databinding;

import android.view.View;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.databinding.ActivityLoginBinding;
import net.raltenix.embyplayer.databinding.FolderFragmentBinding;
import net.raltenix.embyplayer.databinding.HomeFragmentBinding;
import net.raltenix.embyplayer.databinding.ItemBinding;
import net.raltenix.embyplayer.databinding.LoadingStateBinding;

/**
 * What the data binding compiler generates for this app and the library loads: it maps each bound
 * layout to its binding class.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    /**
     * The position of each name is its id, so id 0 is "_all" and id 2 is "imageUrl".
     */
    private static final String[] BR_NAMES = {"_all", "title", "imageUrl", "item", "presenter", "viewModel", "viewModel"};

    /**
     * Compares the id against each bound layout in turn; a view of any other layout gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_login) {
            return ActivityLoginBinding.bind(view, component);
        } else if (layoutId == R.layout.folder_fragment) {
            return FolderFragmentBinding.bind(view, component);
        } else if (layoutId == R.layout.home_fragment) {
            return HomeFragmentBinding.bind(view, component);
        } else if (layoutId == R.layout.item) {
            return ItemBinding.bind(view, component);
        } else if (layoutId == R.layout.loading_state) {
            return LoadingStateBinding.bind(view, component);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this app has a merge root.
        return null;
    }

    /**
     * For example, "layout/item_0" gives R.layout.item, while a null or unknown tag gives 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/folder_fragment_0":
                return R.layout.folder_fragment;
            case "layout/home_fragment_0":
                return R.layout.home_fragment;
            case "layout/item_0":
                return R.layout.item;
            case "layout/loading_state_0":
                return R.layout.loading_state;
            default:
                return 0;
        }
    }

    String convertBrIdToString(int id) {
        // With seven names the last valid id is 6, so 7 or -1 gives null instead of throwing.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
