/*
 * Static provider methods for ExoPlayer media loading: a bandwidth meter and an OkHttp-backed data
 * source factory that reports to it.
 */
package net.raltenix.embyplayer.injection.providers;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import okhttp3.OkHttpClient;

public final class MediaModule {
    public static final Companion Companion = new Companion();

    public static DataSource.Factory provideDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Builds a new OkHttpClient with default settings on each call; it does not get the
        // interceptors added in NetworkModule_ProvideOkHttpClientFactory.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // "EmbyPlayer" is sent as the user agent, and the meter is passed as the transfer
        // listener.
        return new OkHttpDataSourceFactory(client, "EmbyPlayer", bandwidthMeter);
    }

    public static DefaultBandwidthMeter provideBandwidthMeter() {
        return new DefaultBandwidthMeter();
    }

    public static final class Companion {
        private Companion() {}
    }
}
