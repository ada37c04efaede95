package net.raltenix.embyplayer.network;

import c.d.b.g;

import java.lang.reflect.Type;

/**
 * Adapter that wraps each call in a CallLiveData; the response type it reports is the body type,
 * not ApiResult.
 */
public final class LiveDataCallAdapter<R> implements e.c_2 {
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        g.b(responseType, "responseType");
        this.responseType = responseType;
    }

    @Override
    public final Object a(e.b_2 call) {
        g.b(call, "call");
        return new CallLiveData(call);
    }

    @Override
    public final Type a() {
        return responseType;
    }
}
