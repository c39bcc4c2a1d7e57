// A stand-in for the androidx.credentials class CreatePublicKeyCredentialRequest.
package androidx.credentials

/** A request for a new passkey; requestJson is the WebAuthn creation options as JSON. */
class CreatePublicKeyCredentialRequest @JvmOverloads constructor(
    val requestJson: String,
    val clientDataHash: ByteArray? = null,
) : CreateCredentialRequest(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL)
