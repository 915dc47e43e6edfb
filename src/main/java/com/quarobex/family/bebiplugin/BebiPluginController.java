/*
 * Bridges a Unity game to Android services: it opens web pages in a custom tab or browser,
 * requests in-app reviews, and reads or writes shared string values through the content provider.
 * Initialize must run first, because it stores the activity and its requested orientation in
 * static fields that SetDefaultScreenOrientation later reads. Results go back to Unity by name
 * through SendMessageToUnity, which finds the Unity player class by reflection, so this class
 * compiles and runs without it.
 */
package com.quarobex.family.bebiplugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BebiPluginController {
    public static String TAG = "BebiPlugins";
    /**
     * The constructor is public as well, but all state is static, so every instance sees the same
     * context, activity and helpers.
     */
    public static final BebiPluginController Instance = new BebiPluginController();
    private static Context mContext;
    private static Activity mActivity;
    /**
     * Holds only the orientation captured by Initialize, so it can be restored after a browser
     * launch forces portrait.
     */
    private static ActivityInfo activityInfo;
    private static CustomTabHelper customTabHelper = new CustomTabHelper();
    private static InAppReviewHelper inAppReviewHelper = new InAppReviewHelper();

    public BebiPluginController()
    {
        Log.i("BebiPlugin", "BebiPluginController: Initialize");
    }
    public static final BebiPluginController GetInstance()
    {
        return Instance;
    }

    public static void InvokeOnBrowserCloseEvent(String message)
    {
        SendMessageToUnity("BebiPlugins","OnBrowserClosed",message);
    }
    /**
     * Any package the package manager can describe counts as installed; only NameNotFoundException
     * marks it absent.
     */
    private boolean IsPackageInstalled(String packagename,Context context,Activity activity)
    {
        boolean found = true;
        try
        {
            PackageManager pm = activity.getPackageManager();
            pm.getPackageInfo(packagename,0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            found = false;
        }
        return found;
    }
    public static void SendMessageToUnity(String objectName,String methodName,String message)
    {
        try
        {
            // Every failure in the reflective lookup or call is printed and swallowed, so without
            // Unity the message is dropped and no exception reaches the caller.
            Class<?> c = Class.forName("com.unity3d.player.UnityPlayer");
            Method m = c.getMethod("UnitySendMessage",String.class,String.class,String.class);
            m.invoke(null,objectName,methodName,message);

        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    public static void SetDefaultScreenOrientation()
    {
        // Throws if called before Initialize, since mActivity and activityInfo both start null.
        mActivity.setRequestedOrientation(activityInfo.screenOrientation);
    }
    public void Initialize(Context context, Activity activity)
    {
        mContext = context;
        mActivity = activity;
        activityInfo = new ActivityInfo();
        activityInfo.screenOrientation = activity.getRequestedOrientation();
    }
    public void OpenURL(String URL,Context context, Activity activity)
    {
        // The helper is re-initialised on each call, so it uses the context and activity given
        // here rather than those stored by Initialize.
        customTabHelper.Initialize(context,activity);
        customTabHelper.LaunchURL(URL);
    }
    public String ReadSharedString(String filename, String key, String defaultValue, Context context, Activity activity)
    {
        return SharedPreferencesHelper.ReadSharedString(context,filename,key,defaultValue);
    }
    public String ReadSharedStringFromOtherApp(String packageName,String filename, String  key, String defaultValue, Context context, Activity activity)
    {
        return SharedPreferencesHelper.ReadStringFromPackage(context,packageName,filename,key,defaultValue);
    }

    public void RequestInAppReview(Context context,Activity activity)
    {
        inAppReviewHelper.RequestInAppReview(context,activity);
    }
    public void WriteSharedString(String filename, String key, String value, Context context, Activity activity)
    {
        SharedPreferencesHelper.WriteString(context,filename,key,value);
    }
}
