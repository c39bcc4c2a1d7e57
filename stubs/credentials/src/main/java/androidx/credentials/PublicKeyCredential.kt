// A stand-in for the androidx.credentials class PublicKeyCredential.
package androidx.credentials

/** A passkey assertion: the WebAuthn authentication response as JSON. */
class PublicKeyCredential(val authenticationResponseJson: String) : Credential(TYPE_PUBLIC_KEY_CREDENTIAL) {
    companion object {
        const val TYPE_PUBLIC_KEY_CREDENTIAL: String = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
    }
}
