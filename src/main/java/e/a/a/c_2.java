package e.a.a;

import com.squareup.moshi.JsonAdapter;

import okio.ByteString;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

final class c_2<T> implements Converter
{
	private static final ByteString a = ByteString.decodeHex("EFBBBF");

	private final JsonAdapter<T> b;

	c_2(JsonAdapter<T> adapter)
	{
		this.b = adapter;
	}

	@Override public Object convert(Object value) throws IOException
	{
		// Any argument that is not a ResponseBody throws ClassCastException.
		return a((ResponseBody) value);
	}
	private T a(ResponseBody body) throws IOException
	{
		// The finally block closes the body whether reading succeeds or throws.
		okio.BufferedSource source = body.source();
		try
		{
			// Skip a leading UTF-8 byte order mark.
			if (source.rangeEquals(0, a))
			{
				source.skip(a.size());
			}
			return b.fromJson(source);
		} finally
		{
			body.close();
		}
	}
}
