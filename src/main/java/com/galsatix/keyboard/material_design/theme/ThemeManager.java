/*
 * Maps a theme number to a set of ARGB colors for the keyboard. Built-in themes come from the
 * parallel static arrays below, and custom themes come from the flat list
 * Settings.customThemesArray. Numbers below Settings.MAX_THEME index the arrays directly. Numbers
 * at or above it are reduced by MAX_THEME and select a group of six consecutive entries in the
 * custom list. saveTheme updates Settings.theme and writes the colors to the default
 * SharedPreferences, while getTheme and getThemeColors only read and return six-slot arrays. All
 * theme logic is static, and the lazily created instance carries no state of its own.
 */
package com.galsatix.keyboard.material_design.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galsatix.keyboard.AppApplication;
import com.galsatix.keyboard.Settings;

public class ThemeManager {
    /**
     * Created on first call to getInstance without synchronization; the class has no instance
     * fields, so this only serves as an access handle.
     */
    private static ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null)
            instance = new ThemeManager();
        return instance;
    }

    /**
     * Built-in palettes: in every one of these arrays, index i belongs to built-in theme i, so all
     * of them must keep the same order and length. Each currently holds eight entries, and that
     * length must cover every value below Settings.MAX_THEME, since the methods index them
     * directly.
     */
    static int[] keyColors = new int[]{0xff000000, 0xff460515, 0xfffefeee, 0xffffffff, 0xffd6834b, 0xffffffff,
            0xfff7de62, 0xffffffff};

    static int[] textColors = new int[]{0xff510808, 0xffa21ebd, 0xffe5d518, 0xffe5d518, 0xfff12929, 0xffe5d518,
            0xffe6ddff, 0xffe5d518};

    static int[] backColors = new int[]{0xffffffff, 0xffffeaea, 0xff550e0e, 0xff3b405e, 0xfff3ebf3, 0xff000000,
            0xff2c2c2c, 0xff73767b};

    static int[] pressBackColors = new int[]{0xff95e18f, 0xff6e7478, 0xff6e7478, 0xff6e7478, 0xfff1d3f0, 0xff6e7478,
            0xff95e18f, 0xff54575b};

    static int[] backgroundColors = new int[]{0xffd8dede, 0xfff3c9c9, 0xff310c0c, 0xff000007, 0xfff2e1c5, 0xff191b28,
            0xff2c2c2c, 0xff333740};

    static int[] backgroundColors2 = new int[]{0xff80deea, 0xffffffff, 0xff3c0e0e, 0xff000007, 0xfffaffff, 0xff191b28,
            0xff3c0e0e, 0xff30343d};

    static int[] inactiveColors = new int[]{0xffe8e8e8, 0xff310c0c, 0xff310c0c, 0xff000007, 0xfff2e1c5, 0xff000007,
            0xff310c0c, 0xffe8e8e8};

    static int[] lineColors = new int[]{0xffd8dede, 0xfff3c9c9, 0xff310c0c, 0xff000007, 0xfff2e1c5, 0xff000007,
            0xfff3c9c9, 0xffd8dede};

    static int[] blinkColors = new int[]{0xff666d7a, 0x83d5c1de, 0xffc6e0ed, 0xffc6e0ed, 0xfff4aa88, 0xffc6e0ed,
            0xffa4f8ba, 0xff666d7a};

    static int[] sysBackColors = new int[]{0xff59a89d, 0xff816d90, 0xff8da1d4, 0xff6dc5b8, 0xf3db65a2, 0xff6dc5b8,
            0xfff0a07f, 0xff5f3c42};

    static int[] backAdsColors = new int[]{0xffffffff, 0xffa2b0b6, 0xffa2b0b6, 0xffa2b0b6, 0xffa2b0b6, 0xffa2b0b6,
            0xfff7de62, 0xff71767c};

    static int[] depLineColors = new int[]{0xffdcdcdc, 0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xff000000,
            0xff000000, 0xffdcdcdc};

    static int[] fontAdsColors = new int[]{0xff000000, 0x93dc221d, 0x93dc221d, 0x93dc221d, 0x93dc221d, 0x93dc221d,
            0xffe2d64b, 0xffffffff};

    static int[] secondKeyColors = new int[]{0xff000000, 0xfffefeee, 0xfffefeee, 0xffffffff, 0xffffffff, 0xffffffff,
            0xfff7de62, 0xffffffff};


    /**
     * Stores theme i as a string under prefTheme, resets prefStyle to "0", and writes each color
     * key that the keyboard reads. Values are batched in one editor and only stored when commit
     * runs at the end.
     */
    public static void saveTheme(int i) {
        Settings.theme = i;

        Context context = AppApplication.getInstance();
        SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = perf.edit();
        ed.putString("prefStyle", String.valueOf(0));
        ed.putString("prefTheme", String.valueOf(i));
        // Custom theme k occupies slots 6k to 6k+5 in the order background, back, key, sysBack,
        // blink, text. For example, i equal to MAX_THEME + 2 gives k = 2 and reads slots 12 to 17.
        // Unlike the getters, i is not clamped here, so it must name an existing custom theme.
        if (i >= Settings.MAX_THEME) {
            i -= Settings.MAX_THEME;
            ed.putInt("prefBackgroundColor", Settings.customThemesArray.get(i * 6));
            ed.putInt("prefBackColor", Settings.customThemesArray.get(i * 6 + 1));
            ed.putInt("prefKeyColor", Settings.customThemesArray.get(i * 6 + 2));
            ed.putInt("prefSysBackColor", Settings.customThemesArray.get(i * 6 + 3));
            ed.putInt("prefBlinkColor", Settings.customThemesArray.get(i * 6 + 4));
            ed.putInt("prefTextColor", Settings.customThemesArray.get(i * 6 + 5));

            // A custom theme stores only six colors, so the press color reuses the custom
            // background slot and the remaining keys take built-in theme 0's values.
            ed.putInt("prefPressBackColor", Settings.customThemesArray.get(i * 6));
            ed.putInt("prefLineColor", lineColors[0]);
            ed.putInt("prefBackAdsColor", backAdsColors[0]);
            ed.putInt("prefDepLineColor", depLineColors[0]);
            ed.putInt("prefFontAdsColor", fontAdsColors[0]);
            ed.putInt("prefSecondKeyColor", secondKeyColors[0]);
            ed.putInt("prefInactiveKeyBackColor", inactiveColors[0]);
            ed.putInt("prefBackgroundColor2", backgroundColors2[0]);
        } else {
            ed.putInt("prefPressBackColor", pressBackColors[i]);
            ed.putInt("prefKeyColor", keyColors[i]);
            ed.putInt("prefTextColor", textColors[i]);
            ed.putInt("prefBackColor", backColors[i]);
            ed.putInt("prefLineColor", lineColors[i]);
            ed.putInt("prefBlinkColor", blinkColors[i]);
            ed.putInt("prefSysBackColor", sysBackColors[i]);
            ed.putInt("prefBackAdsColor", backAdsColors[i]);
            ed.putInt("prefDepLineColor", depLineColors[i]);
            ed.putInt("prefFontAdsColor", fontAdsColors[i]);
            ed.putInt("prefSecondKeyColor", secondKeyColors[i]);
            ed.putInt("prefBackgroundColor", backgroundColors[i]);
            ed.putInt("prefInactiveKeyBackColor", inactiveColors[i]);
            ed.putInt("prefBackgroundColor2", backgroundColors2[i]);
        }
        // commit writes synchronously and blocks the caller until the preferences are stored.
        ed.commit();
    }

    /**
     * For custom themes all six slots are filled in the stored order. For built-in themes only
     * slots 0 to 2 (background, back, key) are set, and slots 3 to 5 stay 0 from Java's default
     * array initialization.
     */
    public static int[] getTheme(int theme) {
        int[] result = new int[6];
        if (theme >= Settings.MAX_THEME) {
            theme -= Settings.MAX_THEME;
            // An index past the last custom theme is pulled down to the last one. For example,
            // with 18 entries (three themes), k = 5 becomes 2.
            if (theme >= Settings.customThemesArray.size() / 6) theme = Settings.customThemesArray.size() / 6 - 1;
            result[0] = Settings.customThemesArray.get(theme * 6);
            result[1] = Settings.customThemesArray.get(theme * 6 + 1);
            result[2] = Settings.customThemesArray.get(theme * 6 + 2);
            result[3] = Settings.customThemesArray.get(theme * 6 + 3);
            result[4] = Settings.customThemesArray.get(theme * 6 + 4);
            result[5] = Settings.customThemesArray.get(theme * 6 + 5);
        } else {
            result[0] = backgroundColors[theme];
            result[1] = backColors[theme];
            result[2] = keyColors[theme];
        }
        return result;
    }

    /**
     * Same lookup and clamping as getTheme, but built-in themes also fill slots 3 to 5 (sysBack,
     * blink, text). This matches the custom layout, so callers can read both kinds of theme the
     * same way.
     */
    public static int[] getThemeColors(int theme) {
        int[] result = new int[6];
        if (theme >= Settings.MAX_THEME) {
            theme -= Settings.MAX_THEME;
            if (theme >= Settings.customThemesArray.size() / 6) theme = Settings.customThemesArray.size() / 6 - 1;
            result[0] = Settings.customThemesArray.get(theme * 6);
            result[1] = Settings.customThemesArray.get(theme * 6 + 1);
            result[2] = Settings.customThemesArray.get(theme * 6 + 2);
            result[3] = Settings.customThemesArray.get(theme * 6 + 3);
            result[4] = Settings.customThemesArray.get(theme * 6 + 4);
            result[5] = Settings.customThemesArray.get(theme * 6 + 5);
        } else {
            result[0] = backgroundColors[theme];
            result[1] = backColors[theme];
            result[2] = keyColors[theme];
            result[3] = sysBackColors[theme];
            result[4] = blinkColors[theme];
            result[5] = textColors[theme];
        }
        return result;
    }

}
