// A stand-in for the androidx.credentials class CredentialOption.
package androidx.credentials

/** Base of the kinds of credential a GetCredentialRequest accepts. */
abstract class CredentialOption internal constructor(val type: String)
