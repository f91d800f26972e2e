/*
 * Sets up the Amharic layouts, grid sizes and long-press alternates. init fills the letter
 * strings, turns on suggestions and then loads extraChars through initExtras, while the landscape
 * number layout is built by adding to the base class result.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class AmharicaLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Amharic;
        fullLocale = "\u12a0\u121b\u122d\u129b";
        locale = "am";
        abc = "\u1200\u1201";
        keyboard = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372\u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u1205\u120d\u1215\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u121d\u1225\u122d\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355\u1235\u123d\u1365\u1364\u1362\u1363\u1361";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();

        // The two portrait qwerty strings list different letters rather than a lower-cased copy,
        // and both hold two spaces after the first ten characters.
        keyboardQwerty = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372  \u12bd\u12d5\u12e5\u12f5\u1361\u12ad\u12cd\u12dd\u12ed\u1305\u130d\u132d\u133d\u134d\u1325\u1335\u1345\u1355\u1265\u1364\u1365\u1363";
        keyboardSmallQwerty = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372  \u1205\u1215\u121d\u1225\u1235\u120d\u121d\u122d\u123d\u1245\u126d\u1275\u1285\u129d\u127d\u1295\u12a5`\u1362\u1364\u1365\u1363";

        // getEmptyCustomRow is inserted before the last four characters here, not appended at the
        // end.
        keyboardLand = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372  \u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u1205\u120d\u1215\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u121d\u1225\u122d\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355\u1235\u123d\u1365" + getEmptyCustomRow() + "\u1364\u1362\u1363\u1361";
        keyboardSmallLand = keyboardLand.toLowerCase();

        hasSuggestion = true;
        initExtras();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;

        // Unlike the landscape path, portrait stores the cell total before initPort: 6 by 7 gives
        // 42.
        cellCount = countX * countY;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;

        initLand();
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // Digits are prepended only when the setting is on, yet the landscape letter grid stays 12
        // by 5 either way.
        if (!Settings.show123InLandscape) return super.getNumberKeyboardLand(isSmall);
        return "1234567890" + super.getNumberKeyboardLand(isSmall);
    }

    void initExtras() {
        // Each key gets a new ArrayList, so the stored lists are resizable, unlike the fixed-size
        // view from Arrays.asList.
        extraChars.put('\u1365', new ArrayList<>(Arrays.asList("\u1366", "\u1367")));
        extraChars.put('\u1364', new ArrayList<>(Arrays.asList("\u135f", "\u135d", "\u135e")));
        extraChars.put('\u1361', new ArrayList<>(Arrays.asList("\u1368")));
    }

    String getEmptyCustomRow() {
        return "";
    }
}
