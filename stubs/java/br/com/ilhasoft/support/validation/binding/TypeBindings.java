package br.com.ilhasoft.support.validation.binding;

import android.widget.TextView;

import br.com.ilhasoft.support.validation.Validator;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for the validation library's type rules (see Validator): "url", an http or https URL
 * with a host.
 */
public final class TypeBindings {
    private TypeBindings() {
    }

    /**
     * This stub ignores autoDismiss and throws for any type other than url, whereas the library
     * also validates other field types.
     */
    public static void bindingTypeValidation(TextView view, String fieldTypeText, String errorMessage, boolean autoDismiss) {
        if (!"url".equals(fieldTypeText)) {
            throw new IllegalArgumentException("unsupported field type " + fieldTypeText);
        }
        Validator.addRule(view, new Validator.Rule(errorMessage != null ? errorMessage : "Invalid URL") {
            @Override
            protected boolean isValid(String text) {
                try {
                    URI uri = new URI(text.trim());
                    String scheme = uri.getScheme();
                    return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
                } catch (URISyntaxException e) {
                    return false;
                }
            }
        });
    }
}
