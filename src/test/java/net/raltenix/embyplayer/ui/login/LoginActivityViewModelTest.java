/*
 * Checks that a sign-in request with an empty server URL fails before any network use. The error
 * text appears as a toast, loading is switched off, the login screen stays open, no request is
 * sent and no EMBY_URL is stored.
 */
package net.raltenix.embyplayer.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;

import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.service.model.AuthenticateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityViewModelTest extends AppTestSupport {

    @Test
    public void aRequestWithAnEmptyServerUrlIsReportedAsAnErrorAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityViewModel model = ViewModelProviders.of(activity).get(LoginActivityViewModel.class);
        model.serverUrl.set("");
        // isLoading is set to true first, so the check below proves that the error path resets it.
        model.isLoading.set(true);
        // Posting the request to authRequest is what starts the sign-in.
        model.authRequest.setValue(new AuthenticateRequest("anna", null, null, "secret"));
        // Runs the work queued on the main thread, so the toast and state changes exist before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Char sequence is empty.", ShadowToast.getTextOfLatestToast());
        assertFalse(model.isLoading.get());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.getRequestCount());
        assertNull(preferences().getString("EMBY_URL", null));
    }
}
