/*
 * Supplies an AuthInterceptor built from the AppPreferences that the given provider returns.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.raltenix.embyplayer.network.AppPreferences;
import net.raltenix.embyplayer.network.AuthInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAuthenticationInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<AppPreferences> preferencesHelperProvider;

  private NetworkModule_ProvideAuthenticationInterceptorFactory(NetworkModule module,
      Provider<AppPreferences> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call constructs a new interceptor around the preferences object obtained for that call.
    return Preconditions.checkNotNull(new AuthInterceptor(preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The constructor is private, so instances are made only through this method.
  public static NetworkModule_ProvideAuthenticationInterceptorFactory create(NetworkModule module,
      Provider<AppPreferences> preferencesHelperProvider) {
    return new NetworkModule_ProvideAuthenticationInterceptorFactory(module, preferencesHelperProvider);
  }
}
