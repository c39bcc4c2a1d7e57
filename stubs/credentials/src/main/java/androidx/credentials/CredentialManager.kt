// A stand-in for the androidx.credentials class CredentialManager (the real one is in an AAR).
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException

/**
 * The platform's credential manager, reduced to the passkey calls. Where the platform asks the
 * installed credential providers, this stand-in hands each request's JSON to the one [Provider] the
 * host installed with [setProvider]. With none installed, creation fails with
 * [CreateCredentialNoCreateOptionException] and retrieval with [NoCredentialException]; any other
 * failure of the provider comes back as the Unknown exception of the call.
 */
interface CredentialManager {
    /** Asks the providers for a new credential (for a passkey, a registration response). */
    suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse

    /** Asks the providers for a credential matching the request (for a passkey, an assertion). */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    /** Stand-in only: what the host installs in place of the device's credential providers. */
    interface Provider {
        /** Creation options JSON in, registration response JSON out; may refuse with the exception. */
        @Throws(CreateCredentialException::class)
        fun createCredential(requestJson: String): String

        /** Request options JSON in, authentication response JSON out; may refuse with the exception. */
        @Throws(GetCredentialException::class)
        fun getCredential(requestJson: String): String
    }

    companion object {
        @Volatile
        private var provider: Provider? = null

        @JvmStatic
        fun create(context: Context): CredentialManager = StandInCredentialManager

        /** Stand-in only: installs (or, with null, removes) the provider every manager uses. */
        @JvmStatic
        fun setProvider(provider: Provider?) {
            this.provider = provider
        }

        internal fun installedProvider(): Provider? = provider
    }
}

private object StandInCredentialManager : CredentialManager {
    override suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse {
        val provider = CredentialManager.installedProvider()
        // Only passkey requests are served here, whereas androidx also hands password and other
        // creation requests to the providers.
        if (provider == null || request !is CreatePublicKeyCredentialRequest) {
            throw CreateCredentialNoCreateOptionException("No create options available.")
        }
        val responseJson = try {
            provider.createCredential(request.requestJson)
        } catch (e: CreateCredentialException) {
            throw e
        } catch (e: RuntimeException) {
            throw CreateCredentialUnknownException(e.message)
        }
        return CreatePublicKeyCredentialResponse(responseJson)
    }

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val provider = CredentialManager.installedProvider()
        // Options other than a passkey, such as a password, are skipped here, whereas androidx
        // offers them too.
        val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
        if (provider == null || option == null) {
            throw NoCredentialException("No credentials available.")
        }
        val responseJson = try {
            provider.getCredential(option.requestJson)
        } catch (e: GetCredentialException) {
            throw e
        } catch (e: RuntimeException) {
            throw GetCredentialUnknownException(e.message)
        }
        return GetCredentialResponse(PublicKeyCredential(responseJson))
    }
}
