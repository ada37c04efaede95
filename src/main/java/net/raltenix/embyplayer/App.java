/*
 * Application subclass whose injector, requested by DaggerApplication, is AppComponentImpl built
 * after setApplication receives this instance.
 */
package net.raltenix.embyplayer;

import net.raltenix.embyplayer.di.app.AppComponentImpl;

public final class App extends dagger.android.support.DaggerApplication
{
	@Override
	protected dagger.android.AndroidInjector<? extends dagger.android.support.DaggerApplication> applicationInjector()
	{
		return AppComponentImpl.builder()
							   .setApplication(this)
							   .build();
	}
}
