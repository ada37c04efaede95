/*
 * Checks the network layer against the mock server and plain Retrofit objects. It covers the
 * authorization header before and after a token is stored, and how ApiResult picks its error
 * message. It also covers which return types the LiveData call adapter accepts, and the two states
 * a NetworkBoundResource emits for a success and a failure. Each case builds its pieces directly
 * rather than through the app's injected graph.
 */
package net.raltenix.embyplayer.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.arch.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.resource.Status;
import net.raltenix.embyplayer.service.api.ApiResult;
import net.raltenix.embyplayer.service.model.ItemsResponse;
import net.raltenix.embyplayer.service.repository.NetworkBoundResource;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends AppTestSupport {

    /**
     * Sends one request to /x through a client with only the auth interceptor and returns the
     * header the server received. The 404 reply is closed unread, and takeRequest blocks until the
     * request is recorded.
     */
    private String authorization(AppPreferences preferences) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(preferences)).build();
        client.newCall(new Request.Builder().url(server.url("/x")).build()).execute().close();
        return server.takeRequest().getHeader("x-emby-authorization");
    }

    @Test
    public void authorizationHeaderKeepsTheDeviceIdAndAddsTheTokenOnceStored() throws Exception {
        AppPreferences preferences = AppPreferences.companion.getInstance(preferences());
        String before = authorization(preferences);
        // Read after the first call, so this checks that the interceptor used the id the
        // preferences hand out, and that the same id stays once a token is added.
        String deviceId = preferences.getOrCreateDeviceId();
        assertTrue(before, before.startsWith("MediaBrowser Client=\"Emby Player\", Device=\"Android\", DeviceId=\"" + deviceId + "\""));
        assertFalse(before, before.contains("Token"));

        // Written straight to shared preferences, so the same AppPreferences object must see the
        // token on its next read.
        preferences().edit().putString("TOKEN_KEY", "tok").commit();
        String after = authorization(preferences);
        assertTrue(after, after.contains("DeviceId=\"" + deviceId + "\""));
        assertTrue(after, after.endsWith("Token=\"tok\""));
    }

    @Test
    public void errorMessageComesFromTheBodyOrElseTheStatusMessage() {
        okhttp3.Response raw = new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(500).message("Server Error").build();
        // A 500 whose body is "Disk full": the body text wins over the status message.
        ApiResult<Object> fromBody = new ApiResult<>(Response.error(ResponseBody.create(MediaType.parse("text/plain"), "Disk full"), raw));
        assertEquals("Disk full", fromBody.errorMessage);
        assertFalse(fromBody.isSuccessful());

        // A body of only spaces counts as empty, so the status message "Server Error" is used.
        ApiResult<Object> blank = new ApiResult<>(Response.error(ResponseBody.create(MediaType.parse("text/plain"), "  "), raw));
        assertEquals("Server Error", blank.errorMessage);
        assertNull(blank.data);
    }

    interface Service {
        Call<ResponseBody> plain();

        LiveData<ApiResult> raw();

        LiveData<ApiResult<ItemsResponse>> items();
    }

    @Test
    public void callAdapterTakesOnlyLiveDataOfAParameterizedApiResult() throws Exception {
        LiveDataCallAdapterFactory factory = new LiveDataCallAdapterFactory();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/")).build();
        Annotation[] none = new Annotation[0];
        // A Call return type is not LiveData, so the factory returns null and Retrofit goes on to
        // other adapters.
        assertNull(factory.get(Service.class.getDeclaredMethod("plain").getGenericReturnType(), none, retrofit));
        // For LiveData<ApiResult<ItemsResponse>> the body type is the inner argument,
        // ItemsResponse.
        assertEquals(ItemsResponse.class, factory.get(Service.class.getDeclaredMethod("items").getGenericReturnType(), none, retrofit).responseType());
        try {
            // A raw ApiResult has no type argument to unwrap, so the factory throws.
            factory.get(Service.class.getDeclaredMethod("raw").getGenericReturnType(), none, retrofit);
            fail("a raw ApiResult has no body type");
        } catch (IllegalArgumentException expected) {
            assertEquals("resource must be parameterized", expected.getMessage());
        }
    }

    private static List<Resource<String>> load(final LiveData<ApiResult<String>> call) throws Exception {
        // The resource is driven only by createCall, which here returns the LiveData the test has
        // already filled.
        NetworkBoundResource<String> resource = new NetworkBoundResource<String>(new AppExecutors()) {
            @Override
            public LiveData<ApiResult<String>> createCall() {
                return call;
            }
        };
        final List<Resource<String>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; the test expects exactly a loading value and
        // then the outcome, and waitUntil lets the main looper deliver both.
        resource.result.observeForever(seen::add);
        waitUntil(() -> seen.size() == 2);
        return seen;
    }

    @Test
    public void resourceGoesFromLoadingToSuccessOrError() throws Exception {
        okhttp3.Response raw = new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(404).message("Not Found").build();
        android.arch.lifecycle.MutableLiveData<ApiResult<String>> ok = new android.arch.lifecycle.MutableLiveData<>();
        // Set before load, so the value is already there when the resource observes the call.
        ok.setValue(new ApiResult<>(Response.success("body")));
        List<Resource<String>> success = load(ok);
        assertEquals(Status.LOADING, success.get(0).status);
        assertEquals(Status.SUCCESS, success.get(1).status);
        assertEquals("body", success.get(1).data);

        android.arch.lifecycle.MutableLiveData<ApiResult<String>> failed = new android.arch.lifecycle.MutableLiveData<>();
        // A null media type still gives a body, and its text "gone" becomes the error message.
        failed.setValue(new ApiResult<>(Response.<String>error(ResponseBody.create(null, "gone"), raw)));
        List<Resource<String>> error = load(failed);
        assertEquals(Status.LOADING, error.get(0).status);
        assertEquals(Status.ERROR, error.get(1).status);
        assertEquals("gone", error.get(1).message);
    }
}
