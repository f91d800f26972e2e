/*
 * Android application class that, in the app's main process only, keeps a weak static reference to
 * itself, starts Mobile Ads setup on a one-shot timer thread about 100 ms later, and then loads
 * settings and stats on the calling thread. Any other process returns from onCreate early, so
 * getInstance stays null there. The crash handler logs an uncaught exception and then passes it to
 * the default handler that existed when this object was built.
 */
package com.galsatix.keyboard;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.galsatix.keyboard.keyboard.KbData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AppApplication extends MultiDexApplication {
    private final String API_key = "YOUR_API_KEY";

    private static WeakReference<AppApplication> instance;

    /**
     * Default handler captured in the constructor; if it is null, the wrapper below only logs.
     */
    Thread.UncaughtExceptionHandler mAndroidCrashHandler;
    public final Thread.UncaughtExceptionHandler mUncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable ex) {

            // The finally block forwards the exception to the captured handler even if logging
            // throws.
            try {
                Log.e(KbData.TAG, "uncaughtException", ex);
            } finally {
                if (mAndroidCrashHandler != null)
                    mAndroidCrashHandler.uncaughtException(t, ex);
            }
        }
    };

    public AppApplication() {
        super();

        mAndroidCrashHandler = Thread.getDefaultUncaughtExceptionHandler();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        final boolean isMain = isMainProcess(this);
        Log.i("main", "AppApplication.onCreate: " + toString() + ", isMain: " + isMain);
        if (!isMain) {
            Log.w("main", "skeep onCreate");
            return;
        }

        instance = new WeakReference<>(this);


        // The task runs once after 100 ms and cancels its own timer first, so the timer thread
        // ends after this single run and ad setup never blocks onCreate.
        final Timer myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                myTimer.cancel();
                // An exception from MobileAds.initialize is logged and dropped, so the timer
                // thread still ends normally.
                try {
                    MobileAds.initialize(AppApplication.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus s) {

                            Map<String, AdapterStatus> statusMap = s.getAdapterStatusMap();
                            for (String adapterClass : statusMap.keySet()) {
                                AdapterStatus status = statusMap.get(adapterClass);
                                Log.d("main", String.format(
                                        "!!Adapter name: %s, Description: %s, Latency: %d",
                                        adapterClass, status.getDescription(), status.getLatency()));
                            }

                        }
                    });

                } catch (Exception e) {
                    Log.e("main", "MobileAds.initialize", e);
                }

            }
        }, 100);

        Settings.loadSetting(this);
        Settings.loadStats();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Matches this pid against the running processes and compares that process name to the package
     * name. If the list is null or no entry matches, processName stays null and the result is
     * false; a process named with a colon suffix after the package name also gives false.
     */
    public boolean isMainProcess(Context context) {
        String processName = null;
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processList = manager
                .getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo process : processList) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }

        return context.getApplicationInfo().packageName.equals(processName);
    }

    /**
     * Ends the whole process at once with status 0; the log line is written only when
     * MainActivity.TRACE is set.
     */
    public static void doExit() {
        if (MainActivity.TRACE)
            Log.e(MainActivity.TAG, "AppApplication.doExit");
        System.exit(0);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Null before onCreate has run in the main process, in every other process, and after the weak
     * reference is cleared.
     */
    public static AppApplication getInstance() {
        if (instance == null)
            return null;

        return instance.get();
    }
}
