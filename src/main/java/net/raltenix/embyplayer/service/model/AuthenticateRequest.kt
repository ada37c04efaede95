/*
 * Carries a required username plus three nullable password fields for authentication.
 */
package net.raltenix.embyplayer.service.model

data class AuthenticateRequest(
    val Username: String,
    val Password: String?,
    val PasswordMd5: String?,
    val Pw: String?
)
