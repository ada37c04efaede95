package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer, which no registry serves here (see upstream.DataSource): the playback
 * states.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int getPlaybackState();
}
