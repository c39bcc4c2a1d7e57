package app.browser;

import java.util.Objects;

public final class BrowserOptions {
    public final boolean showTitle;

    public BrowserOptions(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == null) return false;
        // If they aren't the same class, they aren't equal
        if (!BrowserOptions.class.equals(other.getClass())) return false;
        // If they are the same reference, they must be equal
        if (this == other) return true;
        // The class check above guarantees this cast cannot fail, since subclasses are rejected
        // even though this class is final.
        final BrowserOptions o = ((BrowserOptions) other);
        return Objects.equals(showTitle, o.showTitle);
    }

    @Override
    public final int hashCode() {
        // Seeding with the class hash keeps an instance from hashing like a bare boolean with the
        // same value.
        int hash = BrowserOptions.class.hashCode();
        hash = 31 * hash + Objects.hashCode(showTitle);
        return hash;
    }

    @Override
    public final String toString() {
        return "BrowserOptions(showTitle=" + showTitle + ")";
    }
}
