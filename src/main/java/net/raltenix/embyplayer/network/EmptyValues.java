/*
 * Holds one shared Retrofit callback that ignores every result, for enqueuing calls whose outcome
 * is not needed.
 */
package net.raltenix.embyplayer.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmptyValues {
    public static final Companion companion = new Companion((byte) 0);

    /**
     * Both the response body and any failure are dropped, so errors from calls using this callback
     * go unreported.
     */
    public static final Callback<Object> emptyCallback = new Callback<Object>() {
	    @Override
	    public final void onResponse(Call<Object> call, Response<Object> body) {}

	    @Override
	    public final void onFailure(Call<Object> call, Throwable w) {}
    };

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}
