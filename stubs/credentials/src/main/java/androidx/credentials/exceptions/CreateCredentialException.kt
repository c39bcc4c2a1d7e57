// A stand-in for the androidx.credentials class exceptions.CreateCredentialException.
package androidx.credentials.exceptions

/** Base of the failures of CredentialManager.createCredential; type names the kind. */
abstract class CreateCredentialException @JvmOverloads internal constructor(
    open val type: String,
    open val errorMessage: CharSequence? = null,
) : Exception(errorMessage?.toString())
