// A stand-in for the androidx.credentials class exceptions.CreateCredentialUnknownException.
package androidx.credentials.exceptions

/** The provider failed the creation for a reason of no other kind. */
class CreateCredentialUnknownException @JvmOverloads constructor(errorMessage: CharSequence? = null) :
    CreateCredentialException(TYPE_CREATE_CREDENTIAL_UNKNOWN, errorMessage) {
    companion object {
        const val TYPE_CREATE_CREDENTIAL_UNKNOWN: String = "android.credentials.CreateCredentialException.TYPE_UNKNOWN"
    }
}
