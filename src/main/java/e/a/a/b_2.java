package e.a.a;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class b_2<T> implements Converter<T, RequestBody>
{
	private static final MediaType a =
		MediaType.parse("application/json; charset=UTF-8");

	private final JsonAdapter<T> b;

	b_2(JsonAdapter<T> adapter)
	{
		this.b = adapter;
	}

	@Override
	public RequestBody convert(T value) throws IOException
	{
		// The value is fully written into memory before the body exists, so an adapter failure
		// throws here and no body is produced.
		okio.Buffer buffer = new okio.Buffer();
		JsonWriter writer = JsonWriter.of(buffer);
		b.toJson(writer, value);
		return RequestBody.create(a, buffer.readByteString());
	}
}
