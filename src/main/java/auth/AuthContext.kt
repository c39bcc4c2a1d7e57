package auth

/**
 * OAuth provider; parsed from the capitalised provider name with valueOf.
 */
enum class AuthContext {
    /**
     * Names must match the capitalised provider name exactly, because valueOf is case-sensitive
     * and throws IllegalArgumentException for any other text.
     */
    Google,
    Twitter,
    Discord,
    Telegram,
}
