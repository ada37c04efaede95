/*
 * Supplies the server base URL string by reading it from AppPreferences on every get call. Nothing
 * is cached, so a later call sees a changed preference.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.raltenix.embyplayer.network.AppPreferences;

/**
 * Exposes AppPreferences.getEmbyUrl as a String binding; a null stored value throws
 * NullPointerException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideEmbyUrlFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<AppPreferences> preferencesHelperProvider;

  private ApiModule_ProvideEmbyUrlFactory(ApiModule module,
      Provider<AppPreferences> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public String get() {
    // The preferences object is fetched from its provider first, and then the URL is read from it.
    return Preconditions.checkNotNull(preferencesHelperProvider.get().getEmbyUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The constructor is private, so instances are made only through this method.
  public static ApiModule_ProvideEmbyUrlFactory create(ApiModule module,
      Provider<AppPreferences> preferencesHelperProvider) {
    return new ApiModule_ProvideEmbyUrlFactory(module, preferencesHelperProvider);
  }
}
