package br.com.ilhasoft.support.validation.binding;

import android.widget.TextView;

import br.com.ilhasoft.support.validation.Validator;

/**
 * Stand-in for the validation library's length rules (see Validator): a field that must not be
 * empty.
 */
public final class LengthBindings {
    private LengthBindings() {
    }

    /**
     * autoDismiss is ignored here, unlike the library.
     */
    public static void bindingEmpty(TextView view, boolean empty, String errorMessage, boolean autoDismiss) {
        if (empty) {
            Validator.addRule(view, new Validator.Rule(errorMessage != null ? errorMessage : "This field is required") {
                @Override
                protected boolean isValid(String text) {
                    return text.trim().length() > 0;
                }
            });
        }
    }
}
