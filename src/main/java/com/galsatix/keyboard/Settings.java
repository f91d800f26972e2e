/*
 * Holds the keyboard's whole configuration as static state that the input method reads everywhere.
 * loadSetting fills it from the default SharedPreferences and compares layout-affecting values
 * with what is already in memory: keyboard type, qwerty flag, style, graphics flag, locale and
 * most colors. When any of them differ, it sets needChangeLayout to KbData.LAYOUT_TIMER. Custom
 * themes are kept as a flat integer list of six colors per theme, stored as one comma-separated
 * string; initThemes, editCustomTheme and removeCustomTheme each rewrite that string and the theme
 * count together. Input-type helpers decode the current inputType bits, and a set of counters
 * records keyboard opens, which updateStatistics logs and resets once more than a day has passed.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.material_design.language.DictionaryListFragment;
import com.galsatix.keyboard.material_design.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Apart from the nested ShowExtraCharType, every member is static, so one copy of these values is
 * shared by everything in the process that reads Settings.
 */
public class Settings {

    /**
     * Values stored as a long under prefSubscriptionDate; checkSubscription turns Unknown into
     * Payment the first time it reads the preference.
     */
    private static final int SubscriptionDate_Unknown = 0;
    private static final int SubscriptionDate_Payment = 1;

    /**
     * Current input language code, chosen by loadSetting and overwritten by saveInputLanguages;
     * localeType is always derived from it through LocaleHelper.getLocaleType.
     */
    public static String locale="en";
    public static LocaleType localeType = LocaleType.English;
    /**
     * The initial Arrays.asList value is fixed-size; loadSetting swaps in a growable ArrayList,
     * which saveInputLanguages needs when it appends "en" to an empty list.
     */
    public static List<String> localesList=Arrays.asList("ru", "en");

    public static KbData.Keyboard keyboard;
    /**
     * Kept so that loadSetting can compare it with the stored keyboardType before overwriting it;
     * a difference counts as a layout change.
     */
    public static int keyboardType=1;
    public static KbData.ShiftState lastShiftState;

    public final static String highlightStr = "prefHighlight";
    public static boolean highlight = true;
    public static boolean turnOffScreen =false;
    /**
     * Preference key for the enabled languages, stored as codes each followed by ';', for example
     * "ru;en;".
     */
    public final static String localeStr = "prefLocaleList";

    /**
     * Saved preferences are looked up by these literal strings, so the stored text must stay as it
     * is even where it differs from the constant's name.
     */
    private final static String keyboardTypeStr = "keyboardType";
    private final static String qwertyTypeStr = "prefKeyboardQwerty";

    private final static  String turnOffScreenStr = "dimmed";

    public static boolean isRound=true;
    public static SoftKeyboard.WindowedType windowedType = SoftKeyboard.WindowedType.NormalWindowed;

    public static boolean isLanscape = false;
    public static int lastOpenMenuKeyboard = 0;

    public static boolean isQwerty = true;
    public static boolean autoCap = true;

    /**
     * Color preference keys. loadSetting compares each color read under these keys with its
     * in-memory field, except the two background colors and the inactive-key color, and a
     * difference schedules a layout rebuild.
     */
    private static final String prefBlinkColorStr = "prefBlinkColor";
    private static final String prefKeyColorStr = "prefKeyColor";
    public static final String prefInactiveKeyBackColorStr = "prefInactiveKeyBackColor";
    private static final String prefTextColorStr = "prefTextColor";
    private static final String prefBackColorStr = "prefBackColor";
    private static final String prefLineColorStr = "prefLineColor";
    public static final String prefBackgroundColorStr = "prefBackgroundColor";
    public static final String prefBackgroundColorStr2 = "prefBackgroundColor2";
    private static final String prefDepLineColorStr = "prefDepLineColor";
    private static final String prefBackAdsColorStr = "prefBackAdsColor";
    private static final String prefFontAdsColorStr = "prefFontAdsColor";
    private static final String prefPressBackColorStr = "prefPressBackColor";
    private static final String prefSysBackColorStr = "prefSysBackColor";

    public static final String prefVibrationStr = "prefVibration";
    /**
     * The stored key is "prefSeekbar", not a name matching the constant, and the sound volume key
     * follows the same pattern.
     */
    public static final String prefVibrationForceStr = "prefSeekbar";
    public static final String prefSoundStr = "prefSound";
    public static final String prefSoundVolumeStr = "prefSoundSeekbar";
    public static final String prefPredStr = "prefPred";
    public static final String prefLemmaOnStr = "prefLemmaOn";
    public static final String prefSecondKeyColorStr = "prefSecondKeyColor";
    public static final String prefAutoCapStr = "prefAutoCap";
    public static final String prefFirstStartAnimationsStr = "prefFisrtStartAnimation";
    public static final String prefStartAnimationsStr = "prefStartAnimation";
    public static final String prefisT17Keyboard = "prefisT17Keyboard";
    public static final String prefCustomKeyboard = "prefCustomKeyboard";
    public static final String prefShowPredCharTypeStr = "prefShowPredCharType";
    public static final String prefInitStartSettingsStr = "prefInitStartSettings";
    public static final String prefVersionCodeStr = "prefVersionCode";
    public static final String prefCustomThemes = "prefCustomThemes";
    public static final String prefSpeechGoogleStr = "prefSpeechGoogle";
    public static final String prefRadiusCornersStr = "prefRadiusCorners";
    public static final String prefRoundedCornersStr = "prefRoundedCorners";
    public static final String prefHasIndentKeyboard = "prefHasIndentKeyboard";
    public static final String prefLastShapeKeys = "prefLastShapeKeys";
    public static final String prefInitHeightPer = "prefInitHeightPer";
    public static final String prefResizeKeyboard = "prefResizeKeyboard";
    public static final String prefBoldKeys = "prefBoldKeys";
    public static final String prefDrawCapKeys = "prefDrawCapKeys";
    public static final String prefForceSmallKeyboard = "prefForceSmallKeyboard";
    public static final String prefNewHeightSpace = "prefNewHeightSpace";
    public static final String prefCountCustomThemes = "prefCountCustomThemes";
    public static final String prefHourWithoutAds = "prefHourWithoutAds";
    public static final String prefHourIntervalAds = "prefHourIntervalAds";
    public static final String prefCountRequestsAds = "prefCountRequestsAds";
    public static final String prefDateClickAds = "prefDateClickAds";
    public static final String prefShowActionIcon = "prefShowActionIcon";
    public static final String prefShow123InLandscape = "prefShow123InLandscape";
    public static final String prefCustomRowKeyboard = "prefCustomRowKeyboard";

