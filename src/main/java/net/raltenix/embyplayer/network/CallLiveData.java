/*
 * LiveData that runs one Retrofit call asynchronously and posts the outcome as an ApiResult, built
 * either from the response or from the failure. The request starts only when the LiveData first
 * becomes active. Later activations get the value already posted and send nothing new.
 */
package net.raltenix.embyplayer.network;

import android.arch.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import net.raltenix.embyplayer.service.api.ApiResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallLiveData extends LiveData {
    final retrofit2.Call call;
	private AtomicBoolean started = new AtomicBoolean(false);

	CallLiveData(retrofit2.Call call) {
		this.call = call;
	}

	/**
	 * postValue may be called from any thread, so this works on whichever thread the callback
	 * runs.
	 */
	public static final void deliverResult(CallLiveData liveData, ApiResult result) {
		liveData.postValue(result);
	}

	// The call is enqueued only on the first activation.
	 @Override
	 protected final void onActive() {
		super.onActive();
		// compareAndSet tests and sets the flag in one atomic step, so repeated or concurrent
		// activations cannot enqueue the call twice. A Retrofit Call may run only once.
		if(started.compareAndSet(false, true)) {
			call.enqueue(new retrofit2.Callback() {
				@Override
				public final void onResponse(retrofit2.Call call, Response response) {
					Intrinsics.checkParameterIsNotNull(call, "call");
					Intrinsics.checkParameterIsNotNull(response, "response");
					deliverResult(CallLiveData.this, new ApiResult(response));
				}

				@Override
				public final void onFailure(retrofit2.Call call, Throwable throwable) {
					Intrinsics.checkParameterIsNotNull(call, "call");
					Intrinsics.checkParameterIsNotNull(throwable, "throwable");
					deliverResult(CallLiveData.this, new ApiResult(throwable));
				}
			});
	    }
	}
}
