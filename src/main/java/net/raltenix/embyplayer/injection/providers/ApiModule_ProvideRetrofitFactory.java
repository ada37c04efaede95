/*
 * Assembles a Retrofit instance from three providers: the HTTP client, the LiveData call adapter
 * factory and the base URL string. Each get call resolves all three and then builds a new
 * Retrofit. JSON goes through a Moshi converter that has a Date adapter registered.
 */
package net.raltenix.embyplayer.injection.providers;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Rfc3339DateJsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import net.raltenix.embyplayer.network.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private final Provider<String> embyUrlProvider;

  private ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<String> embyUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
    this.embyUrlProvider = embyUrlProvider;
  }

  @Override
  public Retrofit get() {
    // All three dependencies are resolved before building starts, so a failure in any provider
    // stops the call before a Retrofit exists.
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    LiveDataCallAdapterFactory liveDataCallAdapterFactory = liveDataCallAdapterFactoryProvider.get();
    // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL, and for a URL with
    // path segments that does not end in a slash.
    String embyUrl = embyUrlProvider.get();
    // Dates are (de)serialized as RFC 3339 strings
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(embyUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder()
            .add(Date.class, new Rfc3339DateJsonAdapter())
            .build()))
        .addCallAdapterFactory(liveDataCallAdapterFactory)
        .build();
    // Retrofit.Builder.build either returns an instance or throws.
    return Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
  }

  // The constructor is private, so instances are made only through this method.
  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider,
      Provider<String> embyUrlProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, liveDataCallAdapterFactoryProvider, embyUrlProvider);
  }
}
