/*
 * Logs a user in against the server address typed into serverUrl. Each AuthenticateRequest set on
 * authRequest is turned by switchMap into a new LiveData that receives the result of a JSON POST
 * to the server's Users/AuthenticateByName path, sent asynchronously with OkHttp. A successful
 * response stores the server URL, user id and access token in preferences before the result is
 * posted. The username, password, serverUrl and isLoading fields are data-binding observables for
 * the form.
 */
package net.raltenix.embyplayer.ui.login;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.NoSuchElementException;

import net.raltenix.embyplayer.network.AppPreferences;
import net.raltenix.embyplayer.service.api.ApiResult;
import net.raltenix.embyplayer.service.model.AuthenticateRequest;
import net.raltenix.embyplayer.service.model.AuthenticateResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LoginActivityViewModel extends ViewModel {
    /**
     * Each value set here starts one request; an earlier attempt still in flight keeps running,
     * but its result no longer reaches authResult because switchMap has moved to the new LiveData.
     */
    final MutableLiveData<AuthenticateRequest> authRequest;
    public final ObservableField<String> username;
    public final ObservableField<String> password;
    public final ObservableField<String> serverUrl;
    public final ObservableBoolean isLoading;
    /**
     * Nothing runs until authRequest has a value and this LiveData has an active observer.
     */
    final LiveData<ApiResult<AuthenticateResponse>> authResult;
    private final OkHttpClient okHttpClient;
    private final AppPreferences preferencesHelper;

    // Stores the server URL, user id and access token once the login succeeded
    private static void saveAuthentication(final LoginActivityViewModel model, final String embyUrl, final ApiResult<AuthenticateResponse> result) {
        // Only a successful result with a parsed body is stored, so a failed login leaves any
        // earlier saved values in place.
        if (result.isSuccessful() && result.data != null) {
            // Each key is written in its own apply(), and the URL saved is the normalized one
            // ending in a slash.
            model.preferencesHelper.preferences.edit().putString("EMBY_URL", embyUrl).apply();
            final String userId = result.data.getUser().getId();
            model.preferencesHelper.preferences.edit().putString("USER_ID", userId).apply();
            final String accessToken = result.data.getAccessToken();
            model.preferencesHelper.preferences.edit().putString("TOKEN_KEY", accessToken).apply();
        }
    }

    public LoginActivityViewModel(final OkHttpClient okHttpClient, final AppPreferences preferencesHelper) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(preferencesHelper, "preferencesHelper");
        this.okHttpClient = okHttpClient;
        this.preferencesHelper = preferencesHelper;
        this.authRequest = new MutableLiveData<AuthenticateRequest>();
        this.username = new ObservableField<String>();
        this.password = new ObservableField<String>();
        this.serverUrl = new ObservableField<String>();
        this.isLoading = new ObservableBoolean(false);
        final LiveData authResults = Transformations.switchMap(this.authRequest, new android.arch.core.util.Function() {
            @Override
            public final Object apply(final Object input) {
                final AuthenticateRequest authenticateRequest = (AuthenticateRequest) input;
                final MutableLiveData<ApiResult<AuthenticateResponse>> resultLiveData = new MutableLiveData<>();
                // Read from the form field when the request is handled; a null value skips both
                // the call and any emission, so the returned LiveData stays without a value.
                String url = serverUrl.get();
                if (url != null) {
                    // An empty URL is reported as an error result, and no call is made.
                    if (url.length() == 0) {
                        // setValue can be used here because switchMap functions run on the main
                        // thread.
                        resultLiveData.setValue(new ApiResult<AuthenticateResponse>(new NoSuchElementException("Char sequence is empty.")));
                        isLoading.set(false);
                        return resultLiveData;
                    }
                    // API paths are appended directly to the server URL
                    if (url.charAt(url.length() - 1) != '/') {
                        // An address typed without a trailing slash gains one, so the request goes
                        // to the address followed by "/Users/AuthenticateByName" and not to a path
                        // glued onto its last segment.
                        url = url + "/";
                    }
                    final String embyUrl = url;
                    // Moshi serializes the request object to the JSON body; a new Moshi instance
                    // is built for each attempt.
                    final String json = new Moshi.Builder().build().adapter(AuthenticateRequest.class).toJson(authenticateRequest);
                    final Request request = new Request.Builder().url(embyUrl + "Users/AuthenticateByName").post(RequestBody.create(MediaType.parse("application/json"), json)).build();
                    // enqueue returns at once and runs the callbacks on an OkHttp worker thread,
                    // which is why both use postValue rather than setValue.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public final void onFailure(final Call call, final IOException ex) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(ex, "e");
                            // Failures before any response arrives, such as no connection, become
                            // an error ApiResult built from the exception.
                            resultLiveData.postValue(new ApiResult<AuthenticateResponse>(ex));
                            isLoading.set(false);
                        }

                        @Override
                        public final void onResponse(final Call call, final Response response) throws IOException {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            // The ApiResult is built from the raw response for any HTTP status;
                            // saveAuthentication decides from it whether to persist anything.
                            final ApiResult<AuthenticateResponse> result = new ApiResult<>(response, AuthenticateResponse.class);
                            // Preferences are written before the result is posted, so an observer
                            // reacting to success finds the user id and token already stored.
                            LoginActivityViewModel.saveAuthentication(LoginActivityViewModel.this, embyUrl, result);
                            resultLiveData.postValue(result);
                            isLoading.set(false);
                        }
                    });
                }
                return resultLiveData;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(authResults, "switchMap(authenticateRe\u2026witchMap result\n        }");
        this.authResult = authResults;
    }
}
