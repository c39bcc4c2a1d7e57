package auth

import account.model.Validatable

/**
 * Internal auth state between NotReady and Authenticated: a stored session was restored but not
 * yet checked with the server.
 */
data object Loading : Validatable {
    /**
     * Validity is decided by Validatable.validateState for this state, not here.
     */
    override fun isValid(): Boolean = Validatable.validateState(this)
}
