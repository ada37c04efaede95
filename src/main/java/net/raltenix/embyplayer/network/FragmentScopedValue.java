/*
 * Holds a value tied to a fragment and sets it to null when that fragment's view is destroyed. It
 * does this by listening to the lifecycle callbacks of the fragment's FragmentManager.
 */
package net.raltenix.embyplayer.network;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentScopedValue<T> {
    public T value;

    public FragmentScopedValue(Fragment fragment, T value) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.value = value;
        final FragmentManager manager = fragment.getFragmentManager();
        // A fragment with no FragmentManager yet gets no callback, so its value is never cleared
        // automatically.
        if (manager != null) {
            // Drops the value and unregisters itself once the callback fires for this fragment.
            manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment removed) {
                    // The callback fires for fragments held directly by this manager, because the
                    // false argument turns off recursion. The identity check stops other
                    // fragments' view destruction from clearing this value.
                    if(removed == fragment) {
                        FragmentScopedValue.this.value = null;
                        manager.unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);
        }
    }
}
