/*
 * Shows the post-setup tutorial as a stepper of four image pages and records when it has been
 * finished. It closes itself on resume whenever this keyboard is not the default input method, and
 * it exposes the running instance through a static weak reference.
 */
package com.galsatix.keyboard.material_design;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SetupSupport;
import com.galsatix.keyboard.material_design.tutorial.StepperActivity;
import com.galsatix.keyboard.material_design.tutorial.StepperFragment;
import com.galsatix.keyboard.material_design.tutorial.TutorialStepFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends StepperActivity {
    protected List<StepperFragment> fragments = new ArrayList<>();
    private static WeakReference<TutorialActivity> instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
    }

    @Override
    public void initApp(Bundle savedInstanceState) {
        // Pages follow the order in which they are added, so the layouts appear as 3, 5, 1, 2.
        // Each call passes a layout, an image view id and a drawable.
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial3, R.id.tutorImage3, R.drawable.tutorial_03));
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial5, R.id.tutorImage5, R.drawable.tutorial_05));
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial1, R.id.tutorImage1, R.drawable.tutorial_01));
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial2, R.id.tutorImage2, R.drawable.tutorial_02));

        setFragment(fragments);

        //Initialize the app here
        init();
    }


    @Override
    protected void onResume() {
        // For example, if the user switched keyboards elsewhere, coming back closes the tutorial
        // without marking it viewed.
        super.onResume();
        if (!SetupSupport.isThisKeyboardSetAsDefaultIME(this)){
            finish();
        }
    }

    @Override
    public void backFragment() {
        super.backFragment();
    }

    @Override
    public void nextFragment() {
        super.nextFragment();
    }

    public static TutorialActivity getInstance(){
        return instance==null ? null : instance.get();
    }

    /**
     * Setting the static field as well as the preference means FirstLaunchFragment's reads of
     * Settings.tutorialViewed skip the tutorial at once, without rereading preferences.
     */
    @Override
    public void onStepperCompleted() {
        // Remembered under the key Settings.loadSetting reads, so MainActivity opens it only once.
        Settings.tutorialViewed = true;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("TutorialViewed", true).apply();
        finish();
    }
}
