package webview

/** Which hosted wallet page the manager loads. */
public enum class AuthEnvironment {
    /**
     * Two values; a Kotlin `when` used as a value over this enum must name both.
     */
    Production,
    Staging,
}
