/*
 * Runs a scripted typing demonstration on the app's own keyboard. It picks a sample sentence for
 * the current locale type, which a text file in Downloads can override, and clears the input. A
 * background thread then moves an animated hand image to each key and injects touch down and up
 * events through the keyboard view's controller, so the sentence is typed for real. The worker
 * thread writes the shared MoveAnimation and the key maps rebuilt by initKeys, while rendering
 * reads them through drawHand. Finally the input text is read back and compared, and a mismatch is
 * marked by typing three exclamation marks.
 */
package com.galsatix.keyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.KeyInfo;
import com.galsatix.keyboard.keyboard.KeyboardHelper;
import com.galsatix.keyboard.keyboard.MoveAnimation;
import com.galsatix.keyboard.keyboard.languages.AmharicHelperLanguage;
import com.galsatix.keyboard.keyboard.languages.Bengali;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.locale.Korean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All state lives in the single instance held in the static field, which the static entry points
 * create on demand. The worker thread started by start1 and the rendering thread that calls
 * drawHand both read and write its fields.
 */
public class TestVideoHelper {
        /**
         * Language code, "en" unless the first line of keyboard.txt replaces it; setLocale is the
         * only reader.
         */
        private String lang = "en";
        /**
         * The sentence to type. start1 replaces it by locale type and keyboard.txt may replace it
         * again. doPrint then rewrites it into per-key form for Hindi and Korean.
         */
        private String text = "It's comfortable to type between lines: the keys are big, the keyboard and the text are within your field of vision.";
    /**
     * Reference text for the final comparison, copied from text before Korean decomposition and
     * after the Hindi replacement, so for Korean it keeps the composed form.
     */
    private String text0;

        /**
         * Index into text at which doPrint swipes the keyboard up to full screen before typing
         * that character. The value 57 goes with the English default, and start1 or the file sets
         * it for other texts.
         */
        private int FullScreenCount = 57;

    /**
     * Paint and rectangle reused on every frame to draw the hand bitmap, so drawing a frame
     * allocates neither.
     */
    private Paint handPaint = new Paint();
    private Rect handRect = new Rect();

    /**
     * True while doPrint is running its typing sequence, set at its start and cleared after the
     * closing idle animation.
     */
    private boolean isAnimation = false;

    /**
     * Current hand movement, written by pressKey, longPress and the swipe methods on the worker
     * thread and advanced and read by drawHand1 on each frame. doPrint sets it to null when input
     * is finishing, which stops drawing, and recreates it on the next run.
     */
    MoveAnimation handMove = new MoveAnimation();
    /**
     * Top-left corner where the hand image is drawn on the current frame, recomputed in drawHand1.
     */
    private int handX, handY;
    /**
     * Hand image size: width is 30% of the keyboard width and height keeps the bitmap's aspect
     * ratio, both set in start1.
     */
    private int handW, handH;
    /**
     * Horizontal key step of the layout, used to size the small diagonal nudge chained after a
     * move.
     */
    private float stepX = 0;
    /**
     * height0 is the keyboard height when keys were last mapped or a swipe began, and heightPhone
     * is the display height. drawHand1 switches to screen-based positioning when the canvas height
     * it is given differs from height0.
     */
    private int height0=0, heightPhone = 0;
    /**
     * Hand Y in display coordinates after a swipe, computed as (heightPhone - keyboard height) +
     * keyboard-local Y, so it survives a change of keyboard height.
     */
    private int handPosY = 0;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 10002;

    /**
     * Milliseconds to wait after a swipe before rebuilding the key maps or reading back the text.
     */
    private final int PAUSE = 1000;

    /**
     * For Bengali and Amharic only: maps a character that is typed as a suggestion after a base
     * key to that base key and the suggestion slot. Sost1 is built from the small-layer keys and
     * Sost2 from the shifted-layer keys.
     */
    Map<Character,SuggestionKey> keyMapSost1 = new HashMap<>();
    Map<Character,SuggestionKey> keyMapSost2 = new HashMap<>();
    /**
     * keyMap maps each key's small-layer character to the key, and keyMap2 its shifted character.
     * keyMapDig maps the DigitBig page character and keyMap2Dig the DigitSmall one. doPrint
     * reaches keyMapDig keys with the 123 toggle alone and keyMap2Dig keys with toggle plus shift.
     */
    Map<Character,KeyInfo> keyMap = new HashMap<>();
    Map<Character,KeyInfo> keyMap2 = new HashMap<>();
    Map<Character,KeyInfo> keyMapDig = new HashMap<>();
    Map<Character,KeyInfo> keyMap2Dig = new HashMap<>();

    /**
     * Special keys found by type in initKeys. A layout without one of them leaves the key from the
     * previous scan in place.
     */
    KeyInfo keyDel = null;
    KeyInfo keySpace = null;
    KeyInfo key123 = null;
    KeyInfo keyShift = null;

    /**
     * Wall-clock time of the previous frame in milliseconds. Zero means no frame yet, so the first
     * frame advances the animation by 0 ms.
     */
    long prevAnimTime = 0;

    /**
     * Keyboard service singleton that supplies the GL view, input connection helpers and
     * preferences context. It is null until start1 runs, and drawHand1 draws nothing while it is
     * null.
     */
    private SoftKeyboardSuggesion context;
    private static TestVideoHelper instance;

    public TestVideoHelper() {

    }

    /**
     * Creates the shared instance if needed and runs start1 on it. Each call reuses the instance
     * but starts another worker thread.
     */
    public static void start() {
        if(instance == null) {
            instance = new TestVideoHelper();
        }
        instance.start1();
    }

    /**
     * Only makes sure the shared instance exists. context stays unset, so drawHand still draws
     * nothing until start runs.
     */
    public static void testPrmissions(Activity activity) {
        if(instance == null) {
            instance = new TestVideoHelper();
        }
    }

    /**
     * Entry point for the rendering code. It does nothing before an instance exists; phone is
     * passed through to drawHand1, and height is the canvas height that drawHand1 compares with
     * the keyboard height.
     */
    public static void drawHand(Canvas canvas, boolean phone, int height) {
        if(instance!=null) {
            instance.drawHand1(canvas, phone, height);
        }
    }


