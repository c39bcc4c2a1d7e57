/*
 * Each call is wrapped in try/catch, so the suspend functions return Result rather than throw the
 * manager's own exceptions. The context given at construction creates the manager and is passed
 * again with every request. A response of another kind than the public-key one becomes an
 * IllegalStateException failure naming the type it had.
 */
package app.security

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException

/**
 * PasskeyHandler over the platform's CredentialManager: the options JSON goes to the manager as a
 * public-key request and the response JSON it returns is handed back unchanged. A refusal by the
 * manager (its Create/GetCredentialException) comes back as Result.failure.
 */
class CredentialPasskeyHandler(private val context: Context) : PasskeyHandler {
    private val credentialManager = CredentialManager.create(context)

    /**
     * Only CreateCredentialException is caught, so other exceptions, coroutine cancellation among
     * them, propagate to the caller.
     */
    override suspend fun createPasskey(requestJson: String): Result<String> {
        return try {
            val response = credentialManager.createCredential(context, CreatePublicKeyCredentialRequest(requestJson))
            // Any other response type is turned into a failure, so callers never get an unchecked
            // cast error.
            if (response is CreatePublicKeyCredentialResponse) {
                Result.success(response.registrationResponseJson)
            } else {
                Result.failure(IllegalStateException("Unexpected credential response type: ${response.type}"))
            }
        } catch (e: CreateCredentialException) {
            Result.failure(e)
        }
    }

    override suspend fun getPasskey(requestJson: String): Result<String> {
        return try {
            // The request holds a single public-key option, built from the JSON exactly as given.
            val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson)))
            val credential = credentialManager.getCredential(context, request).credential
            // A credential of another kind becomes a failure carrying its type string, so the
            // caller still gets a Result and no cast error.
            if (credential is PublicKeyCredential) {
                Result.success(credential.authenticationResponseJson)
            } else {
                Result.failure(IllegalStateException("Unexpected credential type: ${credential.type}"))
            }
        } catch (e: GetCredentialException) {
            Result.failure(e)
        }
    }
}
