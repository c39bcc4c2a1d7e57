// A stand-in for the androidx.credentials class exceptions.NoCredentialException.
package androidx.credentials.exceptions

/** No credential matches the request. */
class NoCredentialException @JvmOverloads constructor(errorMessage: CharSequence? = null) :
    GetCredentialException(TYPE_FRAMEWORK_TYPE_NO_CREDENTIAL, errorMessage) {
    companion object {
        const val TYPE_FRAMEWORK_TYPE_NO_CREDENTIAL: String = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
    }
}
