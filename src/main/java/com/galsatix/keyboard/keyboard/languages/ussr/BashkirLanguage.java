/*
 * Defines the Bashkir Cyrillic keyboard. init() fills 41-letter standard and round strings in
 * upper case, derives lower case for those and for the alternate string, and writes both landscape
 * cases by hand. Portrait is a seven-by-eight grid with isTheSameX cleared; landscape uses
 * thirteen columns, plus a row for digits.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class BashkirLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.Bashkir;
        this.fullLocale = "Башҡорт";
        this.locale = "ba";
        this.abc = "АБВ";
        this.keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮӘӨҠҒҪҘҺҮҢ";
        this.keyboardSmall = LanguageUtils.toLowerCase(this.keyboard);
        this.keyboardRound = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮӘӨҠҒҪҘҺҮҢ";
        this.keyboardSmallRound = LanguageUtils.toLowerCase(this.keyboardRound);
        // The alternate string places ' and , among the letters and ends with ?.
        this.keyboardQwerty = "ЙУЕГЩХҢЦКНШЗЪФВПОДЭ'ЫАРЛЖҮЯСИЬЮӘ.ЧМТБӨ,ҠҒҪҘҺ?";
        this.keyboardSmallQwerty = LanguageUtils.toLowerCase(this.keyboardQwerty);
        if (Settings.show123InLandscape) {
            // The digit variant opens with Ё, the ten digits, Ү and Ҡ, thirteen characters
            // matching countX = 13. Without digits, those three letters move into the last row.
            this.keyboardLand = "Ё1234567890ҮҠЙЦУКЕНГШЩЗХЪҒФЫВАПРОЛДЖЭҢҪЯЧСМИТЬБЮӘӨҘҺ";
            this.keyboardSmallLand = "ё1234567890үҡйцукенгшщзхъғфывапролджэңҫячсмитьбюәөҙһ";
        } else {
            this.keyboardLand = "ЙЦУКЕНГШЩЗХЪҒФЫВАПРОЛДЖЭҢҪЯЧСМИТЬБЮЁҮҠӘӨҘҺ";
            this.keyboardSmallLand = "йцукенгшщзхъғфывапролджэңҫячсмитьбюёүҡәөҙһ";
        }
    }

    @Override
    public void initIndexPort() {
        this.countX = 7;
        this.countY = 8;
        // isTheSameX is assigned before initPort() is called, alongside the seven columns and
        // eight rows.
        this.isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 13;
        this.countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
