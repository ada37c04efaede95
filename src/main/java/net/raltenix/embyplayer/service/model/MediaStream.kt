/*
 * Immutable record of one stream's codec, bitrate and optional language.
 */
package net.raltenix.embyplayer.service.model

data class MediaStream(
        val Codec: String,
        val BitRate: Int,
        val Language: String?
)
