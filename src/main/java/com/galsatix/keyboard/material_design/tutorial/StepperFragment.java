package com.galsatix.keyboard.material_design.tutorial;

import android.app.Fragment;

/**
 * A tutorial step that can refuse to be left via Next.
 */
public abstract class StepperFragment extends Fragment {
    /**
     * Callback for when the user clicks the "Next" button.
     * 
     * @return Return true if the step may be left, or false otherwise.
     */
    public abstract boolean onNextButtonHandler();
}
