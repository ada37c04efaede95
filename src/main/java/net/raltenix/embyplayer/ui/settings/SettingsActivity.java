package net.raltenix.embyplayer.ui.settings;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.MenuItem;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ui.common.SingleFragmentActivity;

/**
 * Shows the user's stored choices: the sort order of the folder screens.
 */
public final class SettingsActivity extends SingleFragmentActivity<SettingsActivity.SettingsFragment> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved fragment is restored, so adding another would stack a second
        // copy.
        if (!hasContainerFragment()) {
            addFragment(new SettingsFragment());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's Up button closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The preferences, stored in the default shared preferences that the app reads.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey is passed on so that a nested screen can be shown.
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }
}
