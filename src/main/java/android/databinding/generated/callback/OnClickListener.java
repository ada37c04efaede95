package android.databinding.generated.callback;

import android.view.View;

/**
 * What the data binding compiler generates for a click handler in a layout: it hands the click to
 * the binding.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;

    public OnClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The View is dropped, so the listener learns only that a click happened, not on which
        // view.
        listener.onClick();
    }

    public interface Listener {
        void onClick();
    }
}
