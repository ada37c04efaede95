/*
 * DialogFragment that wraps a MaterialDialog built from the fragment's context with no title or
 * content set. Hosting the dialog in a fragment lets the FragmentManager recreate it after a
 * configuration change.
 */
package net.raltenix.embyplayer.ui.common;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

public final class MaterialDialogFragment extends DialogFragment {
    public static MaterialDialogFragment newInstance() {
        return new MaterialDialogFragment();
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getContext()).build();
    }
}
