package app.browser;

import java.util.Map;

import java.util.Objects;

/**
 * <p>Android WebView specific options.
 */
public final class WebViewOptions {
    public final boolean enableJavaScript;
    public final boolean enableDomStorage;
    public final Map headers;

    /**
     * <p>Android WebView specific options.
     *
     * @param enableJavaScript {@code boolean} option to enable JavaScript in WebView.
     * @param enableDomStorage {@code boolean} option to enable DOM storage.
     */
    public WebViewOptions(boolean enableJavaScript, boolean enableDomStorage, Map headers) {
        this.enableJavaScript = enableJavaScript;
        this.enableDomStorage = enableDomStorage;
        this.headers = headers;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == null) return false;
        // If they aren't the same class, they aren't equal
        if (!WebViewOptions.class.equals(other.getClass())) return false;
        // If they are the same reference, they must be equal
        if (this == other) return true;
        final WebViewOptions o = ((WebViewOptions) other);
        // Headers are compared as maps, so two options with equal entries in different map
        // instances are equal.
        return Objects.equals(enableJavaScript, o.enableJavaScript)
                && Objects.equals(enableDomStorage, o.enableDomStorage)
                && Objects.equals(headers, o.headers);
    }

    @Override
    public final int hashCode() {
        // Class hash seeds the value; each field is folded in with the usual multiply-by-31 step.
        int hash = WebViewOptions.class.hashCode();
        hash = 31 * hash + Objects.hashCode(enableJavaScript);
        hash = 31 * hash + Objects.hashCode(enableDomStorage);
        hash = 31 * hash + Objects.hashCode(headers);
        return hash;
    }

    @Override
    public final String toString() {
        return "WebViewOptions(" +
                "enableJavaScript=" + enableJavaScript +
                ", enableDomStorage=" + enableDomStorage +
                ", headers=" + headers +
                ")";
    }
}
