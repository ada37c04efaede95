/*
 * Models one media entry: identity, ItemType, folder flag, optional images, media sources and
 * series numbering.
 */
package net.raltenix.embyplayer.service.model

import java.util.Date

/**
 * Only Name, Id, Type, IsFolder and both dates are non-nullable.
 */
data class Item(
    val Name: String,
    val Id: String,
    val MediaType: String?,
    val Type: ItemType,
    val IsFolder: Boolean,
    val ImageTags: ImageTags?,
    val MediaSources: List<MediaSource>?,
    val SeriesName: String?,
    val IndexNumber: Int?,
    val ParentIndexNumber: Int?,
    val ParentThumbImageTag: String?,
    val SeasonId: String?,
    val SeriesId: String?,
    val DateCreated: Date,
    val PremiereDate: Date
)
