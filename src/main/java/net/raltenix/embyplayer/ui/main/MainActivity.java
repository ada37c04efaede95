/*
 * Runs the main screen: a navigation drawer whose picks swap the fragment in the container, and a
 * toolbar whose icon becomes an up arrow whenever the fragment back stack is non-empty.
 * NavigationItemListener stores a pick in selectedItemId, and onDrawerClosed acts on it and then
 * resets it to 0. UserViewsObserver fills the drawer with the user's library views and rebuilds
 * viewIdsByMenuId from the same data. showFolder pushes onto the back stack, while drawer
 * navigation pops the top entry and replaces without pushing. backStackListener is attached only
 * between onResume and onPause and keeps the toolbar and drawer lock in step.
 */
package net.raltenix.embyplayer.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ViewIds;
import net.raltenix.embyplayer.ui.folder.FolderFragment;
import net.raltenix.embyplayer.ui.home.HomeFragment;
import net.raltenix.embyplayer.ui.settings.SettingsActivity;

public final class MainActivity extends DaggerAppCompatActivity {

    /**
     * The lazy model getter hands this factory to ViewModelProviders, so it must be set before
     * model is first read in onCreate.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Maps dynamic menu item ids to library view ids; UserViewsObserver rebuilds it on every data
     * change and onDrawerClosed reads it.
     */
    private final SparseArray<String> viewIdsByMenuId = new SparseArray<>();
    /**
     * Resolved on the first getValue call; later reads return the same view model.
     */
    private final Lazy model = LazyKt.lazy(new Function0<MainViewModel>() {
        @Override
        public final MainViewModel invoke() {
            return ViewModelProviders.of(MainActivity.this, viewModelFactory).get(MainViewModel.class);
        }
    });
    /**
     * Menu id of the pending drawer pick, or 0 when none is pending.
     */
    private int selectedItemId;
    /**
     * Created in onCreate; the drawer callbacks below dereference it, so they rely on onCreate
     * having run.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Forwards each drawer event to drawerToggle so the indicator animates, and performs the
     * deferred navigation on close.
     */
    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public final void onDrawerStateChanged(int newState) {
            drawerToggle.onDrawerStateChanged(newState);
        }

        @Override
        public final void onDrawerSlide(View drawerView, float slideOffset) {
            drawerToggle.onDrawerSlide(drawerView, slideOffset);
        }

