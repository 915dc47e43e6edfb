/*
 * Starts an external app to view a URI and reports whether any app could take it.
 */
package com.quarobex.family.bebiplugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NativeBrowserHelper {
    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it; false when no app can.
     */
    public static boolean LaunchNativeBrowser(Context context, Uri uri)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because the context need not be an activity, and starting an activity from
        // another context without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(intent.resolveActivity(context.getPackageManager()) == null)
        {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
