/*
 * Builds the Sinhala language on top of the English one. init runs the English init first, then
 * replaces the locale fields and switches on list mode, so any layout strings the English init
 * sets stay in place. The key lists come from outside through setChars, which stores a landscape
 * list and a portrait list that the two getters return unchanged. initExtra fills the predict list
 * whose size getCountPredictExtras reports, and initExtraChars adds extra-character entries after
 * super.init() has run.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinhalaLanguage extends EnglishLanguage implements LanguageListInterface {

    List<String> maskChars;
    List<String> predictChars;

    List<String> portListChars;
    List<String> landListChars;

    @Override
    public void init() {
        // Runs first so the assignments below win over anything super.init() stored in the same
        // fields.
        super.init();
        localeType = LocaleType.Sinhala;
        fullLocale = "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd";
        locale = "si";
        // Unlike the other languages here, abc holds two characters separated by a comma.
        abc = "\u0d85,\u0d86";
        // Turns on list mode; the lists themselves arrive only through setChars.
        isListChars = true;
        initExtra();
        initExtraChars();
    }

    void initExtra() {
        // Splitting on single spaces gives 17 entries, the number getCountPredictExtras returns.
        // The double space after the first sign yields an empty string as entry two, and two
        // entries are three-character sequences joined by U+200D.
        String chars = "\u0dd4  \u0dd0 \u0ddc \u0dd6 \u0dcf \u0dd1 \u0dd9 \u0dca \u0dd2 \u0dd8 \u0dca\u200d\u0dbb \u0d82 \u0dd3 \u0dde \u0dca\u200d\u0dba \u0ddb";
        // String.split drops only trailing empty strings, and the one empty entry here is not at
        // the end, so it stays in the list.
        predictChars = new ArrayList<>(Arrays.asList(chars.split(" ")));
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
    public void setChars(List<String> landListChars, List<String> portListChars) {
        this.portListChars = portListChars;
        this.landListChars = landListChars;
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
    public String getFileName() {
        return "languages/sinhala";
    }

    @Override
    public int getCountPredictExtras() {
        // Hard-coded to match the 17 entries initExtra builds, so changing that string means
        // changing this number.
        return 17;
    }

    @Override
    public void initIndexPort() {
        // Six columns by ten rows in portrait and ten by six in landscape; neither method moves
        // the smile or separation slots after the base routine.
        countX = 6;
        countY = 10;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 6;
        initLand();
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // When Settings.show123InLandscape is on, the ASCII digits 1 to 9 and 0 go in front,
        // making the English page ten characters longer; otherwise it is returned unchanged.
        return (Settings.show123InLandscape ? "1234567890" : "") + super.getNumberKeyboardLand(isSmall);
    }

    void initExtraChars() {
        extraChars.put('\u101b', new ArrayList<>(Arrays.asList("\u1052", "\u1053", "\u1047")));
        extraChars.put('\u1002', new ArrayList<>(Arrays.asList("\u1048", "\u1054", "\u1055")));
        extraChars.put('\u101f', new ArrayList<>(Arrays.asList("\u1049", "\u1051", "\u1050")));
        extraChars.put('\u104f', new ArrayList<>(Arrays.asList("\u1040")));
        extraChars.put('\u1006', new ArrayList<>(Arrays.asList("\u100d")));
        extraChars.put('\u1010', new ArrayList<>(Arrays.asList("\u100f\u1039\u100d")));
        extraChars.put('\u1014', new ArrayList<>(Arrays.asList("\u1023")));
        extraChars.put('\u1019', new ArrayList<>(Arrays.asList("\u104e\u1004\u103a\u1038")));
        extraChars.put('\u1021', new ArrayList<>(Arrays.asList("\u1024")));
        extraChars.put('\u0d8b', new ArrayList<>(Arrays.asList("\u200c\u0dd4"))); // zero width non-joiner before the vowel sign
        extraChars.put('\u0d87', new ArrayList<>(Arrays.asList("\u0dd0")));
        extraChars.put('\u0d94', new ArrayList<>(Arrays.asList("\u0ddd", "\u0ddc", "\u0d95")));
        extraChars.put('\u0d8c', new ArrayList<>(Arrays.asList("\u0dd6")));
        extraChars.put('\u0d86', new ArrayList<>(Arrays.asList("\u0dcf")));
        extraChars.put('\u0d88', new ArrayList<>(Arrays.asList("\u0dd1")));
        extraChars.put('\u0d91', new ArrayList<>(Arrays.asList("\u0dda", "\u0dd9", "\u0d92")));
        extraChars.put('\u0d89', new ArrayList<>(Arrays.asList("\u0dd2")));

        // The longest list here, with seven alternatives for one key.
        extraChars.put('\u0d8d', new ArrayList<>(Arrays.asList("\u0df2", "\u0dd8", "\u0d8e", "\u0d8f", "\u0df3", "\u0ddf", "\u0d90")));
        extraChars.put('\u0d8a', new ArrayList<>(Arrays.asList("\u0dd3")));
        extraChars.put('\u0d96', new ArrayList<>(Arrays.asList("\u0dde")));
        extraChars.put('\u0d93', new ArrayList<>(Arrays.asList("\u0ddb")));
        extraChars.put('\u0da2', new ArrayList<>(Arrays.asList("\u0da3", "\u0da6")));
        extraChars.put('\u0da9', new ArrayList<>(Arrays.asList("\u0daa", "\u0dac")));
        extraChars.put('\u0db4', new ArrayList<>(Arrays.asList("\u0db5")));
        extraChars.put('\u0d9c', new ArrayList<>(Arrays.asList("\u0d9d", "\u0d9f")));
        extraChars.put('\u0da4', new ArrayList<>(Arrays.asList("\u0da5", "\u0d9e")));
        extraChars.put('\u0daf', new ArrayList<>(Arrays.asList("\u0db3")));
        extraChars.put('\u0da0', new ArrayList<>(Arrays.asList("\u0da1")));
        extraChars.put('\u0d82', new ArrayList<>(Arrays.asList("\u0d83")));
    }

}
