package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer, which no registry serves here (see DataSource): estimates the bitrate
 * from the bytes that data sources report.
 */
public final class DefaultBandwidthMeter {
    public static final long NO_ESTIMATE = -1;

    private long bytes;
    private long transferNanos;
    private long startNanos;

    public synchronized void onTransferStart() {
        startNanos = System.nanoTime();
    }

    public synchronized void onBytesTransferred(int count) {
        bytes += count;
    }

    public synchronized void onTransferEnd() {
        transferNanos += System.nanoTime() - startNanos;
    }

    /** Bits per second over all transfers so far. */
    public synchronized long getBitrateEstimate() {
        // A plain average, unlike ExoPlayer's sliding percentile.
        return transferNanos > 0 ? bytes * 8_000_000_000L / transferNanos : NO_ESTIMATE;
    }
}
