/*
 * Sets a Thai locale with fixed layout strings for the plain, round, QWERTY and landscape
 * variants, each in a normal and a small form. It also sizes the key grids for portrait and
 * landscape.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

public class ThaiLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Thai;
        fullLocale = "ภาษาไทย";
        locale = "th";
        abc = "กฃค";
        keyboard = "ๅ_ภถุึคตจขชๆไำพะัีรนยบลฟหกดเ้่าสวงฃผปแอิืทมใฝ";
        keyboardSmall = "+๑๒๓๔ู฿๕๖๗๘๙๐ฎฑธํ๊ณฯญฐ=ฤฆฏโฌ็๋ษศซฅ`()ฉฮฺ์ฒฬฦ;";
        keyboardRound = "ๅ/_ภถุึคตจขชๆไำพะัีรนยบลฟหกดเ้่าสวงฃผปแอิืทมใฝ";
        keyboardSmallRound = "+๑๒๓๔ู฿๕๖๗๘๙๐'ฎฑธํ๊ณฯญฐ=ฤฆฏโฌ็๋ษศซฅ-;()ฉฮฺ์ฒฬฦ";
        keyboardQwerty = "ๅ\\ถึตข/ภุคจชๆำะีนบไพัรยลฟกเ่สงหด้าวฃผแิทใ.ปอืมฝ;";
        keyboardSmallQwerty = "+๒๔฿๖๘๑๓ู๕๗๙๐ฎธ๊ฯฐ'ฑํณญ(ฤฏฌ๋ศ)ฆโ็ษซฅฉฺ?ฬ,.ฮ์ฒฦ:;";
        keyboardLand = "ๅ/_ภถุึคตจขชๆไำพะัีรนยบลฟหกดเ้่าสวงฃผปแอิืทมใฝ*";
        keyboardSmallLand = "+๑๒๓๔ู฿๕๖๗๘๙๐'ฎฑธํ๊ณฯญฐ=ฤฆฏโฌ็๋ษศซฅ`:()ฉฮฺ์ฒฬฦ;";
    }

    @Override
    public void initIndexPort() {
        // The counts are set before initPort is called, so it runs with this 6 by 9 grid.
        countX = 6;
        countY = 9;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // Landscape uses 12 columns and 5 rows, set before initLand.
        countX = 12;
        countY = 5;
        initLand();
    }
}
