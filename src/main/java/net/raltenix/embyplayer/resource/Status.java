/*
 * The three states a Resource can report.
 */
package net.raltenix.embyplayer.resource;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
