/*
 * Runs one randomized settings experiment chosen by a number. It writes the chosen value to the
 * default SharedPreferences and to the matching static field on Settings, then reports it through
 * j.logEventParam. startTest opens one editor and hands it to the selected test method, then marks
 * the start settings as initialized and commits. disableTest only sets that flag. Each test flips
 * a coin with rand.nextInt(10) % 2, which gives 0 or 1 with equal odds because five of the ten
 * possible draws are odd.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Random;

public class TestProperties {
    /**
     * Numbers with no case, such as 3 or 5, change no setting, but they still set the initialized
     * flag and commit.
     */
    static public void startTest(Context context, int test) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        switch (test) {
            case 1:
                testKeyPress(ed);
                break;
            case 2:
                testLemmaOn(ed);
                break;
            case 4:
                testGoogleSpearch(ed);
                break;
            case 6:
                testRectangle(ed);
                break;
            case 7:
                testIndent(ed);
                break;
            case 8:
                testDrawCapKeys(ed);
                break;
            case 9:
                testNewGraphics(ed);
                break;
            case 10:
                testShowShapeKeys(ed);
                break;
            case 11:
                testKeyboardSize(ed, 0);
                break;
            case 12:
                testKeyboardSize(ed, 1);
                break;
            case 13:
                testKeyboardSize(ed, 2);
                break;
            case 14:
                testBoldKeys(ed);
                break;
            case 15:
                testSpaceHeight(ed);
                break;
            case 16:
                testOpenMoveCursorMenu(ed);
                break;
            case 17:
                testShowFistInstallHint(ed);
                break;
        }
        // The flag is set in memory and in preferences together, so this process and later reads
        // of prefInitStartSettings agree; commit writes synchronously before it returns.
        Settings.initStartSettings = true;
        ed.putBoolean("prefInitStartSettings", true);
        ed.commit();
    }

    static public void disableTest(Context context) {
        // Once either method has set the flag, this returns early and leaves preferences
        // untouched.
        if (Settings.initStartSettings) return;
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Settings.initStartSettings = true;
        ed.putBoolean("prefInitStartSettings", true);
        ed.commit();
    }

    private static void testKeyPress(SharedPreferences.Editor ed) {
        Random rand = new Random();
        // Example: a draw of 7 gives 7 % 2 = 1, so highlighting is enabled and "1" is logged.
        int val = rand.nextInt(10) % 2;
        ed.putBoolean("prefHighlight", val == 1);
        j.logEventParam("randomHighLight", val + "", "0");
        Settings.highlight = val == 1;
    }

    private static void testLemmaOn(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        ed.putBoolean("prefLemmaOn", val == 1);
        Settings.lemmaOn = val == 1;
        j.logEventParam("randomLemmaOn", val + "", "0");
    }

    private static void testGoogleSpearch(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        ed.putBoolean("prefSpeechGoogle", val == 1);
        Settings.speechGoogle = val == 1;
        j.logEventParam("randomGoogleSpeech", val + "", "0");
    }

    private static void testRectangle(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        // The preference is stored as the string "2" or "0", while the Settings field gets the
        // int; testShowShapeKeys writes the same key with 3 instead of 2.
        ed.putString("prefRoundedCorners", "" + (val == 1 ? 2 : 0));
        Settings.roundedCorners = val == 1 ? 2 : 0;
        j.logEventParam("randomShape", (val == 1 ? 2 : 0) + "", "0");
    }

    private static void testIndent(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        ed.putBoolean("prefHasIndentKeyboard", val == 1);
        Settings.hasIndentKeyboard = val == 1;
        j.logEventParam("randomIndent", val + "", "0");
    }

    private static void testDrawCapKeys(SharedPreferences.Editor ed) {
        Random rand = new Random();
        // The Settings field is set first and the preference copies it, so the two values match.
        Settings.drawCapKeys = rand.nextInt(10) % 2 == 1;
        ed.putBoolean("prefDrawCapKeys", Settings.drawCapKeys);
        j.logEventParam("drawCapKeys", Settings.drawCapKeys ? "1" : "0", "0");
    }

    private static void testNewGraphics(SharedPreferences.Editor ed) {
        Random rand = new Random();
        Settings.newGraphics = rand.nextInt(10) % 2 == 1;
        ed.putBoolean("prefNewGraphics", Settings.newGraphics);
        j.logEventParam("newGraphics", Settings.newGraphics ? "1" : "0", "0");
    }

    private static void testShowShapeKeys(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        ed.putString("prefRoundedCorners", "" + (val == 1 ? 3 : 0));
        Settings.roundedCorners = val == 1 ? 3 : 0;
        j.logEventParam("withoutShape", (val == 1 ? 3 : 0) + "", "0");
    }

    /**
     * val picks the change: 0 gives a height change of 0 or 10, 1 gives 0 or -10, and 2 gives 0 or
     * 5. The result goes only to prefInitHeightPer, and no Settings field is touched.
     */
    private static void testKeyboardSize(SharedPreferences.Editor ed, int val) {
        int newSize;
        Random rand = new Random();
        int inc = rand.nextInt(10) % 2;
        if (val == 2)
            newSize = inc * 5; // 0..5 %
        else newSize = inc * 10 * (val == 0 ? 1 : -1);
        // This commits the shared editor at once; startTest commits it again after adding the
        // initialized flag.
        ed.putInt("prefInitHeightPer", newSize).commit();
        j.logEventParam("sizeKeyboard", newSize + "", "0");
    }

    private static void testBoldKeys(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        ed.putBoolean("prefBoldKeys", val == 1);
        Settings.boldKeys = val == 1;
        j.logEventParam("randomBoldKeys", val + "", "0");
    }

    private static void testSpaceHeight(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int size = rand.nextInt(4); // 0..3
        // Dividing by 6f keeps float division, so size 0..3 maps to 1.0, about 1.167, about 1.333
        // and 1.5.
        float f = 1f + size / 6f; //1..1.5
        Settings.newHeightSpace = f;
        ed.putFloat("prefNewHeightSpace", Settings.newHeightSpace).commit();
        j.logEventParam("heightSpace", f + "", "0");
    }

    private static void testOpenMoveCursorMenu(SharedPreferences.Editor ed) {
        Random rand = new Random();
        int val = rand.nextInt(10) % 2;
        ed.putBoolean("prefOpenMoveCursorMenu", val == 1);
        Settings.OpenMoveCursorMenu = val == 1;
        j.logEventParam("OpenMoveCursorMenu", val + "", "0");
    }

    //ShowFistInstallHint
    private static void testShowFistInstallHint(SharedPreferences.Editor ed) {
        // Seeded from the clock, unlike the other tests, which use the default Random constructor.
        Random rand = new Random(System.currentTimeMillis());
        int i = rand.nextInt(10) % 2;
        Settings.ShowFistInstallHint = i == 1;
        ed.putBoolean("prefShowFistInstallHint", Settings.ShowFistInstallHint);
        j.logEventParam("ShowFistInstallHint", i + "", "0");

    }
}
