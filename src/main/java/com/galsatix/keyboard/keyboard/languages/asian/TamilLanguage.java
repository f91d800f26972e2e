/*
 * Configures a Tamil layout on top of the English language setup: init runs the inherited setup
 * first, then replaces the locale fields and fills the prediction list, the long-press alternates
 * and the mask list. Tamil letter lists are not built here; they arrive through setChars as
 * separate portrait and landscape lists, and the list getters hand back those same lists. The
 * number pages put Tamil digits and signs alongside the inherited characters.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TamilLanguage extends EnglishLanguage implements LanguageListInterface {
    /**
     * Set by setChars and stored by reference, so the caller's lists and these fields are the same
     * objects.
     */
    List<String> landListChars;
    /**
     * Twelve independent vowels, returned as is by getMaskExtras.
     */
    List<String> maskChars;
    List<String> portListChars;
    /**
     * Twelve vowel signs, matching the count that getCountPredictExtras reports.
     */
    List<String> predictChars;

    @Override
    public void init() {
        // Runs first so the English defaults exist before the Tamil values below overwrite them,
        // and before initExtraChars adds to the inherited extraChars map.
        super.init();

        localeType = LocaleType.Tamil;
        fullLocale = "தமிழ்";
        locale = "ta";

        abc = "தமிழ்";
        isListChars = true;

        initPredict();
        initExtraChars();
        initMaskChars();
    }

    void initPredict() {
        String[] chars = "் ா ி ீ ு ூ ெ ே ை ொ ோ ௌ".split(" ");
        predictChars = new ArrayList<>(Arrays.asList(chars));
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
        // No copies are made, so later changes to these lists by the caller show through
        // getListChars and getListCharsLand.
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
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        initPort();

        // This must read indexSmile before the next line moves it: the separator takes the
        // position initPort gave the smile key, and the smile key then moves to just before space.
        indexSeparation = indexSmile;
        indexSmile = indexSpace - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 4;
        initLand();

        // Landscape leaves indexSmile where initPort put it and places the separator one position
        // before it.
        indexSeparation = indexSmile - 1;
    }

    @Override
    protected void initDigitExtraChars() {
        // The parent entries are set first; each put below then replaces the list for that digit
        // with a single Tamil numeral or sign.
        super.initDigitExtraChars();
        extraCharsDigit.put('1', new ArrayList<String>(Arrays.asList("௰")));
        extraCharsDigit.put('2', new ArrayList<String>(Arrays.asList("௱")));
        extraCharsDigit.put('3', new ArrayList<String>(Arrays.asList("௲")));
        extraCharsDigit.put('4', new ArrayList<String>(Arrays.asList("௳")));
        extraCharsDigit.put('5', new ArrayList<String>(Arrays.asList("௴")));
        extraCharsDigit.put('6', new ArrayList<String>(Arrays.asList("௵")));
        extraCharsDigit.put('7', new ArrayList<String>(Arrays.asList("௶")));
        extraCharsDigit.put('8', new ArrayList<String>(Arrays.asList("௷")));
        extraCharsDigit.put('9', new ArrayList<String>(Arrays.asList("௸")));
        extraCharsDigit.put('0', new ArrayList<String>(Arrays.asList("௺")));
    }

    void initMaskChars() {
        String[] chars = "அ ஆ இ ஈ உ ஊ எ ஏ ஐ ஒ ஓ ஔ".split(" ");
        maskChars = new ArrayList<>(Arrays.asList(chars));
    }

    void initExtraChars() {
        // Each consonant maps to long-press alternates: the consonant with the pulli ் and common
        // doubled or joined clusters. A put replaces any list already stored under the same key.
        extraChars.put('க', new ArrayList<String>(Arrays.asList("க்கி", "க்", "க்க", "க்கு")));
        extraChars.put('ங', new ArrayList<String>(Arrays.asList("ங்கு", "ங்", "ங்க")));
        extraChars.put('ச', new ArrayList<String>(Arrays.asList("ச்", "ச்ச")));
        extraChars.put('ஞ', new ArrayList<String>(Arrays.asList("ஞ்", "ஞ்ச")));
        extraChars.put('ட', new ArrayList<String>(Arrays.asList("ட்ச", "ட்", "ட்ட")));
        extraChars.put('ண', new ArrayList<String>(Arrays.asList("ண்", "ண்ண", "ண்ட")));
        extraChars.put('த', new ArrayList<String>(Arrays.asList("த்து", "த்", "த்த", "த்தி")));
        extraChars.put('ந', new ArrayList<String>(Arrays.asList("ந்து", "ந்", "ந்த")));
        extraChars.put('ப', new ArrayList<String>(Arrays.asList("ப்பா", "ப்", "ப்ப")));
        extraChars.put('ம', new ArrayList<String>(Arrays.asList("ம்பு", "ம்ப", "ம்", "ம்ம")));
        extraChars.put('ய', new ArrayList<String>(Arrays.asList("ய்", "ய்ய", "ய்யா")));
        extraChars.put('ர', new ArrayList<String>(Arrays.asList("ர்")));
        extraChars.put('ல', new ArrayList<String>(Arrays.asList("ல்லு", "ல்", "ல்ல")));
        extraChars.put('வ', new ArrayList<String>(Arrays.asList("வ்", "வ்வ")));
        extraChars.put('ழ', new ArrayList<String>(Arrays.asList("ழ்")));
        extraChars.put('ள', new ArrayList<String>(Arrays.asList("ள்ளி", "ள்", "ள்ள")));
        extraChars.put('ற', new ArrayList<String>(Arrays.asList("ற்", "ற்ற", "ற்றி")));
        extraChars.put('ன', new ArrayList<String>(Arrays.asList("ன்", "ன்ன", "ன்ற")));
        extraChars.put('ஷ', new ArrayList<String>(Arrays.asList("ஷ்வ", "ஷ்", "ஷ்ஷ", "ஷ்ர")));
        extraChars.put('ஸ', new ArrayList<String>(Arrays.asList("ஸ்வ", "ஸ்", "ஸ்ஸ", "ஶ")));
        extraChars.put('ஜ', new ArrayList<String>(Arrays.asList("ஜ்", "ஜ்ஜி")));
        extraChars.put('ஹ', new ArrayList<String>(Arrays.asList("ஹ்", "ஹ்ர")));
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // Parentheses are removed from the inherited layout, so here they appear only in the
        // optional digit row. Each inserted block is 12 characters, one landscape row: ₹, the ten
        // Tamil digits and a backtick, then optionally the ASCII digits with both parentheses. The
        // first ten inherited characters follow, then twelve Tamil signs, then the rest. The
        // stripped string needs at least 10 characters or substring throws.
        String s = super.getNumberKeyboardLand(isSmall).replace(")", "").replace("(", "");
        return "₹௧௨௩௪௫௬௭௮௯௦`"
                + (Settings.show123InLandscape ? "1234567890()" : "")
                + s.substring(0, 10)
                + "ௐ௺௶௷௸௳௴௵௰௱௲௹"
                + s.substring(10);
    }

    @Override
    public int getCountPredictExtras() {
        // Matches the twelve entries in predictChars.
        return 12;
    }

    @Override
    public String getFileName() {
        return "languages/tamil";
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // The same fixed string is returned for both sizes; isSmall is ignored.
        return "1234567890₹௧௨௩௪௫௬௭௮௯௦.,'?!\"+-:@ௐ௺௶௷௸௳௴௵௰௱௲௹_()/%&*#;~`|•√π÷×¶∆$£€={}¥¢^°\\©®™℅¡[]<>№¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    }
}
