/*
 * OkHttp interceptor that adds an authorization header to every outgoing request. The header names
 * the client and device and carries the device id from AppPreferences, plus the saved token once
 * one exists. The request is otherwise passed on unchanged.
 */
package net.raltenix.embyplayer.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    private final AppPreferences preferences;

    public AuthInterceptor(AppPreferences preferencesHelper) {
        Intrinsics.checkParameterIsNotNull(preferencesHelper, "preferencesHelper");
        this.preferences = preferencesHelper;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        // On the first request getOrCreateDeviceId may create and persist the id, so every later
        // request reuses it.
        String embyAuthString = "MediaBrowser Client=\"Emby Player\", Device=\"Android\", DeviceId=\"" + this.preferences.getOrCreateDeviceId() + "\", Version=\"alpha9\"";
        // While no token is stored, the header has no Token part.
        if(preferences.getToken() != null) {
            embyAuthString += " ,Token=\"" + preferences.getToken() + "\"";
        }
        Response response = chain.proceed(request.newBuilder().addHeader("x-emby-authorization", embyAuthString).build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(newRequest)");
        return response;
    }
}
