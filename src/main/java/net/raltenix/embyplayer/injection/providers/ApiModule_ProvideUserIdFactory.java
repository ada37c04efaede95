/*
 * Supplies the stored user id as a String by reading it from AppPreferences on every get call.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.raltenix.embyplayer.network.AppPreferences;

/**
 * Exposes AppPreferences.getUserId as a second String binding; a null value throws
 * NullPointerException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideUserIdFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<AppPreferences> preferencesHelperProvider;

  // This factory has a public constructor and no static create method, so callers construct it
  // directly.
  public ApiModule_ProvideUserIdFactory(ApiModule module,
      Provider<AppPreferences> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public String get() {
    // Nothing is cached: each call fetches the preferences object and then reads the id.
    return Preconditions.checkNotNull(preferencesHelperProvider.get().getUserId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
