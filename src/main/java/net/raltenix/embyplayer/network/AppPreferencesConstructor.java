/*
 * Function object that builds an AppPreferences from a SharedPreferences argument, and
 * SingletonHolder keeps it as its creator. getOwner, getName and getSignature describe the
 * referenced constructor for Kotlin reflection, while invoke does the construction.
 */
package net.raltenix.embyplayer.network;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class AppPreferencesConstructor extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
	public static final AppPreferencesConstructor instance = new AppPreferencesConstructor();

	AppPreferencesConstructor() { super(1); }

	@Override
	public final kotlin.reflect.KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(AppPreferences.class);
	}

	@Override
	public final String getName() {
		return "<init>";
	}

	@Override
	public final String getSignature() {
		return "<init>(Landroid/content/SharedPreferences;)V";
	}

	@Override
	public final Object invoke(Object p1) {
		// A null argument fails here, before the cast and the constructor call.
		Intrinsics.checkParameterIsNotNull(p1, "p1");
		return new AppPreferences((SharedPreferences)p1, (byte)0);
	}
}
