package wallet.api;

import t4.a0_2;

public final class WalletResource {
    public final String walletId;


    public WalletResource(String walletId) {
        super();
        M3.i_2.e(walletId, "walletId");
        this.walletId = walletId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WalletResource)) {
            return false;
        } else {
            WalletResource other = (WalletResource) o;
            if (!M3.i_2.a(this.walletId, other.walletId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // This matches equals, which compares walletId alone.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return f5.e.g("WalletResource(walletId=", this.walletId, ")");
    }

    // Deserialization constructor; seen is the bitmask of decoded fields.
    public WalletResource(String walletId, int seen) {
        super();
        if (1 != (seen & 1)) {
            a0_2.l(seen, 1, WalletResourceSerializer.INSTANCE.e());
            throw null;
        }
        this.walletId = walletId;
    }
}
