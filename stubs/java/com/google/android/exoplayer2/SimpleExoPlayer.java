package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer, which no registry serves here (see upstream.DataSource), in place of a
 * renderer: preparing reads the media to its end off the main thread; the state goes from
 * buffering to ready once it is open and to ended once all is read, or back to idle with the
 * error. Nothing is decoded or drawn.
 */
public final class SimpleExoPlayer implements Player {
    private final DefaultTrackSelector trackSelector;
    private volatile int playbackState = STATE_IDLE;
    private volatile IOException playbackError;
    private volatile boolean playWhenReady;
    private volatile boolean released;
    private Thread loader;

    SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void prepare(final MediaSource mediaSource) {
        playbackError = null;
        playbackState = STATE_BUFFERING;
        loader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaSource.load(new Runnable() {
                        @Override
                        public void run() {
                            playbackState = STATE_READY;
                        }
                    });
                    if (!released) {
                        playbackState = STATE_ENDED;
                    }
                } catch (IOException e) {
                    if (!released) {
                        playbackError = e;
                        playbackState = STATE_IDLE;
                    }
                }
            }
        }, "SimpleExoPlayer:Loader");
        loader.start();
    }

    /**
     * Only stored: unlike ExoPlayer, which plays only when this is true, the state here reaches
     * ended either way.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public IOException getPlaybackError() {
        return playbackError;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        if (loader != null) {
            loader.interrupt();
        }
        playbackState = STATE_IDLE;
    }
}
