/*
 * Shows or hides a view from a boolean for the bindings: true makes it VISIBLE and false makes it
 * GONE.
 */
package net.raltenix.embyplayer.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {
    public static final ViewBindings INSTANCE = new ViewBindings();

    private ViewBindings() {
    }

    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
    }

}
