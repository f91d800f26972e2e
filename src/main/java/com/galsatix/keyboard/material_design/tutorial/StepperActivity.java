package com.galsatix.keyboard.material_design.tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnevik.keyboard.R;

import java.util.List;

/**
 * Shows a list of steps one at a time, with Back, Next and a "step x of n" label. A subclass
 * builds its steps in initApp, hands them over with setFragment and then calls init.
 */
public abstract class StepperActivity extends Activity implements View.OnClickListener {
    private List<StepperFragment> steps;
    private int currentStep = 0;
    private TextView stepsText;
    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stepper_main);
        // A recreated activity goes back to the step it showed.
        if (savedInstanceState != null)
            currentStep = savedInstanceState.getInt("currentStep");
        initApp(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentStep", currentStep);
    }

    public abstract void initApp(Bundle savedInstanceState);

    /**
     * Called after the last step is left with Next.
     */
    public abstract void onStepperCompleted();

    public void setFragment(List<StepperFragment> steps) {
        this.steps = steps;
    }

    /**
     * Binds the buttons and shows the current step; setFragment must have been called first.
     */
    public void init() {
        stepsText = (TextView) findViewById(R.id.steps);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        showStep(currentStep);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next)
            nextFragment();
        else if (v.getId() == R.id.back)
            backFragment();
    }

    /**
     * The current step may refuse to be left. Past the last step the stepper completes.
     */
    public void nextFragment() {
        if (!steps.get(currentStep).onNextButtonHandler())
            return;
        if (currentStep < steps.size() - 1)
            showStep(currentStep + 1);
        else
            onStepperCompleted();
    }

    /**
     * Does nothing on the first step.
     */
    public void backFragment() {
        if (currentStep > 0)
            showStep(currentStep - 1);
    }

    void showStep(int index) {
        currentStep = index;
        getFragmentManager().beginTransaction().replace(R.id.stepperlayout, steps.get(index)).commit();
        stepsText.setText(getString(R.string.step) + " " + (index + 1) + " " + getString(R.string.stepOf) + " " + steps.size());
        backButton.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
