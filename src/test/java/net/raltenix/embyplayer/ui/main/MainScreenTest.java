/*
 * Robolectric tests of the main screen after sign-in. They check the toolbar and the drawer, which
 * gains one item per library view starting at id 100. They check the Latest cards with their
 * titles, images and folder badges, and the loading and error states of the Latest fragment. The
 * card and state helpers reach views by child index, so they break if those layouts change order.
 */
package net.raltenix.embyplayer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ViewIds;
import net.raltenix.embyplayer.databinding.HomeFragmentBinding;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.resource.Status;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Before
    public void library() {
        signIn();
        // Two library views, so drawer items 100 (Movies) and 101 (Shows) appear.
        responses.put("GET /Users/u1/Views", json(items(
                item("v1", "Movies", "CollectionFolder", true, "2020-01-01", "2020-01-01", null, null, null),
                item("v2", "Shows", "CollectionFolder", true, "2020-01-01", "2020-01-01", null, null, null))));
        // The episode carries series s1, season 2 and episode 5, which its card shows as S2E5 -
        // Pilot. The series is a folder, so only its card shows the badge.
        responses.put("GET /Users/u1/Items/Latest", json("["
                + item("m1", "Heat", "Movie", false, "2021-03-01", "1995-12-15", null, null, null) + ","
                + item("e1", "Pilot", "Episode", false, "2021-02-01", "2008-01-20", "s1", 2, 5) + ","
                + item("s1", "Breaking", "Series", true, "2021-01-01", "2008-01-20", null, null, null) + "]"));
    }

    private static RecyclerView list(MainActivity activity) {
        // The list is looked up inside the container, so it belongs to the fragment currently
        // shown there.
        return (RecyclerView) activity.findViewById(R.id.container).findViewById(R.id.list);
    }

    /** The views of one card: image, title and folder badge. */
    private static View[] card(RecyclerView list, int position) {
        // Each row's first child holds the card. Its child 0 is the image and its child 1 is a row
        // holding the title and the badge.
        ViewGroup content = (ViewGroup) ((ViewGroup) list.getChildAt(position)).getChildAt(0);
        ViewGroup row = (ViewGroup) content.getChildAt(1);
        return new View[] {content.getChildAt(0), row.getChildAt(0), row.getChildAt(1)};
    }

    @Test
    public void mainScreenShowsToolbarAndDrawerWithTheLibraryViews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(ViewIds.Id.nav_view)).getMenu();
        // Waits for item 101, the last view added, so that both library items are in the menu.
        waitUntil(() -> menu.findItem(101) != null);

        // ViewIds.Id.toolbar and R.id.toolbar must resolve to the same view.
        assertSame(activity.findViewById(ViewIds.Id.toolbar), activity.findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Latest", menu.findItem(R.id.nav_latest).getTitle().toString());
        assertEquals("Settings", menu.findItem(R.id.nav_settings).getTitle().toString());
        assertEquals("Movies", menu.findItem(100).getTitle().toString());
        assertEquals("Shows", menu.findItem(101).getTitle().toString());
        assertNotNull(menu.findItem(100).getIcon());
        // On start Latest is the checked item, and its fragment is shown under LATEST_TAG.
        assertTrue(menu.findItem(R.id.nav_latest).isChecked());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LATEST_TAG"));
        assertTrue(paths().contains("GET /Users/u1/Views"));
        // Every request under /Users/ must carry the token from sign-in in the
        // x-emby-authorization header.
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/Users/")) {
                assertTrue(request.getPath(), request.getHeader("x-emby-authorization").contains("Token=\"tok\""));
            }
        }
    }

    @Test
    public void latestShowsCardsWithTitlesImagesAndFolderBadges() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until all three Latest items are bound as cards.
        waitUntil(() -> list(activity).getChildCount() == 3);

        RecyclerView list = list(activity);
        assertEquals("Heat", ((TextView) card(list, 0)[1]).getText().toString());
        assertEquals("S2E5 - Pilot", ((TextView) card(list, 1)[1]).getText().toString());
        // The badge is hidden for the movie and shown for the series, which is a folder.
        assertEquals(View.GONE, card(list, 0)[2].getVisibility());
        assertEquals(View.VISIBLE, card(list, 2)[2].getVisibility());
        assertTrue(card(list, 0)[0] instanceof ImageView);
        // Card images are requested with MaxWidth=256 by item id, but no such request is made for
        // the episode's own id.
        waitUntil(() -> paths().contains("GET /Items/m1/Images/Primary?MaxWidth=256")
                && paths().contains("GET /Items/s1/Images/Primary?MaxWidth=256"));
        assertTrue(paths().toString(), !paths().contains("GET /Items/e1/Images/Primary?MaxWidth=256"));
    }

    /** The loading state's views: progress bar and message. */
    private static View[] loadingState(MainActivity activity) {
        // The state view is the second child of the list's parent: child 0 is the progress bar and
        // child 1 is the message.
        ViewGroup state = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container).findViewById(R.id.list).getParent()).getChildAt(1);
        return new View[] {state.getChildAt(0), state.getChildAt(1)};
    }

    @Test
    public void latestShowsProgressWhileLoadingThenTheServerMessage() throws Exception {
        // A 500 reply whose body arrives 500 ms late keeps the fragment in its loading state right
        // after setup.
        responses.put("GET /Users/u1/Items/Latest", new MockResponse().setResponseCode(500).setBody("Database locked")
                .setBodyDelay(500, TimeUnit.MILLISECONDS));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, loadingState(activity)[0].getVisibility());
        assertEquals(View.GONE, loadingState(activity)[1].getVisibility());

        // Once the error arrives, the message shows the server's body text and the progress bar is
        // hidden.
        waitUntil(() -> loadingState(activity)[1].getVisibility() == View.VISIBLE);
        assertEquals("Database locked", ((TextView) loadingState(activity)[1]).getText().toString());
        assertEquals(View.GONE, loadingState(activity)[0].getVisibility());
    }

    @Test
    public void anErrorWithoutMessageShowsUnknownError() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("LATEST_TAG").getView());
        // An ERROR resource with a null message is bound directly, with no network involved.
        // executePendingBindings applies it at once, and the message falls back to
        // R.string.unknown_error.
        binding.setViewModel(new Resource<>(Status.ERROR, null, null));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, loadingState(activity)[1].getVisibility());
        assertEquals(activity.getString(R.string.unknown_error), ((TextView) loadingState(activity)[1]).getText().toString());
    }
}
