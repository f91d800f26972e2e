/*
 * Activity that shows the ads_activity layout and stores a weak reference to its most recently
 * created instance. getInstance returns that instance, or null if none has been created or it has
 * been garbage collected.
 */
package com.galsatix.keyboard.ads;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevik.keyboard.R;

import java.lang.ref.WeakReference;

public class AdsActivity extends AppCompatActivity {

    private static WeakReference<AdsActivity> instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("main_a", "AdsActivity.onCreate");
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        setContentView(R.layout.ads_activity);
    }

    public static AdsActivity getInstance() {
        if (instance == null) {
            Log.i("main_a", "instance == null");
            return null;
        }
        AdsActivity activity = instance.get();
        Log.i("main_a", "activity=" + activity);
        return activity;
    }
}
