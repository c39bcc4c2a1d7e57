/*
 * Identifier for an OAuth account: a provider plus a subject string, both required. Equality needs
 * the same provider instance and equal subjects.
 */
package app.account;

import auth.AuthContext;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthIdentifier implements Identifier {
    public final AuthContext oAuthProvider;
    public final String subject;

    public OAuthIdentifier(AuthContext oAuthProvider, String subject) {
        Intrinsics.checkNotNullParameter(oAuthProvider, "oAuthProvider");
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.oAuthProvider = oAuthProvider;
        this.subject = subject;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OAuthIdentifier)) {
            return false;
        }
        OAuthIdentifier oAuthIdentifier = (OAuthIdentifier) object;
        // Reference comparison: two distinct AuthContext objects never match here, whatever their
        // equals says.
        if (this.oAuthProvider != oAuthIdentifier.oAuthProvider) {
            return false;
        }
        String subject = oAuthIdentifier.subject;
        if (!Intrinsics.areEqual(this.subject, subject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: provider hash P and subject "x" (hash 120) give 31P + 120. This is the
        // usual field-order fold written with its terms reversed.
        return this.subject.hashCode() + (this.oAuthProvider.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OAuth(oAuthProvider=" + this.oAuthProvider + ", subject=" + this.subject + ")";
    }
}
