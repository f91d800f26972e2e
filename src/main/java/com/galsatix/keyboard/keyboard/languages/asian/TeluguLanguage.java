package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Telugu layout built on the English one, like TamilLanguage. Key rows come from the asset named by
 * getFileName through setChars; its first thirteen entries are the independent vowels, in the order
 * of the vowel signs in predictChars.
 */
public class TeluguLanguage extends EnglishLanguage implements LanguageListInterface {
    List<String> landListChars;
    List<String> maskChars;
    List<String> portListChars;
    List<String> predictChars;

    @Override
    public void init() {
        // The parent init runs first so the Telugu locale fields set below overwrite the English
        // values.
        super.init();

        localeType = LocaleType.Telugu;
        fullLocale = "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41";
        locale = "tel";

        abc = "\u0c05\u0c06\u0c07";
        isListChars = true;

        initPredict();
        initMaskChars();
    }

    void initPredict() {
        // The virama, then the vowel signs of the twelve vowels after అ. The count must stay
        // equal to getCountPredictExtras.
        String[] chars = "\u0c4d \u0c3e \u0c3f \u0c40 \u0c41 \u0c42 \u0c43 \u0c46 \u0c47 \u0c48 \u0c4a \u0c4b \u0c4c".split(" ");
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

        // Order matters: indexSeparation must take indexSmile before indexSmile is moved.
        indexSeparation = indexSmile;
        indexSmile = indexSpace - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 4;
        initLand();

        indexSeparation = indexSmile - 1;
    }

    void initMaskChars() {
        // The thirteen independent vowels, returned by getMaskExtras.
        String[] chars = "\u0c05 \u0c06 \u0c07 \u0c08 \u0c09 \u0c0a \u0c0b \u0c0e \u0c0f \u0c10 \u0c12 \u0c13 \u0c14".split(" ");
        maskChars = new ArrayList<>(Arrays.asList(chars));
    }

    @Override
    public int getCountPredictExtras() {
        // Must match the size of predictChars, which is 13.
        return 13;
    }

    @Override
    public String getFileName() {
        return "languages/telugu";
    }
}