    public static final String prefSuggesionUse = "prefSuggesionUse";
    public static final String prefSuggesionUseNearKeys = "prefSuggesionUseNearKeys";
    public static final String prefSuggesionDoubleSpaceChangesToPeriod = "prefSuggesionDoubleSpaceChangesToPeriod";
    public static final String prefSuggesionEnableMissedCharacters = "prefSuggesionEnableMissedCharacters";
    public static final String prefSuggesionAutocorrect = "prefSuggesionAutocorrect";
    public static final String prefSuggesionAutoSpace = "prefSuggesionAutoSpace";
    public static final String prefSuggesionSpellcheck = "prefSuggesionSpellcheck";
    public static final String prefKeyFontHeightFactor = "prefKeyFontHeightFactor";
    /**
     * loadSetting treats a missing value under this key as the first launch, so changing the
     * string would run the first-launch block again on existing installs.
     */
    public static final String prefFirstLaunch = "prefFirstLaunch11";
    /**
     * Written once on first launch, as seconds since the epoch rather than milliseconds.
     */
    public static final String prefFirstLaunchTime = "firstLaunchTime";
    public static final String prefPromoActivated = "prefPromoActivated";

    public static final String prefshowedBuyDialog = "prefshowedBuyDialog";
    private static final String prefSubscriptionDate = "prefSubscriptionDate";

    /**
     * Pixel heights for the windowed keyboard, one per orientation, clamped by saveKeyboardHeight
     * before they are stored.
     */
    private static final String prefWindowedKeyboardHeightPortret = "prefWindowedKeyboardHeightPortret";
    private static final String prefWindowedKeyboardHeightLandscape = "prefWindowedKeyboardHeightLandscape";

    public static final String prefOpenMoveCursorMenu = "prefOpenMoveCursorMenu";
    public static final String prefShowFistInstallHint = "prefShowFistInstallHint";
    public static final String prefShowLongPressIcons = "prefShowLongPressIcons";
    public static final String prefLongPressTime = "prefLongPressTime";
    /**
     * 86400; updateStatistics compares elapsed seconds against it to decide when a day of
     * statistics has passed.
     */
    public final static int secPerDay = 24 * 60 * 60;


    public static final String prefTrialDays = "prefTrialDays";
    public static final String prefSubscriptionPriceStr = "prefSubscriptionPrice";

    public static final String prefNewGraphics = "prefNewGraphics";

    public static final String prefBitmapShape = "prefBitmapShape";
    public static final String prefNotShowShapeKeys = "prefNotShowShapeKeys";
    public static final String prefPriceStr = "prefPrice";

    public static boolean isTalkbackMode = false;

    public static boolean onStartInput = false;

    public static boolean playSound = false;
    public static boolean vibration = false;
    public static int vibrationForce = 30;
    public static int soundVolume = 50;

    public final static String prefStyleStr = "prefStyle";
    public static int style = 0;


    /**
     * Index of the selected theme. loadSetting resets it to 0 when it exceeds MAX_THEME +
     * countCustomThemes, and removeCustomTheme lowers it by one when the removed custom theme sits
     * at or before it.
     */
    public static int theme = 6;


    /**
     * Consent flags live in a separate private preferences file named "save", not in the default
     * preferences that loadSetting reads; an unset flag reads as false here.
     */
    public static boolean isNonPersonalized(Context ctx) {
        return ctx.getSharedPreferences("save", 0).getBoolean("non_personalized",false);
    }

    /**
     * Writes the current value of the static non_personalized field, so callers must set the field
     * before calling this.
     */
    public static void saveNonPersonalized(Context ctx) {
        ctx.getSharedPreferences("save", 0).edit()
                .putBoolean("non_personalized", non_personalized).apply();
    }

    /**
     * Only ever writes true; no method in this class clears the flag.
     */
    public static void saveEeaLocation(Context ctx) {
        ctx.getSharedPreferences("save", 0).edit()
                .putBoolean("isEeaLocation", true).apply();
    }

    public static boolean isEeaLocation(Context ctx) {
        return ctx.getSharedPreferences("save", 0).getBoolean("isEeaLocation",false);
    }

    /**
     * Returns false whatever the speechGoogle field holds.
     */
    public static boolean isSpeechGoogleOn(){
        return false;
    }

    /**
     * Both stay null until loadSetting reads a stored value or savePrice or saveSubscriptionPrice
     * sets one.
     */
    public static String price=null;
    public static String subscriptionPrice=null;

    public static boolean initStartSettings=false;

    public static boolean notShowShapeKeys = false;
    public static boolean hasIndentKeyboard = true;
    public static float newHeightSpace = 1.0f;

    public static int hourWithoutAds = 0;

    /**
     * Persists the static google_consent_needed field; isConsentNeeded below reads true when
     * nothing has been stored, so consent counts as needed until it is saved otherwise.
     */
    public static void saveConsentNeeded(Context ctx) {
        ctx.getSharedPreferences("save", 0).edit()
                .putBoolean("google_consent_needed", google_consent_needed).apply();
    }

    public static boolean isConsentNeeded(Context ctx) {
        return ctx.getSharedPreferences("save", 0).getBoolean("google_consent_needed",true);
    }



    public static boolean newGraphics = false;

    public static boolean resizeKeyboard = true;
    public static int initHeightPer =    0;
    public static boolean boldKeys =    true;
    public static boolean forceSmallKeyboard = true;
    /**
     * Flat list of theme colors, six integers per theme, so theme i occupies indices 6*i to 6*i+5;
     * for example, theme 2 uses entries 12 to 17.
     */
    public static ArrayList<Integer> customThemesArray;
    public static int countCustomThemes;
    public static int hourIntervalAds = 0;
    public static int countRequestsAds = 0;
    public static Date dateClickAds;
    public static boolean showActionIcon = true;
    public static boolean show123InLandscape = true;
    /**
     * Number of built-in themes whose colors initThemes copies from ThemeManager into
     * customThemesArray.
     */
    public static int MAX_THEME = 7;


