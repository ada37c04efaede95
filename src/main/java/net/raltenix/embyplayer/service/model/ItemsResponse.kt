/*
 * Wraps a list of Items with a separate TotalRecordCount integer.
 */
package net.raltenix.embyplayer.service.model

data class ItemsResponse(
    val TotalRecordCount: Int,
    val Items: List<Item>
)
