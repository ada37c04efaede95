package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Stand-in for ExoPlayer, which no registry serves here (see DataSource): nothing is decoded, so
 * there are no tracks to select; it keeps the bandwidth meter that a selection would read.
 */
public final class DefaultTrackSelector {
    public final DefaultBandwidthMeter bandwidthMeter;

    public DefaultTrackSelector(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