    /**
     * These starting colors differ from the defaults loadSetting reads with. With no stored
     * colors, the first loadSetting call in a process therefore finds keyColor changed and
     * schedules a layout rebuild.
     */
    public static int keyColor = 0xff460515;
    public static int textColor = 0xffa21ebd;
    public static int backColor = 0xffffeaea;
    public static int sysBackColor = 0xff816d90;
    public static int pressBackColor = 0xff6e7478;
    public static int borderColor = 0xfff3c9c9;
    public static int blinkColor = 0x83d5c1de;
    public static int backAdsColor = 0xffa2b0b6;
    public static int depLineColor = 0xff000000;
    public static int fontAdsColor = 0x93dc221d;

    public static int secondKeyColor = 0xfffefeee;

    public static int backgroundColor = 0xfff3c9c9;
    public static int backgroundColor2 = 0xffffffff;

    public static int inactiveKeyBackColor = 0xff310c0c;

    public static boolean drawCapKeys = true;

    public static boolean showedBuyDialog = false;

    public static boolean isFirstLaunch = true;
    public static boolean tutorialViewed = false;

    /**
     * inputType is the bit field that the isPasswordInputType, isEmailInputType and other
     * input-type helpers decode; those helpers give stale answers until it is updated for the
     * current editor.
     */
    public static EditorInfo editorInfo;
    public static int imeOptions = EditorInfo.IME_ACTION_GO;
    public static int inputType = 0;

    public static boolean shifted = true;
    public static boolean isShiftClassic = true;

    /**
     * loadSetting sets this to KbData.LAYOUT_TIMER when a layout-affecting value changes, and it
     * never resets it to 0 itself.
     */
    public static int needChangeLayout = 0;
    /**
     * Read from the "lastLanguage" preference, which saveInputLanguages writes; loadSetting
     * prefers it when it is still among the enabled locales.
     */
    public static String lastLanguage = "";
    public static boolean lemmaOn = false;
    public static boolean isQwertLayout = true;

    public static boolean isPinyin = true;
    public static int showPredCharType = 0;

    /**
     * roundedCorners holds a shape choice from 0 to 3. Values below 3 are copied into
     * lastShapeKeys (0 circle, 1 hex, 2 rect), and 3 sets notShowShapeKeys while keeping the
     * previous shape.
     */
    public static int radiousCorners = 200;
    public static int roundedCorners = 0;
    public static boolean speechGoogle = false;
    public static int lastShapeKeys = 0;

    public static boolean google_consent_needed = true;
    public static boolean non_personalized = false;
    public static int WindowedKeyboardHeightPortret = 0;
    public static int WindowedKeyboardHeightLandscape = 0;
    public static boolean promoCodeActivated = false;


    /**
     * Defaults only: loadSetting forces several of these flags to fixed values and makes the
     * near-keys and missed-character flags follow the spellcheck preference.
     */
    public static boolean SuggesionUse = false;
    public static boolean SuggesionUseNearKeys = false;
    public static boolean SuggesionEnableMissedCharacters = false;
    public static int mAutoDictionaryInsertionThreshold = 2;

    public static boolean SuggesionAutocorrect = true;
    public static boolean SuggesionAutoSpace = true;
    public static boolean SuggesionDoubleSpaceChangesToPeriod = false;
    public static String SuggesionMinLengthForWordCorrection = "1";
    public static boolean SuggesionSpellcheck = true;
    public static int KeyFontHeightFactor = 100;

    public static boolean MoseCursorSelectionMode = false;
    public static boolean OpenMoveCursorMenu = false;
    public static boolean ShowFistInstallHint = true;
    public static boolean ShowLongPressIcons = false;
    public static int LongPressTime = 500;

    // 0 - not checked yet, 1 - paid
    private static long SubscriptionTestDate = 0;

    /**
     * Loads every setting from the default preferences into the static fields. Each
     * layout-affecting value is compared with its previous in-memory value before being replaced,
     * and the comparisons are collected in isSameLayout. On the first launch it also writes the
     * first-launch record, seeds the theme list and builds the locale list. It rebuilds
     * customThemesArray and localesList from scratch on each call, so calling it again does not
     * accumulate entries.
     */
    public static void loadSetting(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // Starts as true and is cleared by any detected change; it is checked once at the end of
        // the method.
        boolean isSameLayout = true;
        int newKeyboardType = sp.getInt(keyboardTypeStr, 1);
        if(keyboardType != newKeyboardType) {
            isSameLayout = false;
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "keyboardType changed");
        }


        tutorialViewed = sp.getBoolean("TutorialViewed", false);

        // A missing key means the first launch; the block writes false back together with the
        // current SuggesionUse, a fixed version code and the launch time, so it runs only once per
        // install.
        isFirstLaunch = sp.getBoolean(prefFirstLaunch, true);
        if (isFirstLaunch) {
            String search = LocaleHelper.findLocale();
            if (search.length() > 2) {
                search.substring(0, 2);
            }

            isFirstLaunch = false;

            SharedPreferences.Editor e = sp.edit();
            e.putBoolean(prefFirstLaunch, isFirstLaunch);
            e.putBoolean(prefSuggesionUse, SuggesionUse);
            e.putInt(prefVersionCodeStr, 25);

            long time = (long)(System.currentTimeMillis() / 1000.0f);
            e.putLong(prefFirstLaunchTime, time);
            e.apply();
        }

        // keyboardType is assigned only here, after the comparison above has used its old value.
        initStartSettings = sp.getBoolean(prefInitStartSettingsStr, false);

        keyboardType = newKeyboardType;

        highlight = sp.getBoolean(highlightStr, true);

        // Forced on whatever prefAutoCapStr holds.
        autoCap = true;

        lemmaOn = sp.getBoolean(prefLemmaOnStr, lemmaOn);