    /**
     * Prepares settings, text, measurements and the hand image on the calling thread, clears the
     * input, then hands the timed typing to a new thread. The order matters: the key step and hand
     * size must be known before doPrint moves the hand.
     */
    public void start1() {
        context = SoftKeyboardSuggesion.getInstance();
        // Settings.locale holds ';'-separated locale codes. If none contains "ko", ";ko" is
        // appended, the locale type recomputed, the list stored under prefLocaleList and settings
        // reloaded so the layout is rebuilt.
        if(!Settings.locale.contains("ko")) {
            Settings.locale = Settings.locale+";ko";
            Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor spEditor = prefs.edit();

            Settings.localesList.add("ko");
            spEditor.putString("prefLocaleList", Settings.locale);
            spEditor.commit();
            Settings.needChangeLayout = 3;
            Settings.loadSetting(context);
        }
        // Suggestion auto-space is switched off and persisted. While it stays false, the shortcut
        // in doPrint that skips a space already inserted after punctuation is never taken, so
        // every space is typed with the space key.
        if(Settings.SuggesionAutoSpace) {
            Settings.SuggesionAutoSpace = false;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor spEditor = prefs.edit();
            spEditor.putBoolean("prefSuggesionAutoSpace",  Settings.SuggesionAutoSpace);
            spEditor.commit();
            Settings.needChangeLayout = 3;
            Settings.loadSetting(context);
        }

        // The first branch that matches the locale type sets the sentence and the character index
        // for the full-screen swipe. Locale types with no branch keep the English sentence and 57.
        if(Settings.localeType == LocaleType.Portugale) {
            text =
                    "\u00c9 confort\u00e1vel escrever entre linhas: as teclas s\u00e3o grandes, o teclado e o texto est\u00e3o no seu campo de vis\u00e3o.";
            FullScreenCount = 59;
        }
        else if(Settings.localeType == LocaleType.Russian) {
            text =
                    "\u041f\u0435\u0447\u0430\u0442\u0430\u0442\u044c \u043c\u0435\u0436\u0434\u0443 \u0441\u0442\u0440\u043e\u043a \u0443\u0434\u043e\u0431\u043d\u043e: \u043a\u043b\u0430\u0432\u0438\u0448\u0438 \u0431\u043e\u043b\u044c\u0448\u0438\u0435, \u043a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430 \u0438 \u0442\u0435\u043a\u0441\u0442 \u043d\u0430\u0445\u043e\u0434\u044f\u0442\u0441\u044f \u0432 \u043f\u043e\u043b\u0435 \u0432\u0430\u0448\u0435\u0433\u043e \u0437\u0440\u0435\u043d\u0438\u044f.";
            FullScreenCount = 45;
        }
        else if(Settings.localeType == LocaleType.Armenian) {
            text =
                    "\u054f\u0578\u0572\u0565\u0580\u056b \u0574\u056b\u057b\u0587 \u057f\u057a\u0565\u056c\u0568 \u0570\u0561\u0580\u0574\u0561\u0580 \u0567. \u057d\u057f\u0565\u0572\u0576\u0565\u0580\u0568 \u056d\u0578\u0577\u0578\u0580 \u0565\u0576, \u057d\u057f\u0565\u0572\u0576\u0561\u0577\u0561\u0580\u0576 \u0578\u0582 \u057f\u057a\u057e\u0578\u0572 \u057f\u0565\u0584\u057d\u057f\u0568\u055d \u0568\u0576\u0564\u0570\u0561\u0576\u0578\u0582\u0580 \u057f\u0565\u057d\u0561\u0564\u0561\u0577\u057f\u0578\u0582\u0574:";
            FullScreenCount = 46;
        }
        else if(Settings.localeType == LocaleType.Galician) {
            text =
                    "Resulta moi doado teclear entre li\u00f1as: as teclas son grandes, o teclado eo texto est\u00e1n dentro do seu campo de visi\u00f3n.";
            FullScreenCount = 61;
        }
        else if(Settings.localeType == LocaleType.Greek) {
            text =
                    "\u0397 \u03c0\u03bb\u03b7\u03ba\u03c4\u03c1\u03bf\u03bb\u03cc\u03b3\u03b7\u03c3\u03b7 \u03bc\u03b5\u03c4\u03b1\u03be\u03cd \u03c4\u03c9\u03bd \u03b3\u03c1\u03b1\u03bc\u03bc\u03ce\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03ba\u03b1\u03c4\u03ac\u03bb\u03bb\u03b7\u03bb\u03b7: \u03bc\u03b5\u03b3\u03ac\u03bb\u03b1 \u03c0\u03bb\u03ae\u03ba\u03c4\u03c1\u03b1, \u03c0\u03bb\u03b7\u03ba\u03c4\u03c1\u03bf\u03bb\u03cc\u03b3\u03b9\u03bf \u03ba\u03b1\u03b9 \u03c0\u03bb\u03b7\u03ba\u03c4\u03c1\u03bf\u03bb\u03bf\u03b3\u03b7\u03bc\u03ad\u03bd\u03bf \u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf \u03c3\u03c4\u03bf \u03b3\u03b5\u03bd\u03b9\u03ba\u03cc \u03bf\u03c0\u03c4\u03b9\u03ba\u03cc \u03c0\u03b5\u03b4\u03af\u03bf.";
            FullScreenCount = 67;
        }
        else if(Settings.localeType == LocaleType.Icelandic) {
            text =
                    "\u00dea\u00f0 er \u00fe\u00e6gilegt a\u00f0 sl\u00e1 \u00e1 milli l\u00edna: takkarnir eru st\u00f3rir, lyklabor\u00f0i\u00f0 og textinn eru innan sj\u00f3nsvi\u00f0s \u00fe\u00edns.";
            FullScreenCount = 58;
        }
        else if(Settings.localeType == LocaleType.Polska) {
            text =
                    "Piszesi\u0119 wygodnie mi\u0119dzy liniami, klawisze s\u0105 du\u017ce, a klawiatura i tekst mieszcz\u0105 si\u0119 polu wzroku.";
            FullScreenCount = 51;
        }
        else if(Settings.localeType == LocaleType.Romanian) {
            text =
                    "Tastarea printre r\u00e2nduri este comod\u0103: tastele sunt mari, iar tastatura \u0219i textul sunt \u00een c\u00e2mpul t\u0103u vizual.";
            FullScreenCount = 56;
        }
        else if(Settings.localeType == LocaleType.Slovak) {
            text =
                    "Je to pohodln\u00e9 p\u00edsanie medzi riadkami: kl\u00e1vesy s\u00fa ve\u013ek\u00e9, kl\u00e1vesnica a text s\u00fa v zornom poli.";
            FullScreenCount = 56;
        }
        else if(Settings.localeType == LocaleType.Slovene) {
            text =
                    "Udobno je tipkati med vrsticami: tipke so velike, tipkovnica in besedilo sta v va\u0161em vidnem polju.";
            FullScreenCount = 49;
        }
        else if(Settings.localeType == LocaleType.Vietnamese) {
            text =
                    "G\u00f5 gi\u1eefa c\u00e1c h\u00e0ng v\u00f4 c\u00f9ng tho\u1ea3i m\u00e1i: ph\u00edm l\u1edbn, b\u00e0n ph\u00edm v\u00e0 v\u0103n b\u1ea3n \u0111\u1ec1u n\u1eb1m trong t\u1ea7m m\u1eaft c\u1ee7a b\u1ea1n.";
            FullScreenCount = 45;
        }
        else if(Settings.localeType == LocaleType.IndiaHindi) {
            text = "\u0932\u093e\u0907\u0928 \u0915\u0947 \u092c\u0940\u091a \u092e\u0947\u0902 \u091f\u093e\u0907\u092a \u0915\u0930\u0928\u093e \u0938\u0930\u0932 \u0939\u0948: \u0915\u0940 \u092c\u095c\u0947 \u0939\u094b\u0924\u0947 \u0939\u0948\u0902, \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0914\u0930 \u091f\u0947\u0915\u094d\u0938\u094d\u091f \u0906\u092a\u0915\u0947 \u0926\u0943\u0937\u094d\u091f\u093f \u0915\u0947 \u0926\u093e\u092f\u0930\u0947 \u092e\u0902\u0902 \u0939\u094b\u0924\u0947 \u0939\u0948";
            FullScreenCount = 36;
        }
        else if(Settings.localeType == LocaleType.Laotian) {
            text =
                    "\u0ea1\u0eb1\u0e99\u0eaa\u0eb0\u0e94\u0ea7\u0e81\u0eaa\u0eb0\u0e9a\u0eb2\u0e8d\u0e97\u0eb5\u0ec8\u0e88\u0eb0\u0e9e\u0eb4\u0ea1\u0ea5\u0eb0\u0eab\u0ea7\u0ec8\u0eb2\u0e87\u0ec0\u0eaa\u0eb1\u0ec9\u0e99: \u0e84\u0eb5\u0ec3\u0eab\u0e8d\u0ec8, \u0ec1\u0e9b\u0ec9\u0e99\u0e9e\u0eb4\u0ea1 \u0ec1\u0ea5\u0eb0 \u0e82\u0ecd\u0ec9\u0e84\u0ea7\u0eb2\u0ea1\u0ec1\u0ea1\u0ec8\u0e99\u0ea2\u0eb9\u0ec8\u0ec3\u0e99\u0e82\u0ead\u0e9a\u0ec0\u0e82\u0e94\u0eaa\u0eb2\u0e8d\u0e95\u0eb2\u0e82\u0ead\u0e87\u0e97\u0ec8\u0eb2\u0e99.";
            FullScreenCount = 33;
        }
        else if(Settings.localeType == LocaleType.Bengali || Settings.localeType == LocaleType.BengaliBangladesh) {
            text = "\u09aa\u0982\u0995\u09cd\u09a4\u09bf\u09b0 \u09ae\u09be\u099d\u0996\u09be\u09a8\u09c7 \u099f\u09be\u0987\u09aa \u0995\u09b0\u09be \u09b8\u09b0\u09b2 : \u0995\u09c0 \u0997\u09c1\u09b2\u09cb \u09ac\u09dc,\u0995\u09c0\u09ac\u09cb\u09b0\u09cd\u09a1 \u098f\u09ac\u0982 \u0986\u09aa\u09a8\u09be\u09b0 \u09a6\u09c3\u09b7\u09cd\u099f\u09bf\u09b0 \u09b8\u09be\u09ae\u09a8\u09c7 \u0964";
            FullScreenCount = 30;
        }
        else if(Settings.localeType == LocaleType.Arabic) {
            text = "\u0647\u064a \u0645\u0631\u064a\u062d\u0629 \u0644\u0644\u0643\u062a\u0627\u0628\u0629 \u0628\u064a\u0646 \u0627\u0644\u0633\u0637\u0648\u0631 \u062d\u064a\u062b \u062a\u0648\u0641\u0631 : \u0645\u0641\u0627\u062a\u064a\u062d \u0643\u0628\u064a\u0631\u0629\u060c \u0648\u0639\u0646\u062f\u0647\u0627 \u062a\u0643\u0648\u0646 \u0644\u0648\u062d\u0629 \u0648\u0627\u0644\u0645\u0641\u0627\u062a\u064a\u062d \u0648\u0627\u0644\u0646\u0635 \u0636\u0645\u0646 \u0645\u062c\u0627\u0644 \u0631\u0624\u064a\u062a\u0643";
            FullScreenCount = 53;
        }else if(Settings.localeType == LocaleType.Amharic) {
            text = "\u1260\u1218\u1235\u1218\u122e\u127d \u1218\u12ab\u12a8\u120d \u1208\u1218\u1343\u134d \u12ed\u1218\u127b\u120d\u1365 \u134a\u12f0\u120e\u1279 \u1275\u120d\u120d\u1245 \u1293\u1278\u12cd\u1363 \u12e8\u134a\u12f0\u120d \u1308\u1260\u1273\u12cd \u12a5\u1293 \u133d\u1201\u1349 \u1260\u12a5\u122d\u1235\u12ce \u12e8\u12a5\u12ed\u1273 \u12a0\u1245\u121d \u12cd\u1235\u1325 \u1293\u1278\u12cd\u1362";
            FullScreenCount = 37;
        }else if(Settings.localeType == LocaleType.Khmer) {
            text = "\u179c\u17b6\u1798\u17b6\u1793\u1797\u17b6\u1796\u1784\u17b6\u1799\u179f\u17d2\u179a\u17bd\u179b\u1780\u17d2\u1793\u17bb\u1784\u1780\u17b6\u179a\u179c\u17b6\u1799\u179a\u179c\u17b6\u1784\u1787\u17bd\u179a\u1793\u17b6\u1793\u17b6\u17d6 \u1782\u17d2\u179a\u17b6\u1794\u17cb\u1785\u17bb\u1785\u1782\u17ba\u1792\u17c6 \u1780\u17d2\u178f\u17b6\u179a\u1785\u17bb\u1785 \u1793\u17b7\u1784\u17a2\u1780\u17d2\u179f\u179a\u1782\u17ba\u1793\u17c5\u1780\u17d2\u1793\u17bb\u1784\u1780\u17b6\u179a\u1798\u17be\u179b\u1783\u17be\u1789\u179a\u1794\u179f\u17cb\u17a2\u17d2\u1793\u1780\u17d4";
            FullScreenCount = 23;
        }
        else if(Settings.localeType == LocaleType.Laotian) {
            text =
                    "\u0ea1\u0eb1\u0e99\u0eaa\u0eb0\u0e94\u0ea7\u0e81\u0eaa\u0eb0\u0e9a\u0eb2\u0e8d\u0e97\u0eb5\u0ec8\u0e88\u0eb0\u0e9e\u0eb4\u0ea1\u0ea5\u0eb0\u0eab\u0ea7\u0ec8\u0eb2\u0e87\u0ec0\u0eaa\u0eb1\u0ec9\u0e99: \u0e84\u0eb5\u0ec3\u0eab\u0e8d\u0ec8, \u0ec1\u0e9b\u0ec9\u0e99\u0e9e\u0eb4\u0ea1 \u0ec1\u0ea5\u0eb0 \u0e82\u0ecd\u0ec9\u0e84\u0ea7\u0eb2\u0ea1\u0ec1\u0ea1\u0ec8\u0e99\u0ea2\u0eb9\u0ec8\u0ec3\u0e99\u0e82\u0ead\u0e9a\u0ec0\u0e82\u0e94\u0eaa\u0eb2\u0e8d\u0e95\u0eb2\u0e82\u0ead\u0e87\u0e97\u0ec8\u0eb2\u0e99.";
            FullScreenCount = 33;
        } else if(Settings.localeType == LocaleType.Marathi) {
            text =
                    "\u0932\u093e\u0907\u0928 \u091a\u094d\u092f\u093e \u092e\u0927\u094d\u092f\u0947 \u091f\u093e\u0907\u092a \u0915\u0930\u0923\u0947 \u0938\u094b\u092a\u0947 \u0906\u0939\u0947: \u0915\u0940 \u0935\u0930 \u092e\u094b\u0920\u0940 \u0905\u0915\u094d\u0937\u0930\u0947 \u0906\u0939\u0947, \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0906\u0923\u093f \u091f\u0947\u0915\u094d\u0938\u094d\u091f \u0924\u0941\u092e\u091a\u094d\u092f\u093e \u0926\u0943\u0937\u094d\u091f\u0940\u091a\u094d\u092f\u093e \u0906\u0935\u093e\u0915\u094d\u092f\u093e\u0924 \u0906\u0939\u0947\u0924.";
            FullScreenCount = 39;
        }else if(Settings.localeType == LocaleType.IndiaHindi) {
            text = "\u0932\u093e\u0907\u0928 \u0915\u0947 \u092c\u0940\u091a \u092e\u0947\u0902 \u091f\u093e\u0907\u092a \u0915\u0930\u0928\u093e \u0938\u0930\u0932 \u0939\u0948: \u0915\u0940 \u092c\u095c\u0947 \u0939\u094b\u0924\u0947 \u0939\u0948\u0902, \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0914\u0930 \u091f\u0947\u0915\u094d\u0938\u094d\u091f \u0906\u092a\u0915\u0947 \u0926\u0943\u0937\u094d\u091f\u093f \u0915\u0947 \u0926\u093e\u092f\u0930\u0947 \u092e\u0902\u0902 \u0939\u094b\u0924\u0947 \u0939\u0948";
            FullScreenCount = 36;
        }else if(Settings.localeType == LocaleType.Burmese) {
            text =
                    "\u1010\u1005\u103a\u101c\u102d\u102f\u1004\u103a\u1038\u1015\u103c\u102e\u1038 \u1010\u1005\u103a\u101c\u102d\u102f\u1004\u103a\u1038\u1021\u101e\u102c\u1021\u101a\u102c\u101b\u102d\u102f\u1000\u103a\u101e\u103d\u102c\u1038\u104d\u101b\u101e\u100a\u103a\u104b \u101c\u1000\u103a\u1000\u103d\u1000\u103a\u1001\u101c\u102f\u1010\u103a\u1000\u103c\u102e\u1038\u101e\u100a\u103a\u104b \u101c\u1000\u103a\u1000\u103d\u1000\u103a\u1014\u103e\u1004\u1037\u103a\u1005\u102c\u101e\u102c\u1038\u1019\u103b\u102c\u1038\u101e\u100a\u103a \u101e\u1004\u103a\u1019\u103c\u1004\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u100a\u1037\u103a \u1021\u1010\u102d\u102f\u1004\u103a\u1038\u1021\u1010\u102c\u1010\u103d\u1004\u103a\u101e\u100a\u103a\u104b";
            FullScreenCount = 34;
        }else if(Settings.localeType == LocaleType.Kannada) {
            text =
                    "\u0c95\u0cc0\u0cb2\u0cbf \u0cae\u0ca3\u0cc6\u0caf \u0cae\u0ca7\u0ccd\u0caf\u0cc6 \u0c9f\u0cc8\u0caa\u0ccd \u0cae\u0cbe\u0ca1\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1 \u0cb8\u0cb0\u0cb3 \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0cb8\u0cc1\u0cb2\u0cad: \u0ca6\u0cca\u0ca1\u0ccd\u0ca1 \u0c95\u0cc0\u0cb2\u0cbf\u0cae\u0ca3\u0cc6, \u0ca8\u0cc0\u0cb5\u0cc1 \u0c9f\u0cc8\u0caa\u0ccd \u0cae\u0cbe\u0ca1\u0cc1\u0cb5 \u0c95\u0cc0\u0cb2\u0cbf\u0cae\u0ca3\u0cc6\u0caf\u0cc1 \u0caa\u0ccd\u0cb0\u0ca4\u0cbf \u0c85\u0c95\u0ccd\u0cb7\u0cb0\u0cb5\u0cc2 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0ccd\u0caa\u0cb7\u0ccd\u0c9f\u0cb5\u0cbe\u0c97\u0cbf \u0c95\u0cbe\u0ca3\u0cc1\u0ca4\u0ccd\u0ca4\u0ca6\u0cc6.";
            FullScreenCount = 38;
        }else if(Settings.localeType == LocaleType.Thai) {
            text =
                    "\u0e21\u0e31\u0e19\u0e40\u0e1b\u0e47\u0e19\u0e2d\u0e30\u0e44\u0e23\u0e17\u0e35\u0e48\u0e2a\u0e30\u0e14\u0e27\u0e01\u0e2a\u0e1a\u0e32\u0e22\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1a\u0e23\u0e23\u0e17\u0e31\u0e14 : \u0e15\u0e31\u0e27\u0e2d\u0e31\u0e01\u0e29\u0e23\u0e21\u0e35\u0e02\u0e19\u0e32\u0e14\u0e43\u0e2b\u0e0d\u0e48 \u0e1b\u0e38\u0e48\u0e21\u0e04\u0e35\u0e22\u0e4c\u0e1a\u0e2d\u0e23\u0e4c\u0e14\u0e41\u0e25\u0e30\u0e15\u0e31\u0e27\u0e2d\u0e31\u0e01\u0e29\u0e23\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e23\u0e30\u0e22\u0e30\u0e2a\u0e32\u0e22\u0e15\u0e32\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e21\u0e2d\u0e07\u0e40\u0e2b\u0e47\u0e19\u0e44\u0e14\u0e49\u0e07\u0e48\u0e32\u0e22";
            FullScreenCount = 57;
        }else if(Settings.localeType == LocaleType.Korean) {
            text = "\uc904 \uc0ac\uc774\uc5d0 \uc785\ub825\ud558\ub294 \uac83\uc774 \ud3b8\uc548\ud569\ub2c8\ub2e4: \ud0a4\ub4e4\uc774 \ud06c\uace0, \ud0a4\ubcf4\ub4dc\uc640 \ud14d\uc2a4\ud2b8\uac00 \uadc0\ud558\uc758 \uc2dc\uc57c \uc548\uc5d0 \uc788\uc2b5\ub2c8\ub2e4.";
            FullScreenCount = 28;
        }else if(Settings.localeType == LocaleType.Tamil) {
            text =
                    "\u0bb5\u0bb0\u0bbf\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b87\u0b9f\u0bc8\u0baf\u0bbf\u0bb2\u0bcd \u0b9f\u0bc8\u0baa\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0bb5\u0ba4\u0bc1 \u0b87\u0bb2\u0b95\u0bc1\u0bb5\u0bbe\u0ba9\u0ba4\u0bc1: \u0bb5\u0bbf\u0b9a\u0bc8\u0b95\u0bb3\u0bcd \u0baa\u0bc6\u0bb0\u0bbf\u0baf\u0bb5\u0bc8, \u0bb5\u0bbf\u0b9a\u0bc8\u0baa\u0bcd \u0baa\u0bb2\u0b95\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b89\u0bb0\u0bc8\u0baa\u0bcd\u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bc1\u0bae\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0ba3\u0bcd\u0ba3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b8e\u0b9f\u0bcd\u0b9f\u0bbf\u0baf \u0ba4\u0bc2\u0bb0\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd.";
            FullScreenCount = 38;
        }

        // Applied after the locale choice, so any values present in keyboard.txt win over the
        // built-in sentence and count.
        readTextFromFile();

        // The display height and the current keyboard height are captured as the baseline for
        // converting hand positions after a swipe changes the keyboard height.
        heightPhone = Util.getDisplayMetrics(context).heightPixels;
        height0 = KbData.sheight;

        stepX = context.mGLSurfaceView.getKbLayout().getStepX();
        context.mGLSurfaceView.getKbLayout().setSkeepProcessKeyPress(true);

        // Loads the hand bitmap and scales it. For example, a keyboard 1080 wide gives handW 324,
        // and a 200 x 300 bitmap then gives handH = 300 * 324 / 200 = 486.
        ResourceUtil.Instance.load(context, getHandImg());
        ResourceUtil.BitmapInfo info = ResourceUtil.Instance.get(context, getHandImg());
        handW = (int)(KbData.swidth*0.3);
        handH = (int)(((float)info.src.height()*(float)handW)/info.src.width());

        // Filled, antialiased, dithered and bitmap-filtered paint, so the scaled hand image is
        // smoothed when rendered.
        handPaint.setPathEffect(null);
        handPaint.setStyle(Paint.Style.FILL);
        handPaint.setAntiAlias(true);
        handPaint.setDither(true);
        handPaint.setFilterBitmap(true);

        // Selects everything and deletes it, so the text read back at the end of doPrint holds
        // only what the demo typed.
        context.selectAll();
        context.doSendDelEvent();

        // doPrint sleeps between key presses, so it runs on its own thread. Any exception ends the
        // demo and is only logged.
        new Thread(new Runnable() {
            public void run() {
                try {
                    doPrint();
                } catch (Exception e) {
                    Log.e("main", "Ex", e);
                }
            }
        }).start();
    }

