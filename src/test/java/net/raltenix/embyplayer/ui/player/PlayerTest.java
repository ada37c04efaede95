/*
 * Robolectric tests of playback started from the Latest list. openFromLatest clicks the single
 * movie card and builds PlayerActivity from the intent that the click records. One test serves a
 * stream and checks the stream URL, the User-Agent header, release on leaving, and the DELETE of
 * active encodings for this device. The other serves no stream and checks that the player ends
 * idle with an error.
 */
package net.raltenix.embyplayer.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ui.main.MainActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestSupport {

    @Before
    public void library() {
        signIn();
        // No library views, so only the Latest list matters here.
        responses.put("GET /Users/u1/Views", json(items()));
        responses.put("GET /Users/u1/Items/Latest", json("[" + item("m1", "Heat", "Movie", false, "2021-03-01", "1995-12-15", null, null, null) + "]"));
        // The reply for the DELETE that the player sends when it is left.
        responses.put("DELETE /Videos/ActiveEncodings", new MockResponse().setResponseCode(204));
    }

    /** Clicks the movie in Latest and opens the player it asks for. */
    private ActivityController<PlayerActivity> openFromLatest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.container).findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the player activity is built and set up
        // from it here.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static SimpleExoPlayer player(PlayerActivity activity) {
        // The player under test is the one attached to the activity's PlayerView.
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    @Test
    public void aMoviePlaysItsStreamAndLeavingReleasesThePlayer() throws Exception {
        // 100 000 bytes of zeros: the body only has to be read to its end, and its content is not
        // checked.
        byte[] media = new byte[100_000];
        responses.put("GET /Videos/m1/stream", new MockResponse().setBody(new okio.Buffer().write(media)));
        ActivityController<PlayerActivity> controller = openFromLatest();
        PlayerActivity activity = controller.get();
        assertEquals("Heat", activity.getTitle().toString());
        SimpleExoPlayer player = player(activity);
        // Ended only once the stream has been read to its end.
        waitUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);

        RecordedRequest stream = null;
        // If more than one stream request was made, the last one is kept.
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/Videos/m1/stream")) {
                stream = request;
            }
        }
        assertNotNull(stream);
        // The stream is asked for with static=true and the token as api_key in the query.
        assertEquals("/Videos/m1/stream?static=true&api_key=tok", stream.getPath());
        assertEquals("EmbyPlayer", stream.getHeader("User-Agent"));

        activity.onBackPressed();
        // Driving the lifecycle through destroy is what releases the player.
        controller.pause().stop().destroy();
        assertTrue(player.isReleased());
        String deviceId = preferences().getString("DEVICE_ID", null);
        // The DELETE carries the DEVICE_ID stored in preferences and is polled for, since it may
        // arrive after destroy returns.
        waitUntil(() -> paths().contains("DELETE /Videos/ActiveEncodings?DeviceId=" + deviceId));
    }

    @Test
    public void aStreamThatIsMissingLeavesThePlayerInError() throws Exception {
        // No reply is set for the stream path in this test, so loading the stream fails.
        PlayerActivity activity = openFromLatest().get();
        SimpleExoPlayer player = player(activity);
        waitUntil(() -> player.getPlaybackError() != null);
        // On failure the player goes back to idle with the error kept.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
