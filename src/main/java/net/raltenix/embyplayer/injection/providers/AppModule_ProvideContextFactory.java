/*
 * Binds Context to the Application supplied by the given provider. Injected Context is therefore
 * the application object and is not tied to any activity.
 */
package net.raltenix.embyplayer.injection.providers;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is returned as a Context through a plain upcast, with no wrapping.
    return Preconditions.checkNotNull(applicationProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
