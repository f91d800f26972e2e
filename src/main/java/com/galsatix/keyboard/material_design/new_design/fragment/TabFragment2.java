/*
 * Settings tab for keyboard look and size. Three checkboxes and a long-press-icon checkbox each
 * set a static Settings flag and save it as a boolean preference. A height seekbar switches
 * between full screen and a windowed keyboard of 20–80% of the full height, and a font seekbar
 * sets the key font height factor. onCreateView wires the views in initViews, then fills them from
 * Settings in loadSettings, which needs the fields initViews assigns. setWeight must be called
 * before onViewCreated for its value to reach the layout.
 */
package com.galsatix.keyboard.material_design.new_design.fragment;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.AppApplication;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.Util;
import com.galsatix.keyboard.material_design.new_design.custom_views.CheckboxRight;

import java.util.ArrayList;
import java.util.List;

public class TabFragment2 extends Fragment implements CheckboxRight.onSelectListener, SeekBar.OnSeekBarChangeListener, WeightInterface {
    View mainView;
    /**
     * Index order matters: loadSettings reads entries 0, 1 and 2 as cap keys, resize and bold.
     */
    List<CheckboxRight> listCheckboxButtons;
    SeekBar resizeSeekbar;
    TextView resizeText;

    /**
     * Metrics are read once, when the fragment object is built, and every height computed here
     * comes from them.
     */
    final DisplayMetrics dm = Util.getDisplayMetrics(AppApplication.getInstance());
    private SeekBar resizeFontSeekbar;
    private TextView resizeFontText;
    private CheckboxRight showLongPressIcons;
    /**
     * Weight sum for the content layout, applied in onViewCreated.
     */
    int weightSum = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listCheckboxButtons = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment_2, container, false);
        // setOnClickListener marks the view clickable even with a null listener, so taps on empty
        // space are consumed by this root.
        view.setOnClickListener(null);
        initViews(view);
        mainView = view;
        // Runs after initViews because it writes into the seekbars, texts and checkboxes found
        // there.
        loadSettings();
        return view;
    }

    void initViews(View v) {
        listCheckboxButtons.clear();
        listCheckboxButtons.add((CheckboxRight) v.findViewById(R.id.checkbox1));
        listCheckboxButtons.add((CheckboxRight) v.findViewById(R.id.checkbox4));
        listCheckboxButtons.add((CheckboxRight) v.findViewById(R.id.checkbox5));

        resizeSeekbar = (SeekBar) v.findViewById(R.id.resizeSeekbar);
        resizeText = (TextView) v.findViewById(R.id.resizeTextSeekbar);
        resizeSeekbar.setOnSeekBarChangeListener(this);

        resizeFontSeekbar = (SeekBar) v.findViewById(R.id.resizeFontSeekbar);
        resizeFontText = (TextView) v.findViewById(R.id.resizeFontTextSeekbar);
        resizeFontSeekbar.setOnSeekBarChangeListener(this);

        for (int i = 0; i < listCheckboxButtons.size(); i++) {
            listCheckboxButtons.get(i).setOnSelectListener(this);
        }
        showLongPressIcons = (CheckboxRight) v.findViewById(R.id.checkboxShowLongPress);
        showLongPressIcons.setOnSelectListener(this);
    }

    @Override
    public void onSelect(int id, boolean isChecked) {
        String param = "";
        switch (id) {
            case R.id.checkbox1:
                Settings.drawCapKeys = isChecked;
                param = "prefDrawCapKeys";
                break;
            case R.id.checkbox4:
                Settings.resizeKeyboard = isChecked;
                // The height seekbar and its label only take input while resizing is on.
                resizeSeekbar.setEnabled(isChecked);
                resizeText.setEnabled(Settings.resizeKeyboard);
                param = "prefResizeKeyboard";
                break;
            case R.id.checkbox5:
                Settings.boldKeys = isChecked;
                param = "prefBoldKeys";
                break;
            case R.id.checkboxShowLongPress:
                Settings.ShowLongPressIcons = isChecked;
                param = "prefShowLongPressIcons";
                break;
        }
        // Each checkbox is saved under the key chosen above.
        saveSettings(param, isChecked);
    }

    /**
     * Font seekbar progress 0 maps to a factor of 70, so progress 30 gives 100.
     */
    private int resizeFontOffset = 70;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.resizeSeekbar) {
            // Progress 65 is the full-screen position. It is shown as 100% and leaves the stored
            // windowed height untouched.
            if (progress == 65) {
                resizeText.setText(getFormattedProcentString(100, getProcent()));
                setLastIsWindowed(false);
            } else {
                setLastIsWindowed(true);
                // Positions 61–64 count as 60, so the windowed height never exceeds 80%. With a
                // 1920 px full height, progress 60 saves 1536 px.
                if (progress > 60) {
                    progress = 60;//max 60 if windowed
                }
                resizeText.setText(getStringProgress(progress));
                Settings.saveKeyboardHeight(AppApplication.getInstance(), getHeightByProgress(progress));

            }
        } else if (seekBar.getId() == R.id.resizeFontSeekbar) {
            resizeFontText.setText(getStringProgressFont(progress));
            // Example: progress 30 stores 100 and shows 100%.
            Settings.KeyFontHeightFactor = progress + resizeFontOffset;
            // Settings already holds the new factor, and apply() writes the preference in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance()).edit().putInt("prefKeyFontHeightFactor", Settings.KeyFontHeightFactor).apply();
        }
    }

    private void setLastIsWindowed(boolean lastIsWindowed) {
        // Only a change of state reaches the service. The cached flag updates only while the
        // service runs, so a change made while it is absent is sent again on the next move.
        if (currentIsWindowed != lastIsWindowed) {
            SoftKeyboard service = SoftKeyboard.getInstance();
            if (service != null) {
                currentIsWindowed = lastIsWindowed;
                service.setLastIsWindowed(lastIsWindowed ? SoftKeyboard.WindowedType.NormalWindowed : SoftKeyboard.WindowedType.FullScreen);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    String getProcent() {
        return getResources().getString(R.string.procent);
    }

    /**
     * For a percent string equal to this literal, the symbol goes before the number; for any other
     * it goes after.
     */
    String getFormattedProcentString(int value, String procentChar) {
        if (procentChar.equals("٪"))
            return procentChar + " " + value;
        else return value + " " + procentChar;
    }

    String getStringProgress(int progress) {
        // Height positions 0–60 are shown as 20–80%.
        return getFormattedProcentString(progress + 20, getProcent());
    }

    String getStringProgressFont(int progress) {
        return getFormattedProcentString(progress + resizeFontOffset, getProcent());
    }

    int getHeightByProgress(int progress) {
        // Example: full height 1920 and progress 30 give 1920 × 0.5 = 960 px.
        return (int) ((getFullHeight()) * ((progress + 20) / 100f));
    }

    int getProgressByHeight() {
        // Inverse of getHeightByProgress as a whole percent: 960 of 1920 gives 50, which
        // loadSettings turns into progress 30.
        return Math.round((float) Settings.WindowedKeyboardHeightPortret / (float) getFullHeight() * 100f);
    }

    int getFullHeight() {
        // In landscape, the width of the construction-time metrics is used instead of the height.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? dm.widthPixels : dm.heightPixels;
    }

    @Override
    public void setWeight(int weight) {
        weightSum = weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when detached, or when onCreateView stored no view.
        if (getActivity() == null || mainView == null) {
            return;
        }

        final LinearLayout textLayout = (LinearLayout) mainView.findViewById(R.id.contentFragment);
        if (textLayout != null) {
            textLayout.setWeightSum(weightSum);
        }
    }

    public void loadSettings() {
        //windowed height limits from the screen height
        SoftKeyboard.MinWindowedHeight = (int) (getFullHeight() * 0.2);
        // With 1920 px these are 384 and 1536, matching the seekbar's 20–80% span.
        SoftKeyboard.MaxWindowedHeight = (int) (getFullHeight() * 0.8);

        // A stored height of zero counts as unset and is replaced with half the full height, 960
        // px for 1920.
        if (Settings.WindowedKeyboardHeightPortret == 0) {
            //if first loading, set default height keyboard
            Settings.saveKeyboardHeight(AppApplication.getInstance(), (int) (getFullHeight() * 0.5f));
        }

        listCheckboxButtons.get(0).setSelect(Settings.drawCapKeys);
        listCheckboxButtons.get(1).setSelect(Settings.resizeKeyboard);
        listCheckboxButtons.get(2).setSelect(Settings.boldKeys);

        SoftKeyboard service = SoftKeyboard.getInstance();
        if (service != null) {
            // The windowed state comes from the running service. Without the service, the cached
            // value stays (true at first).
            currentIsWindowed = service.isLastWindowed();
        }

        resizeSeekbar.setEnabled(Settings.resizeKeyboard);
        if (!currentIsWindowed) {
            //full screen is shown as 100%
            resizeSeekbar.setProgress(65);
            resizeText.setText(getFormattedProcentString(100, getProcent()));
        } else {
            int percent = getProgressByHeight();
            // Heights below 20% would give negative progress, so both the display and the seekbar
            // are floored at 20%.
            if (percent < 20) {
                //is not able less than 20 persent
                percent = 20;
            }
            //set percent by window_height & screen_height
            resizeSeekbar.setProgress(percent - 20);
            resizeText.setText(getFormattedProcentString(percent, getProcent()));
        }

        int heightFont = Settings.KeyFontHeightFactor;
        // The offset is reversed here: factor 100 sets progress 30.
        resizeFontSeekbar.setProgress(heightFont - resizeFontOffset);
        resizeFontText.setText(getFormattedProcentString(heightFont, getProcent()));

        resizeText.setEnabled(Settings.resizeKeyboard);

        showLongPressIcons.setSelect(Settings.ShowLongPressIcons);
    }

    /**
     * Mirrors the service's windowed state. It starts true, so without a running service the
     * seekbar shows the stored windowed height.
     */
    private boolean currentIsWindowed = true;

    public void saveSettings(String param, boolean paramValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());
        sp.edit().putBoolean(param, paramValue).apply();
    }
}
