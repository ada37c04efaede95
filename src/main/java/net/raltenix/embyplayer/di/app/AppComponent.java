/*
 * Declares the root injector for App and the builder that must receive the Application before
 * build().
 */
package net.raltenix.embyplayer.di.app;

import android.app.Application;

import net.raltenix.embyplayer.App;

public interface AppComponent extends dagger.android.AndroidInjector<App> {

    interface Builder {
        Builder setApplication(Application application);

        AppComponent build();
    }
}
