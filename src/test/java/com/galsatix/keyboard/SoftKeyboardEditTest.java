/*
 * Drives the keyboard service through KeyboardHost, which hands out the edit field, the service
 * and the keyboard view. The tests check the field's text and selection, the keys of a layout
 * picked in the preferences, and the ad pause after an ad click. KeyboardHost.idle gives edits
 * time to land before each assert.
 */
package com.galsatix.keyboard;

import android.preference.PreferenceManager;

import com.galsatix.keyboard.keyboard.CursorDirection;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KeyInfo;
import com.galsatix.keyboard.keyboard.KeyboardHelper;
import com.galsatix.keyboard.keyboard.languages.asian.IndiaGujaratiLanguage;
import com.galsatix.keyboard.keyboard.locale.Hindi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cursor keys, the clipboard and the Gujarati layout through the keyboard service. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardEditTest {

    // Arrow keys move by the text layout, which needs real text measuring.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void cursorKeysMoveTheSelection() {
        KeyboardHost h = new KeyboardHost();
        h.focus();
        h.field.setText("abc");
        KeyboardHost.idle(100);
        h.field.setSelection(2);
        // With the caret at 2 in "abc", one Left moves it to 1, and two Rights then reach 3, the
        // end of the text.
        h.service.goCursorPosition(CursorDirection.Left);
        KeyboardHost.idle(100);
        assertEquals(1, h.field.getSelectionStart());
        h.service.goCursorPosition(CursorDirection.Right);
        h.service.goCursorPosition(CursorDirection.Right);
        KeyboardHost.idle(100);
        assertEquals(3, h.field.getSelectionStart());
    }

    @Test
    public void copyAndPaste() {
        KeyboardHost h = new KeyboardHost();
        h.field.setText("hello");
        h.field.setSelection(0, 5);
        // All five characters are copied, the caret moves to the end at 5, and the paste inserts
        // the copy there, giving the text twice.
        h.service.copyText();
        h.field.setSelection(5);
        h.service.pastText();
        KeyboardHost.idle(100);
        assertEquals("hellohello", h.text());
    }

    @Test
    public void gujaratiLayout() {
        // The locale must be stored before the host is built, so the service picks Gujarati when
        // it loads its settings.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Settings.localeStr, "gu;").commit();
        KeyboardHost h = new KeyboardHost();
        StringBuilder keys = new StringBuilder();
        for (KeyInfo k : h.view().getKbLayout().getCurrentKeyboardKeys())
            if (k.getKeyType() == KeyInfo.KeyType.Char) keys.append(k.getChar(KbData.getKeyboardType()));
        assertTrue(KeyboardHelper.currentLanguage instanceof IndiaGujaratiLanguage);
        // Char keys are read in layout order, so they must begin with the two Gujarati constants
        // of Hindi, in that order.
        assertTrue(keys.toString(), keys.toString().startsWith(Hindi.keyboardGujaratiSmall + Hindi.keyboardGujaratiSmallExt));
    }

    @Test
    public void adClickHidesAdsForTheGivenHours() {
        SoftKeyboardSuggesion service = Robolectric.buildService(SoftKeyboardSuggesion.class).create().get();
        // With a 3-hour window, a click 2 h 1 min ago (7,260,000 ms) is still inside it and hides
        // ads, while one 3 h 1 min ago is past it. The extra minute keeps each case off the exact
        // boundary.
        Settings.hourWithoutAds = 3;
        Settings.dateClickAds = new Date(System.currentTimeMillis() - 2 * 3600 * 1000L - 60000);
        assertTrue(service.withoutAds());
        Settings.dateClickAds = new Date(System.currentTimeMillis() - 3 * 3600 * 1000L - 60000);
        assertFalse(service.withoutAds());
    }
}
