/*
 * Builds view models from a map keyed by model class whose values are providers, so each create
 * call asks the matching provider for an instance.
 */
package net.raltenix.embyplayer;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model through the provider that the component registered for its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<?, ?> creators;

    public ViewModelFactory(Map<?, ?> creators) {
        this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> creator = (Provider<?>) creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The unchecked cast holds only if each key's provider yields an instance of that key's
        // class.
        return (T) creator.get();
    }
}
