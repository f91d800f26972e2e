/*
 * Defines the Azerbaijani Cyrillic keyboard. init() sets 32-letter standard and round strings, an
 * alternate string with punctuation, and landscape strings that carry ; . , ? !, with a digit
 * prefix when enabled. The index methods set a six-by-seven portrait grid or a twelve-column
 * landscape grid, then delegate to the inherited initPort() or initLand().
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;

public class AzerbaijanCyrillicLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.AzerbaijanCyrillic;
        this.fullLocale = "Aзәрбајҹан";
        this.locale = "az_c";
        this.abc = "ABC";
        this.keyboard = "ЈҮУКЕНГШҺЗХҸФЫВАПРОЛДЖҜӘЧСМИТҒБӨ";
        // This lowercases a repeated copy of the literal rather than this.keyboard, so the two
        // literals must stay identical.
        this.keyboardSmall = LanguageUtils.toLowerCase("ЈҮУКЕНГШҺЗХҸФЫВАПРОЛДЖҜӘЧСМИТҒБӨ");
        this.keyboardRound = "ЈҮУКЕНГШҺЗХҸФЫВАПРОЛДЖҜӘЧСМИТҒБӨ";
        this.keyboardSmallRound = LanguageUtils.toLowerCase("ЈҮУКЕНГШҺЗХҸФЫВАПРОЛДЖҜӘЧСМИТҒБӨ");
        this.keyboardQwerty = "ЈУЕГҺХҮКНШЗҸФВПОДҜЫАРЛЖ.ӘСИҒӨ,ЧМТБ!?";
        // The small alternate and small landscape strings are hand-written, so any key change must
        // be mirrored in the upper-case literal.
        this.keyboardSmallQwerty = "јуегһхүкншзҹфвподҝыарлж.әсиғө,чмтб!?";
        if (Settings.show123InLandscape) {
            // "(1234567890)" is twelve characters, one full row at countX = 12.
            this.keyboardLand = "(1234567890)ЈҮУКЕНГШҺЗХҸФЫВАПРОЛДЖҜ;ӘЧСМИТҒБӨ.,?!";
            this.keyboardSmallLand = "(1234567890)јүукенгшһзхҹфывапролджҝ;әчсмитғбө.,?!";
        } else {
            this.keyboardLand = "ЈҮУКЕНГШҺЗХҸФЫВАПРОЛДЖҜ;ӘЧСМИТҒБӨ.,?!";
            this.keyboardSmallLand = "јүукенгшһзхҹфывапролджҝ;әчсмитғбө.,?!";
        }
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
