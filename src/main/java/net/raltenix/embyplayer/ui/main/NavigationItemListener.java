/*
 * Records the tapped drawer item in the activity and closes the drawer. The navigation itself runs
 * in the activity's drawer-closed callback, after the drawer has shut.
 */
package net.raltenix.embyplayer.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import net.raltenix.embyplayer.ViewIds;

final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.setSelectedItemId(this.activity, menuItem.getItemId());
        ((DrawerLayout)this.activity.findCachedView(ViewIds.Id.drawer_layout)).closeDrawers();
        // Returning true lets the tapped item show as selected.
        return true;
    }

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
