/*
 * Runs typing scenarios through KeyboardHost. Each test builds a new host, sometimes after storing
 * a locale list. It taps keys found by character or type and checks the field's text, its
 * selection or the settings. frames draws three frames with short idles between them. withLocales
 * commits the list before it builds the host, so the new service reads it.
 */
package com.galsatix.keyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KeyInfo;
import com.galsatix.keyboard.keyboard.KeyInfo.KeyType;
import com.galsatix.keyboard.keyboard.KeyboardHelper;
import com.galsatix.keyboard.keyboard.languages.asian.BengaliLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.TeluguLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/**
 * The typing jobs, through the keyboard SoftKeyboardSuggesion creates for a field.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardJobsTest {

    /** Frames as the system draws them: a changed layout is rebuilt there, the Enter key set up. */
    private static void frames(KeyboardHost h) {
        // The bitmap only gives draw a target, 1080 px wide to match the host's layout width.
        Canvas c = new Canvas(Bitmap.createBitmap(1080, 1000, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            h.view().draw(c);
            KeyboardHost.idle(50);
        }
    }

    private static KeyboardHost withLocales(String locales) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Settings.localeStr, locales).commit();
        return new KeyboardHost();
    }

    @Test
    public void keyboardShows() {
        KeyboardHost h = new KeyboardHost();
        assertEquals(1080, h.inputView.getWidth());
        // The width comes from the EXACTLY 1080 spec in KeyboardHost.layout.
        assertTrue(h.view().getHeight() > 0);
        for (char c = 'a'; c <= 'z'; c++)
            assertNotNull("key " + c, h.key(c));
    }

    @Test
    public void shiftAndCaps() {
        KeyboardHost h = new KeyboardHost();
        // One Cap tap shifts a single letter: A is found on the shifted layer, then b is typed
        // lower case again.
        h.tap(h.key(KeyType.Cap));
        h.tap(h.key('A'));
        h.tap(h.key('b'));
        assertEquals("Ab", h.text());

        // A down and up with no wait, then a tap after 100 ms, is a quick double press of Cap. It
        // locks capitals, so both C and D are upper case.
        KeyInfo cap = h.key(KeyType.Cap);
        h.touch(MotionEvent.ACTION_DOWN, (float) cap.getX(), (float) cap.getY());
        h.touch(MotionEvent.ACTION_UP, (float) cap.getX(), (float) cap.getY());
        KeyboardHost.idle(100);
        h.tap(cap);
        h.tap(h.key('C'));
        h.tap(h.key('D'));
        assertEquals("AbCD", h.text());
    }

    @Test
    public void numbersAndSymbols() {
        KeyboardHost h = new KeyboardHost();
        // This switches to the number and symbol layer, where 1 and @ are found.
        h.tap(h.key(KeyType.TypeAbc123));
        h.tap(h.key('1'));
        h.tap(h.key('@'));
        assertEquals("1@", h.text());

        // A number-class field gets a layout with no letter keys.
        KeyboardHost n = new KeyboardHost(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_NONE);
        assertNull(n.key('a'));
        n.tap(n.key('5'));
        assertEquals("5", n.text());
    }

    @Test
    public void enter() {
        // With IME_ACTION_SEND, the Send key fires the editor action once and types nothing.
        KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND);
        final List<Integer> actions = new ArrayList<>();
        h.field.setOnEditorActionListener((v, action, e) -> actions.add(action));
        frames(h);
        h.tap(h.key(KeyType.Send));
        assertEquals("[" + EditorInfo.IME_ACTION_SEND + "]", actions.toString());
        assertEquals("", h.text());

        // A multi-line field with no action makes the same key type a newline between the letters.
        KeyboardHost m = new KeyboardHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        frames(m);
        m.tap(m.key('a'));
        m.tap(m.key(KeyType.Send));
        m.tap(m.key('b'));
        assertEquals("a\nb", m.text());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cursorKeyboard() {
        KeyboardHost h = new KeyboardHost();
        h.focus();
        h.tap(h.key('a'));
        h.tap(h.key('b'));

        KeyInfo space = h.key(KeyType.Space);
        // Holding space past LongPressTime switches Settings.keyboard to the cursor layer. The
        // frames then build its keys.
        h.touch(MotionEvent.ACTION_DOWN, (float) space.getX(), (float) space.getY());
        KeyboardHost.idle(Settings.LongPressTime + 100);
        h.touch(MotionEvent.ACTION_UP, (float) space.getX(), (float) space.getY());
        frames(h);
        assertEquals(KbData.Keyboard.KeyboardExtraCursor, Settings.keyboard);

        // After ab, the cursor is at 2. Left moves it to 1 and start moves it to 0, with the text
        // unchanged.
        h.tap(h.key(KeyType.CursorLeft));
        assertEquals(1, h.field.getSelectionStart());
        h.tap(h.key(KeyType.CursorStart));
        assertEquals(0, h.field.getSelectionStart());
        assertEquals("ab", h.text());
    }

    @Test
    public void typeInTamilListLayout() {
        KeyboardHost h = withLocales("ta;");
        List<String> asset = LanguageUtils.getCharsList(h.service, "languages/tamil");
        // Key 12 is a list-string key and types entry 12 of the list loaded from the tamil asset.
        KeyInfo k = h.view().getKbLayout().getCurrentKeyboardKeys().get(12);
        assertTrue(k.isListStr());
        h.tap(k);
        assertEquals(asset.get(12), h.text());
    }

    @Test
    public void scriptComposing() {
        KeyboardHost h = withLocales("ja-h;");
        h.focus();
        // The voicing mark merges with the kana before it into one voiced character, so the field
        // holds a single character.
        h.tap(h.key('か'));
        h.tap(h.key('゛'));
        assertEquals("が", h.text());

        // With 1..3 selected, Delete removes the selection bc and leaves a.
        h.field.setText("abc");
        h.field.setSelection(1, 3);
        h.tap(h.key(KeyType.Delete));
        assertEquals("a", h.text());
    }

    @Test
    public void bengaliAndTeluguFromTheirIds() {
        // The hosts are built only for their effect on the loaded language. LocaleHelper and
        // KeyboardHelper.currentLanguage must follow the ids bn and tel.
        withLocales("bn;");
        assertTrue(LocaleHelper.isBengali());
        assertTrue(KeyboardHelper.currentLanguage instanceof BengaliLanguage);
        withLocales("tel;");
        assertTrue(LocaleHelper.isTelugu());
        assertTrue(KeyboardHelper.currentLanguage instanceof TeluguLanguage);
    }

    /** A letter each layout types: Persian zah, and Hiragana se (not its voiced form). */
    @Test
    public void lettersOfEachLayout() {
        // Each pair gives a locale list and the text one tap should give. The list doubles as the
        // assertion message.
        String[][] cases = {{"fa;", "\u0638"}, {"ja-h;", "\u305b"}};
        for (String[] c : cases) {
            KeyboardHost h = withLocales(c[0]);
            h.tap(h.key(c[1].charAt(0)));
            assertEquals(c[0], c[1], h.text());
        }
    }

    @Test
    public void thaiSpace() {
        KeyboardHost h = withLocales("th;");
        h.focus();
        // After one letter, each of two spaces types one space, with none merged or dropped.
        h.tap(h.key('\u0e01'));
        h.tap(h.key(KeyType.Space));
        h.tap(h.key(KeyType.Space));
        assertEquals("\u0e01  ", h.text());
    }

    @Test
    public void emojiDeletedWhole() {
        KeyboardHost h = new KeyboardHost();
        h.focus();
        h.tap(h.key('a'));
        // The code point lies outside the basic plane, so it fills two chars. One Delete must
        // remove both and leave a.
        h.service.putChar(0x1F600);
        h.tap(h.key(KeyType.Delete));
        assertEquals("a", h.text());
    }

    @Test
    public void amharicAfterJoiner() {
        KeyboardHost h = withLocales("am;");
        h.focus();
        // The field holds only this character, with the cursor after it. Space must append without
        // touching it.
        h.field.setText("\u200c");
        h.field.setSelection(1);
        frames(h);
        h.tap(h.key(KeyType.Space));
        assertEquals("\u200c ", h.text());
    }

    @Test
    public void koreanSyllableDeleted() {
        KeyboardHost h = withLocales("ko;");
        h.focus();
        // The field holds one precomposed syllable, and a single Delete must empty it.
        h.field.setText("\ud55c");
        h.field.setSelection(1);
        h.tap(h.key(KeyType.Delete));
        assertEquals("", h.text());
    }
}
