package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Stand-in for ExoPlayer, which no registry serves here (see upstream.DataSource).
 */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * The context goes unused here; ExoPlayer builds its renderers with it.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(trackSelector);
    }
}
