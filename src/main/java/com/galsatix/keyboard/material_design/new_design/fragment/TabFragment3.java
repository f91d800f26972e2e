/*
 * Settings tab for key feedback. Checkboxes toggle key highlight, sound and vibration, and two
 * seekbars set sound volume and vibration force; each change is written to static Settings and
 * committed to SharedPreferences. onCreateView stores the context before initViews, because
 * initViews ends in loadSettings, which fills the views and preloads the two tap sounds with that
 * context. Releasing a seekbar previews it by playing a tap sound or vibrating.
 */
package com.galsatix.keyboard.material_design.new_design.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.AppApplication;
import com.galsatix.keyboard.AppHelper;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoundManager;
import com.galsatix.keyboard.material_design.new_design.custom_views.CheckboxRight;

import java.util.ArrayList;
import java.util.List;

public class TabFragment3 extends Fragment implements CheckboxRight.onSelectListener, SeekBar.OnSeekBarChangeListener, WeightInterface {
    /**
     * Context of the inflated view, needed by SoundManager.loadSound in loadSettings.
     */
    Context context;
    View mainView;
    List<CheckboxRight> listCheckboxButtons;
    SeekBar soundSeekbar;
    SeekBar vibrationSeekbar;
    /**
     * Counts down the first two progress callbacks and stops at zero; loadSettings resets it to 2.
     */
    int isLoading = 2;
    TextView soundText;
    TextView vibrationText;
    int weightSum = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listCheckboxButtons = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment_3, container, false);
        // Set before initViews, since loadSettings runs from there and passes it to SoundManager.
        context = view.getContext();
        view.setOnClickListener(null);
        mainView = view;
        initViews(view);
        return view;
    }

    void initViews(View v) {
        listCheckboxButtons.clear();
        listCheckboxButtons.add((CheckboxRight) v.findViewById(R.id.checkbox0));
        listCheckboxButtons.add((CheckboxRight) v.findViewById(R.id.checkbox1));
        listCheckboxButtons.add((CheckboxRight) v.findViewById(R.id.checkbox2));

        soundSeekbar = (SeekBar) v.findViewById(R.id.soundSeekbar);
        vibrationSeekbar = (SeekBar) v.findViewById(R.id.vibrationSeekbar);

        soundText = (TextView) v.findViewById(R.id.soundTextSeekbar);
        vibrationText = (TextView) v.findViewById(R.id.vibrationTextSeekbar);
        soundSeekbar.setOnSeekBarChangeListener(this);
        vibrationSeekbar.setOnSeekBarChangeListener(this);

        for (int i = 0; i < listCheckboxButtons.size(); i++) {
            listCheckboxButtons.get(i).setOnSelectListener(this);
        }
        loadSettings();
    }

    @Override
    public void setWeight(int weight) {
        weightSum = weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null || mainView == null) {
            return;
        }
        final LinearLayout textLayout = (LinearLayout) mainView.findViewById(R.id.contentFragment);
        if (textLayout != null) {
            textLayout.setWeightSum(weightSum);
        }
    }

    @Override
    public void onSelect(int id, boolean isChecked) {
        String param = "";
        switch (id) {
            case R.id.checkbox0:
                Settings.highlight = isChecked;
                param = "prefHighlight";
                break;
            case R.id.checkbox1:
                Settings.playSound = isChecked;
                // The volume seekbar and its label take input only while sound is on; the
                // vibration case below works the same way.
                soundSeekbar.setEnabled(isChecked);
                soundText.setEnabled(isChecked);
                param = "prefSound";
                break;
            case R.id.checkbox2:
                Settings.vibration = isChecked;
                vibrationSeekbar.setEnabled(isChecked);
                vibrationText.setEnabled(isChecked);
                param = "prefVibration";
                break;
        }
        // All three checkboxes share this path, each saving under its own key.
        saveSettings(param, isChecked);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String param = "";

        String procents = getResources().getString(R.string.procent);
        if (seekBar.getId() == R.id.soundSeekbar) {
            soundText.setText(getFormattedProcentString(progress, procents));
            Settings.soundVolume = progress;
            param = "prefSoundSeekbar";

        } else if (seekBar.getId() == R.id.vibrationSeekbar) {
            vibrationText.setText(getFormattedProcentString(progress, procents));
            Settings.vibrationForce = progress;
            // The vibration force is kept under this key.
            param = "prefSeekbar";
        }

        if (isLoading > 0) {
            isLoading--;
        }

        // Runs on every step of a drag, and commit() writes synchronously each time.
        saveSettings(param, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    final int LongTouchMin = 150;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.soundSeekbar) {
            // The preview uses sound 11 and is skipped at zero volume.
            if (Settings.soundVolume != 0) {
                SoundManager.playSfx(11);
            }
        } else if (seekBar.getId() == R.id.vibrationSeekbar) {
            // The vibration preview runs at half the chosen force; for example, 80 gives 40.
            AppHelper.vibrate(Settings.vibrationForce / 2);
        }
    }

    public void loadSettings() {
        listCheckboxButtons.get(0).setSelect(Settings.highlight);
        listCheckboxButtons.get(1).setSelect(Settings.playSound);
        listCheckboxButtons.get(2).setSelect(Settings.vibration);

        isLoading = 2;
        String procents = getResources().getString(R.string.procent);
        soundSeekbar.setEnabled(Settings.playSound);
        vibrationSeekbar.setEnabled(Settings.vibration);
        // setProgress calls onProgressChanged when the value differs, which writes these same
        // values back to Settings and preferences.
        soundSeekbar.setProgress(Settings.soundVolume);
        vibrationSeekbar.setProgress(Settings.vibrationForce);

        soundText.setText(getFormattedProcentString(Settings.soundVolume, procents));
        vibrationText.setText(getFormattedProcentString(Settings.vibrationForce, procents));
        soundText.setEnabled(Settings.playSound);
        vibrationText.setEnabled(Settings.vibration);

        // sound ids 11 and 10 match the ones played by SoundManager.playSfx
        SoundManager.loadSound(context, "sounds/tap2.ogg", 11);
        // Both sounds are loaded each time settings load, using the context saved in onCreateView.
        SoundManager.loadSound(context, "sounds/tap1.ogg", 10);
    }

    /**
     * Same formatting as the resize tab: the symbol goes first only for the matching literal.
     */
    String getFormattedProcentString(int value, String procentChar) {
        if (procentChar.equals("٪"))
            return procentChar + " " + value;
        else return value + " " + procentChar;
    }

    public void saveSettings(String param, boolean state) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());
        // commit() blocks until the value is written, unlike apply().
        sp.edit().putBoolean(param, state).commit();
    }

    public void saveSettings(String param, int state) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());
        sp.edit().putInt(param, state).commit();
    }
}
