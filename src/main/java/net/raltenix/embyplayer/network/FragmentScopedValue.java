package net.raltenix.embyplayer.network;

import android.support.v4.app.h;
import android.support.v4.app.m;

import c.d.b.g;

public final class FragmentScopedValue<T> {
    public T value;

    public FragmentScopedValue(h fragment, T value) {
        g.b(fragment, "fragment");
        this.value = value;
        // With no manager the value is never cleared and stays until replaced.
        final m manager = fragment.o();
        if (manager != null) {
            // Drops the value and unregisters itself once the callback fires for this fragment.
            manager.a(new m.a_2() {
                @Override
                public final void a(m fragmentManager, h removed) {
                    // The callback sees removals of every fragment in the manager; only this
                    // fragment clears the value.
                    if(removed == fragment) {
                        FragmentScopedValue.this.value = null;
                        manager.a(this);
                    }
                }
            }, false);
        }
    }
}
