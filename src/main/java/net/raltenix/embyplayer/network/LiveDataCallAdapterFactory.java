/*
 * Retrofit factory that supplies a LiveDataCallAdapter for service methods returning
 * LiveData<ApiResult<X>>, with X as the body type. It returns null when the raw return type is not
 * LiveData, so Retrofit can try its other factories.
 */
package net.raltenix.embyplayer.network;

import android.arch.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import net.raltenix.embyplayer.service.api.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(returnType, "returnType");
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        CallAdapter<?,?> result = null;
        if (!Intrinsics.areEqual(getRawType(returnType), LiveData.class)) {
            return null;
        }
        // For LiveData<ApiResult<List<Item>>> this gives ApiResult<List<Item>>. The branch below
        // then takes List<Item> from it as the body type.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
		if (Intrinsics.areEqual(getRawType(observableType), ApiResult.class)) {
	        // A raw ApiResult has no body type to convert to, so it is rejected.
	        if (!(observableType instanceof ParameterizedType)) {
		        throw new IllegalArgumentException("resource must be parameterized");
	        }

            Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
			result = new LiveDataCallAdapter<>(bodyType);
        } else {
	        // A LiveData of anything other than ApiResult throws here instead of returning null,
	        // so no other factory is asked.
	        throw new IllegalArgumentException("type must be a resource");
        }
        return result;
    }
}
