/*
 * Supplies the Korean jamo layouts. init builds the layout strings and chooses the landscape
 * string from Settings.show123InLandscape, and initIndexLand reads the same setting to size the
 * grid.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class KoreanLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Korean;
        fullLocale = "한국어";
        locale = "ko";
        abc = "ㄱㄴㄷ";
        keyboard = "ㅃㅉㄸㄲㅆㅛㅕㅑㅒㅖㅁㄴㅇㄹㅎㅗㅓㅏㅣ'ㅋㅌㅊㅍㅠㅜㅡ";
        keyboardSmall = "ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔㅁㄴㅇㄹㅎㅗㅓㅏㅣ'ㅋㅌㅊㅍㅠㅜㅡ";
        keyboardRound = "ㅃㅉㄸㄲㅆㅛㅕㅑㅒㅖㅁㄴㅇㄹㅎㅗㅓㅏㅣ'ㅋㅌㅊㅍㅠㅜㅡ";
        keyboardSmallRound = "ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔㅁㄴㅇㄹㅎㅗㅓㅏㅣ'ㅋㅌㅊㅍㅠㅜㅡ";
        keyboardQwerty = "ㅃㅉㄸㄲㅆㅛㅕㅑㅒㅖㅁㄴㅇㄹㅎㅗㅓㅏㅣ'ㅋㅌㅊㅍㅠㅜㅡ";
        keyboardSmallQwerty = "ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔㅁㄴㅇㄹㅎㅗㅓㅏㅣ'ㅋㅌㅊㅍㅠㅜㅡ";
        if (Settings.show123InLandscape)
            keyboardLand = "1234567890-=ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔ[]'ㅁㄴㅇㄹㅎㅗㅓㅏㅣ\u20a9;ㅋㅌㅊㅍㅠㅜㅡㅃㅉ,.ㄸㄲㅆㅒㅖ"+getEmptyCustomRow()+"?!_/`";
        else
            keyboardLand = "ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔ[]'ㅁㄴㅇㄹㅎㅗㅓㅏㅣ\u20a9;ㅋㅌㅊㅍㅠㅜㅡㅃㅉ.,ㄸㄲㅆㅒㅖ"+getEmptyCustomRow()+"?!_/`";
        // Hangul jamo have no case, so lowercasing leaves the string as it is apart from any cased
        // letters. The small landscape layout therefore matches keyboardLand.
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        // The show123 string starts with an extra twelve-character row, matching the twelve
        // columns, which accounts for the fifth row.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    String getEmptyCustomRow() {
        return "";
    }

}
