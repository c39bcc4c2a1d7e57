/*
 * No-argument function that returns either the passkeys or the wallets of the stored User on each
 * invoke, depending on kind.
 */
package app.account;

import user.User;
import kotlin.jvm.functions.Function0;

public final class DualActionSupplier implements Function0 {
    public final int kind;
    public final User auth;

    public DualActionSupplier(User auth, int kind) {
        this.kind = kind;
        this.auth = auth;
    }

    // one class serves both suppliers, picked by kind
    @Override
    public final Object invoke() {
        // kind 0 selects passkeys; every other value, negatives included, selects wallets.
        switch (kind) {
            case 0:
                return this.auth.getPasskeys();
            default:
                return this.auth.getWallets();
        }
    }
}
