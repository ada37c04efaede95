/*
 * Immutable data class describing one playable source of a media item, with its format, duration
 * ticks, bitrate, playback capabilities and streams.
 */
package net.raltenix.embyplayer.service.model

data class MediaSource(
        val Id: String,
        val Protocol: String,
        val VideoType: String,
        val Container: String,
        val RunTimeTicks: Long,
        val BitRate: Int,
        val DefaultAudioStreamIndex: Int,
        val SupportsTranscoding: Boolean,
        val SupportsDirectStream: Boolean,
        val SupportsDirectPlay: Boolean,
        val MediaStreams: List<MediaStream>
)
