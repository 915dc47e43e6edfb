/*
 * Under Robolectric no Play Store is present, so an in-app review request fails and Unity receives
 * exactly one RequestFail message.
 */
package com.quarobex.family.bebiplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {
    @Test
    public void reviewWithoutPlayStoreTellsUnityTheRequestFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BebiPluginController.GetInstance().Initialize(activity, activity);

        BebiPluginController.GetInstance().RequestInAppReview(activity, activity);
        // Idling the main looper runs any posted result callbacks before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("BebiPlugins.GetMessageFromPlugin(RequestFail)", ShadowLog.getLogsForTag("Unity").get(0).msg);
        // Exactly one message, so the failure is neither reported twice nor followed by another.
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
    }
}
