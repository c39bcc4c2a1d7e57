// A stand-in for the androidx.credentials class CreateCredentialRequest.
package androidx.credentials

/** Base of the requests for a new credential; type names the kind of credential. */
abstract class CreateCredentialRequest internal constructor(val type: String)
