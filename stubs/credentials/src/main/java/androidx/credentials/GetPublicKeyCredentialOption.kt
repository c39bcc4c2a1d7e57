// A stand-in for the androidx.credentials class GetPublicKeyCredentialOption.
package androidx.credentials

/** Accepts a passkey; requestJson is the WebAuthn request options as JSON. */
class GetPublicKeyCredentialOption @JvmOverloads constructor(
    val requestJson: String,
    val clientDataHash: ByteArray? = null,
) : CredentialOption(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL)
