/*
 * Defines the Armenian keyboard. init() fills the key strings and registers a long-press style
 * extra character for ե. getNumberKeyboard() prefixes the inherited number keys with ֏. Portrait
 * uses a six-by-eight grid; landscape uses twelve columns, plus a row for digits.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class ArmenianLanguage extends BaseLanguage {
    @Override
    public void init() {
        this.localeType = LocaleType.Armenian;
        this.fullLocale = "հայերէն";
        this.locale = "hy";
        this.abc = "ԱԲԳ";
        // 38 letters, placed in six columns by eight rows, which is 48 slots.
        this.keyboard = "ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
        // This uses String.toLowerCase(), which follows the default locale, rather than
        // LanguageUtils.
        this.keyboardSmall = this.keyboard.toLowerCase();
        this.keyboardRound = "ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
        this.keyboardSmallRound = this.keyboardRound.toLowerCase();
        this.keyboardQwerty = "ԽԷՏԸՈՉՒՐԵԻՊՋԱԴՔՃԼՓՍՖՀԿԹ'ԶԳԲՄՂ.ՑՎՆՇԾՁՅՕՌԺ!";
        this.keyboardSmallQwerty = this.keyboardQwerty.toLowerCase();
        if (Settings.show123InLandscape) {
            // Both landscape cases are written out by hand. The digit variant opens with
            // "(1234567890)", twelve characters, exactly one row at countX = 12, and puts ? where
            // the other variant has a period.
            this.keyboardLand = "(1234567890)ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓ?ԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
            this.keyboardSmallLand = "(1234567890)խւէրտեըիոպչջասդֆքհճկլթփ?զցգվբնմշղծձյօռժ";
        } else {
            this.keyboardLand = "ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓ.ԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
            this.keyboardSmallLand = "խւէրտեըիոպչջասդֆքհճկլթփ.զցգվբնմշղծձյօռժ";
        }
        // Each key gets its own new list, so the lower- and upper-case entries can be changed
        // independently; both offer "և".
        this.extraChars.put('ե', new ArrayList<>(Arrays.asList(new String[]{"և"})));
        this.extraChars.put('Ե', new ArrayList<>(Arrays.asList(new String[]{"և"})));
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 8;
        initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 12;
        this.countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isSmall) {
        // The same ֏ prefix is added whether isSmall is true or false.
        return "֏" + super.getNumberKeyboard(isSmall);
    }
}
