/*
 * Immutable record holding a user's name and Id, both non-null.
 */
package net.raltenix.embyplayer.service.model

data class User(
        val Name: String,
        val Id: String
)
