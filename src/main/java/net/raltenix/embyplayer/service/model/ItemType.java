/*
 * Names the kinds of media item; ItemAdapter chooses each row's title and artwork URL by these
 * values.
 */
package net.raltenix.embyplayer.service.model;

public enum ItemType {
    Series,
    Movie,
    Episode,
    CollectionFolder,
    Season
}
