/*
 * Opens a URL in a Custom Tab when some browser offers that service, otherwise in a native
 * browser, and tells Unity "Failed" if both fail. Initialize must come before LaunchURL because
 * every path uses mContext and mActivity. The first launch binds the custom tabs service and
 * launches from its connection callback; the client is static, so later launches skip binding and
 * reuse the session, whose listener reports the tab closing to Unity as "Close".
 */
package com.quarobex.family.bebiplugin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CustomTabHelper {
    /**
     * Static, so it outlives helper instances; it is cleared on service disconnect, which makes
     * the next launch bind again.
     */
    private static CustomTabsClient mClient;
    private Context mContext;
    private CustomTabsSession mSession;
    private Activity mActivity;
    private CustomTabsServiceConnection mConnection;

    /**
     * The intent is built on the current session so the session listener sees the tab close; the
     * loop only logs the extra keys. The activity is forced to portrait after launch, and
     * SetDefaultScreenOrientation restores the orientation saved by Initialize.
     */
    private void LaunchCustomTabs(String URL)
    {
        Uri uri = Uri.parse(URL);
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(mSession);
        intentBuilder.setShowTitle(true);
        intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        Bundle extra = customTabsIntent.intent.getExtras();
        Set<String> keys = extra.keySet();
        for(String key : keys)
        {
            Log.e(BebiPluginController.TAG,"LaunchCustomTabs: " + key);
        }
        // NO_HISTORY keeps the tab off the back stack once left, and NEW_TASK lets launchUrl start
        // it from a non-activity context.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.launchUrl(mContext,uri);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    private void OnBrowserClose()
    {
         BebiPluginController.InvokeOnBrowserCloseEvent("Close");
    }
    /**
     * Returns false when no browser supports custom tabs, true with an immediate launch when a
     * client is already bound, and otherwise the bind result, with the launch deferred to
     * onCustomTabsServiceConnected.
     */
    public boolean BindCustomTabsService(String URL)
    {
        String browserPackage = CustomTabsClient.getPackageName(mContext,null);
        if(browserPackage == null)
        {
            return false;
        }
        if(mClient != null)
        {
            LaunchCustomTabs(URL);
            return true;
        }
        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                mClient = customTabsClient;
                mClient.warmup(0L);
                mSession = mClient.newSession(new CustomTabEventListener(mContext,mActivity, mConnection, () -> {
                    OnBrowserClose();
                    return null;
                }));
                LaunchCustomTabs(URL);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                mClient = null;
            }
        };
        return CustomTabsClient.bindCustomTabsService(mContext,browserPackage,mConnection);
    }
    /**
     * Lists browsable http handlers and keeps those that also resolve the custom tabs service
     * action; an empty list means none support it.
     */
    public ArrayList<ResolveInfo> GetCustomTabsPackages() {
        PackageManager pm = mContext.getPackageManager();
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http","",null));
        
        List<ResolveInfo> resolvedActivityList =
                pm.queryIntentActivities(activityIntent, 0);
        ArrayList<ResolveInfo> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info);
            }
        }
        return packagesSupportingCustomTabs;
    }
    public void Initialize(Context context, Activity activity)
    {
        mContext = context;
        mActivity = activity;
    }
    public void LaunchURL(String URL)
    {
        Uri uri = Uri.parse(URL);
        boolean packageHasCustomTabs = CustomTabsClient.getPackageName(mContext,null) != null;
        // Binding is tried only if a custom tabs package exists; a false result falls through to
        // the native browser, and if that also fails the orientation is restored and Unity is told
        // "Failed".
        if(packageHasCustomTabs && BindCustomTabsService(URL))
        {
            Log.e(BebiPluginController.TAG,"Lunch URL: " + URL);
        }
        else if(NativeBrowserHelper.LaunchNativeBrowser(mContext,uri))
        {
            Log.e(BebiPluginController.TAG,"Lunch URL In Native Browser: " + URL);
        }
        else
        {
            BebiPluginController.SetDefaultScreenOrientation();
            BebiPluginController.InvokeOnBrowserCloseEvent("Failed");
        }
    }
}
