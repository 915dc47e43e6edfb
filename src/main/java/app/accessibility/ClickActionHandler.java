/*
 * Callback that an accessibility span invokes with its action code and argument bundle.
 */
package app.accessibility;

import android.os.Bundle;

/**
 * Receives the action of a clicked AccessibilityClickableSpan.
 */
public interface ClickActionHandler {
    void onClickAction(int actionCode, Bundle arguments);
}
