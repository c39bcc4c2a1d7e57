// A stand-in for the androidx.credentials class exceptions.GetCredentialUnknownException.
package androidx.credentials.exceptions

/** The provider failed the retrieval for a reason of no other kind. */
class GetCredentialUnknownException @JvmOverloads constructor(errorMessage: CharSequence? = null) :
    GetCredentialException(TYPE_GET_CREDENTIAL_UNKNOWN, errorMessage) {
    companion object {
        const val TYPE_GET_CREDENTIAL_UNKNOWN: String = "android.credentials.GetCredentialException.TYPE_UNKNOWN"
    }
}
