/*
 * Declares the FolderFragment injector type and its Builder on top of dagger.android's
 * AndroidInjector contracts.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.android.AndroidInjector;

import net.raltenix.embyplayer.ui.folder.FolderFragment;

public abstract class FolderFragmentModule {
    public interface Factory extends AndroidInjector<FolderFragment> {

        abstract class Builder extends AndroidInjector.Builder<FolderFragment> {}
    }
}
