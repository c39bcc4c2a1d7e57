// A stand-in for the androidx.credentials class exceptions.GetCredentialException.
package androidx.credentials.exceptions

/** Base of the failures of CredentialManager.getCredential; type names the kind. */
abstract class GetCredentialException @JvmOverloads internal constructor(
    open val type: String,
    open val errorMessage: CharSequence? = null,
) : Exception(errorMessage?.toString())
