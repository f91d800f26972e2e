package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class RussianABCLanguage extends RussianLanguage {

    @Override
    public void init() {
        // Keeps the Russian identity, grid counts (6 by 7 portrait, 12 columns landscape), symbol
        // suffix and ruble sign; only the layouts are replaced, in alphabetical order with Ё last,
        // at the lengths RussianLanguage uses.
        super.init();

        keyboard = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯЁ?!";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯЁ?!";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦ.ЧШЩЪЫЬЭЮЯЁ,?!";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        if (Settings.show123InLandscape) {
            keyboardLand = "Ё1234567890`АБВГДЕЖЗИЙКЛ.МНОПРСТУФХЦ?ЧШЩЪЫЬЭЮЯ!:;";
        } else {
            keyboardLand = "АБВГДЕЖЗИЙКЛ.МНОПРСТУФХЦ,ЧШЩЪЫЬЭЮЯЁ:;";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }
}
