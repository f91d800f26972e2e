/*
 * Polls the list of enabled input methods every 100 ms on the IntentService worker thread until
 * one from this app's package appears, then opens MainActivity in a new task. Any exception during
 * a check also ends the loop, so in that case the activity is launched as well.
 */
package com.galsatix.keyboard.material_design;

import android.app.IntentService;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.galsatix.keyboard.MainActivity;

public class InputService extends IntentService {
    public InputService() {
        super("inputService");
    }

    public InputService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String packageName = getPackageName();
        boolean run = false;
        InputMethodManager imeManager;
        while (!run){
            imeManager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            try {
                for (InputMethodInfo imi : imeManager.getEnabledInputMethodList()) {
                    if (imi.getPackageName().equals(packageName))
                        run = true;
                }
                Thread.sleep(100);
            } catch (Exception e){
                run = true;
            }
        }
        // NEW_TASK is required to start an activity from a service context.
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
