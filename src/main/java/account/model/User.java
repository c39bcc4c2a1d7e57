/*
 * Immutable value holding a user's id, linked accounts and MFA methods. Equality and hashing cover
 * all three fields and delegate to the lists' own equals and hashCode, so two users with the same
 * items in a different order are not equal.
 */
package account.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Signed-in user of a session: id, linked accounts and enrolled MFA methods, all required.
 */
public final class User {
    public final String id;
    public final List<Account> linkedAccounts;
    public final List<MfaMethod> mfaMethods;

    public User(String id, List<Account> linkedAccounts, List<MfaMethod> mfaMethods) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(linkedAccounts, "linkedAccounts");
        Intrinsics.checkNotNullParameter(mfaMethods, "mfaMethods");
        this.id = id;
        this.linkedAccounts = linkedAccounts;
        this.mfaMethods = mfaMethods;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        return Intrinsics.areEqual(this.id, user.id)
                && Intrinsics.areEqual(this.linkedAccounts, user.linkedAccounts)
                && Intrinsics.areEqual(this.mfaMethods, user.mfaMethods);
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as ((id * 31) + linkedAccounts) * 31 + mfaMethods, in the same
        // order that equals compares them. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 =
        // 1026; large values wrap on int overflow.
        return this.mfaMethods.hashCode() + ((this.linkedAccounts.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "User(id=" + this.id + ", linkedAccounts=" + this.linkedAccounts + ", mfaMethods=" + this.mfaMethods + ")";
    }
}
