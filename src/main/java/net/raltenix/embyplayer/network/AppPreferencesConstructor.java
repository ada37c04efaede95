package net.raltenix.embyplayer.network;

import android.content.SharedPreferences;

import c.d.b.g;
import c.d.b.l;

final class AppPreferencesConstructor extends c.d.b.f implements c.d.a.b_2 {
	public static final AppPreferencesConstructor instance = new AppPreferencesConstructor();

	AppPreferencesConstructor() {}

	@Override
	public final c.f.c_2 e() {
		return l.a(AppPreferences.class);
	}

	@Override
	public final String f() {
		return "<init>";
	}

	@Override
	public final String g() {
		return "<init>(Landroid/content/SharedPreferences;)V";
	}

	/**
	 * Receives the SharedPreferences from SingletonHolder.getInstance and builds the preferences
	 * object.
	 */
	@Override
	public final Object a(Object p1) {
		g.b(p1, "p1");
		return new AppPreferences((SharedPreferences)p1, (byte)0);
	}
}
