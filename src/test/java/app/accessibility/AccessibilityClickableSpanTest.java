/*
 * Checks that clicking the span hands its action code, and its id inside the bundle, to the
 * handler.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityClickableSpanTest {
    @Test
    public void clickHandsActionCodeAndSpanIdToTheHandler() {
        // One-element arrays let the lambda record values, since a lambda can only capture
        // effectively final locals.
        int[] action = {0};
        Bundle[] arguments = {null};
        new AccessibilityClickableSpan(42, (code, bundle) -> {
            action[0] = code;
            arguments[0] = bundle;
        }, 16).onClick(null);

        assertEquals(16, action[0]);
        assertEquals(42, arguments[0].getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
