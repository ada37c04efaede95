package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for ExoPlayer's OkHttp extension, which no registry serves here (see DataSource): each
 * data source fetches its resource with an HTTP GET through the given client, sending the given
 * user agent, and reports what it reads to the bandwidth meter.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final DefaultBandwidthMeter listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, DefaultBandwidthMeter listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    private final class OkHttpDataSource implements DataSource {
        private Response response;
        private InputStream stream;

        @Override
        public long open(Uri uri) throws IOException {
            // Only the URI and user agent go into the request here; ExoPlayer's source takes a
            // DataSpec and can also send a Range header.
            Request request = new Request.Builder().url(uri.toString()).header("User-Agent", userAgent).build();
            response = callFactory.newCall(request).execute();
            if (!response.isSuccessful()) {
                int code = response.code();
                response.close();
                response = null;
                // A failing status gives a plain IOException carrying the code, where ExoPlayer
                // throws its InvalidResponseCodeException.
                throw new IOException("Response code: " + code);
            }
            stream = response.body().byteStream();
            if (listener != null) {
                listener.onTransferStart();
            }
            return response.body().contentLength();
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = stream.read(buffer, offset, length);
            if (read > 0 && listener != null) {
                listener.onBytesTransferred(read);
            }
            return read;
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
                response = null;
                if (listener != null) {
                    listener.onTransferEnd();
                }
            }
        }
    }
}
