package net.raltenix.embyplayer.network;

import android.arch.lifecycle.LiveData;

import c.d.b.g;

import e.l;

import net.raltenix.embyplayer.service.api.ApiResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallLiveData extends LiveData {
    final e.b_2 call;
	private AtomicBoolean started = new AtomicBoolean(false);

	CallLiveData(e.b_2 call) {
		this.call = call;
	}

	public static final void deliverResult(CallLiveData liveData, ApiResult result) {
		liveData.a(result);
	}

	// The call is enqueued only on the first activation.
	 @Override
	 protected final void b() {
		super.b();
		// compareAndSet makes a later reactivation (for example after a configuration change)
		// neither re-enqueue nor throw on an already executed call.
		if(started.compareAndSet(false, true)) {
			call.a(new e.d_2() {
				@Override
				public final void a(e.b_2 call, l response) {
					g.b(call, "call");
					g.b(response, "response");
					deliverResult(CallLiveData.this, new ApiResult(response));
				}

				@Override
				public final void a(e.b_2 call, Throwable throwable) {
					g.b(call, "call");
					g.b(throwable, "throwable");
					// A failure is delivered as an ApiResult with code 500 and the throwable's
					// message, so observers never receive an exception.
					deliverResult(CallLiveData.this, new ApiResult(throwable));
				}
			});
	    }
	}
}
