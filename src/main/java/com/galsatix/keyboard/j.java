/*
 * Static bridge used by the keyboard code, which also declares the native methods. It stores an
 * activation state in the default preferences, vibrates through the current SoftKeyboard instance,
 * and routes event logging. logEventParam writes to Log only when MainActivity.TRACE is set. The
 * name "nativeCrashed" also makes it record the active editor through logCrash and then call
 * AppApplication.doExit. getLastDays reads back the value that setState writes.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

// Class name is bound by the native library (JNI).
@SuppressWarnings("SameParameterValue")
public class j {
    /**
     * Cleared after the first failed vibrate call and never set back here, so later calls return
     * at once.
     */
    public static boolean canVibrate = true;


    private static final String prefLastDays = "prefLastDays";

    /**
     * Returns -1 after setState(true, ...), and -2 after setState(false, ...) or when nothing has
     * been stored.
     */
    public static int getLastDays(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(prefLastDays, -2);
    }

    public static void setState(boolean active, int maxDays) {
        Context context = AppApplication.getInstance();
        if (context == null) return;

        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putInt(prefLastDays, active ? -1 : -2);
        // apply writes asynchronously, unlike the commit calls in TestProperties.
        ed.apply();
    }


    public static void vibrate(int duration) {
        if (MainActivity.TRACE) Log.i(MainActivity.TAG, "vibrate");
        if (!canVibrate) return;
        SoftKeyboard keyboard = SoftKeyboard.getInstance();
        // The keyboard service is the Context used to get the vibrator, so without a live instance
        // nothing happens.
        if (keyboard == null) return;
        try {
            Vibrator vibrator = (Vibrator) keyboard.getSystemService(Context.VIBRATOR_SERVICE);
            //noinspection ConstantConditions
            vibrator.vibrate(duration);
        } catch (Exception e) {
            canVibrate = false;
            if (MainActivity.TRACE) Log.e(MainActivity.TAG, "vibrate error", e);
        }
    }

    public static void logEvent(String name) {
        if (AppApplication.getInstance() == null) return;

        if (MainActivity.TRACE)
            Log.i(MainActivity.TAG, "logEvent: " + name);
    }

    public static void logCrash() {
        SoftKeyboard keyboard = SoftKeyboard.getInstance();
        if (keyboard == null) return;
        EditorInfo editorInfo = keyboard.getCurrentInputEditorInfo();
        if (editorInfo == null) return;
        // This name is not "nativeCrashed", so the call logs and returns without entering the
        // crash branch again.
        logEventParam("CrashedFrom", editorInfo.packageName, editorInfo.fieldName);
    }

    public static void logEventParam(String name, String p1, String p2) {
        boolean stopApp = "nativeCrashed".equals(name);
        // Without an application instance nothing is logged, but a native crash still exits.
        if (AppApplication.getInstance() == null) {
            if (stopApp) AppApplication.doExit();
            return;
        }

        if (MainActivity.TRACE)
            Log.i(MainActivity.TAG, "logEventParam: " + name + ", p1=" + p1 + ", p2=" + p2);

        if (stopApp) {
            logCrash();
            AppApplication.doExit();
        }
    }

    public static void updateState(int keymap_index) {
        if (MainActivity.TRACE) Log.i(MainActivity.TAG, "updateState1");
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public static native void nativeStart(String appDir, String privateDir, String publicDir, String defaultLemmaExt);

    static public native int getDaysArterInstall();

    static public native void setMaxTrialDays(int maxDays);

    static public void setIsWindowed(int w, boolean landscape) {
    }

    static public void onStartKeyboard() {
    }
}
