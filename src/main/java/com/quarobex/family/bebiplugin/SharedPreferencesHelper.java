/*
 * Writes and reads single string values by key through the ContentResolver, against this app's own
 * shared data provider or another package's. Reads pass the key and the String class name as query
 * arguments and take the value from the first cursor row, falling back to the caller's default on
 * a null cursor, no row, a missing column or any exception.
 */
package com.quarobex.family.bebiplugin;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class SharedPreferencesHelper {
    
    /**
     * Reads only the first row's string_value column; the cursor is closed on every non-null path,
     * so callers must not use it afterwards.
     */
    public static String GetCursorValue(Cursor cursor,String defaultValue)
    {
        if(cursor == null)
        {
            Log.e(BebiPluginController.TAG,"GetCursorValue: Cursor is null");
            return defaultValue;
        }
        if(cursor.moveToFirst())
        {
            int columnIndex = cursor.getColumnIndex("string_value");
            if(columnIndex != -1)
            {
               String value = cursor.getString(columnIndex);
               cursor.close();
               return value;
            }
            cursor.close();
            return defaultValue;
        }
        cursor.close();
        return defaultValue;
    }

    public static String ReadSharedString(Context context, String filename, String key, String defaultValue)
    {
        String attemptedValue = defaultValue;
        Uri URI = SharedFileContentProvider.GetSharedDataPathURI(context.getPackageName());
        try
        {
            ContentResolver resolver = context.getContentResolver();
            if(resolver != null)
            {
                // The type argument is String's class name, so only entries stored under that type
                // match; the empty projection, selection and sort order are ignored by the
                // provider's query.
                Cursor cursor = resolver.query(URI,new String[]{},"" ,new String[]{key,String.class.getName()},"");
                attemptedValue = GetCursorValue(cursor,attemptedValue);
            }
            else
            {
                Log.e(BebiPluginController.TAG,"ReadSharedString: Unable to Retrieve Resolver");
            }
        }
        catch(Exception e)
        {
            Log.e(BebiPluginController.TAG,"ReadSharedString: Unable To read Key: " + key + ", from Uri: " + URI.toString() + ", Error: " + e.getMessage());
            attemptedValue = defaultValue;
        }
        return attemptedValue;
    }
    public static String ReadStringFromPackage(Context context,String packageName ,String filename, String  key, String defaultValue)
    {
        // Succeeds only if the other package exposes a provider at its own shared_data_provider
        // authority that this app may read; otherwise the query throws or returns null and the
        // default comes back.
        String attemptedValue = defaultValue;
        String uriPath = SharedFileContentProvider.GetSharedDataPathURI(packageName).toString();
        try
        {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(SharedFileContentProvider.GetSharedDataPathURI(packageName),new String[]{},"" ,new String[]{key,String.class.getName()},"");
            attemptedValue = GetCursorValue(cursor,attemptedValue);
        }
        catch(Exception e)
        {
            Log.e(BebiPluginController.TAG,"ReadStringFromPackage: Unable to Read Message From Provider: " + uriPath + ", Error: \n" + e.getMessage());
            attemptedValue = defaultValue;
        }
        return attemptedValue;
    }

    public static void WriteString(Context context, String filename, String key, String value)
    {
        ContentValues values = new ContentValues();
        // A single-entry ContentValues, which the provider turns into exactly one stored entity.
        values.put(key,value);
        Uri URI = SharedFileContentProvider.GetSharedDataPathURI(context.getPackageName());
        try
        {
            ContentResolver resolver = context.getContentResolver();
            if(resolver != null)
            {
                Log.w(BebiPluginController.TAG,"WriteSharedString: Successfully Retrieve Resolver");
                resolver.insert(URI,values);
            }
            else
            {
                Log.e(BebiPluginController.TAG,"WriteSharedString: Unable to Retrieve Resolver");
            }
        }
        catch(Exception e)
        {
            Log.e(BebiPluginController.TAG,"WriteString: Unable To Write Value: " + value + ", in Key: " + key + ", into Uri: " + URI.toString() + ", Error: " + e.getMessage());
        }
    }
}
