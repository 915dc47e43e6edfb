/*
 * Example run of the plug-in as Unity would use it. Storage calls, a read from another app,
 * opening a URL and a review request all run on a worker thread, and then the messages Unity was
 * sent are printed.
 */
package com.quarobex.family.bebiplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Plays Unity's part: hands the plug-in its activity, then calls it from a thread of its own.
 * mvn -q test -Dtest=UnityHostExample -Dkey=coins -Dvalue=120 -Durl=https://example.com
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Key, value and URL come from system properties and fall back to the defaults shown.
        String key = System.getProperty("key", "coins");
        String value = System.getProperty("value", "120");
        String url = System.getProperty("url", "https://example.com");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BebiPluginController plugin = BebiPluginController.GetInstance();
        plugin.Initialize(activity, activity);

        // Runs off the main thread because Room refuses main-thread access, as SharedStorageTest
        // notes.
        FutureTask<Void> unityThread = new FutureTask<>(() -> {
            plugin.WriteSharedString("prefs", key, value, activity, activity);
            System.out.println("WriteSharedString(" + key + ", " + value + ")");
            System.out.println("ReadSharedString(" + key + ") = " + plugin.ReadSharedString("prefs", key, "none", activity, activity));
            System.out.println("ReadSharedString(missing) = " + plugin.ReadSharedString("prefs", "missing", "none", activity, activity));
            System.out.println("ReadSharedStringFromOtherApp(other.app, " + key + ") = "
                    + plugin.ReadSharedStringFromOtherApp("other.app", "prefs", key, "none", activity, activity));
            // No browser is registered in this run, so the open fails and Unity is told so, as in
            // BrowserJobsTest.
            plugin.OpenURL(url, activity, activity);
            System.out.println("OpenURL(" + url + ")");
            plugin.RequestInAppReview(activity, activity);
            System.out.println("RequestInAppReview()");
            return null;
        });
        new Thread(unityThread).start();
        unityThread.get(30, TimeUnit.SECONDS);
        // Idling the main looper lets callbacks posted by the worker's calls run before the log is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity got " + item.msg);
        }
    }
}
