/*
 * Logs only, whereas Unity's real player calls the named GameObject's method.
 */
package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, for tests and examples only: the app that Unity builds
 * brings the real one. UnitySendMessage logs what the plug-in sends under the tag "Unity".
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
