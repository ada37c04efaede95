/*
 * Supplies a LiveDataCallAdapterFactory with no dependencies of its own.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.raltenix.embyplayer.network.LiveDataCallAdapterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLiveDataCallAdapterFactoryFactory implements Factory<LiveDataCallAdapterFactory> {
  private final AppModule module;

  public AppModule_ProvideLiveDataCallAdapterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    // Each get call constructs a new factory; nothing is shared between calls.
    return Preconditions.checkNotNull(new LiveDataCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
