// A stand-in for the androidx.credentials class Credential.
package androidx.credentials

/** Base of the credentials a GetCredentialResponse carries; type names the kind. */
abstract class Credential internal constructor(val type: String)
