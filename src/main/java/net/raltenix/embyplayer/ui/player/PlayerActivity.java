/*
 * createIntent builds the stream address and puts it, with the item's name, into the intent.
 * onCreate reads both back, sets the title, builds a player with a track selector on the bandwidth
 * meter, attaches it to the player view and starts playback from the address. onDestroy releases
 * the player, then sends one request for this device's id without waiting for a reply. The meter,
 * data source factory, service and preferences fields must be set before onCreate runs.
 */
package net.raltenix.embyplayer.ui.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.android.support.DaggerAppCompatActivity;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.network.AppPreferences;
import net.raltenix.embyplayer.network.EmptyValues;
import net.raltenix.embyplayer.service.api.ApiService;
import net.raltenix.embyplayer.service.model.Item;

import retrofit2.Call;

/**
 * Plays one item's stream from the server. Leaving the screen releases the player and asks the
 * server to stop any encoding for this device.
 */
public final class PlayerActivity extends DaggerAppCompatActivity {
    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_STREAM_URL = "EXTRA_STREAM_URL";

    public AppPreferences preferencesHelper;
    public DefaultBandwidthMeter bandwidthMeter;
    public DataSource.Factory mediaDataSourceFactory;
    public ApiService embyService;
    private SimpleExoPlayer player;

    public static Intent createIntent(Context context, Item item, AppPreferences preferences) {
        // The media client sends no authorization header, so the token rides in the query.
        String streamUrl = preferences.getEmbyUrl() + "Videos/" + item.getId() + "/stream?static=true&api_key=" + preferences.getToken();
        return new Intent(context, PlayerActivity.class)
                .putExtra(EXTRA_NAME, item.getName())
                .putExtra(EXTRA_STREAM_URL, streamUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        setTitle(getIntent().getStringExtra(EXTRA_NAME));
        // Each activity instance builds and owns its player, so it must release the player itself.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(bandwidthMeter));
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        Uri streamUri = Uri.parse(getIntent().getStringExtra(EXTRA_STREAM_URL));
        player.prepare(new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(streamUri));
        // Playback starts as soon as the source is ready, without a tap.
        player.setPlayWhenReady(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        ((Call) embyService.getActiveEncodings(preferencesHelper.getOrCreateDeviceId())).enqueue(EmptyValues.emptyCallback);
    }
}
