/*
 * Shows one tutorial page whose layout, image view id and a second resource id are supplied
 * through setArguments and survive recreation through the saved-instance bundle. Swipes on the
 * page are forwarded to the TutorialActivity singleton: a right swipe goes back and a left swipe
 * goes forward. The step never blocks the Next button. On detach it clears the image drawable.
 */
package com.galsatix.keyboard.material_design.tutorial;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.material_design.TutorialActivity;
import com.galsatix.keyboard.material_design.new_design.custom_views.AutoResizeTextView;

public class TutorialStepFragment extends StepperFragment {
    private View rootView;
    private int layoutId;
    private int imageId;
    private int textId;

    /**
     * Must be called before the view is created, because onCreateView inflates layoutId. The
     * values live only in fields, not in the Fragment argument bundle, which is why
     * onSaveInstanceState copies them. Returns this so it can be chained after the constructor.
     */
    public TutorialStepFragment setArguments(int layoutId, int imageId, int textId) {
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.textId = textId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates starts with zeroed fields, so they are restored from the
        // same keys onSaveInstanceState writes.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("layoutId");
            imageId = savedInstanceState.getInt("imageId");
            textId = savedInstanceState.getInt("textId");
        }
        rootView = inflater.inflate(layoutId, container, false);
        rootView.setOnTouchListener(new OnSwipeTouchListener(MainActivity.getInstance()) {
            @Override
            public void onSwipeRight() {
                TutorialActivity.getInstance().backFragment();
            }

            @Override
            public void onSwipeLeft() {
                TutorialActivity.getInstance().nextFragment();
            }
        });

        // Every layout passed as layoutId must contain R.id.tutorialTextView, or the lookup
        // returns null and setGravity fails.
        AutoResizeTextView content = (AutoResizeTextView) rootView.findViewById(R.id.tutorialTextView);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("layoutId", layoutId);
        savedInstanceState.putInt("imageId", imageId);
        savedInstanceState.putInt("textId", textId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Relies on rootView having been set by onCreateView, and on imageId naming an ImageView
        // in that layout.
        ImageView imageView = (ImageView) rootView.findViewById(imageId);
        imageView.setImageResource(textId);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // rootView is still null if the view was never created, so both lookups are guarded.
        if(rootView != null) {
            ImageView imageView = (ImageView) rootView.findViewById(imageId);
            if(imageView != null) imageView.setImageDrawable(null);
        }
    }

    @Override
    public boolean onNextButtonHandler() {
        // No input to validate on this page, so leaving is always allowed.
        return true;
    }
}
