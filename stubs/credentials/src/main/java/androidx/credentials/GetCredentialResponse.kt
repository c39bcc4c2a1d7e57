// A stand-in for the androidx.credentials class GetCredentialResponse.
package androidx.credentials

/** The answer to a GetCredentialRequest: the credential the user chose. */
class GetCredentialResponse(val credential: Credential)
