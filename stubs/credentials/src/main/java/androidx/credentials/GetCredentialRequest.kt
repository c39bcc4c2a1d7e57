// A stand-in for the androidx.credentials class GetCredentialRequest.
package androidx.credentials

/** A request for an existing credential of one of the given kinds. */
class GetCredentialRequest @JvmOverloads constructor(
    val credentialOptions: List<CredentialOption>,
    val origin: String? = null,
)
