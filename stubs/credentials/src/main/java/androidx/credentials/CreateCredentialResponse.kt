// A stand-in for the androidx.credentials class CreateCredentialResponse.
package androidx.credentials

/** Base of the answers to a CreateCredentialRequest. */
abstract class CreateCredentialResponse internal constructor(val type: String)
