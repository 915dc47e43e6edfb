/*
 * Turns the browser's tab-hidden event into two steps. First the default screen orientation is
 * restored, then the caller's close callback runs.
 */
package com.quarobex.family.bebiplugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.util.concurrent.Callable;

/**
 * Listens to the browser's events for a Custom Tabs session. When the tab is hidden, the screen
 * orientation kept by BebiPluginController.Initialize is restored and onBrowserClose runs. The
 * session's owner stays bound to the browser, so the client can open the next URL.
 */
public class CustomTabEventListener extends CustomTabsCallback {
    private final Callable<Void> mOnBrowserClose;

    public CustomTabEventListener(Context context, Activity activity, CustomTabsServiceConnection connection, Callable<Void> onBrowserClose)
    {
        mOnBrowserClose = onBrowserClose;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras)
    {
        // Every other event, such as NAVIGATION_STARTED, returns here, so neither the orientation
        // nor the callback is touched.
        if(navigationEvent != TAB_HIDDEN)
        {
            return;
        }
        // Restored before the callback runs, so the orientation comes back even if the callback
        // throws.
        BebiPluginController.SetDefaultScreenOrientation();
        try
        {
            mOnBrowserClose.call();
        }
        catch (Exception ex)
        {
            // Failures of the callback are only logged and are never rethrown to the caller of
            // onNavigationEvent.
            Log.e(BebiPluginController.TAG, "onNavigationEvent: Exception " + ex.getMessage());
        }
    }
}
