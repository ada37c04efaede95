/*
 * Supplies the ApiService implementation by having Retrofit build one from the ApiService
 * interface. Each get call takes a Retrofit from the injected provider, so whether Retrofit
 * instances are shared is decided by that provider. Callers obtain the factory through the static
 * create method.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.raltenix.embyplayer.service.api.ApiService;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideEmbyServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideEmbyServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit.create returns a dynamic proxy whose method calls go through the Retrofit
    // instance's converters and call adapters.
    Retrofit retrofit = retrofitProvider.get();
    return Preconditions.checkNotNull(retrofit.create(ApiService.class), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The constructor is private, so instances are made only through this method.
  public static ApiModule_ProvideEmbyServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEmbyServiceFactory(module, retrofitProvider);
  }
}
