/*
 * Bulgarian Cyrillic key layout. init fills the locale fields and letter strings, and
 * initIndexPort and initIndexLand set the grid size before calling initPort or initLand. The
 * lowercase variants come from the no-argument String.toLowerCase(), so they are converted under
 * the device's default locale rather than through LanguageUtils.
 */
package com.galsatix.keyboard.keyboard.languages.european;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class BulgarianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Bulgarian;
        fullLocale = "Български";
        locale = "bg";
        abc = "АБВ";
        keyboard = "ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ЯЕТУОЧВРЪИПАДГЙЛЩСФХКШЗЦБМ.,ЬЖНЮ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if (Settings.show123InLandscape) {
            // The prefix "~1234567890" is eleven characters, the same count as countX in
            // initIndexLand.
            keyboardLand = "~1234567890ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        } else {
            keyboardLand = "ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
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
        countY = Settings.show123InLandscape ? 5:4;
        initLand();
    }
}
