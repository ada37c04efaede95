/*
 * Supplies the AppPreferences helper, built from the SharedPreferences that the given provider
 * returns.
 */
package net.raltenix.embyplayer.injection.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.raltenix.embyplayer.network.AppPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferencesHelperFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppPreferences get() {
    // AppPreferences.companion.getInstance decides whether repeated calls return the same object;
    // this factory passes the SharedPreferences through on every call.
    return Preconditions.checkNotNull(AppPreferences.companion.getInstance(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
