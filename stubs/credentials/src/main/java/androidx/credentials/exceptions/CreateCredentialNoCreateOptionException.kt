// A stand-in for the androidx.credentials class exceptions.CreateCredentialNoCreateOptionException.
package androidx.credentials.exceptions

/** No provider can create the requested credential. */
class CreateCredentialNoCreateOptionException @JvmOverloads constructor(errorMessage: CharSequence? = null) :
    CreateCredentialException(TYPE_CREATE_CREDENTIAL_NO_CREATE_OPTION, errorMessage) {
    companion object {
        const val TYPE_CREATE_CREDENTIAL_NO_CREATE_OPTION: String = "androidx.credentials.TYPE_CREATE_CREDENTIAL_NO_CREATE_OPTION"
    }
}
