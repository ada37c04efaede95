/*
 * Robolectric tests of browsing a library view from MainActivity. Picking a view in the drawer
 * opens a FolderFragment tagged with the view id, a series pushes a child folder onto the back
 * stack and Back pops it, and a movie starts PlayerActivity. The sort dialog stores its pick in
 * SORT_ORDER and reorders the list. Each test first runs library(), which signs in and sets the
 * replies, and then reaches the folder through pickView, which must wait for the drawer item
 * before picking it.
 */
package net.raltenix.embyplayer.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ViewIds;
import net.raltenix.embyplayer.ui.main.MainActivity;
import net.raltenix.embyplayer.ui.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTestSupport {

    @Before
    public void library() {
        // Sign-in comes first so that the requests below are made for user u1.
        signIn();
        // A single collection folder, v1, so drawer item 100 is Movies and opens folder v1.
        responses.put("GET /Users/u1/Views", json(items(
                item("v1", "Movies", "CollectionFolder", true, "2020-01-01", "2020-01-01", null, null, null))));
        // Latest is left empty, so only the folder list shows rows.
        responses.put("GET /Users/u1/Items/Latest", json("[]"));
        // The three items differ in both dates, so every sort order gives a distinct order. By
        // DateCreated, newest first, they run Breaking (2021-03), Alien (2021-02), Casino
        // (2021-01). By release date, oldest first, they run Alien (1979), Casino (1995), Breaking
        // (2008).
        responses.put("GET /Users/u1/Items", json(items(
                item("m2", "Casino", "Movie", false, "2021-01-01", "1995-11-22", null, null, null),
                item("s1", "Breaking", "Series", true, "2021-03-01", "2008-01-20", null, null, null),
                item("m1", "Alien", "Movie", false, "2021-02-01", "1979-05-25", null, null, null)
                        // Runs 1 h 57 min, 70 200 000 000 ticks: past the int range.
                        .replace("}", ",\"MediaSources\":[{\"Id\":\"ms1\",\"RunTimeTicks\":70200000000}]}"))));
    }

    /**
     * Returns the activity with drawer item menuId picked, ready for the folder to be looked up by
     * its tag.
     */
    private static MainActivity pickView(int menuId) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(ViewIds.Id.nav_view)).getMenu();
        // Library view items join the drawer menu only once the Views reply is handled, so picking
        // at once would find no item.
        waitUntil(() -> menu.findItem(menuId) != null);
        pickInDrawer(activity, menuId);
        return activity;
    }

    /**
     * Polls until exactly three rows are bound, so it fits only the three-item folder set up in
     * library().
     */
    private static List<String> titles(Fragment folder) throws Exception {
        RecyclerView list = (RecyclerView) folder.getView().findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 3);
        return titles(list);
    }

    @Test
    public void aLibraryViewOpensItsFolderAndFoldersPushAndPop() throws Exception {
        MainActivity activity = pickView(100);
        Fragment root = activity.getSupportFragmentManager().findFragmentByTag("v1");
        assertTrue(root instanceof FolderFragment);
        assertEquals(3, titles(root).size());
        // The folder request passes the view id as parentId and asks for the DateCreated field and
        // four item types.
        assertTrue(paths().toString(), paths().contains("GET /Users/u1/Items?Fields=DateCreated&IncludeItemTypes=Movie,Episode,Series,Season&parentId=v1"));

        RecyclerView list = (RecyclerView) root.getView().findViewById(R.id.list);
        // Added newest first: Breaking, Alien, Casino.
        list.getChildAt(0).performClick();
        // Breaking is a series, so the click pushes a child folder and the back stack grows from 0
        // to 1.
        waitUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ViewIds.Id.drawer_layout);
        // While a child folder is shown, the drawer is locked closed and the home button shows the
        // up arrow instead.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The child folder's request uses the series id s1 as its parentId.
        waitUntil(() -> paths().contains("GET /Users/u1/Items?Fields=DateCreated&IncludeItemTypes=Movie,Episode,Series,Season&parentId=s1"));

        activity.onBackPressed();
        // Back pops the child, and the root fragment instance comes back rather than a new one,
        // with the drawer unlocked again.
        waitUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertSame(root, activity.getSupportFragmentManager().findFragmentById(R.id.container));

        ((RecyclerView) root.getView().findViewById(R.id.list)).getChildAt(1).performClick();
        // Row 1 is Alien, a movie rather than a folder, so the click starts the player instead of
        // pushing a folder.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void pickingTheViewAlreadyShownDoesNothing() throws Exception {
        MainActivity activity = pickView(100);
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("v1");
        // Picking v1 again must keep the same fragment instance in the container rather than
        // replacing it.
        pickInDrawer(activity, 100);
        assertSame(shown, activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void sortDialogStoresThePickAndResortsTheList() throws Exception {
        // SORT_ORDER 2 is set before the activity starts, so the folder opens sorted by release
        // date, oldest first: 1979, 1995, 2008.
        preferences().edit().putString("SORT_ORDER", "2").commit();
        MainActivity activity = pickView(100);
        FolderFragment folder = (FolderFragment) activity.getSupportFragmentManager().findFragmentByTag("v1");
        assertEquals(java.util.Arrays.asList("Alien", "Casino", "Breaking"), titles(folder));

        shadowOf(activity).clickMenuItem(R.id.sort);
        // Idling the main looper lets the sort dialog fragment be shown before the child fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = null;
        // The dialog is a child fragment of the folder, not of the activity.
        for (Fragment child : folder.getChildFragmentManager().getFragments()) {
            if (child instanceof FolderFragment.SortDialogFragment) {
                dialog = (MaterialDialog) ((DialogFragment) child).getDialog();
            }
        }
        // The dialog offers four choices, and its preselected index 2 matches the stored order.
        assertEquals(4, dialog.getItems().size());
        assertEquals("Name", dialog.getItems().get(1).toString());
        assertEquals(2, dialog.getSelectedIndex());

        // The stored value is the picked index as a string, so choosing Name at index 1 stores "1"
        // and sorts by title.
        dialog.onItemSelected(dialog, dialog.getRecyclerView().getChildAt(1), 1, "Name", false);
        assertEquals("1", preferences().getString("SORT_ORDER", null));
        // Polls rather than asserting at once, until the rows show the new order.
        waitUntil(() -> titles(folder).equals(java.util.Arrays.asList("Alien", "Breaking", "Casino")));

        // Index 0, Added, puts the newest DateCreated first.
        dialog.onItemSelected(dialog, dialog.getRecyclerView().getChildAt(0), 0, "Added", false);
        waitUntil(() -> titles(folder).equals(java.util.Arrays.asList("Breaking", "Alien", "Casino")));

        // Index 3 reverses the release order to 2008, 1995, 1979.
        dialog.onItemSelected(dialog, dialog.getRecyclerView().getChildAt(3), 3, "Release date descending", false);
        assertEquals("3", preferences().getString("SORT_ORDER", null));
        waitUntil(() -> titles(folder).equals(java.util.Arrays.asList("Breaking", "Casino", "Alien")));
    }
}
