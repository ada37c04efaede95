/*
 * Empty final class; each AppModule_ factory takes an instance and stores it in its module field.
 */
package net.raltenix.embyplayer.injection.providers;

public final class AppModule {
}
