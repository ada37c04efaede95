/*
 * Supplies SharedPreferences by looking up the default preference store for the Context that the
 * given provider returns.
 */
package net.raltenix.embyplayer.injection.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // getDefaultSharedPreferences opens the package's default preference file, so every Context of
    // the same app gets the same store.
    return Preconditions.checkNotNull(PreferenceManager.getDefaultSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
