/*
 * Supplies the Yakut Cyrillic layout and adds, for each of several letters, a list of alternative
 * characters. init sets the locale data and the layout strings, then calls initExtras, which
 * stores the lists keyed by uppercase letters. getExtraCharsList uppercases its argument to look
 * those keys up through the base class, and it lowercases the returned entries when a small-case
 * request comes in. The index methods set grid sizes as the other language classes do.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YakutLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Yakut;

        fullLocale = "Саха тыла";
        locale = "sah";
        abc = "АБВ";

        keyboard = "ЙУЕҤШХЦКНГЗҮВПӨЛЭЫАРОДЧМТЬҔСИҺБ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙУЕҤШХЦКНГЗҮВПӨЛЭЫАРОДЧМТЬҔСИҺБ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        // The standard, round and qwerty variants all share one identical letter sequence.
        keyboardQwerty = "ЙУЕҤШХЦКНГЗҮВПӨЛЭЫАРОДЧМТЬҔСИҺБ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape) {
            keyboardLand = "~1234567890ЙЦУКЕНҤГШЗХҮЫВАПРӨОЛДЭЧСМИТҺЬБҔ.,!?";
        } else {
            keyboardLand = "ЙЦУКЕНҤГШЗХҮЫВАПРӨОЛДЭЧСМИТҺЬБҔ.,!?";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();

        // This runs last in init, after every layout string is set.
        initExtras();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    void initExtras() {
        extraChars.put('Е', new ArrayList<>(Arrays.asList("Ё", "Ә", "Е\u0301")));
        extraChars.put('А', new ArrayList<>(Arrays.asList("А\u0301", "Я", "Ӑ", "Я\u0301")));
        extraChars.put('З', new ArrayList<>(Arrays.asList("Ж", "Җ")));
        extraChars.put('У', new ArrayList<>(Arrays.asList("У\u0301", "Ю", "Ӱ", "Ю\u0301")));
        extraChars.put('И', new ArrayList<>(Arrays.asList("И\u0301", "І", "Ј")));
        extraChars.put('Ч', new ArrayList<>(Arrays.asList("Ҷ", "Ӌ", "Ҹ")));
        extraChars.put('Э', new ArrayList<>(Arrays.asList("Э\u0301")));
        extraChars.put('О', new ArrayList<>(Arrays.asList("Ӫ", "Ӧ", "Ө", "О\u0301")));
        extraChars.put('Ы', new ArrayList<>(Arrays.asList("Ы\u0301")));
        extraChars.put('В', new ArrayList<>(Arrays.asList("Ф")));
        extraChars.put('Ш', new ArrayList<>(Arrays.asList("Щ")));
        extraChars.put('Ь', new ArrayList<>(Arrays.asList("Ъ")));
    }

    @Override
    public List<String> getExtraCharsList(char c, boolean isSmallCase) {
        List<String> extraList = new ArrayList<>();
        // Uppercasing through a String and taking charAt(0) turns 'е' into 'Е', so small-case
        // requests land on the uppercase keys. An uppercase Cyrillic char stays unchanged.
        char bigChar = String.valueOf(c).toUpperCase().charAt(0);

        // This local variable shadows the extraChars field and holds whatever the base class
        // returns for bigChar.
        List<String> extraChars = super.getExtraCharsList(bigChar, isSmallCase);
        // For capital-case requests, and for a null or empty result, the base result is returned
        // as it is, without copying.
        if (!isSmallCase || extraChars == null || extraChars.size() <= 0) {
            return extraChars;
        }
        for (String s : extraChars) {
            extraList.add(s.toLowerCase());
        }
        return extraList;
    }

}
