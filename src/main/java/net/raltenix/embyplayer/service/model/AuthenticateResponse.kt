/*
 * Pairs a non-null User with its non-null AccessToken string.
 */
package net.raltenix.embyplayer.service.model

data class AuthenticateResponse(
    val User: User,
    val AccessToken: String
)
