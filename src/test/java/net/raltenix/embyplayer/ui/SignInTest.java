/*
 * Drives sign-in end to end in Robolectric. It covers the splash screen's choice between login and
 * main, a successful sign-in that stores the session, a form that fails validation, a wrong
 * password and a server that is down. The helpers find the three text fields and the button at
 * fixed positions in the login layout, and the responses map decides each reply from the mock
 * server.
 */
package net.raltenix.embyplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.ui.login.LoginActivity;
import net.raltenix.embyplayer.ui.main.MainActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestSupport {

    @Test
    public void firstStartOpensLoginAndStoredCredentialsOpenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored session the splash opens login and finishes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The url, user id and token that signIn stores are enough for the splash to open main.
        signIn();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private LoginActivity fillForm(String url, String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText[] fields = fields(activity);
        fields[0].setText(url);
        fields[1].setText(user);
        fields[2].setText(password);
        return activity;
    }

    private static EditText[] fields(LoginActivity activity) {
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        EditText[] fields = new EditText[3];
        for (int i = 0; i < 3; i++) {
            // Each of the root's first three children holds its field two levels down, at index 0
            // of each level.
            fields[i] = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) root.getChildAt(i)).getChildAt(0)).getChildAt(0);
        }
        return fields;
    }

    private static Button button(LoginActivity activity) {
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) root.getChildAt(3);
    }

    @Test
    public void rightCredentialsStoreTheSessionAndOpenMain() throws Exception {
        // The 300 ms body delay keeps the reply pending long enough to see the button disabled
        // after the click.
        responses.put("POST /Users/AuthenticateByName", json("{\"User\":{\"Name\":\"anna\",\"Id\":\"u1\"},\"AccessToken\":\"tok\"}")
                .setBodyDelay(300, TimeUnit.MILLISECONDS));
        String url = server.url("/").toString();
        // The URL is typed without its trailing slash, yet the stored EMBY_URL checked below has
        // it, so sign-in adds the slash.
        LoginActivity activity = fillForm(url.substring(0, url.length() - 1), "anna", "secret");
        button(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button(activity).isEnabled());
        // Finishing shows that the reply was handled and main was opened.
        waitUntil(() -> activity.isFinishing());

        RecordedRequest request = requests.get(0);
        assertEquals("/Users/AuthenticateByName", request.getPath());
        // The password goes in the request body under the key Pw.
        assertTrue(request.getBody().readUtf8().contains("\"Pw\":\"secret\""));
        String header = request.getHeader("x-emby-authorization");
        String deviceId = preferences().getString("DEVICE_ID", null);
        // The header carries the same device id that is stored in preferences.
        assertTrue(header, header.contains("DeviceId=\"" + deviceId + "\""));
        assertEquals(url, preferences().getString("EMBY_URL", null));
        assertEquals("u1", preferences().getString("USER_ID", null));
        assertEquals("tok", preferences().getString("TOKEN_KEY", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyUserNameOrAServerThatIsNoUrlSendsNothing() throws Exception {
        LoginActivity activity = fillForm(server.url("/").toString(), "", "secret");
        button(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fields(activity)[1].getError());
        assertNull(fields(activity)[0].getError());

        activity = fillForm("not a url", "anna", "secret");
        button(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fields(activity)[0].getError());
        assertNull(fields(activity)[1].getError());
        assertTrue(button(activity).isEnabled());
        // Neither attempt reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aWrongPasswordShowsTheServerMessageAndStoresNothing() throws Exception {
        // A 401 with a plain body; its text becomes the toast, since the error message comes from
        // the body first.
        responses.put("POST /Users/AuthenticateByName", new MockResponse().setResponseCode(401).setBody("Invalid user name or password"));
        LoginActivity activity = fillForm(server.url("/").toString(), "anna", "wrong");
        button(activity).performClick();
        waitUntil(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        // The button is enabled again, so loading was cleared after the failure, and no session
        // key was written.
        assertTrue(button(activity).isEnabled());
        assertFalse(activity.isFinishing());
        assertNull(preferences().getString("TOKEN_KEY", null));
        assertNull(preferences().getString("EMBY_URL", null));
    }

    @Test
    public void aServerThatIsDownShowsTheError() throws Exception {
        String url = server.url("/").toString();
        // Shutting the server down first makes the connection fail, so the error comes from the
        // client rather than from a status code.
        server.shutdown();
        LoginActivity activity = fillForm(url, "anna", "secret");
        button(activity).performClick();
        // Waits for both conditions, since a toast alone does not show that loading was cleared.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && button(activity).isEnabled());
        assertNull(preferences().getString("USER_ID", null));
    }
}
