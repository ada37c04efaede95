package e.a.a;

import com.b.a.g;
import com.b.a.o;

import e.e_2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class b_2<T> implements e_2<T, RequestBody>
{
	private static final MediaType a =
		MediaType.parse("application/json; charset=UTF-8");

	private final g<T> b;

	b_2(g<T> adapter)
	{
		this.b = adapter;
	}

	@Override
	public RequestBody a(T value) throws IOException
	{
		// The value is fully written into memory before the body exists, so an adapter failure
		// throws here and no body is produced.
		d.c_2 buffer = new d.c_2();
		o writer = o.a(buffer);
		b.a(writer, value);
		return RequestBody.create(a, buffer.n());
	}
}
