// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

/**
 * A refusal that the server sends as {@code <status> {"code": "...", "message": "..."}} with a JSON content
 * type: the client reads {@code message} for every failure and {@code code} for the MFA-required check.
 */
public final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int status;
    public final String code;

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public static ApiError badRequest(String code, String message) { return new ApiError(400, code, message); }

    public static ApiError unauthorized(String code, String message) { return new ApiError(401, code, message); }

    public static ApiError forbidden(String code, String message) { return new ApiError(403, code, message); }

    public static ApiError notFound(String code, String message) { return new ApiError(404, code, message); }

    public static ApiError conflict(String code, String message) { return new ApiError(409, code, message); }

    /** The answer to a call that needs a fresh MFA verification first (the client's MFA gate retries once). */
    public static ApiError mfaRequired() {
        return new ApiError(403, "mfa_required", "MFA verification is required for this action");
    }

    public Object body() { return Json.obj("code", code, "message", getMessage()); }
}
