/*
 * Defines the Russian ЙЦУКЕН layout. init fills the labels and key strings, and the index methods
 * size the grids. Three getter overrides then post-process the strings the base class returns: one
 * appends extra punctuation to the landscape letters, and two put ₽ into the portrait and
 * landscape number keyboards.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class RussianLanguage extends BaseLanguage {

    public RussianLanguage() {
        super();
    }

    @Override
    public void init()
    {
        localeType = LocaleType.Russian;
        fullLocale = "Русский";
        locale = "ru";
        abc = "АБВ";
        keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁ?!";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЦКНЩЙУЕШХЫАРГЗЪФВПОЛДЭЯСИЬЮЖЧМТБЁ?!";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖ.ЯСИЬЮЁЧМТБ,?!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if(Settings.show123InLandscape) {
            keyboardLand = "Ё1234567890`ЙЦУКЕНГШЩЗХЪ.ФЫВАПРОЛДЖЭ?ЯЧСМИТЬБЮ!:;";
        } else {
            keyboardLand = "ЙЦУКЕНГШЩЗХЪ.ФЫВАПРОЛДЖЭ,ЯЧСМИТЬБЮЁ:;";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getKeyboardLand(boolean isSmall)
    {
        // Concatenates on every call, so the nine symbols ?!":;-@_% follow whatever the parent
        // returns; for example, a parent result "abc" becomes "abc?!":;-@_%".
        return super.getKeyboardLand(isSmall) + "?!\":;-@_%";
    }

    // Inserts the ruble sign before the dollar sign
    @Override
    public String getNumberKeyboard(boolean isSmall)
    {
        String numberKeyboard = super.getNumberKeyboard(isSmall);
        // Only the first $ is used. If the parent string has no $, indexOf gives -1 and
        // substring(0, -1) throws StringIndexOutOfBoundsException. For "12$3" the result is
        // "12₽$3".
        int splitTo = numberKeyboard.indexOf("$");
        return numberKeyboard.substring(0, splitTo) + "₽" + numberKeyboard.substring(splitTo);
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall)
    {
        String numberKeyboard = super.getNumberKeyboardLand(isSmall);
        // Same splice as getNumberKeyboard, applied to the landscape number string, with the same
        // requirement that it contain a $.
        int splitTo = numberKeyboard.indexOf("$");
        return numberKeyboard.substring(0, splitTo) + "₽" + numberKeyboard.substring(splitTo);
    }
}
