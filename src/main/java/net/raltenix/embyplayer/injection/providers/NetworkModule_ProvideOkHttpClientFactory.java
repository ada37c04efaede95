/*
 * Builds the OkHttpClient from two providers, an authentication interceptor and a logging
 * interceptor. Each get call resolves both and then builds a new client with the two added as
 * application interceptors.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import net.raltenix.embyplayer.network.AuthInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthInterceptor> authenticationInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authenticationInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are resolved before the builder runs.
    HttpLoggingInterceptor httpLoggingInterceptor = httpLoggingInterceptorProvider.get();
    AuthInterceptor authenticationInterceptor = authenticationInterceptorProvider.get();
    // Application interceptors wrap each other in the order they are added. A request passes
    // through the auth interceptor first and then through logging, so logging sees any headers
    // that auth adds. A response returns through logging before it reaches auth.
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(authenticationInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .build();
    return Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
  }

  // The constructor is private, so instances are made only through this method.
  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authenticationInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
  }
}
