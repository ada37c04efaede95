/*
 * Base activity that shows one fragment in the container of a shared layout and turns on the
 * action bar's up arrow. Subclasses should check hasContainerFragment before calling addFragment,
 * because after recreation the fragment manager restores the existing fragment and adding another
 * would stack a second one.
 */
package net.raltenix.embyplayer.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.raltenix.embyplayer.R;

public abstract class SingleFragmentActivity<T extends Fragment> extends dagger.android.support.DaggerAppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // getSupportActionBar returns null when the theme provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected final void addFragment(T fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    protected final boolean hasContainerFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container) != null;
    }
}
