package encryption

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import logging.AuthLogger

/**
 * Tink AEAD used to encrypt data the SDK keeps on disk. The AES-256-GCM keyset is stored in
 * shared preferences, wrapped by a master key in the Android keystore where Tink can use one.
 * [aead] is null when no keyset can be loaded or created; callers then store plaintext.
 */
class DataEncryptor(
    private val context: Context,
    private val logger: AuthLogger,
) {
    /**
     * Built on first use and cached; a failure caches null too, so encryption stays off for this
     * instance.
     */
    val aead: Aead? by lazy {
        try {
            AeadConfig.register()
            AndroidKeysetManager.Builder()
                .withSharedPref(context, KEYSET_NAME, PREFERENCE_FILE)
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle
                .getPrimitive(RegistryConfiguration.get(), Aead::class.java)
        } catch (e: Exception) {
            logger.error("DataEncryptor: Encryption unavailable - ${e.message}")
            null
        }
    }

    private companion object {
        /**
         * Renaming these loses the stored keyset, and data encrypted with it can no longer be
         * read.
         */
        const val KEYSET_NAME = "data_encryptor_keyset"
        const val PREFERENCE_FILE = "data_encryptor_keyset_prefs"
        const val MASTER_KEY_URI = "android-keystore://data_encryptor_master_key"
    }
}
