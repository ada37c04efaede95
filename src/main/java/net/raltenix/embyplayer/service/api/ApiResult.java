/*
 * Turns an HTTP outcome into decoded data, an error message and a status code. One constructor
 * decodes a raw OkHttp response with Moshi into the given type. Another records a failed call,
 * using its Throwable as the message, and a third takes a Retrofit response whose body is already
 * converted. Non-2xx responses are logged to Crashlytics with their URL, code and message, and
 * isSuccessful looks only at the code.
 */
package net.raltenix.embyplayer.service.api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.squareup.moshi.Moshi;
import com.crashlytics.android.Crashlytics;


import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResult<T> {
    public final String errorMessage;
    public final T data;
    private final int code;

	/**
	 * The only IOException that escapes comes from reading an error body. A decode failure on a
	 * 2xx response is caught and becomes errorMessage, and data stays null.
	 */
	public ApiResult(Response response, Type type) throws IOException {
		Intrinsics.checkParameterIsNotNull(response, "response");
		Intrinsics.checkParameterIsNotNull(type, "type");
		this.code = response.code();
		String message = null;
		T data = null;
		if(response.isSuccessful()) {
			try {
				ResponseBody responseBody = response.body();
				if(responseBody != null) {
					// A new Moshi instance with no custom adapters is built for each response.
					data = (T) new Moshi.Builder().build().adapter(type).fromJson(responseBody.string());
				}
			} catch (Exception e) {
				message = e.getMessage();
			}
		}
		else {
			ResponseBody responseBody = response.body();
			if(responseBody != null) {
				message = responseBody.string();
			}
			Crashlytics.logException(new Exception("OkHttp3 response error " + response.request().url() + " code = " + this.code + ", message = " + message));
		}
		this.errorMessage = message;
		this.data = data;
	}

	public ApiResult(Throwable error) {
		Intrinsics.checkParameterIsNotNull(error, "error");
		// A failed call has no HTTP status, so 500 is recorded, which makes isSuccessful return
		// false.
		this.code = 500;
		this.errorMessage = error.getMessage();
		this.data = null;
	}

    public ApiResult(retrofit2.Response<T> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
		String message = null;
		T body = null;
        int code = response.code();
		this.code = code;
		if(response.isSuccessful()) {
			// Retrofit's converter has already produced the body, and it may be null, for example
			// on a 204 response.
			body = response.body();
		}
		else {
		    if (response.errorBody() != null) {
			    try {
				    ResponseBody result = response.errorBody();
				    if(result == null) {
					    Intrinsics.throwNpe();
				    }
					message = result.string();
			    } catch (IOException exception) {}
		    }
		    // For example, a 404 with an empty error body leaves a blank message, so the HTTP
		    // reason phrase, such as "Not Found", is used instead.
		    Boolean isMessageNullOrEmpty = message == null || StringsKt.isBlank(message);
		    if(isMessageNullOrEmpty) {
			    message = response.message();
		    }
			Crashlytics.logException(new Exception("Retrofit response error " + response.raw().request().url() + " code = " + this.code + ", message = " + message));
	    }
		this.errorMessage = message;
	    this.data = body;
    }

    public final boolean isSuccessful() {
        // Any code from 200 to 299 counts as success. For example, 204 returns true even though
        // data is null.
        return code >= 200 && code <= 299;
    }
}
