/*
 * Supplies bindings with a FragmentHolder for one fragment; ItemBinding reads it to tie its Glide
 * image loads to that fragment.
 */
package net.raltenix.embyplayer.util;

import android.databinding.DataBindingComponent;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentBindingComponent implements DataBindingComponent {
    private final FragmentHolder holder;

    @Override
    public final FragmentHolder getFragmentHolder() {
        return this.holder;
    }

    public FragmentBindingComponent(Fragment fragment) {
        // Rejects a null fragment before wrapping it.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.holder = new FragmentHolder(fragment);
    }
}
