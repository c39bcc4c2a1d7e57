package profile

import app.crypto.UserSignerKey

/**
 * On-device storage of the user-signer key.
 */
interface UserSignerKeyStore {
    /** The stored key, or null when none is stored or it is unreadable. */
    suspend fun loadUserSignerKey(): UserSignerKey?

    suspend fun saveUserSignerKey(key: UserSignerKey)

    /**
     * Afterwards loadUserSignerKey has no key to return until the next save.
     */
    suspend fun clearUserSignerKey()
}
