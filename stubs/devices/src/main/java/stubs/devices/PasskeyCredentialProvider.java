// A stand-in device helper: plugs the stand-in passkey authenticator into the stand-in credential manager, as
// the phone's passkey provider answers the platform's credential manager.
package stubs.devices;

import androidx.credentials.CredentialManager;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

/**
 * Install with {@code CredentialManager.setProvider(new PasskeyCredentialProvider(authenticator))}: creation
 * requests go to {@link PasskeyAuthenticator#createCredential(String)}, retrievals to
 * {@link PasskeyAuthenticator#getAssertion(String)}. A retrieval the authenticator has no passkey for fails with
 * NoCredentialException, as on a phone; its other failures reach the manager as they are.
 */
public final class PasskeyCredentialProvider implements CredentialManager.Provider {
    private final PasskeyAuthenticator authenticator;

    public PasskeyCredentialProvider(PasskeyAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    public PasskeyAuthenticator authenticator() { return authenticator; }

    @Override
    public String createCredential(String requestJson) {
        return authenticator.createCredential(requestJson);
    }

    @Override
    public String getCredential(String requestJson) throws GetCredentialException {
        try {
            return authenticator.getAssertion(requestJson);
        } catch (IllegalStateException e) {
            if (e.getMessage() != null && e.getMessage().startsWith("NoCredentialException")) throw new NoCredentialException(e.getMessage());
            throw e;
        }
    }
}
