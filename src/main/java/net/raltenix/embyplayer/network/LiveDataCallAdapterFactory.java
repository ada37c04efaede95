package net.raltenix.embyplayer.network;

import android.arch.lifecycle.LiveData;

import c.d.b.g;

import e.m;

import net.raltenix.embyplayer.service.api.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class LiveDataCallAdapterFactory extends e.c_2.a_2 {
    @Override
    public final e.c_2<?, ?> a(Type returnType, Annotation[] annotations, m retrofit) {
        g.b(returnType, "returnType");
        g.b(annotations, "annotations");
        g.b(retrofit, "retrofit");
        e.c_2<?,?> result = null;
        // Returning null lets the next factory handle return types that are not LiveData.
        if (!g.a(e.c_2.a_2.a(returnType), LiveData.class)) {
            return null;
        }
        // For LiveData<ApiResult<ItemsResponse>> this is ApiResult<ItemsResponse>, and the body
        // type below is ItemsResponse.
        Type observableType = e.c_2.a_2.a((ParameterizedType) returnType);
		if (g.a(e.c_2.a_2.a(observableType), ApiResult.class)) {
	        // A raw ApiResult gives no body type to convert to, so it is rejected.
	        if (!(observableType instanceof ParameterizedType)) {
		        throw new IllegalArgumentException("resource must be parameterized");
	        }

            Type bodyType = e.c_2.a_2.a((ParameterizedType) observableType);
			result = new LiveDataCallAdapter<>(bodyType);
        } else {
	        // Any LiveData not wrapping ApiResult fails here, so no other factory gets a chance.
	        throw new IllegalArgumentException("type must be a resource");
        }
        return result;
    }
}
