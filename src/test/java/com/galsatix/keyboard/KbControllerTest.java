/*
 * Drives KbController through touches on the host's keyboard view and checks the field's text, the
 * delete counter, the locale and the vibration. hold presses down and runs the main looper without
 * lifting, so long-press and repeat timers fire. release lifts and waits for the up to be handled.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.galsatix.keyboard.keyboard.KbController;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KeyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Touches on the keyboard view, through KbController to the layout and the editor. */
@RunWith(RobolectricTestRunner.class)
public class KbControllerTest {

    private static void hold(KeyboardHost h, KeyInfo k, long ms) {
        h.touch(MotionEvent.ACTION_DOWN, (float) k.getX(), (float) k.getY());
        KeyboardHost.idle(ms);
    }

    private static void release(KeyboardHost h, KeyInfo k) {
        h.touch(MotionEvent.ACTION_UP, (float) k.getX(), (float) k.getY());
        KeyboardHost.idle(400);
    }

    @Test
    public void typeLetterAndSpace() {
        KeyboardHost h = new KeyboardHost();
        // The default host is a plain text field with no editor action.
        h.tap(h.key('a'));
        h.tap(h.key(KeyInfo.KeyType.Space));
        assertEquals("a ", h.text());
    }

    @Test
    public void deleteOnceAndHeld() {
        KeyboardHost h = new KeyboardHost();
        // Delete reaches the field as a key event, so the field must sit in a focused window.
        h.focus();
        h.field.setText("abcdefgh");
        h.field.setSelection(8);
        KeyInfo del = h.key(KeyInfo.KeyType.Delete);
        h.tap(del);
        assertEquals("abcdefg", h.text());
        // At once, at LongPressTime, then every 100 ms.
        hold(h, del, Settings.LongPressTime + 250);
        // In LongPressTime + 250 ms there are four deletions, at down, at LongPressTime, at +100
        // and at +200, taking seven letters down to three.
        assertEquals(4, KbController.deleteCounter);
        assertEquals("abc", h.text());
        release(h, del);
        assertEquals("abc", h.text());
        // Lifting the key resets the counter and deletes nothing more.
        assertEquals(0, KbController.deleteCounter);
    }

    @Test
    public void longPressTypesTopRowDigit() {
        KeyboardHost h = new KeyboardHost();
        KeyInfo a = h.key('a');
        hold(h, a, Settings.LongPressTime + 100);
        release(h, a);
        // The long press types 1 in place of the letter, and the release adds no a.
        assertEquals("1", h.text());
    }

    @Test
    public void swipeToNextLanguage() {
        // Two locales are stored with en as the last used one, so the keyboard starts in English.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Settings.localeStr, "en;ru;").putString("lastLanguage", "en").commit();
        KeyboardHost h = new KeyboardHost();
        assertEquals("en", Settings.locale);
        float y = (float) h.key('a').getY();
        // A drag along the row of a, from x 50 to 1000, moves to the next locale and types
        // nothing.
        h.touch(MotionEvent.ACTION_DOWN, 50, y);
        h.touch(MotionEvent.ACTION_MOVE, 500, y);
        h.touch(MotionEvent.ACTION_UP, 1000, y);
        KeyboardHost.idle(400);
        assertEquals("ru", Settings.locale);
        // The layout is rebuilt on the frames that follow.
        Canvas c = new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888));
        // The rebuild waits on drawn frames, so LAYOUT_TIMER draws let the new layer's keys
        // appear.
        for (int i = 0; i < KbData.LAYOUT_TIMER; i++) h.view().draw(c);
        assertNotNull(h.key('\u0430'));
        assertEquals("", h.text());
    }

    @Test
    public void keyPressVibratesWhenSettingsSay() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Settings.prefVibrationStr, true).putInt(Settings.prefVibrationForceStr, 80).commit();
        KeyboardHost h = new KeyboardHost();
        hold(h, h.key('b'), 50);
        Vibrator v = (Vibrator) h.service.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(40, shadowOf(v).getMilliseconds());
    }
}
