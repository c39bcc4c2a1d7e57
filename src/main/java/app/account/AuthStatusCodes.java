/*
 * Keeps one static set of status codes: 400, 401 and 403.
 */
package app.account;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class AuthStatusCodes {
    public static final Set nonRetryableStatusCodes = SetsKt.setOf(new Integer[]{400, 401, 403});
}
