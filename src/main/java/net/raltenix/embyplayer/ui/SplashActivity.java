/*
 * Routes at launch: when both a stored user id and a token are present it opens MainActivity,
 * otherwise LoginActivity, and in both cases it finishes itself so that pressing back does not
 * return here.
 */
package net.raltenix.embyplayer.ui;

import android.content.Intent;
import android.os.Bundle;

import net.raltenix.embyplayer.network.AppPreferences;
import net.raltenix.embyplayer.ui.login.LoginActivity;
import net.raltenix.embyplayer.ui.main.MainActivity;

public final class SplashActivity extends dagger.android.support.DaggerAppCompatActivity {
    public AppPreferences preferencesHelper;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only null counts as missing; an empty string for either value still leads to
        // MainActivity.
        if (this.preferencesHelper.getUserId() != null) {
            if (this.preferencesHelper.getToken() != null) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
