package com.galsatix.keyboard.material_design;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnevik.keyboard.R;

/**
 * The hint laid over the setup wizard before its first card opens the input method settings.
 * FirstLaunchFragment adds it on the back stack; its button closes it and goes on with card 0.
 */
public class HintFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is clickable in the layout, so taps on the hint never reach the wizard beneath.
        View view = inflater.inflate(R.layout.layout_hint, container, false);
        view.findViewById(R.id.positiveButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
        FirstLaunchFragment fragment = FirstLaunchFragment.getInstance();
        if (fragment != null)
            fragment.onClickButton(0);
    }
}
