/*
 * Rebuilds the drawer's user view entries whenever the library views change. It removes the old
 * group and clears the id map, then adds one checkable folder item per returned view and records
 * that view's id under the item's id. A null resource or missing data leaves the group empty.
 */
package net.raltenix.embyplayer.ui.main;

import android.arch.lifecycle.Observer;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.MenuItem;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ViewIds;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.model.ItemsResponse;

final class UserViewsObserver implements Observer {
    final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource<? extends ItemsResponse> resource = (Resource)value;
        NavigationView navView = (NavigationView)this.activity.findCachedView(ViewIds.Id.nav_view);
        Menu menu = navView.getMenu();
        // Clearing the menu group and the map together keeps them in step, so no stale id points
        // at a removed view.
        menu.removeGroup(R.id.group_user_views);
        MainActivity.getViewIdsByMenuId(this.activity).clear();
        ItemsResponse response = resource != null?resource.data:null;
        if(response != null) {
            // User views get menu ids starting at 100.
            int index = 0;
            for (Object element : resource.data.getItems()) {
                Item item = (Item)element;
                // The id also serves as the sort order; for example, the third view gets id and
                // order 102, and the map gets 102 mapped to that view's id.
                MenuItem menuItem = menu.add(R.id.group_user_views, index + 100, index + 100, item.getName());
                menuItem.setIcon(R.drawable.ic_folder_black_24dp);
                menuItem.setCheckable(true);
                MainActivity.getViewIdsByMenuId(this.activity).put(index + 100, item.getId());
                ++index;
            }
        }

    }

    UserViewsObserver(MainActivity activity) {
        this.activity = activity;
    }
}
