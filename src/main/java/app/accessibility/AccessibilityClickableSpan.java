/*
 * Turns a click on a span of text into a call on a ClickActionHandler, passing the span's fixed
 * action code and a Bundle that names which span was clicked.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int spanId;
    private final ClickActionHandler handler;
    private final int actionCode;

    public AccessibilityClickableSpan(int spanId, ClickActionHandler handler, int actionCode) {
        this.spanId = spanId;
        this.handler = handler;
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Only the span id travels in the bundle; the action code goes to the handler as a
        // separate argument.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        handler.onClickAction(actionCode, bundle);
    }
}
