package br.com.ilhasoft.support.validation;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data binding validation library, which no registry serves here. The binding
 * adapters attach rules to text views; validate() checks the rules of every view of a binding,
 * shows the first failing rule's error on its view and tells whether all passed.
 */
public class Validator {
    private static final Map<TextView, List<Rule>> RULES = new WeakHashMap<>();

    private final ViewDataBinding binding;

    public Validator(ViewDataBinding binding) {
        this.binding = binding;
    }

    public static void addRule(TextView view, Rule rule) {
        List<Rule> rules = RULES.get(view);
        if (rules == null) {
            rules = new ArrayList<>();
            RULES.put(view, rules);
        }
        rules.add(rule);
    }

    public boolean validate() {
        return validate(binding.getRoot());
    }

    private static boolean validate(View view) {
        boolean valid = true;
        List<Rule> rules = RULES.get(view);
        if (rules != null) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            textView.setError(null);
            for (Rule rule : rules) {
                if (!rule.isValid(text)) {
                    textView.setError(rule.errorMessage);
                    valid = false;
                    break;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                valid &= validate(group.getChildAt(i));
            }
        }
        return valid;
    }

    /**
     * A check of a view's text, with the error shown when it fails.
     */
    public abstract static class Rule {
        final String errorMessage;

        protected Rule(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        protected abstract boolean isValid(String text);
    }
}
