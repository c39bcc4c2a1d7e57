package example;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import browser.AuthBrowserActivity;
import java.util.List;
import java.util.function.UnaryOperator;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import stubs.devices.OAuthBrowser;

/**
 * Plays the phone for the OAuth flows: runs the browser activity the plug-in starts, opens the page
 * it sends to the browser with the stand-in browser device, and hands the redirect back to the
 * activity as the app's deep link (its onNewIntent). A page that doesn't send the browser back is a
 * return to the app without a redirect. The SDK object outlives a test's application and starts its
 * activities from the application it was made with, so the instrumentation of each application
 * attached in this process is watched.
 */
public final class Browser {
    private final List<Instrumentation> watched;
    public final OAuthBrowser device = new OAuthBrowser();
    /** Applied to each redirect before it reaches the app; unchanged by default. */
    public volatile UnaryOperator<String> redirects = UnaryOperator.identity();

    public Browser(List<Instrumentation> watched) {
        this.watched = watched;
    }

    /** The instrumentation of the current application. */
    public static Instrumentation current() {
        // getActivityThread is typed Object, hence the cast.
        return ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
    }

    /** Takes the next activity start recorded by instrumentation, or only looks at it when peek. */
    private static Intent started(Instrumentation instrumentation, boolean peek) {
        return ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation),
                peek ? "peekNextStartedActivity" : "getNextStartedActivity");
    }

    /** Runs each browser activity started since the last call; call on the main thread. */
    public void serve() {
        for (Instrumentation instrumentation : watched) {
            serve(instrumentation);
        }
    }

    private void serve(Instrumentation instrumentation) {
        // Peeks before taking, so a start of any other activity stays queued for whoever reads
        // this instrumentation; only browser starts are taken, at the next step.
        for (Intent started; (started = started(instrumentation, true)) != null; ) {
            if (started.getComponent() == null
                    || !started.getComponent().getClassName().equals(AuthBrowserActivity.class.getName())) {
                // Stops at the first start that is not the browser activity. Starts queued behind
                // it wait for a later call.
                return;
            }
            started(instrumentation, false);
            String url = started.getStringExtra("url");
            ActivityController<AuthBrowserActivity> activity;
            if (started.getBooleanExtra("useWebView", false)) {
                // The web view follows the page itself; the device stands in for it.
                activity = null;
            } else {
                activity = Robolectric.buildActivity(AuthBrowserActivity.class, started).setup();
                // Once set up, the activity starts the browser view through the current
                // application's instrumentation, and the view's data is the page to open. If there
                // is no such start, there is no page, and the flow ends as a return without a
                // redirect.
                Intent view = started(current(), false);
                url = view == null ? null : view.getDataString();
            }
            String redirect;
            try {
                // A failure while opening the page counts as a return without a redirect, the same
                // as having no page.
                redirect = url == null ? null : redirects.apply(device.open(url));
            } catch (Exception e) {
                System.out.println("[browser] " + e.getMessage());
                redirect = null;
            }
            if (activity == null) {
                Intent back = redirect == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(redirect));
                // In the web-view flow the redirect arrives as a fresh launch of the activity. An
                // empty intent is used when there is no redirect.
                Robolectric.buildActivity(AuthBrowserActivity.class, back).create();
            } else if (redirect == null) {
                // Pausing and then resuming is the user coming back to the app without a deep
                // link.
                activity.pause().resume();
            } else {
                activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
            }
        }
    }
}
