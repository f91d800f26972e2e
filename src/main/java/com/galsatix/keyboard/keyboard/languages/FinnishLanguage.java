/*
 * For locale fi, init fills the inherited BaseLanguage fields, spelling out upper-case strings and
 * deriving most lower-case ones with toLowerCase. The other overrides are empty or return null.
 */
package com.galsatix.keyboard.keyboard.languages;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class FinnishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Finnish;
        fullLocale="Suomi";
        locale="fi";
        // 29 keys. keyboardRound holds the same 29.
        keyboard =      "QWERTYUIOP\u00c5ASDFGHJKL\u00d6\u00c4ZXCVBNM";
        keyboardSmall =  keyboard.toLowerCase();
        keyboardRound = "QWERTYUIOP\u00c5ASDFGHJKL\u00d6\u00c4ZXCVBNM";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // 33 chars: the 29 letters plus '.', ',', '!' and '?'.
        keyboardQwerty= "QETUO\u00c5WRYIPADGJL\u00c4SFHK\u00d6ZCBM.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // 40 chars: the section sign and digits 1 to 0, ahead of the 29 letters. The lower-case
        // copy below is written out by hand.
        keyboardLand = "\u00a71234567890QWERTYUIOP\u00c5ASDFGHJKL\u00d6\u00c4ZXCVBNM";
        keyboardSmallLand = "\u00a71234567890qwertyuiop\u00e5asdfghjkl\u00f6\u00e4zxcvbnm";
    }

    @Override
    public void initIndexPort() {
    }

    @Override
    public void initIndexLand() {
    }

    @Override
    public String getKeyboardLand(boolean isSmall) {
        return null;
    }

    @Override
    public String getQwerty(boolean isSmall) {
        return null;
    }

    @Override
    public String getRealRound(boolean isSmall) {
        return null;
    }

    @Override
    public String getSimpleQwerty(boolean isSmall) {
        return null;
    }

    @Override
    public String getFullLocale() {
        return null;
    }


}
