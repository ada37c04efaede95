/*
 * Groups eleven nullable tag strings, one per image kind, such as Primary, Backdrop or Chapter.
 */
package net.raltenix.embyplayer.service.model

data class ImageTags(
    val Primary: String?,
    val Banner: String?,
    val Logo: String?,
    val Thumb: String?,
    val Art: String?,
    val Backdrop: String?,
    val Disc: String?,
    val Box: String?,
    val Screenshot: String?,
    val Menu: String?,
    val Chapter: String?
)
