package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer, which no registry serves here (see DataSource): media that a player
 * loads.
 */
public interface MediaSource {
    /** Reads the whole media, calling onOpened once it is open; returns the bytes read. */
    long load(Runnable onOpened) throws IOException;
}
