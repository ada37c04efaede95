/*
 * LiveData whose private constructor posts null, so an observer receives a single null value. The
 * byte constructor is the way to reach it.
 */
package net.raltenix.embyplayer.network;

import android.arch.lifecycle.LiveData;

public final class EmptyLiveData extends LiveData<Object> {
    public static final Companion companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }

    private EmptyLiveData() {
        postValue(null);
    }

    public /* synthetic */ EmptyLiveData(byte b) {
        this();
    }
}