    // Optional override from Downloads/keyboard.txt: language, text, full-screen char count
    private void readTextFromFile() {
        // Reads up to three lines from keyboard.txt in the public Downloads folder: language,
        // sentence and full-screen character count. A missing line leaves the current value
        // unchanged, and a missing file changes nothing.
        File path =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "keyboard.txt");
        Log.i("main", "path: "+path.getAbsolutePath());
        Log.i("main", "exist="+path.exists());
        if(path.exists()) {
            BufferedReader reader = null;
            Log.i("main", "read file");
            try {
                reader = new BufferedReader(
                        new FileReader(path));
                String line = reader.readLine();
                Log.i("main", "line=\""+line+"\"");
                if(line!=null) {
                    lang = line;
                }
                line = reader.readLine();
                Log.i("main", "line=\""+line+"\"");
                if(line!=null) {
                    text = line;
                }
                line = reader.readLine();
                Log.i("main", "line=\""+line+"\"");
                if(line!=null) {
                    // Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so
                    // "0x30" gives 48 and "060" also gives 48. A non-numeric line throws, which is
                    // caught below after lang and text are already applied.
                    Integer line1 = Integer.decode(line);
                    if(line1!=null) {
                        FullScreenCount = line1;
                    }
                }
                reader.close();
            } catch (Exception e) {
                Log.e("main", "readTextFromFile fail", e);
            } finally {
                // Closes the reader on every path, including after an exception; an error while
                // closing is ignored.
                if(reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private void pressMainKey() {
    }

    /**
     * Rebuilds all character-to-key maps and the special keys from the layout's current key list.
     * doPrint calls it before typing and after every swipe, because key positions change with the
     * keyboard size. A later key with the same character overwrites an earlier one.
     */
    private void initKeys() {
        height0 = KbData.sheight;
        keyMap.clear();
        keyMap2.clear();
        keyMapDig.clear();
        keyMap2Dig.clear();
        for(KeyInfo keyInfo : context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys()) {
            // A Char key with a non-zero small character is mapped under both its small and its
            // shifted character. A key without one is mapped under the first entry of its list
            // string, but only when that entry is a single character.
            if(keyInfo.getKeyType() == KeyInfo.KeyType.Char) {
                char c = keyInfo.getChar(KbData.KeyboardType.KeyboardTypeSmall);
                if(c!=0) {
                    keyMap.put(c, keyInfo);
                    char c2 = keyInfo.getChar(KbData.KeyboardType.KeyboardTypeBig);
                    keyMap2.put(c2, keyInfo);
                } else if(keyInfo.isListStr()) {
                    String key = keyInfo.getCharByList(0);
                    if(key.length()==1)
                        keyMap.put(key.charAt(0), keyInfo);
                }
                // Every Char key is entered into both digit-page maps, whatever its letter
                // characters were.
                c = keyInfo.getChar(KbData.KeyboardType.KeyboardTypeDigitBig);
                keyMapDig.put(c, keyInfo);
                c = keyInfo.getChar(KbData.KeyboardType.KeyboardTypeDigitSmall);
                keyMap2Dig.put(c, keyInfo);
                continue;
            }
            // Delete, Space, 123 toggle and Cap keys are stored once each; when a type occurs more
            // than once the last one wins.
            if(keyInfo.getKeyType() == KeyInfo.KeyType.Delete) {
                keyDel = keyInfo;
                continue;
            }
            if(keyInfo.getKeyType() == KeyInfo.KeyType.Space) {
                keySpace = keyInfo;
                continue;
            }
            if(keyInfo.getKeyType() == KeyInfo.KeyType.TypeAbc123) {
                key123 = keyInfo;
                continue;
            }
            if(keyInfo.getKeyType() == KeyInfo.KeyType.Cap) {
                keyShift = keyInfo;
                continue;
            }
        }

        // map characters that are typed as a suggestion after a base key
        if(Settings.localeType == LocaleType.Bengali  || Settings.localeType == LocaleType.Amharic) {
            // For each base character the suggestion slots 0 to 11 are read, and the first
            // character of each non-empty suggestion is mapped to that base key and slot. Keys
            // whose extra type is SmallAndBig are skipped. This block checks Bengali, not
            // BengaliBangladesh.
            keyMapSost1.clear();
            keyMapSost2.clear();
            for(Map.Entry<Character,KeyInfo> entry : keyMap.entrySet()) {
                if(entry.getValue().getExtraCharType() == KeyInfo.ExtraCharType.SmallAndBig)
                    continue;
                // The base character is written with setLastText before its twelve slots are read,
                // so each pass reads the slots only after its own base character is set.
                context.setLastText(String.valueOf(entry.getKey()));
                for(int i=0;i<12;i++) {
                    String str1 = null;
                    if(Settings.localeType == LocaleType.Bengali)
                        str1 = Bengali.getSuggestion(i, 0);
                    else if(Settings.localeType == LocaleType.Amharic)
                        str1 = AmharicHelperLanguage.getSuggestion(i, 0);

                    if(str1!=null && str1.length()>0) {
                        char c = str1.charAt(0);
                        keyMapSost1.put(c, new SuggestionKey(entry.getValue(), i));
                    }
                }
            }
            for(Map.Entry<Character,KeyInfo> entry : keyMap2.entrySet()) {
                if(entry.getValue().getExtraCharType() == KeyInfo.ExtraCharType.SmallAndBig)
                    continue;
                context.setLastText(String.valueOf(entry.getKey()));
                for(int i=0;i<12;i++) {
                    String str1 = null;
                    if(Settings.localeType == LocaleType.Bengali)
                        str1 = Bengali.getSuggestion(i, 0);
                    else if(Settings.localeType == LocaleType.Amharic)
                        str1 = AmharicHelperLanguage.getSuggestion(i, 0);
                    if(str1!=null && str1.length()>0) {
                        char c = str1.charAt(0);
                        keyMapSost2.put(c, new SuggestionKey(entry.getValue(), i));
                    }
                }
            }
        }
    }

    /**
     * Draws the hand for one frame. It advances handMove by the real time since the previous
     * frame, and only while handMove.time is positive, so a move with time -1 stays still. It then
     * draws the image left of and above the target point by 0.8 stepX and 0.1 stepY; for example,
     * a step of 100 puts it 80 px left.
     */
    private void drawHand1(Canvas canvas, boolean phone, int heightD) {
        MoveAnimation move = handMove;
        if(context != null &&
                context.mGLSurfaceView!=null &&
                context.mGLSurfaceView.getKbLayout()!=null &&
                move!=null) {

            long now = System.currentTimeMillis();
            if(prevAnimTime == 0) {
                prevAnimTime = now;
            }
            // prevAnimTime is updated every frame, so each frame applies only its own interval,
            // whatever the frame rate.
            long elapsed = now - prevAnimTime;
            prevAnimTime = now;
            if(move.time > 0) {
                move.update(elapsed);
            }

            MoveAnimation.Point point = move.getPosition();
            handX = (int)(point.x-context.mGLSurfaceView.getKbLayout().getStepX()*0.8f);
            handY = (int)(point.y-context.mGLSurfaceView.getKbLayout().getStepY()*0.1f);
            // When the canvas height differs from height0 the keyboard has been resized by a
            // swipe, and the Y stored in handPosY is converted back. For example, with a display
            // of 2000, handPosY 1320 and a 2000-high keyboard, handY = 1320 - (2000 - 2000) =
            // 1320.
            if(heightD!=height0) {
                handY = handPosY - (heightPhone - KbData.sheight);
            }
            handRect.set(handX, handY, handX + handW, handY + handH);
            ResourceUtil.Instance.render(canvas, getHandImg(), handRect, handPaint);
        }
    }

    /**
     * Types the whole sentence. It parks the hand, maps keys, converts the text to per-key form,
     * then chooses for each character the first route that works. It swipes to full screen at
     * FullScreenCount, swipes back, and checks the result against text0.
     */
    private void doPrint() throws Exception {
        isAnimation = true;
        if(handMove==null) {
            handMove = new MoveAnimation();
        }
        // The hand is parked at half the keyboard width and 1.5 times the keyboard height, with
        // time -1 so drawHand1 does not animate it. After a 3 s pause it first moves from there.
        handMove.start = new MoveAnimation.Point(KbData.swidth/2, KbData.sheight*1.5);
        handMove.end = handMove.start;
        handMove.time = -1;
        handMove.duration = -1;
        doSleep(3000);

        initKeys();

        text0 = text;
        // For Hindi one code point is replaced by a two-code-point sequence in both text and
        // text0, so the typed and the expected text use the same form.
        if(Settings.localeType == LocaleType.IndiaHindi) {
            text = text.replace(String.valueOf((char)0x095c), String.valueOf((char)0x0921)+String.valueOf((char)0x093c));
            text0 = text;
        } else if(Settings.localeType == LocaleType.Korean) {
            // Korean text is decomposed character by character with Korean.decomposeHangul, while
            // text0 keeps the composed sentence for the comparison.
            StringBuilder stringBuilder = new StringBuilder();
            for(int n=0;n< text.length();n++) {
                stringBuilder.append(Korean.decomposeHangul(String.valueOf(text.charAt(n))));
            }
            // split compound jamo into the separate keys that type them
            text = stringBuilder.toString();
            text = text.replace(String.valueOf((char)0x315F), String.valueOf((char)0x315C)+String.valueOf((char)0x3163));
            text = text.replace(String.valueOf((char)0xC758), String.valueOf((char)0x3147)+String.valueOf((char)0x3161)+String.valueOf((char)0x3163));
            text = text.replace(String.valueOf((char)0x3162), String.valueOf((char)0x3161)+String.valueOf((char)0x3163));
            text = text.replace(String.valueOf((char)0x3158), String.valueOf((char)0x3157)+String.valueOf((char)0x314F));

        }
        char prevChar = 0;

        // Loop over the per-key text; n is an index into text, so FullScreenCount counts
        // characters in that form.
        for(int n=0;n< text.length();n++) {
            // Stops at once when the keyboard reports finishing input. Setting handMove to null
            // makes drawHand1 skip drawing.
            if(SoftKeyboardSuggesion.finishingInput) {
                Log.i("main", "Keyboard pause: exit print!!!!");
                handMove = null;
                return;
            }
            // Happens once, before typing the character at that index. With the English default
            // 57, the swipe comes before the 58th character and the key maps are rebuilt for the
            // new layout.
            if(n==FullScreenCount) {
                swipeVerticalUp();
                Thread.sleep(PAUSE);
                initKeys();
            }

            char c = text.charAt(n);
            char c0 = Character.toLowerCase(c);

            if(c==':') {
                context.getLatsChar();
            }

            // A space after '.' or after a character in charWithAutoSpace is skipped when
            // auto-space is on and the input already ends in a space. Otherwise the space key is
            // pressed. A pressed space leaves prevChar holding the character before it.
            if(c0==' ') {
                if(prevChar == '.' || context.charWithAutoSpace.contains((int)prevChar)) {
                    if(Settings.SuggesionAutoSpace) {
                        char char1 = context.getLatsChar();
                        if (char1 == ' ') {
                            Log.i("main", "AutoSpace continue");
                            prevChar = ' ';
                            continue;
                        }
                    }
                }
                Log.i("main", "pressKey(keySpace), t="+prevChar+", containe="+(context.charWithAutoSpace.contains((int)prevChar)));
                pressKey(keySpace);
                continue;
            }

            // The same character twice in a row gets an extra 50 ms, so the two presses on one key
            // stay apart in time.
            if(prevChar==c) {
                doSleep(50);
            }

            // Lookup order for a character: keyMap, the special two-key character, Tamil predict
            // extras, keyMap2, the DigitBig page, the DigitSmall page, long-press extras, the
            // suggestion maps, then the placeholder fallback.
            KeyInfo ki = keyMap.get(c0);
            // This one character is typed as two presses, of the keys at positions 25 and 10 of
            // the current key list. The final comparison then skips one extra character of the
            // read-back text for it.
            if(c0=='\u0cca') {
                List<KeyInfo> keyInfos = context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys();
                pressKey(keyInfos.get(25));
                pressKey(keyInfos.get(10));
                prevChar = c;
                continue;
            }
            // Tamil: the predict extras list and the key list are matched by index. An extra whose
            // first character is the wanted one is typed by pressing the key at the same index.
            if(ki==null && Settings.localeType == LocaleType.Tamil) {
                List<KeyInfo> keyInfos = context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys();
                List<String> extras = ((LanguageListInterface)KeyboardHelper.currentLanguage).getPredictExtras();
                boolean find = false;
                for (int i = 0; i < extras.size(); i++) {
                    if (extras.get(i).charAt(0) == c0) {
                        ki = keyInfos.get(i);
                        pressKey(ki);
                        find = true;
                        break;
                    }
                }
                if(find) {
                    prevChar = c;
                    continue;
                }
            }

            // Shift is pressed only when the key's two layers differ and the wanted case is not
            // the current one. For example, with small 'a', big 'A' and wanted 'A', c2 equals c,
            // so on the small layer shift is pressed first.
            if(ki!=null) {
                KbData.KeyboardType keyboardType = KbData.getKeyboardType();
                char c1 = ki.getChar(KbData.KeyboardType.KeyboardTypeSmall);
                char c2 = ki.getChar(KbData.KeyboardType.KeyboardTypeBig);
                if (c1 != c2 && ((c1 == c && keyboardType == KbData.KeyboardType.KeyboardTypeBig) ||
                        (c2 == c && keyboardType == KbData.KeyboardType.KeyboardTypeSmall))) {
                    pressKey(keyShift);
                }
                pressKey(ki);
                // In Armenian, after an unshifted '.' is typed, shift is pressed once more.
                if(Settings.localeType == LocaleType.Armenian && c=='.' && c==c0) {
                    pressKey(keyShift);
                }
            } else {
                // keyMap2 is keyed by the shifted character, so this finds characters that exist
                // only on the shifted layer and equal their own lowercase. The same shift rule as
                // above then applies.
                KeyInfo ki2 = keyMap2.get(c0);
                if(ki2!=null) {
                    KbData.KeyboardType keyboardType = KbData.getKeyboardType();
                    char c1 = ki2.getChar(KbData.KeyboardType.KeyboardTypeSmall);
                    char c2 = ki2.getChar(KbData.KeyboardType.KeyboardTypeBig);
                    if (c1 != c2 && ((c1 == c && keyboardType == KbData.KeyboardType.KeyboardTypeBig) ||
                            (c2 == c && keyboardType == KbData.KeyboardType.KeyboardTypeSmall))) {
                        pressKey(keyShift);
                    }
                    pressKey(ki2);
                } else {
                    // Digit-page characters: the 123 key switches pages, the key is pressed and
                    // 123 switches back. For the DigitSmall map, shift is pressed after the
                    // switch.
                    KeyInfo ki1 = keyMapDig.get(c0);
                    if(ki1!=null) {
                        pressKey(key123);
                        pressKey(ki1);
                        pressKey(key123);
                    }
                    else {
                        ki1 = keyMap2Dig.get(c0);
                        if(ki1!=null) {
                            pressKey(key123);
                            pressKey(keyShift);
                            pressKey(ki1);
                            pressKey(key123);
                        }
                        else {
                            Log.i("main", "Not found key="+c);
                            boolean findEx = false;
                            String key1 = String.valueOf(c0);
                            // look for the character among the long-press extras of a key
                            for(KeyInfo keyInfo : context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys()) {
                                char c1 = keyInfo.getChar(KbData.KeyboardType.KeyboardTypeSmall);
                                List<String> extraCharsList = KeyboardHelper.getExtraCharsList(c1, true);
                                if (extraCharsList != null && extraCharsList.contains(key1)) {
                                    // Shift is pressed first only when the keyboard is on the big
                                    // layer, the wanted character is lowercase and a shift key
                                    // exists.
                                    if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig &&
                                            c0 == c && keyShift != null) {
                                        pressKey(keyShift);
                                    }
                                    Log.i("main", "Found extra for key=" + c1);
                                    longPress(keyInfo);
                                    waitExtraChars(true);

                                    KbLayout kbLayout = (KbLayout) context.mGLSurfaceView.getKbLayout();
                                    for (int i = 0; i < kbLayout.getExtraChars().size(); i++) {
                                        if (key1.equals(kbLayout.getExtraChars().get(i).toLowerCase())) {
                                            Log.i("main", "found extra key: " + kbLayout.getExtraChars().get(i)+", n="+i);
                                            pressKey(context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys().get(i));
                                            waitExtraChars(false);
                                            findEx = true;
                                            break;
                                        }
                                    }
                                    break;
                                } else {
                                    // Same search against the shifted character's extras. Here
                                    // shift is pressed when the keyboard is on the small layer,
                                    // before the long press.
                                    char c2 = keyInfo.getChar(KbData.KeyboardType.KeyboardTypeBig);
                                    extraCharsList = KeyboardHelper.getExtraCharsList(c2, true);
                                    if (extraCharsList != null && extraCharsList.contains(key1)) {
                                        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) {
                                            pressKey(keyShift);
                                        }
                                        Log.i("main", "Found extra for key=" + c2);
                                        longPress(keyInfo);
                                        waitExtraChars(true);

                                        KbLayout kbLayout = (KbLayout) context.mGLSurfaceView.getKbLayout();
                                        for (int i = 0; i < kbLayout.getExtraChars().size(); i++) {
                                            if (key1.equals(kbLayout.getExtraChars().get(i).toLowerCase())) {
                                                Log.i("main", "found extra key: " + kbLayout.getExtraChars().get(i)+", n="+i);
                                                pressKey(context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys().get(i));
                                                waitExtraChars(false);
                                                findEx = true;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            // The suggestion maps are checked even after an extras match; only the
                            // placeholder fallback below depends on findEx. A match presses the
                            // base key, waits 50 ms, then presses the key at the stored slot
                            // index.
                            SuggestionKey kiSose = keyMapSost1.get(c0);
                            if (kiSose != null) {
                                Log.i("main", "Find key in keyMapSost1");
                                if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig &&
                                        keyShift != null) {
                                    pressKey(keyShift);
                                }
                                pressKey(kiSose.keyInfo);
                                doSleep(50);
                                pressKey(context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys().get(kiSose.index));
                            } else {
                                kiSose = keyMapSost2.get(c0);
                                if (kiSose != null) {
                                    Log.i("main", "Find key in keyMapSost2");
                                    // Sost2 entries come from shifted characters, so shift is
                                    // pressed when the keyboard is on the small layer.
                                    if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall) {
                                        pressKey(keyShift);
                                    }
                                    pressKey(kiSose.keyInfo);
                                    doSleep(50);
                                    pressKey(context.mGLSurfaceView.getKbLayout().getCurrentKeyboardKeys().get(kiSose.index));
                                } else {
                                    // When nothing typed the character, a placeholder is typed
                                    // from the digit page instead: '*' when mapped, otherwise '+'.
                                    if(!findEx) {
                                        ki1 = keyMapDig.get('*');
                                        pressKey(key123);
                                        if (ki1 == null)
                                            ki1 = keyMapDig.get('+');
                                        pressKey(ki1);
                                        pressKey(key123);
                                    }
                                }
                            }
                        }
                    }

                }
            }

            prevChar = c;
        }

        // After the last character the keyboard is swiped back down and the keys are remapped,
        // with a pause before each step.
        Thread.sleep(PAUSE);
        swipeVerticalDown();

        Thread.sleep(PAUSE);
        initKeys();

        // Reads text.length() + 45 characters before the cursor, trims them and compares with
        // text0. For Korean, text is the longer decomposed form, so more characters than the
        // sentence are requested.
        text = text.trim();
        CharSequence cs  = context.getTextBeforeCursor(text.length()+45);
        String text1 = cs.toString().trim();
        if(!text1.equals(text0)) {
            Log.i("main", "text =\""+text+"\"");
            Log.i("main", "text1=\"" + text1+"\"");
            Log.i("main", "text0=\""+text0+"\"");
            boolean problem = false;
            int n1 = 0;
            // The two strings are walked in step. On a mismatch the read-back index advances one
            // extra place, without marking a problem, in two cases: at the special two-key
            // character, and where the read-back has a second space after a space the expected
            // text also has. Every other mismatch is logged and sets problem.
            for(int n=0;n<text0.length() && n1<text1.length();n++,n1++) {
                if(text0.charAt(n)!=text1.charAt(n1)) {
                    if(text0.charAt(n)=='\u0cca') {
                        n1++;
                        continue;
                    }
                    if(n>0 && text1.charAt(n1)==' ' && text1.charAt(n1-1)==' ' && text0.charAt(n-1) == ' ') {
                        n1++;
                        continue;
                    }
                    Log.i("main", "not same at "+n);
                    problem = true;
                }
            }
            // mark a mismatch by typing three exclamation marks
            if(problem) {
                // '!' is taken from the digit page, switching with 123 first and not switching
                // back, or from the main map when the digit page has none.
                KeyInfo keyExclamation = keyMapDig.get('!');
                if(keyExclamation != null) {
                    pressKey(key123);
                } else {
                    keyExclamation = keyMap.get('!');
                }
                pressKey(keyExclamation);
                pressKey(keyExclamation);
                pressKey(keyExclamation);
            }

        }


        // Once typing is done the view's animation is restarted at KbData.IDLE_FPS.
        context.mGLSurfaceView.startAnimation(1000, KbData.IDLE_FPS);
        isAnimation = false;
    }

    /**
     * Waits for the long-press extras popup to appear (start true) or to close (start false). It
     * polls the extras list up to 10 times every 20 ms, about 200 ms, and gives up silently after
     * that. Closing adds a fixed 120 ms more.
     */
    private void waitExtraChars(boolean start) throws Exception {
        context.mGLSurfaceView.waitUpdate = true;
        KbLayout kbLayout = (KbLayout) context.mGLSurfaceView.getKbLayout();
        int n1 = 0;
        if(start) {
            while ((kbLayout.getExtraChars().isEmpty() && n1 < 10)) {
                Log.i("main", "waitUpdate");
                Thread.sleep(20);
                n1++;
            }
        }
        else {
            while ((!kbLayout.getExtraChars().isEmpty() && n1 < 10)) {
                Log.i("main", "waitUpdate");
                Thread.sleep(20);
                n1++;
            }
            Thread.sleep(120);
        }
        Log.i("main", "waitUpdate end");
    }

    /**
     * Moves the hand to the key, then taps it. The move starts at the previous end point and lasts
     * 45% of the path length in ms, clamped to 70..250. For example, 400 px gives 180 ms, 100 px
     * gives 70 and 1000 px gives 250. Touch down is sent on this thread after the move, and touch
     * up is posted to the GL thread 90 ms later, followed by another 90 ms.
     */
    private void pressKey(KeyInfo keyInfo) throws Exception {
        double keyX0 = keyInfo.getX();

        // The space key is aimed half a key step left of its reported X.
        if(keyInfo.getKeyType() == KeyInfo.KeyType.Space) {
            keyX0 -= context.mGLSurfaceView.getKbLayout().getStepX()*0.5;
        }

        final float keyX = (float)keyX0;

        handMove.start = handMove.end;
        handMove.end = new MoveAnimation.Point(keyX, (float)keyInfo.getY());
        int d = (int)(handMove.getLength()*0.45f);
        if(d<70)
            d = 70;
        if(d>250)
            d = 250;
        handMove.duration = d;
        handMove.time = handMove.duration;
        doSleep(d);

        context.mGLSurfaceView.getController().handleActionDown(0, keyX, (float)keyInfo.getY());

        long n = 90;
        doSleep((int)n);
        context.runOnGLThread(new Runnable() {
            public void run() {
                try {
                    context.mGLSurfaceView.getController().handleActionUp(0, keyX, (float)keyInfo.getY());
                } catch (Exception e) {
                }
            }
        });
        doSleep((int)n);
    }

    /**
     * Shortens the current move by 100 ms and chains two 50 ms segments after it: a nudge
     * down-right by 0.1 stepX, then back to the end point. Together they keep the same total time.
     */
    private void addHandClick() {
        handMove.duration -= 100;
        handMove.time = handMove.duration;
        if(handMove.next == null) {
            handMove.next = new MoveAnimation();
        }
        handMove.next.start = handMove.end;
        handMove.next.end = new MoveAnimation.Point(handMove.end.x+stepX*0.1f, handMove.end.y+stepX*0.1f);
        handMove.next.duration = 50;
        handMove.next.time = 50;
        if(handMove.next.next == null) {
            handMove.next.next = new MoveAnimation();
        }
        handMove.next.next.start = handMove.next.end;
        handMove.next.next.end = handMove.end;
        handMove.next.next.duration = 50;
        handMove.next.next.time = 50;
    }

    /**
     * Like pressKey, but the move lasts 100% of the path length clamped to 60..250 ms, followed by
     * a 60 ms nudge. The key is held for 1.1 times the long-press time; for example, 500 ms gives
     * 550 ms. No sleep follows the posted release, so callers wait with waitExtraChars.
     */
    private void longPress(KeyInfo keyInfo) throws Exception {
        double keyX0 = keyInfo.getX();

        if(keyInfo.getKeyType() == KeyInfo.KeyType.Space) {
            keyX0 -= context.mGLSurfaceView.getKbLayout().getStepX()*0.5;
        }

        final float keyX = (float)keyX0;

        handMove.start = handMove.end;
        handMove.end = new MoveAnimation.Point(keyX, (float)keyInfo.getY());
        int d = (int)(handMove.getLength()*1.0f);
        if(d<60)
            d = 60;
        if(d>250)
            d = 250;
        handMove.duration = d;
        handMove.time = handMove.duration;
        handMove.next = new MoveAnimation();
        handMove.next.start = handMove.end;
        handMove.next.end = new MoveAnimation.Point(handMove.end.x+stepX*0.1f, handMove.end.y+stepX*0.1f);
        handMove.next.duration = 60;
        handMove.next.time = 60;
        doSleep(d);

        context.mGLSurfaceView.getController().handleActionDown(0, keyX, (float)keyInfo.getY());

        long n = (long)(Settings.LongPressTime*1.1f);
        doSleep((int)n);
        context.runOnGLThread(new Runnable() {
            public void run() {
                try {
                    context.mGLSurfaceView.getController().handleActionUp(0, keyX, (float)keyInfo.getY());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Asks the view to animate for twice the sleep, so frames, and with them the hand, keep
     * updating while this thread sleeps.
     */
    private void doSleep(int n) throws Exception {
        context.mGLSurfaceView.startAnimation(n*2, 0.025f);
        Thread.sleep(n);
    }

    /**
     * Drags the keyboard up to full screen. The hand moves to 85% of the keyboard height, rests
     * with a nudge, then slides to 15%; for an 800-high keyboard that is y 680 to 120. The drag
     * itself is replayed on the GL thread as down, move, move, up between those heights.
     */
    private void swipeVerticalUp() throws Exception {
        height0 = KbData.sheight;
        handMove.start = handMove.end;
        handMove.end = new MoveAnimation.Point(KbData.swidth/2.0, KbData.sheight*0.85);
        handMove.duration = 300;
        handMove.time = handMove.duration;
        handMove.next = new MoveAnimation();
        handMove.next.start = handMove.end;
        handMove.next.end = new MoveAnimation.Point(handMove.end.x+stepX*0.1f, handMove.end.y+stepX*0.1f);
        handMove.next.duration = 100;
        handMove.next.time = 100;
        doSleep(700);

        final float startY = (float)handMove.end.y;
        handMove.start = handMove.end;
        handMove.end = new MoveAnimation.Point(KbData.swidth/2.0, KbData.sheight*0.15);
        // Saved in display coordinates before the keyboard changes size. For example, a display of
        // 2000 and a keyboard of 800 give 1200 + 120 = 1320, which drawHand1 converts back once
        // the heights differ.
        handPosY = (heightPhone - KbData.sheight) + (int)handMove.end.y;
        handMove.duration = 800;
        handMove.time = handMove.duration;
        doSleep(800);
        context.runOnGLThread(new Runnable() {
            public void run() {
                try {
                    context.mGLSurfaceView.getController().handleActionDown(0, (float)handMove.end.x, startY);
                    context.mGLSurfaceView.getController().handleActionMove(0, (float)handMove.end.x, startY);
                    // This doSleep runs inside the GL runnable, so the GL thread itself pauses 10
                    // ms between the two move events.
                    doSleep(10);
                    context.mGLSurfaceView.getController().handleActionMove(0, (float)KbData.swidth/2, (float)handMove.end.y);
                    context.mGLSurfaceView.getController().handleActionUp(0, (float)KbData.swidth/2, (float)handMove.end.y);
                    height0 = KbData.sheight;
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Mirror of swipeVerticalUp: the hand goes to 15% of the keyboard height, then drags down to
     * 85%. The touch sequence runs on the GL thread, and handPosY is saved for the hand position.
     */
    private void swipeVerticalDown() throws Exception {
        handMove.start = handMove.end;
        handMove.end = new MoveAnimation.Point(KbData.swidth/2.0, KbData.sheight*0.15);
        handMove.duration = 300;
        handMove.time = handMove.duration;
        handMove.next = new MoveAnimation();
        handMove.next.start = handMove.end;
        handMove.next.end = new MoveAnimation.Point(handMove.end.x+stepX*0.1f, handMove.end.y+stepX*0.1f);
        handMove.next.duration = 100;
        handMove.next.time = 100;
        doSleep(700);

        final float startY = (float)handMove.end.y;
        handMove.start = handMove.end;
        handMove.end = new MoveAnimation.Point(KbData.swidth/2.0, KbData.sheight*0.85);
        handMove.duration = 800;
        handMove.time = handMove.duration;
        handPosY = (heightPhone - KbData.sheight) + (int)handMove.end.y;
        doSleep(800);
        context.runOnGLThread(new Runnable() {
            public void run() {
                try {
                    context.mGLSurfaceView.getController().handleActionDown(0, (float)handMove.end.x, startY);
                    context.mGLSurfaceView.getController().handleActionMove(0, (float)handMove.end.x, startY);
                    doSleep(10);
                    context.mGLSurfaceView.getController().handleActionMove(0, (float)KbData.swidth/2, (float)handMove.end.y);
                    context.mGLSurfaceView.getController().handleActionUp(0, (float)KbData.swidth/2, (float)handMove.end.y);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * If the default locale does not start with lang, the resources are updated with their current
     * configuration and metrics. If the enabled list lacks lang, it is replaced by lang alone,
     * stored under prefLocaleList and settings are reloaded.
     */
    private void setLocale() {
        if(!Locale.getDefault().toString().toLowerCase().startsWith(lang)) {
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            res.updateConfiguration(res.getConfiguration(), dm);
        }
        Log.i("main", "localesList="+Settings.localesList+", lang="+lang);
        if(!Settings.localesList.contains(lang)) {
            Log.i("main", "set lang");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor spEditor = prefs.edit();
            Settings.locale = lang;
            Settings.localesList.clear();
            Settings.localesList.add(lang);
            spEditor.putString("prefLocaleList", lang);
            spEditor.commit();
            Settings.needChangeLayout = 3;
            Settings.loadSetting(context);
        }
    }

    /**
     * Asset name of the hand bitmap. start1 loads it and drawHand1 renders it under this same
     * name, so both must match.
     */
    private String getHandImg() {
        return "hand200_01.png";
    }

    /**
     * Pairs the base key to press first with the index, in the current key list, of the key to
     * press next for the suggestion slot.
     */
    static class SuggestionKey {
        public KeyInfo keyInfo;
        public int index;

        public SuggestionKey(KeyInfo keyInfo, int index) {
            this.keyInfo = keyInfo;
            this.index = index;
        }
    }
}
