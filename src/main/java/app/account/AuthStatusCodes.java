package app.account;

import java.util.Set;

public abstract class AuthStatusCodes {
    /**
     * 400, 401 and 403 are listed as codes for which retrying is not done.
     */
    public static final Set nonRetryableStatusCodes = y3.v_2.C(new Integer[]{400, 401, 403});
}
