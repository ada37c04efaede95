/*
 * Creates one instance of T lazily, using double-checked locking. The volatile field lets the
 * unsynchronized fast path see a fully built instance without taking the lock.
 */
package net.raltenix.embyplayer.network;

import kotlin.jvm.internal.Intrinsics;

// Creates the instance once from the first argument; the creator is released afterwards.
public class SingletonHolder<T, A> {
    @SuppressWarnings("unused")
    private volatile T instance;
    private kotlin.jvm.functions.Function1<? super A, ? extends T> creator;

    public SingletonHolder(kotlin.jvm.functions.Function1<? super A, ? extends T> creator) {
        Intrinsics.checkParameterIsNotNull(creator, "creator");
        this.creator = creator;
    }

    /**
     * Only the argument of the first successful call is used, and later arguments are ignored. If
     * the creator throws, instance stays null and creator is kept, so the next call tries again.
     */
    public final T getInstance(A arg) {
        T i = instance;
        if (i != null) {
            return i;
        }

        synchronized (this) {
            T i2 = instance;
            if (i2 != null) {
                return i2;
            }
            kotlin.jvm.functions.Function1<? super A, ? extends T> creator = this.creator;
            if (creator == null) {
                Intrinsics.throwNpe();
            }
            T created = creator.invoke(arg);
            instance = created;
            this.creator = null;
            return created;
        }
    }
}
