package net.raltenix.embyplayer;

import net.raltenix.embyplayer.di.app.AppComponentImpl;

public final class App extends a.a.a.b_2
{
	/**
	 * Builds the app component and hands this application instance to its builder.
	 */
	@Override
	protected a.a.a_2<? extends a.a.a.b_2> a()
	{
		return AppComponentImpl.builder()
							   .application(this)
							   .build();
	}
}
