package net.raltenix.embyplayer.network;

import e.l;

public final class EmptyValues {
    public static final Companion emptyLiveData = new Companion((byte) 0);

    /**
     * Callback that ignores both the response and the failure, for calls whose outcome is not
     * needed.
     */
    public static final e.d_2<Object> emptyCallback = new e.d_2<Object>() {
	    @Override
	    public final void a(e.b_2<Object> call, l<Object> body) {}

	    @Override
	    public final void a(e.b_2<Object> call, Throwable w) {}
    };

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}