        // Stored as a string, as list preferences are; a non-numeric value would throw
        // NumberFormatException and stop the load.
        showPredCharType = Integer.valueOf(sp.getString(prefShowPredCharTypeStr, "0"));


        price = sp.getString(prefPriceStr, null);
        subscriptionPrice = sp.getString(prefSubscriptionPriceStr, null);


        hasIndentKeyboard = sp.getBoolean(prefHasIndentKeyboard, true);

        initHeightPer = sp.getInt(prefInitHeightPer, 0);

        resizeKeyboard = sp.getBoolean(prefResizeKeyboard, true);

        boldKeys = sp.getBoolean(prefBoldKeys, boldKeys);
        forceSmallKeyboard = sp.getBoolean(prefForceSmallKeyboard, true);

        // Fixed at 1.3, ignoring any value under prefNewHeightSpace.
        newHeightSpace = 1.3f;

        // A fresh list on each call, so reloading settings does not append the stored themes a
        // second time.
        customThemesArray = new ArrayList<>();
        countCustomThemes = sp.getInt(prefCountCustomThemes, 0);

        hourWithoutAds = sp.getInt(prefHourWithoutAds, 0);
        hourIntervalAds = sp.getInt(prefHourIntervalAds, 0);
        countRequestsAds = sp.getInt(prefCountRequestsAds, 0);
        dateClickAds = new Date(sp.getLong(prefDateClickAds, 0));
        keyboard = KbData.Keyboard.KeyboardChars;
        // With no themes recorded, initThemes seeds the built-in colors and writes both the count
        // and the string. The in-memory list is then cleared because the loop below refills it
        // from that stored string; without the clear, each theme would appear twice.
        if (countCustomThemes == 0) {
            initThemes(context);
            customThemesArray.clear();
        }

        // Re-read because initThemes may just have changed the count. The loop takes at most
        // count*6 tokens: with 7 themes it reads 42 integers, skips missing tokens and ignores
        // extra ones. A malformed token makes Integer.parseInt throw.
        countCustomThemes = sp.getInt(prefCountCustomThemes, 0);
        String customthemes = sp.getString(prefCustomThemes, "");
        StringTokenizer st = new StringTokenizer(customthemes, ",");
        for (int i = 0; i < countCustomThemes * 6; i++) {
            if (st.hasMoreTokens()) {
                customThemesArray.add(Integer.parseInt(st.nextToken()));
            }
        }

        speechGoogle = false;
        showActionIcon = sp.getBoolean(prefShowActionIcon, true);

