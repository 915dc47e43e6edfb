/*
 * Runnable walkthrough of the span, both client factories and ApiOptions equality. It prints each
 * result instead of asserting.
 */
package app.api;

import android.os.Looper;

import app.accessibility.AccessibilityClickableSpan;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the callers' part for the library pieces: mvn -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() {
        // Prints action 16 and span id 3: the first argument becomes the bundle's id and the last
        // becomes the action code.
        new AccessibilityClickableSpan(3, (actionCode, arguments) -> System.out.println("span clicked: action "
                + actionCode + ", span id " + arguments.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID")), 16).onClick(null);

        ClientSettings settings = ClientSettings.createDefault(RuntimeEnvironment.getApplication());
        // Built with the shared no-op callbacks; the printed class name shows which client type
        // came back.
        Object client = new ClientFactory().buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), settings,
                ApiOptions.DEFAULT_OPTIONS, ClientFactoryTest.CALLBACKS, result -> { });
        System.out.println("ClientFactory built " + client.getClass().getName());
        // The refusal is expected, and catching it lets the run go on to the options check.
        try {
            new UnsupportedClientFactory().buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), settings,
                    new UnsupportedApiOptions(), null, null);
        } catch (NullPointerException refused) {
            System.out.println("UnsupportedClientFactory refused: " + refused);
        }

        // Differs from the defaults and includes some nulls. By the rule ClientFactoryTest checks,
        // this is expected to print true and two matching hashes.
        ApiOptions other = new ApiOptions(true, true, "account", true, null, null, true, 1L, null, null);
        System.out.println("DEFAULT_OPTIONS equals another ApiOptions: " + ApiOptions.DEFAULT_OPTIONS.equals(other)
                + ", hashes " + ApiOptions.DEFAULT_OPTIONS.hashCode() + " and " + other.hashCode());
    }
}
