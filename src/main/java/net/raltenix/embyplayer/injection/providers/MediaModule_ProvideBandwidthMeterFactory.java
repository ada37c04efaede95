/*
 * Supplies a DefaultBandwidthMeter by delegating to MediaModule's static provider method.
 */
package net.raltenix.embyplayer.injection.providers;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final MediaModule module;

  public MediaModule_ProvideBandwidthMeterFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    // Each get call constructs a new meter, so bandwidth estimates are not shared between
    // instances.
    return Preconditions.checkNotNull(MediaModule.provideBandwidthMeter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
