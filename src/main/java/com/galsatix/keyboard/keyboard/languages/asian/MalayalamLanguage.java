package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Malayalam layout built on the English one, like TamilLanguage. Key rows come from the asset named
 * by getFileName through setChars; its first thirteen entries are the independent vowels, in the
 * order of the vowel signs in predictChars.
 */
public class MalayalamLanguage extends EnglishLanguage implements LanguageListInterface {
    List<String> landListChars;
    List<String> maskChars;
    List<String> portListChars;
    List<String> predictChars;

    @Override
    public void init() {
        // The parent init runs first so the Malayalam locale fields set below overwrite the
        // English values.
        super.init();

        localeType = LocaleType.Malayalam;
        fullLocale = "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02";
        locale = "ml";

        abc = "\u0d05\u0d06\u0d07";
        isListChars = true;

        initPredict();
        initMaskChars();
    }

    void initPredict() {
        // The virama, then the vowel signs of the twelve vowels after അ. The count must stay
        // equal to getCountPredictExtras.
        String[] chars = "\u0d4d \u0d3e \u0d3f \u0d40 \u0d41 \u0d42 \u0d43 \u0d46 \u0d47 \u0d48 \u0d4a \u0d4b \u0d4c".split(" ");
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
        String[] chars = "\u0d05 \u0d06 \u0d07 \u0d08 \u0d09 \u0d0a \u0d0b \u0d0e \u0d0f \u0d10 \u0d12 \u0d13 \u0d14".split(" ");
        maskChars = new ArrayList<>(Arrays.asList(chars));
    }

    @Override
    public int getCountPredictExtras() {
        // Must match the size of predictChars, which is 13.
        return 13;
    }

    @Override
    public String getFileName() {
        return "languages/malayalam";
    }
}
