/*
 * Defines the Azerbaijani Latin keyboard. init() keeps the dotted and dotless i apart in both
 * cases and fills the standard, round, alternate and landscape strings. The index methods set a
 * six-by-seven portrait grid or a twelve-column landscape grid before calling the inherited
 * initPort() or initLand().
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class AzerbaijanLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.Azerbaijan;
        this.fullLocale = "Azərbaycan";
        this.locale = "az";
        this.abc = "ABC";
        this.keyboard = "QÜERTYUİOPÖĞASDFGHJKLIƏZXCVBNMÇŞ";
        // The lower-case source already holds i and ı where the capitals have İ and I. This means
        // the small keys do not depend on how those capitals would be lowercased.
        this.keyboardSmall = LanguageUtils.toLowerCase("QÜERTYUiOPÖĞASDFGHJKLıƏZXCVBNMÇŞ");
        this.keyboardRound = "QÜERTYUİOPÖĞASDFGHJKLIƏZXCVBNMÇŞ";
        this.keyboardSmallRound = LanguageUtils.toLowerCase("QÜERTYUiOPÖĞASDFGHJKLıƏZXCVBNMÇŞ");
        this.keyboardQwerty = "QETUOÖÜRYİPĞADGJLƏSFHKI.ZCBMŞ,XVNÇ!?";
        this.keyboardSmallQwerty = "qetuoöüryipğadgjləsfhkı.zcbmş,xvnç!?";
        if (Settings.show123InLandscape) {
            this.keyboardLand = "(1234567890)QÜERTYUİOPÖĞASDFGHJKLIƏ;ZXCVBNMÇŞ.,?!";
            this.keyboardSmallLand = "(1234567890)qüertyuiopöğasdfghjklıə;zxcvbnmçş.,?!";
            // The return skips the digit-free assignment below. The twelve-character
            // "(1234567890)" prefix fills one row at countX = 12.
            return;
        }
        this.keyboardLand = "QÜERTYUİOPÖĞASDFGHJKLIƏ;ZXCVBNMÇŞ.,?!";
        this.keyboardSmallLand = "qüertyuiopöğasdfghjklıə;zxcvbnmçş.,?!";
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 12;
        this.countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
