/*
 * Turns one API call into an observable Resource stream. result starts as LOADING; then, on the
 * main thread, the subclass's createCall LiveData is added as a source, and each non-null response
 * replaces the value with SUCCESS carrying the data or ERROR carrying the message. Subclasses
 * supply only createCall, and callers observe result.
 */
package net.raltenix.embyplayer.service.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.resource.Status;
import net.raltenix.embyplayer.service.api.ApiResult;

public abstract class NetworkBoundResource<ResultType> {
    private final AppExecutors appExecutors;
    /**
     * The LOADING value is set with setValue in the constructor, and LiveData requires setValue on
     * the main thread, so resources must be constructed there.
     */
    public final MediatorLiveData<Resource<ResultType>> result;

    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        this.result = new MediatorLiveData<>();
        this.result.setValue(new Resource<ResultType>(Status.LOADING, null, null));
        // The call starts on the main thread once the subclass constructor has set its fields.
        appExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    private void start() {
        final LiveData<ApiResult<ResultType>> apiResponse = createCall();
        // Publishes each API response as a success or error resource
        this.result.addSource(apiResponse, new Observer() {
            @Override
            public final void onChanged(Object response) {
                // A null response is ignored, so the previous value, initially LOADING, stays in
                // place.
                if (response != null) {
                    ApiResult apiResult = (ApiResult) response;
                    if (apiResult.isSuccessful()) {
                        NetworkBoundResource.this.setValue(new Resource(Status.SUCCESS, apiResult.data, null));
                    } else {
                        NetworkBoundResource.this.setValue(new Resource(Status.ERROR, null, apiResult.errorMessage));
                    }
                }
            }
        });
    }

    public final void setValue(Resource<? extends ResultType> newValue) {
        // Equal values are skipped, so observers are not notified again when, for example, the
        // same error message arrives twice in a row.
        if (!Intrinsics.areEqual(this.result.getValue(), newValue)) {
            this.result.setValue((Resource<ResultType>) newValue);
        }
    }

    public abstract LiveData<ApiResult<ResultType>> createCall();
}
