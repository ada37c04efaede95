package net.raltenix.embyplayer.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.raltenix.embyplayer.R;

/**
 * Activity that uses the single-container layout to host one fragment of type T.
 */
public abstract class SingleFragmentActivity<T extends Fragment> extends a.a.a.a_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // This block runs only when the value returned is not null.
        if (g().a() != null) {
            g().a().b(true);
        }
    }

    protected final void addFragment(T fragment) {
        d().a().a(fragment).c();
    }

    /**
     * Subclasses can check this before adding a fragment, so that recreating the activity does not
     * add a second copy to the container.
     */
    protected final boolean hasContainerFragment() {
        return d().a(R.id.container) != null;
    }
}
