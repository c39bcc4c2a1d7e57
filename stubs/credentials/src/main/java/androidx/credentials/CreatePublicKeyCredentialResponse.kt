// A stand-in for the androidx.credentials class CreatePublicKeyCredentialResponse.
package androidx.credentials

/** The answer to a passkey creation: the WebAuthn registration response as JSON. */
class CreatePublicKeyCredentialResponse(val registrationResponseJson: String) :
    CreateCredentialResponse(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL)
