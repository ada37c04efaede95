/*
 * Immutable holder that pairs a Status with optional data and an optional message. Status must not
 * be null, but data and message may be.
 */
package net.raltenix.embyplayer.resource;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    public static final Companion companion = new Companion((byte) 0);

    public static final class Companion {
	    private Companion() {}
	    public /* synthetic */ Companion(byte b) {
		    this();
	    }
    }

    public Resource(Status status, T data, String message) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }
}