        // The item picked in the drawer is only shown once the drawer has closed.
        @Override
        public final void onDrawerClosed(View drawerView) {
            drawerToggle.onDrawerClosed(drawerView);
            // Stays 0 when the drawer was closed without a pick, for example by a swipe or the
            // back button.
            if (selectedItemId != 0) {
                switch(selectedItemId) {
                    // Any id other than settings or latest is taken as a user view; for example,
                    // id 101 looks up the second view's id and shows that folder, tagged with the
                    // id.
                    default:
                        String viewId = viewIdsByMenuId.get(selectedItemId);
                        // Skips the swap when the id is unknown or that view is already shown, so
                        // picking the current view again does nothing.
                        if (viewId != null && getSupportFragmentManager().findFragmentByTag(viewId) == null) {
                            // Pops the top back stack entry, such as an opened subfolder; the
                            // replacement itself is not added to the back stack.
                            getSupportFragmentManager().popBackStack();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, FolderFragment.FolderCompanion.newInstance(viewId), viewId);
                            transaction.commit();
                            ((NavigationView) findCachedView(ViewIds.Id.nav_view)).setCheckedItem(selectedItemId);
                        }
                        break;
                    case R.id.nav_settings:
                        // Settings opens as a separate activity and leaves the fragment and
                        // checked item unchanged.
                        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                        break;
                    case R.id.nav_latest:
                        // Uses the same tag as showLatestFragment, so picking Latest while it is
                        // shown does nothing.
                        if (getSupportFragmentManager().findFragmentByTag("LATEST_TAG") == null) {
                            getSupportFragmentManager().popBackStack();
                            MainActivity.this.showLatestFragment();
                            ((NavigationView) findCachedView(ViewIds.Id.nav_view)).setCheckedItem(R.id.nav_latest);
                        }
                }

                // Cleared so that a later close without a pick doesn't repeat this navigation.
                selectedItemId = 0;
            }

        }

        @Override
        public final void onDrawerOpened(View drawerView) {
            drawerToggle.onDrawerOpened(drawerView);
        }
    };
    /**
     * Views keyed by id, for findCachedView; created on first use.
     */
    private HashMap findViewCache;

    // Accessors for the listener classes of this package.
    public static final int getSelectedItemId(MainActivity activity) {
        return activity.selectedItemId;
    }

    public static final void setSelectedItemId(MainActivity activity, int selectedItemId) {
        activity.selectedItemId = selectedItemId;
    }

    public static final SparseArray getViewIdsByMenuId(MainActivity activity) {
        return activity.viewIdsByMenuId;
    }

    public static final ActionBarDrawerToggle getDrawerToggle(MainActivity activity) {
        return activity.drawerToggle;
    }

    /**
     * Lets the package's listener classes trigger the private toolbar and drawer refresh.
     */
    public static final void updateNavigationState(MainActivity activity) {
        activity.updateNavigationState();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The toggle must exist before the drawer listener and updateNavigationState use it.
        this.drawerToggle = new ActionBarDrawerToggle(this, (DrawerLayout)this.findCachedView(ViewIds.Id.drawer_layout), (Toolbar)this.findCachedView(ViewIds.Id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        ((DrawerLayout)this.findCachedView(ViewIds.Id.drawer_layout)).addDrawerListener(this.drawerListener);
        NavigationView navView = (NavigationView)this.findCachedView(ViewIds.Id.nav_view);
        navView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        // Set before updateNavigationState so that getSupportActionBar returns this toolbar's bar.
        this.setSupportActionBar((Toolbar)this.findCachedView(ViewIds.Id.toolbar));
        this.updateNavigationState();
        // First read of model, which creates the view model or reuses the retained one.
        MainViewModel viewModel = (MainViewModel)this.model.getValue();
        // Each emission rebuilds the user view entries in the drawer; updates stop once the
        // activity is destroyed.
        viewModel.items.observe(this, new UserViewsObserver(this));
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, which adding Latest again would replace.
        if (savedInstanceState == null) {
            this.showLatestFragment();
            ((NavigationView)this.findCachedView(ViewIds.Id.nav_view)).setCheckedItem(R.id.nav_latest);
        }

    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Attached here and removed in onPause, so it is only active while the activity is
        // resumed.
        this.getSupportFragmentManager().addOnBackStackChangedListener(this.backStackListener);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.getSupportFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
    }

    @Override
    protected final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the restored drawer state once creation has finished.
        this.drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onBackPressed() {
        // An open drawer closes first; otherwise a back stack entry is popped; only at the root
        // does the default handling run.
        if (((DrawerLayout)this.findCachedView(ViewIds.Id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout)this.findCachedView(ViewIds.Id.drawer_layout)).closeDrawers();
        } else {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                this.getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home only while its indicator is enabled; otherwise it returns
        // false, and the up arrow reaches android.R.id.home and acts as back.
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else {
            switch(item.getItemId()) {
                case android.R.id.home:
                    this.onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * Root means an empty back stack. With count 0 the drawer icon shows, the drawer unlocks and
     * up is hidden. With count 1, after showFolder, the up arrow shows and the drawer is locked
     * closed.
     */
    private final void updateNavigationState() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        boolean isRoot = fragmentManager.getBackStackEntryCount() == 0;
        this.drawerToggle.setDrawerIndicatorEnabled(isRoot);
        ((DrawerLayout)this.findCachedView(ViewIds.Id.drawer_layout)).setDrawerLockMode(isRoot ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!isRoot);
        }

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(!isRoot);
        }

        // Resyncs so the re-enabled drawer icon matches the drawer's current state.
        if (isRoot) {
            this.drawerToggle.syncState();
        }

    }

    /**
     * Replaces without adding to the back stack, and is tagged LATEST_TAG so the drawer can tell
     * it is already shown.
     */
    public final void showLatestFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new HomeFragment(), "LATEST_TAG");
        transaction.commit();
    }

    /**
     * Untagged and pushed onto the back stack, so back returns to the previous fragment and the
     * drawer's tag checks never match it.
     */
    public final void showFolder(String folderId) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, FolderFragment.FolderCompanion.newInstance(folderId), null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Looks each view up once and keeps it by id; a lookup that found nothing is repeated on the
     * next call, because get returns null for it.
     */
    public final View findCachedView(int id) {
        if(this.findViewCache == null)
            this.findViewCache = new HashMap();

        View view;
        view = (View)this.findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final Companion Companion = new Companion((byte)0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Refreshes the toolbar and drawer lock after every back stack change.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public final void onBackStackChanged() {
            MainActivity.this.updateNavigationState();
        }
    };

}
