/*
 * Retrofit CallAdapter that wraps each call in a CallLiveData, so service methods return LiveData
 * that sends the request once observed.
 */
package net.raltenix.embyplayer.network;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class LiveDataCallAdapter<R> implements retrofit2.CallAdapter {
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        Intrinsics.checkParameterIsNotNull(responseType, "responseType");
        this.responseType = responseType;
    }

    @Override
    public final Object adapt(retrofit2.Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        return new CallLiveData(call);
    }

    @Override
    public final Type responseType() {
        // This is the body type inside ApiResult, which Retrofit uses to pick the converter for
        // the response.
        return responseType;
    }
}
