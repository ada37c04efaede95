/*
 * Holds one non-null fragment for bindings that need it.
 */
package net.raltenix.embyplayer.util;

import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