        // The preference holds a string; only "1" (also the default) means qwerty, and any other
        // value selects the other layout.
        boolean isQwert = sp.getString(qwertyTypeStr, "1").equals("1");
        if(isQwerty != isQwert) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "isQwerty changed");
            isSameLayout = false;
        }
        isQwerty = isQwert;
        boolean hasStyle = false;

        // Any stored style above 0 sets hasStyle, which further down resets both style and theme
        // to 0.
        int curStyle = Integer.valueOf(sp.getString(prefStyleStr, "0"));
        if (curStyle > 0) {
            hasStyle = true;
        }
        if(curStyle != style) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "style changed");
            isSameLayout = false;
        }

        style = curStyle;

        boolean isNewGraphics = sp.getBoolean(prefNewGraphics, false);
        if (newGraphics != isNewGraphics) {
            isSameLayout = false;
            newGraphics = isNewGraphics;
        }

        // Resets when a style is set or the theme index is out of range; for example, with
        // MAX_THEME 7 and 7 themes recorded, a theme of 15 is reset to 0 and saved.
        if (hasStyle || theme > MAX_THEME + countCustomThemes) {
            style = 0;
            theme = 0;
            ThemeManager.getInstance().saveTheme(0);
        }

        // Built-in themes are re-applied through ThemeManager on each load; any exception is
        // caught so a theme failure does not stop the rest of the settings from loading.
        if (theme < MAX_THEME) {
            try {
                ThemeManager.getInstance().saveTheme(theme);
            } catch (Exception e) {
            }
        }

        // With no stored language list, one is built from the system locales.
        // LocaleHelper.findLocale may return several codes joined by ';', and each code is
        // appended only if the string does not already contain it. If it returned "ru" and then
        // "en", the result would be "ru;en;", saved below so that later loads skip this step.
        String locales = sp.getString(localeStr, "");
        if (locales.isEmpty()) {
            List<Locale> defaultLocales = getDefaultLocales(context);

            locales = new String();
            for (Locale locale : defaultLocales) {
                String temp =  LocaleHelper.findLocale(locale.toString());
                if (temp.contains(";")){
                    String[] temps = temp.split(";");
                    for (String tempStr : temps) {
                        if (!locales.contains(tempStr)) {
                            locales += tempStr+";";
                        }
                    }
                } else {
                    if (!locales.contains(temp)) {
                        locales += temp+";";
                    }
                }
            }

            sp.edit().putString(localeStr, locales).apply();
        }
        localesList = new ArrayList<>();
        // split drops the trailing empty element, so "ru;en;" gives ["ru", "en"]; an empty string
        // gives a single empty entry.
        String[] arr = locales.split(";");
        for (int i = 0; i < arr.length; i++) {
            localesList.add(arr[i]);
        }

        // The previous locale is captured before it is overwritten, so that a different choice can
        // be detected below.
        String defLocale = "";
        String tempLocale = Settings.locale;
        lastLanguage = sp.getString("lastLanguage", "");

        if (MainActivity.TRACE) Log.i(MainActivity.TAG, "Last Language :" + lastLanguage);

        // lastLanguage is used only if it still appears in the enabled list. Otherwise the code
        // picks the last entry that is not "en", falling back to "en": ["ru", "en", "de"] gives
        // "de", and ["en"] gives "en".
        if (!lastLanguage.isEmpty()) {
            for (String item : localesList) {
                if (item.equals(lastLanguage)) {
                    defLocale = lastLanguage;
                }
            }
        }
        if (defLocale.isEmpty()) {
            if (MainActivity.TRACE) Log.i(MainActivity.TAG, "Find new LOCALE_INEGSEPBYSPACE");
            defLocale = "en";
            for (int i = 0; i < localesList.size(); i++) {
                if (!localesList.get(i).equals("en")) {
                    defLocale = localesList.get(i);
                }
            }
        }

        // chooseLanguage returns an empty string in this class, so defLocale is kept as chosen
        // above.
        String choseLang = chooseLanguage();

        if (!choseLang.isEmpty()){
            defLocale = choseLang;
        }

        if (!defLocale.equals(tempLocale)) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "locale changed");
            isSameLayout = false;
        }
        if(MainActivity.TRACE) Log.i("locale","defLocale :"+defLocale);
        locale = defLocale;

        localeType = LocaleHelper.getLocaleType(locale);

        playSound = sp.getBoolean(prefSoundStr, false);
        vibration = sp.getBoolean(prefVibrationStr, false);
        // The fallback here is 50, not the field's initial 30, so a missing preference yields 50.
        vibrationForce = sp.getInt(prefVibrationForceStr, 50);
        soundVolume = sp.getInt(prefSoundVolumeStr, 50);


        radiousCorners = sp.getInt(prefRadiusCornersStr, 200);
        // A shape choice below 3 is saved as the last real shape. Choosing 3 hides the shapes and
        // reads that saved value back: pick 1 (hex), then 3, and lastShapeKeys stays 1 while
        // notShowShapeKeys becomes true.
        roundedCorners = Integer.valueOf(sp.getString(prefRoundedCornersStr, "0"));
        if(roundedCorners < 3) {

            lastShapeKeys = roundedCorners;
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(prefLastShapeKeys, lastShapeKeys).apply();
        } else {
            lastShapeKeys = sp.getInt(prefLastShapeKeys, 0);
        }
        notShowShapeKeys = roundedCorners == 3;

        // Each color is assigned only when it differs from the in-memory value, and any difference
        // marks the layout as changed.
        int newKeyColor = sp.getInt(prefKeyColorStr, 0xff000000);
        if(keyColor != newKeyColor) {
            isSameLayout = false;
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "keyColor changed");
            keyColor = newKeyColor;
        }




        // The background and inactive-key colors are read without comparison, so changing them
        // alone does not schedule a layout rebuild.
        backgroundColor = sp.getInt(prefBackgroundColorStr, 0xffd8dede);

        backgroundColor2 = sp.getInt(prefBackgroundColorStr2, 0xff80deea);
        inactiveKeyBackColor = sp.getInt(prefInactiveKeyBackColorStr, 0xffe8e8e8);

        showedBuyDialog = sp.getBoolean(prefshowedBuyDialog, false);


        int newTextColor = sp.getInt(prefTextColorStr, 0xff510808);
        if(textColor != newTextColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "textColor changed");
            isSameLayout = false;
            textColor = newTextColor;
        }
        int newBackColor = sp.getInt(prefBackColorStr, 0xffffffff);
        if(backColor != newBackColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "backColor changed");
            isSameLayout = false;
            backColor = newBackColor;
        }
        int newSysBackColor = sp.getInt(prefSysBackColorStr, 0xff59a89d);
        if(sysBackColor != newSysBackColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "sysBackColor changed");
            isSameLayout = false;
            sysBackColor = newSysBackColor;
        }
        int newBorderColor = sp.getInt(prefLineColorStr, 0xffd8dede);
        if(borderColor != newBorderColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "borderColor changed");
            isSameLayout = false;
            borderColor = newBorderColor;
        }
        int newBlinkColor = sp.getInt(prefBlinkColorStr, 0xff666d7a);
        if(blinkColor != newBlinkColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "blinkColor changed");
            isSameLayout = false;
            blinkColor = newBlinkColor;
        }
        int newBackAdsColor = sp.getInt(prefBackAdsColorStr, 0xffffffff);
        if(backAdsColor != newBackAdsColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "backAdsColor changed");
            isSameLayout = false;
            backAdsColor = newBackAdsColor;
        }
        int newDepLineColor = sp.getInt(prefDepLineColorStr, 0xffdcdcdc);
        if(depLineColor != newDepLineColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "depLineColor changed");
            isSameLayout = false;
            depLineColor = newDepLineColor;
        }
        int newFontAdsColor = sp.getInt(prefFontAdsColorStr, 0xff000000);
        if(fontAdsColor != newFontAdsColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "fontAdsColor changed");
            isSameLayout = false;
            fontAdsColor = newFontAdsColor;
        }
        int newPressBackColor = sp.getInt(prefPressBackColorStr, 0xff95e18f);
        if(pressBackColor != newPressBackColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "pressBackColor changed");
            isSameLayout = false;
            pressBackColor = newPressBackColor;
        }
        int newSecondKeyColor = sp.getInt(prefSecondKeyColorStr, 0xff000000);
        if(secondKeyColor != newSecondKeyColor) {
            if(MainActivity.TRACE) Log.i(MainActivity.TAG, "secondKeyColor changed");
            isSameLayout = false;
            secondKeyColor = newSecondKeyColor;
        }

        drawCapKeys = sp.getBoolean(prefDrawCapKeys, true);

        WindowedKeyboardHeightPortret = sp.getInt(prefWindowedKeyboardHeightPortret, 0);
        WindowedKeyboardHeightLandscape = sp.getInt(prefWindowedKeyboardHeightLandscape, 0);

        // Use, auto-space and double-space flags are forced regardless of stored preferences; only
        // autocorrect and spellcheck come from storage, and spellcheck also drives the near-keys
        // and missed-characters flags.
        SuggesionUse = false;
        SuggesionUseNearKeys = false;
        SuggesionEnableMissedCharacters = false;
        SuggesionAutocorrect = sp.getBoolean(prefSuggesionAutocorrect, SuggesionAutocorrect);
        SuggesionAutoSpace = true;
        SuggesionDoubleSpaceChangesToPeriod = false;
        SuggesionSpellcheck = sp.getBoolean(prefSuggesionSpellcheck, SuggesionSpellcheck);

        SuggesionUseNearKeys = SuggesionSpellcheck;
        SuggesionEnableMissedCharacters = SuggesionSpellcheck;
        KeyFontHeightFactor = sp.getInt(prefKeyFontHeightFactor, KeyFontHeightFactor);

        OpenMoveCursorMenu = sp.getBoolean(prefOpenMoveCursorMenu, OpenMoveCursorMenu);
        ShowLongPressIcons = sp.getBoolean(prefShowLongPressIcons, ShowLongPressIcons);
        LongPressTime = sp.getInt(prefLongPressTime, LongPressTime);

        promoCodeActivated = sp.getBoolean(prefPromoActivated, false);

        // These two come from the separate "save" file, through the same readers that other code
        // uses.
        google_consent_needed = isConsentNeeded(context);
        non_personalized = isNonPersonalized(context);


        if(MainActivity.TRACE) Log.i(MainActivity.TAG, "setSetting " + (isSameLayout == false));

        // Only ever raises the flag; a pending value from an earlier call is left as it is when
        // nothing changed.
        if(isSameLayout == false) {
            needChangeLayout = KbData.LAYOUT_TIMER;
        }
    }

    /**
     * On API 24 and above, returns every configured system locale in the configuration's order;
     * below that, a one-element list with the single configuration locale.
     */
    public static List<Locale> getDefaultLocales(Context ctx) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = ctx.getResources().getConfiguration().getLocales();
            ArrayList<Locale> res = new ArrayList<>(localeList.size());
            for (int i = 0; i < localeList.size(); ++i) {
                res.add(localeList.get(i));
            }
            return res;
        } else {
            return Collections.singletonList(ctx.getResources().getConfiguration().locale);
        }
    }


    /**
     * Writes the enabled languages as codes each followed by ';', for example ["ru", "en"] becomes
     * "ru;en;". An empty list stores "en" with no trailing ';' and gets "en" added, which requires
     * localesList to be growable. The first entry becomes the current locale and the stored
     * lastLanguage, and commit writes synchronously.
     */
    public static void saveInputLanguages(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        StringBuffer buff = new StringBuffer();
        boolean hasLocales = false;

        for (int j = 0; j < localesList.size(); j++) {
            buff.append(localesList.get(j)).append(";");
            hasLocales = true;
        }

        if (!hasLocales) {
            buff.append("en");
            localesList.add("en");
        }
        locale = localesList.get(0);
        localeType = LocaleHelper.getLocaleType(locale);
        e.putString("lastLanguage", locale);
        e.putString(localeStr, buff.toString());
        e.commit();
    }

    /**
     * Clamps the height between SoftKeyboard.MinWindowedHeight and SoftKeyboard.MaxWindowedHeight,
     * then stores it in the landscape or portrait slot according to the current configuration's
     * orientation.
     */
    public static void saveKeyboardHeight(Context context, int curHeight) {
        int validHeightPixels = Math.max(Math.min(curHeight, SoftKeyboard.MaxWindowedHeight), SoftKeyboard.MinWindowedHeight);
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowedKeyboardHeightLandscape = validHeightPixels;
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(prefWindowedKeyboardHeightLandscape, WindowedKeyboardHeightLandscape).apply();
        } else {
            WindowedKeyboardHeightPortret = validHeightPixels;
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(prefWindowedKeyboardHeightPortret, WindowedKeyboardHeightPortret).apply();
        }
    }

    public static boolean isWindowed() {
        // True for every windowed type except FullScreen.
        return windowedType == SoftKeyboard.WindowedType.FullScreen ? false : true;
    }

    public static boolean isChinese() {
        return false;
    }

    public static boolean getPrediction() {
        return true;
    }

    static public boolean isGujarati() {
        return false;
    }

    /**
     * Statistics counters kept in memory; saveStats and loadStats persist them under fixed keys in
     * the default preferences.
     */
    private static int lastStatCount = 0;
    private static int lastStatFullScreenCount = 0;
    private static int lastStatPortretCount = 0;
    private static long lastStatTime = 0;

    /**
     * Increments only the full-screen count, not the total, so the full-screen percentage in
     * updateStatistics can exceed 100.
     */
    public static void statisticSetFullScreen() {
        if(windowedType != SoftKeyboard.WindowedType.NormalWindowed) lastStatFullScreenCount++;
    }

    /**
     * Counts one keyboard open. The first call ever only sets the baseline time. Once more than
     * secPerDay seconds have passed, it logs the percentages, resets the counters and moves the
     * baseline. For example, 40 opens with 10 not in NormalWindowed log "25.0" for FullScreen. The
     * total is incremented first, so the divisor is at least 1.
     */
    public static  void updateStatistics() {
        lastStatCount++;
        if(windowedType != SoftKeyboard.WindowedType.NormalWindowed) lastStatFullScreenCount++;
        if(isLanscape == false) lastStatPortretCount++;

        long time = (long)(System.currentTimeMillis() / 1000.0f);
        if(lastStatTime == 0) {
            lastStatTime = time;
            saveStats();
            return ;
        }
        long seconds = time - lastStatTime;
        if(MainActivity.TRACE) Log.i(MainActivity.TAG, "updateStatistics, time: " + seconds + ", total: " + lastStatCount);
        if(seconds > secPerDay) {
            // seconds and secPerDay are integers, so this is a whole number of days: 90000 seconds
            // gives 1, and 30 menu opens over 3 days log 10.
            float days = seconds / secPerDay;

            AppHelper.logEventParam("OpenKeyboard", "FullScreen", String.valueOf(lastStatFullScreenCount * 100.0f / lastStatCount));
            AppHelper.logEventParam("OpenKeyboard", "Portrait", String.valueOf(lastStatPortretCount * 100.0f / lastStatCount));
            AppHelper.logEventParam("OpenKeyboard", "Lemmas", String.valueOf(lemmaOn));
            AppHelper.logEventParam("OpenKeyboard", "OpenMenu", String.valueOf(Math.round(lastOpenMenuKeyboard / days)));

            AppApplication ctx = AppApplication.getInstance();

            DisplayMetrics displayMetrics = Util.getDisplayMetrics(ctx);
            boolean isLandscape = ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // HeightPortrait reports the stored portrait windowed height as a fraction of the
            // display dimension chosen by the current orientation.
            int allHeight = isLandscape ? displayMetrics.widthPixels : displayMetrics.heightPixels;
            AppHelper.logEventParam("OpenKeyboard", "HeightPortrait",  String.valueOf(WindowedKeyboardHeightPortret / (float) allHeight));
            if(ctx != null) {
                String localeStr = PreferenceManager.getDefaultSharedPreferences(ctx).getString(Settings.localeStr, "en");
                AppHelper.logEventParam("OpenKeyboard", "locale", localeStr);
            }

            lastStatCount = 0;
            lastStatFullScreenCount = 0;
            lastStatPortretCount = 0;
            lastOpenMenuKeyboard = 0;
            lastStatTime = time;
        }
        // Saved after every update, so the counts survive a restart of the input method.
        saveStats();
    }

    /**
     * Does nothing when no SoftKeyboard instance exists, so counts gathered then are kept only in
     * memory.
     */
    private static void saveStats() {
        SoftKeyboard app =  SoftKeyboard.getInstance();
        if(app == null) return ;
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(app).edit();
        ed.putInt("lastStatCount", lastStatCount);
        ed.putInt("lastStatFullScreenCount", lastStatFullScreenCount);
        ed.putInt("lastStatPortretCount", lastStatPortretCount);
        ed.putLong("lastStatTime", lastStatTime);
        ed.commit();
    }

    /**
     * Needs a live SoftKeyboard instance for its context; without one, the in-memory counters are
     * left unchanged.
     */
    public static void loadStats() {
        SoftKeyboard app =  SoftKeyboard.getInstance();
        if(app == null) return ;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        lastStatCount = sp.getInt("lastStatCount", 0);
        lastStatFullScreenCount = sp.getInt("lastStatFullScreenCount", 0);
        lastStatPortretCount = sp.getInt("lastStatPortretCount", 0);
        lastStatTime = sp.getLong("lastStatTime", 0);
    }

    public static boolean isSupportDictionary() {
        // True only when the current locale is a key in DictionaryListFragment.localeToDictionary.
        return DictionaryListFragment.localeToDictionary.containsKey(locale);
    }

    /**
     * A null context returns before the field is changed, so memory and storage stay consistent.
     */
    static public void savePrice(Context context, String newPrice) {
        if(context == null) return ;
        price = newPrice;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Settings.prefPriceStr, newPrice).apply();
    }
    static public void saveSubscriptionPrice(Context context, String newPrice) {
        subscriptionPrice = newPrice;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Settings.prefSubscriptionPriceStr, newPrice).apply();
    }

    public static boolean isLemmaOn() {
        // Lemmas need the preference on, a windowed keyboard and a non-password field, all three
        // at once.
        return lemmaOn && isWindowed() && !isPasswordInputType();
    }

    /**
     * Matches text password, visible password and web password variations, and numeric password.
     * For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 0x81 and TYPE_CLASS_NUMBER |
     * TYPE_NUMBER_VARIATION_PASSWORD is 0x12.
     */
    public static boolean isPasswordInputType() {
        // Only the class and variation fields are compared, so extra flag bits do not matter.
        int classAndVariation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                classAndVariation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public static boolean isCapBeforeSpace() {
        // Tests only the cap-words flag bit, whatever the input class.
        return (inputType & InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0;
    }

    public static boolean isAllCap() {
        return (inputType & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0;
    }

    public static boolean isNotAutoCapType() {
        // The variation is compared without checking the input class. The no-suggestions flag
        // alone is also enough to return true.
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_URI ||
                variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
    }

    public static boolean isEmailInputType() {
        // As above, only the variation bits are tested, so both plain and web email variations
        // count.
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
    }



    /**
     * Drops the six entries of custom theme block theme, rewrites the comma-separated string and
     * recounts. With 54 entries, removing block 8 drops entries 48 to 53 and leaves a count of 8.
     * The selected theme index moves down when it is at or past MAX_THEME + theme, and the result
     * is committed as a string under "prefTheme". MainActivity.getInstance() supplies the context,
     * so that activity must exist.
     */
    public static void removeCustomTheme(int theme) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainActivity.getInstance());
        ArrayList<Integer> tempcustomThemesArray = new ArrayList<Integer>();
        for (int j = 0; j < customThemesArray.size(); j++) {
            if ((theme * 6) <= j &&
                    j < ((theme + 1) * 6)) {

            } else {
                tempcustomThemesArray.add(customThemesArray.get(j));
            }
        }

        customThemesArray = tempcustomThemesArray;
        StringBuilder entryValues = new StringBuilder();

        for (int i = 0; i < customThemesArray.size(); i++) {
            entryValues.append(customThemesArray.get(i)).append(",");
        }

        countCustomThemes = customThemesArray.size() / 6;

        if (Settings.theme >= MAX_THEME + theme) {
            Settings.theme = Settings.theme-1;
        }

        sp.edit().putString("prefTheme", String.valueOf(Settings.theme)).
                putInt(Settings.prefCountCustomThemes, countCustomThemes).
                putString(Settings.prefCustomThemes, entryValues.toString()).commit();
    }

    /**
     * Replaces block theme with the first six values of colors and leaves the count unchanged.
     * colors needs at least six entries when the block exists; an index past the end of the list
     * changes nothing and just rewrites the same data.
     */
    public static void editCustomTheme(int theme, List<Integer> colors) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainActivity.getInstance());
        ArrayList<Integer> temp = new ArrayList<Integer>();
        int k = 0;
        for (int j = 0; j < customThemesArray.size(); j++) {
            if ((theme * 6) <= j &&
                    j < ((theme + 1) * 6)) {
                temp.add(colors.get(k));
                k++;
            } else {
                temp.add(customThemesArray.get(j));
            }
        }

        customThemesArray = temp;
        StringBuilder entryValues = new StringBuilder();
        for (int i = 0; i < customThemesArray.size(); i++) {
            entryValues.append(customThemesArray.get(i)).append(",");
        }

        countCustomThemes = customThemesArray.size() / 6;
        sp.edit().putInt(Settings.prefCountCustomThemes, countCustomThemes).
                putString(Settings.prefCustomThemes, entryValues.toString()).commit();
    }

    public static boolean needSmall(EditorInfo info) {
        // Returns true for two listed packages when forceSmallKeyboard is on, and for two other
        // listed packages only in landscape; info.packageName must not be null.
        if (forceSmallKeyboard && (info.packageName.equals("tv.twitch.android.app") || info.packageName.equals("com.google.android.youtube"))) {
            return true;
        } else if (isLanscape && (info.packageName.equals("com.facebook.katana") || info.packageName.equals("com.facebook.orca"))) {
            return true;
        }
        return false;
    }

    /**
     * Records the current moment both in dateClickAds and as epoch milliseconds under
     * prefDateClickAds, with a synchronous commit.
     */
    public static void saveDateClick(Context context) {
        if(context == null) return ;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        dateClickAds = new Date();
        sp.edit().putLong(Settings.prefDateClickAds, new Date().getTime()).commit();
    }

    /**
     * Adds one request, or resets to 0 when clear is true, then commits the new count; a null
     * context changes nothing.
     */
    public static void increaseCountRequestsAds(Context context, boolean clear) {
        if(context == null) return ;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (!clear) {
            countRequestsAds += 1;
        } else {
            countRequestsAds = 0;
        }
        sp.edit().putInt(Settings.prefCountRequestsAds, countRequestsAds).commit();
    }

    /**
     * The parameters have the same names as the fields, which is why the fields are written
     * through the Settings prefix.
     */
    public static void saveInitialSettingsAds(Context context, int hourWithoutAds, int hourAds) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Settings.hourWithoutAds = hourWithoutAds;
        Settings.hourIntervalAds = hourAds;

        sp.putInt(Settings.prefHourWithoutAds, Settings.hourWithoutAds);
        sp.putInt(Settings.prefHourIntervalAds, Settings.hourIntervalAds);

        sp.commit();
        Log.i("main", "ads settings " + hourWithoutAds + " " + hourAds);
    }

    public static void saveTrialDays(Context context, int days) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.putInt(Settings.prefTrialDays, days);
        sp.apply();
    }

    /**
     * Returns defDays when no trial length has been saved by saveTrialDays.
     */
    public static int getTrialDays(Context context, int defDays) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(Settings.prefTrialDays, defDays);
    }

    /**
     * lastShapeKeys follows the roundedCorners mapping in loadSetting: 0 circle, 1 hex, 2 rect.
     */
    public static boolean isShapeKeyCyrcle() {
        return lastShapeKeys == 0;
    }
    public static boolean isShapeKeyHex()    {
        return lastShapeKeys == 1;
    }
    public static boolean isShapeKeyRect()   {
        return lastShapeKeys == 2;
    }

    public static boolean isUseDictionary() {
        // True when either suggestions or lemmas are enabled; loadSetting forces SuggesionUse off,
        // so in practice this follows lemmaOn.
        return Settings.SuggesionUse || Settings.lemmaOn;
    }

    public static String chooseLanguage() {
        return "";
    }

    /**
     * Reads the stored value once per process and caches it in SubscriptionTestDate. A missing
     * value is replaced by SubscriptionDate_Payment and saved. Once the cached value is Payment,
     * every later call returns at the early check.
     */
    public static void checkSubscription(Context ctx) {
        if(ctx == null) {
            Log.e("main", "checkSubscription, context=null");
            return;
        }
        if (SubscriptionTestDate == 0) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            SubscriptionTestDate = sp.getLong(prefSubscriptionDate, SubscriptionDate_Unknown);
            if(SubscriptionTestDate == SubscriptionDate_Unknown) {
                SubscriptionTestDate = SubscriptionDate_Payment;
                sp.edit().putLong(prefSubscriptionDate, SubscriptionTestDate).apply();
            }
        }
        if (SubscriptionTestDate == SubscriptionDate_Payment) {
            return ;
        }

        long time = System.currentTimeMillis();
    }

    /**
     * Appends the six colors of each of the MAX_THEME built-in themes to customThemesArray, then
     * stores the count and the string with two separate commits. It appends rather than replaces,
     * which is why loadSetting clears the list after calling it; getThemeColors must return at
     * least six values.
     */
    public static void initThemes(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        List<Integer> colors = new ArrayList<>();
        for (int themeIndex = 0; themeIndex < MAX_THEME; themeIndex++) {
            int[] themeColors = ThemeManager.getInstance().getThemeColors(themeIndex);
            for (int j = 0; j < 6; j++) {
                colors.add(themeColors[j]);
            }
        }
        customThemesArray.addAll(colors);
        StringBuilder entryValues = new StringBuilder();
        for (int i = 0; i < customThemesArray.size(); i++) {
            entryValues.append(customThemesArray.get(i)).append(",");
        }

        countCustomThemes = customThemesArray.size() / 6;
        sp.edit().putInt(Settings.prefCountCustomThemes, countCustomThemes).commit();
        sp.edit().putString(Settings.prefCustomThemes, entryValues.toString()).commit();
    }

    /**
     * A three-value setting whose ids are 0, 1 and 2, built on SettingItem; getValue returns the
     * same id as getId.
     */
    public static class ShowExtraCharType extends SettingItem {
        public static ShowExtraCharType[] getValues() {
            return new ShowExtraCharType[]{None, LongPress, DoublePress};
        }
        public static ShowExtraCharType parse(int val) {
            // Unknown ids map to None, so parse(5) returns None and parse(2) returns DoublePress.
            return val == LongPress.getId() ? LongPress : val == DoublePress.getId() ? DoublePress : None;
        }
        public static ShowExtraCharType None = new ShowExtraCharType(0);
        public static ShowExtraCharType LongPress = new ShowExtraCharType(1);
        public static ShowExtraCharType DoublePress = new ShowExtraCharType(2);
        public int getValue() {
            return getId();
        }

        ShowExtraCharType(int value) {
            super(value);
        }
    }

    /**
     * Long press is the default way to reach extra characters until other code assigns a different
     * value.
     */
    public static ShowExtraCharType showExtraChars = ShowExtraCharType.LongPress;

}
