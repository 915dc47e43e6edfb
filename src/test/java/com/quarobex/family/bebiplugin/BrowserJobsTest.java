/*
 * Robolectric tests of OpenURL's three outcomes. A browser with a Custom Tabs service gets a tab
 * whose hiding reaches Unity, a plain browser gets an ACTION_VIEW intent, and no browser reports
 * failure. Each test starts from a landscape activity handed to the singleton controller,
 * registers fake browsers in the shadow package manager, and reads Unity's messages from the log
 * the UnityPlayer stub writes. The last test checks that CustomTabHelper lists only the packages
 * that offer the service.
 */
package com.quarobex.family.bebiplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    private static final String URL = "https://example.com/page";
    private Activity activity;
    private ShadowPackageManager packageManager;

    /** A browser that serves Custom Tabs; it keeps the session the plug-in opens. */
    public static class TabsBrowser extends CustomTabsService {
        /**
         * Token of the session the plug-in opened; the tests fire navigation events into its
         * callback.
         */
        CustomTabsSessionToken session;
        /**
         * Set once the plug-in asks for warmup.
         */
        boolean warmedUp;

        @Override protected boolean warmup(long flags) { return warmedUp = true; }
        @Override protected boolean newSession(CustomTabsSessionToken token) { session = token; return true; }
        /**
         * The remaining services are refused, since these tests need none of them.
         */
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken token, Uri url, Bundle extras, List<Bundle> others) { return false; }
        @Override protected Bundle extraCommand(String name, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken token, Bundle bundle) { return false; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken token, Uri origin) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken token, String message, Bundle extras) { return 0; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken token, int relation, Uri origin, Bundle extras) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken token, Uri uri, int purpose, Bundle extras) { return false; }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        packageManager = shadowOf(activity.getPackageManager());
        // Set before Initialize, which keeps it as the orientation to restore when the tab closes
        // or opening fails.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The controller is a shared singleton, so each test re-initializes it with its own fresh
        // activity.
        BebiPluginController.GetInstance().Initialize(activity, activity);
    }

    private void addBrowser(String packageName) {
        ComponentName browser = new ComponentName(packageName, packageName + ".Browser");
        // Matches how a view of an http or https URL resolves: ACTION_VIEW with the BROWSABLE and
        // DEFAULT categories.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, filter);
    }

    private TabsBrowser addTabsBrowser(String packageName) {
        addBrowser(packageName);
        ComponentName service = new ComponentName(packageName, packageName + ".Tabs");
        packageManager.addServiceIfNotPresent(service);
        // The Custom Tabs service action is what marks this package as a tabs browser to the
        // plug-in's lookup.
        packageManager.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        TabsBrowser browser = new TabsBrowser();
        // Binding to this component hands back the TabsBrowser's binder, so the plug-in talks to
        // this object.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(service, browser.onBind(new Intent()));
        return browser;
    }

    /**
     * Collects, in order, the messages the UnityPlayer stub logged under the tag Unity.
     */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void customTabOpensAndItsCloseReachesUnity() {
        TabsBrowser browser = addTabsBrowser("test.tabs");

        BebiPluginController.GetInstance().OpenURL(URL, activity, activity);
        // The service connection arrives on the main looper, so the looper must run before the
        // started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("test.tabs", started.getPackage());
        assertEquals(Uri.parse(URL), started.getData());
        // The flags must be exactly NEW_TASK and NO_HISTORY, with no other bit set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY, started.getFlags());
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, started.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
        assertEquals(CustomTabsIntent.SHARE_STATE_OFF, started.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1));
        assertTrue(browser.warmedUp);
        // While the tab shows, the activity is in portrait, not the landscape from setUp.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // A navigation event other than TAB_HIDDEN must leave Unity without any message.
        browser.session.getCallback().onNavigationEvent(CustomTabsCallback.NAVIGATION_STARTED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), unityMessages());

        // Hiding the tab restores landscape and tells Unity the browser closed.
        browser.session.getCallback().onNavigationEvent(CustomTabsCallback.TAB_HIDDEN, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(List.of("BebiPlugins.OnBrowserClosed(Close)"), unityMessages());
    }

    @Test
    public void plainBrowserOpensTheUrl() {
        addBrowser("test.plain");

        // There is no Custom Tabs service here, so the URL goes out as a plain ACTION_VIEW and
        // Unity hears nothing.
        BebiPluginController.GetInstance().OpenURL(URL, activity, activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(URL), started.getData());
        assertEquals(List.of(), unityMessages());
    }

    @Test
    public void noBrowserFailsAndRestoresOrientation() {
        // Portrait is set after Initialize, which shows that the failure path restores the kept
        // landscape rather than leaving the current value.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        BebiPluginController.GetInstance().OpenURL(URL, activity, activity);

        // No browser is registered, so nothing starts and Unity is told the open failed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(List.of("BebiPlugins.OnBrowserClosed(Failed)"), unityMessages());
    }

    @Test
    public void customTabsPackagesListsOnlyBrowsersWithTheService() {
        addTabsBrowser("test.tabs");
        addBrowser("test.plain");
        CustomTabHelper helper = new CustomTabHelper();
        helper.Initialize(activity, activity);

        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : helper.GetCustomTabsPackages()) {
            packages.add(info.activityInfo.packageName);
        }
        // The plain browser resolves the URL too but has no service, so only test.tabs is listed.
        assertEquals(List.of("test.tabs"), packages);
    }
}
