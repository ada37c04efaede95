/*
 * Each test gets fresh app preferences and a mock HTTP server. startServer clears the preferences
 * singleton through reflection, reinstalls its creator and then starts the server. Tests put
 * replies in responses before the app calls out. signIn stores a session that points at the
 * server, and waitUntil runs the main looper while background work finishes. The view helpers walk
 * fixed child positions, so they depend on the exact view tree of the layouts.
 */
package net.raltenix.embyplayer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.raltenix.embyplayer.network.AppPreferences;
import net.raltenix.embyplayer.network.SingletonHolder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: a MockWebServer on 127.0.0.1 that answers each "METHOD /path" (query
 * left out) with the response set for it, or 404, and records every request; the app's
 * preferences singleton made anew for each test's application.
 */
public abstract class AppTestSupport {
    protected MockWebServer server;
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected final Map<String, MockResponse> responses = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Clearing instance makes the next getInstance build preferences over this test's
        // application.
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(AppPreferences.companion, null);
        // The creator is set to the static instance field of AppPreferencesConstructor, looked up
        // by class name; get(null) reads a static field.
        Field creator = SingletonHolder.class.getDeclaredField("creator");
        creator.setAccessible(true);
        Field constructor = Class.forName("net.raltenix.embyplayer.network.AppPreferencesConstructor").getDeclaredField("instance");
        constructor.setAccessible(true);
        creator.set(AppPreferences.companion, constructor.get(null));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before matching, so a request answered with 404 still shows up in
                // requests and paths().
                requests.add(request);
                String path = request.getPath();
                int query = path.indexOf('?');
                // The key drops the query: GET /Users/u1/Items?Limit=5 looks up "GET
                // /Users/u1/Items".
                MockResponse response = responses.get(request.getMethod() + " " + (query < 0 ? path : path.substring(0, query)));
                return response != null ? response : new MockResponse().setResponseCode(404).setBody("Not found");
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** What a sign-in stores: the server URL, the user id u1 and the token tok. */
    protected void signIn() {
        // commit writes synchronously, so the app sees the session as soon as this returns.
        preferences().edit().putString("EMBY_URL", server.url("/").toString()).putString("USER_ID", "u1").putString("TOKEN_KEY", "tok").commit();
    }

    protected static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** One item as the server sends it; seriesId, season and episode may be null. */
    protected static String item(String id, String name, String type, boolean folder, String created, String premiere, String seriesId, Integer season, Integer episode) {
        // created and premiere are given without a time of day, which is appended as T00:00:00Z.
        // No value is escaped, so a quote or backslash in a name would break the JSON.
        return "{\"Id\":\"" + id + "\",\"Name\":\"" + name + "\",\"Type\":\"" + type + "\",\"IsFolder\":" + folder
                + ",\"DateCreated\":\"" + created + "T00:00:00Z\",\"PremiereDate\":\"" + premiere + "T00:00:00Z\""
                + (seriesId != null ? ",\"SeriesId\":\"" + seriesId + "\"" : "")
                + (season != null ? ",\"ParentIndexNumber\":" + season : "")
                + (episode != null ? ",\"IndexNumber\":" + episode : "") + "}";
    }

    protected static String items(String... items) {
        // TotalRecordCount is the number of items passed; items(a, b) gives a count of 2.
        return "{\"TotalRecordCount\":" + items.length + ",\"Items\":[" + String.join(",", items) + "]}";
    }

    /** Runs the main looper until the condition holds, for at most 5 seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The 5-second deadline is wall-clock time, checked only after the condition fails.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass advances the main looper by 20 ms of its clock, and the 10 ms real sleep
            // below lets background threads post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here.
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Picks a drawer entry as a user does: the drawer opens, the entry is tapped, the drawer closes. */
    protected static void pickInDrawer(Activity activity, int menuId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ViewIds.Id.drawer_layout);
        // Opening and closing without animation leaves the drawer settled without advancing the
        // clock.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(ViewIds.Id.nav_view)).getMenu().performIdentifierAction(menuId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles of the cards that a list shows, in order. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each card's first child is its content group; the title is the first child of that
            // group's second child.
            ViewGroup content = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            titles.add(((TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(0)).getText().toString());
        }
        return titles;
    }

    /**
     * Unlike the dispatcher's key this keeps the query, and it is a new list, so later requests do
     * not change it.
     */
    protected List<String> paths() {
        List<String> paths = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : requests) {
            paths.add(request.getMethod() + " " + request.getPath());
        }
        return paths;
    }
}
