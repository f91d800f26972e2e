/*
 * Opens MainActivity under Robolectric the way a user would, by a plain launch and a tab click or
 * by a launch intent with an extra, then works the widgets of the page in fragmentContainer. Each
 * test checks either the intents the activity started or the Settings statics. For the statics it
 * first overwrites them and then calls Settings.loadSetting, so a passing assert proves the page
 * saved the value to the default SharedPreferences.
 */
package com.galsatix.keyboard;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsatix.keyboard.material_design.language.DictionaryListFragment;
import com.galsatix.keyboard.material_design.language.LanguageListFragment;
import com.galsatix.keyboard.material_design.new_design.MainFragment;
import com.obnevik.keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings pages, reached as the user reaches them: MainActivity, then a tab (or an extra).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    MainActivity activity;
    SharedPreferences sp;

    /**
     * Ime.set(true, true) is the state in which WizardTest sees MainActivity skip
     * FirstLaunchFragment, and a stored TutorialViewed keeps TutorialActivity from starting, so
     * each test lands on the settings tabs.
     */
    @Before
    public void setUp() {
        Ime.set(true, true);
        sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        sp.edit().putBoolean("TutorialViewed", true).commit();
        Settings.loadSetting(RuntimeEnvironment.getApplication());
    }

    void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Runs four rounds of a 150 ms sleep and a main-looper drain, about 600 ms in all, so work
     * that waits on real time or posts back from other threads, and anything those posts queue,
     * runs before the asserts.
     */
    void idle() {
        for (int i = 0; i < 4; i++) {
            try { Thread.sleep(150); } catch (InterruptedException e) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Launches with a null intent, so no extra picks the page, clicks the given tab view and
     * returns whatever fragment then sits in fragmentContainer.
     */
    Fragment open(int tab) {
        start(null);
        activity.findViewById(tab).performClick();
        idle();
        return page();
    }

    Fragment page() {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Tests clear the Settings statics just before this call, so any value seen afterwards can
     * only have come back from storage.
     */
    void reload() {
        Settings.loadSetting(activity);
    }

    @Test
    public void interfaceSettings() {
        View page = open(R.id.tab5).getView();
        boolean bold = Settings.boldKeys;
        page.findViewById(R.id.checkbox5).performClick();
        ((SeekBar) page.findViewById(R.id.resizeSeekbar)).setProgress(10);
        // Expected stored height is 30 % of the display height, truncated like this cast, so 1920
        // px gives 576. The label check below shows that progress 10 is displayed as 30 %.
        int height = (int) (Util.getDisplayMetrics(activity).heightPixels * 0.3f);
        assertEquals("30 %", ((TextView) page.findViewById(R.id.resizeTextSeekbar)).getText().toString());

        Settings.boldKeys = bold;
        Settings.WindowedKeyboardHeightPortret = 0;
        reload();
        assertEquals(!bold, Settings.boldKeys);
        assertEquals(height, Settings.WindowedKeyboardHeightPortret);
    }

    @Test
    public void clickEffects() {
        View page = open(R.id.tab6).getView();
        // The asserts after reload expect these clicks to switch sound and vibration on, so both
        // must start off in fresh preferences.
        page.findViewById(R.id.checkbox1).performClick();
        page.findViewById(R.id.checkbox2).performClick();
        ((SeekBar) page.findViewById(R.id.soundSeekbar)).setProgress(80);
        ((SeekBar) page.findViewById(R.id.vibrationSeekbar)).setProgress(30);

        Settings.playSound = Settings.vibration = false;
        Settings.soundVolume = Settings.vibrationForce = 0;
        reload();
        assertTrue(Settings.playSound && Settings.vibration);
        assertEquals(80, Settings.soundVolume);
        assertEquals(30, Settings.vibrationForce);
    }

    @Test
    public void infoAndHelp() {
        View page = open(R.id.tab9).getView();
        page.findViewById(R.id.textRate).performClick();
        // Rating goes through a confirmation dialog, and only its positive button starts the
        // market intent built from the activity's package name.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        page.findViewById(R.id.textSupport).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The support row starts a chooser that wraps a SENDTO mail intent; the scheme-specific
        // part of its mailto data is the bare address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@vendor.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void dictionaries() {
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Dictionary", true));
        assertTrue(page() instanceof DictionaryListFragment);
        ListView list = page().getView().findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).performClick();
        // The first row is the first locale of localeListValues, English.
        assertEquals("market://details?id=com.obnevik.keyboard.dictionary.en",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Back on the page once MainFragment's weak reference is gone, rows keep a height.
        ReflectionHelpers.setStaticField(MainFragment.class, "instance", null);
        // Calling onResume again after nulling the static field rebuilds the rows without
        // MainFragment, and each row must still report a positive height.
        page().onResume();
        list = page().getView().findViewById(R.id.listView);
        assertTrue(list.getAdapter().getView(0, null, list).getLayoutParams().height > 0);
    }

    @Test
    public void chooseLanguages() {
        Fragment fragment = open(R.id.tab2);
        assertTrue(fragment instanceof LanguageListFragment);
        ListView list = fragment.getView().findViewById(R.id.listView);
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.nameLanguage)).getText().toString().equals("Deutsch"))
                row.performClick();
        }
        // Chosen locales are stored as codes each closed by a semicolon, the same form the
        // Gujarati test in SoftKeyboardEditTest writes.
        assertTrue(sp.getString(Settings.localeStr, "").contains("de;"));

        Settings.localesList = java.util.Collections.emptyList();
        reload();
        assertTrue(Settings.localesList.contains("de"));
    }
}
