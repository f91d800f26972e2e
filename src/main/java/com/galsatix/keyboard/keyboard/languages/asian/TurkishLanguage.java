package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class TurkishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Turkish;
        fullLocale = "Türkçe";
        locale = "tr";

        abc = "ABC";
        keyboard = "QWERTYUIOPĞÜASDFGHJKLŞİZXCVBNMÖÇ";
        keyboardSmall = "qwertyuıopğüasdfghjklşizxcvbnmöç";
        keyboardRound = "QWERTYUIOPĞÜASDFGHJKLŞİZXCVBNMÖÇ";
        keyboardSmallRound = "qwertyuıopğüasdfghjklşizxcvbnmöç";

        keyboardQwerty = "QETUOĞWRYIPÜADGJLİSFHKŞ.ZCBMÇ,XVNÖ!?";
        keyboardSmallQwerty = "qetuoğwryıpüadgjlisfhkş.zcbmç,xvnö!?";

        // With the setting on, both landscape layouts begin with an extra 12-character row of a
        // backtick, the digits and a plus sign.
        if (Settings.show123InLandscape) {
            keyboardLand = "`1234567890+QWERTYUIOPĞÜ.ASDFGHJKLŞİ,ZXCVBNMÖÇ?!";
            keyboardSmallLand = "`1234567890+qwertyuıopğü.asdfghjklşi,zxcvbnmöç?!";
        } else {
            keyboardLand = "QWERTYUIOPĞÜASDFGHJKLŞİ`ZXCVBNMÖÇ.,!?";
            keyboardSmallLand = "qwertyuıopğüasdfghjklşi`zxcvbnmöç.,!?";
        }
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
        // Reads the same setting as init: five rows when the digit row was added, four otherwise.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
