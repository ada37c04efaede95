package e.a.a;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converter factory that converts request and response bodies to and from JSON.
 */

public final class a_2 extends Converter.Factory
{
	/**
	 * Supplies the adapter for each requested type and qualifier set.
	 */
	private final Moshi a;
	private final boolean b;
	private final boolean c;
	private final boolean d;

	/**
	 * Returns a new instance of this converter.
	 *
	 * @param adapterFactory the object that supplies the JSON adapters
	 */
	public a_2(Moshi adapterFactory)
	{
		this.a = adapterFactory;
		// All three flags start false, so both converter methods return the factory's adapter
		// without the extra wrapping.
		this.b = false;
		this.c = false;
		this.d = false;
	}

	@Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
	{
		JsonAdapter<Object> adapter = a.adapter(type, a(annotations));
		// Wrapping runs b, then c, then d, identically in both methods, so request and response
		// adapters stay matched.
		if (b)
		{
			adapter = adapter.lenient();
		}
		if (c)
		{
			adapter = adapter.failOnUnknown();
		}
		if (d)
		{
			adapter = adapter.serializeNulls();
		}
		return new c_2<>(adapter);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit)
	{
		JsonAdapter<Object> adapter = a.adapter(type, a(annotations));
		if (b)
		{
			adapter = adapter.lenient();
		}
		if (c)
		{
			adapter = adapter.failOnUnknown();
		}
		if (d)
		{
			adapter = adapter.serializeNulls();
		}
		return new b_2<>(adapter);
	}

	/**
	 * Keeps only annotations whose own type carries j, in encounter order, and returns an empty
	 * set when none match. A null array throws NullPointerException.
	 */
	private static Set<? extends Annotation> a(Annotation[] annotations)
	{
		Set<Annotation> result = null;
		for (Annotation annotation : annotations)
		{
			if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class))
			{
				if (result == null)
				{
					result = new LinkedHashSet<>();
				}
				result.add(annotation);
			}
		}
		return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
	}
}
