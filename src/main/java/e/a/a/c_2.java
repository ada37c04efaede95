package e.a.a;

import com.b.a.g;

import d.f;

import e.e_2;

import java.io.IOException;

import okhttp3.ResponseBody;

final class c_2<T> implements e_2
{
	private static final f a = f.c("EFBBBF");

	private final g<T> b;

	c_2(g<T> adapter)
	{
		this.b = adapter;
	}

	@Override public Object a(Object value) throws IOException
	{
		// Any argument that is not a ResponseBody throws ClassCastException.
		return a((ResponseBody) value);
	}
	private T a(ResponseBody body) throws IOException
	{
		// The finally block closes the body whether reading succeeds or throws.
		d.e_2 source = body.source();
		try
		{
			// Skip a leading UTF-8 byte order mark.
			if (source.c(a))
			{
				source.i(a.h());
			}
			return b.a(source);
		} finally
		{
			body.close();
		}
	}
}
