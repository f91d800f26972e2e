/*
 * Builds the Nepali keyboard on top of EnglishLanguage. init runs the English setup first, then
 * replaces the locale fields and adds long-press entries. Keys come from string lists passed to
 * setChars rather than from layout strings, as isListChars marks. setChars edits those lists in
 * place and must run before getListChars or getListCharsLand, which return null until then. The
 * landscape number methods place one set of digits on either the letter lists or the number sheet,
 * depending on show123InLandscape.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NepaliLanguage extends EnglishLanguage implements LanguageListInterface {
    /**
     * These two fields hold references to the caller's lists, not copies.
     */
    List<String> landListChars;
    List<String> portListChars;
    List<String> predictChars;
    List<String> maskChars;

    @Override
    public void init() {
        // super.init must come first, because the lines below overwrite the locale values it sets
        // and add to the extraChars map it prepares.
        super.init();
        localeType = LocaleType.Nepali;
        fullLocale = "नेपाली भाषा";
        locale = "ne";
        abc = "कखग";

        isListChars = true;
        initExtraChars();
    }

    @Override
    public List<String> getMaskExtras() {
        return maskChars;
    }

    @Override
    public List<String> getPredictExtras() {
        return predictChars;
    }

    @Override
    public void setChars(List<String> land, List<String> port) {
        // Because the lists are kept by reference, the inserts below change the caller's lists.
        // Those lists must be mutable and long enough for each index, or add throws.
        portListChars = port;
        landListChars = land;
        if (Settings.show123InLandscape) {
            // Eleven entries after splitting on spaces; the last one is a backtick.
            String[] nums = "\u0967 \u0968 \u0969 \u096a \u096b \u096c \u096d \u096e \u096f \u0966 `".split(" ");
            List<String> numbers = new ArrayList<>(Arrays.asList(nums));
            // The second addAll index already counts the 11 entries added at the front. So the
            // second block lands just before the element originally at 34.
            landListChars.addAll(0, numbers);
            landListChars.addAll(45, numbers);
        }
        // Each add shifts later elements by one. Without the number row, "!" goes before the
        // original elements 34 and 68; with it, the first "!" sits right before the second number
        // block.
        if (Settings.show123InLandscape) {
            landListChars.add(45, "!");
            landListChars.add(91, "!");
        } else {
            landListChars.add(34, "!");
            landListChars.add(69, "!");
        }

        // The second index counts the first ":", so the colons land before the original elements
        // 36 and 72.
        portListChars.add(36, ":");
        portListChars.add(73, ":");
    }

    @Override
    public List<String> getListChars() {
        return portListChars;
    }

    @Override
    public List<String> getListCharsLand() {
        return landListChars;
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        isTheSameX = false;
        initPort();
        // indexSeparation must copy indexSmile before indexSmile moves to the slot just before
        // indexDelete.
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // Five rows when setChars put number entries into the landscape list, four otherwise.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean lowerCase) {
        // The digit string and a backtick lead the portrait symbol sheet; lowerCase is ignored.
        return KbLayout.keyboardNumbersMarathi + "`" + "1234567890.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>" +
                "\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6" +
                "\u0276";
    }

    @Override
    public String getNumberKeyboardLand(boolean lowerCase) {
        // Eleven keys are prepended to the English landscape sheet. With the number row, these are
        // Latin digits and '~', since the letter lists already hold setChars' escapes. Otherwise
        // they are those same ten escapes and '~'.
        return (Settings.show123InLandscape ?
                "1234567890~" :
                "\u0967\u0968\u0969\u096a\u096b\u096c\u096d\u096e\u096f\u0966~") +
                super.getNumberKeyboardLand(lowerCase);
    }

    void initExtraChars() {
        // put replaces any list already stored for the same key, including one left by super.init.
        extraChars.put('\u0907', new ArrayList<>(Arrays.asList("\u0914", "\u0922")));
        extraChars.put('\u0947', new ArrayList<>(Arrays.asList("\u0903", "\u093d")));
        extraChars.put('\u0930', new ArrayList<>(Arrays.asList("\u0930\u0941")));
        extraChars.put('\u0924', new ArrayList<>(Arrays.asList("\u091e", "\u091c\u094d\u091e", "\u0965")));
        extraChars.put('\u0922', new ArrayList<>(Arrays.asList("\u0908")));
        extraChars.put('\u0910', new ArrayList<>(Arrays.asList("\u0918")));
        extraChars.put('\u0920', new ArrayList<>(Arrays.asList("\u091f")));
        extraChars.put('\u090f', new ArrayList<>(Arrays.asList("\u0923")));
        extraChars.put('\u0943', new ArrayList<>(Arrays.asList("\u0913")));
        extraChars.put('\u0948', new ArrayList<>(Arrays.asList("\u0936\u094d\u0930")));
        extraChars.put('\u090a', new ArrayList<>(Arrays.asList("\u0920")));
    }

    @Override
    public int getCountPredictExtras() {
        // A fixed zero, whatever getPredictExtras returns.
        return 0;
    }

    @Override
    public String getFileName() {
        return "languages/nepali";
    }
}
