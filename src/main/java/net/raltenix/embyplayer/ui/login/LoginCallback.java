/*
 * Callback with a single hook signalling that the login process has finished.
 */
package net.raltenix.embyplayer.ui.login;

public interface LoginCallback
{
    void onLoginFinished();
}
