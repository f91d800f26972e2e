/*
 * Supplies the Georgian layouts to BaseLanguage. Through the inherited extraChars map, it gives
 * three letters one alternative character each. The index methods set the grid size before the
 * base class builds it.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;

public class GeorgianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Georgian;
        fullLocale = "ქართული";
        locale = "ka";
        abc = "აძგ";

        keyboard = "ღჯუკენგშწზხცფძვთაპროლდჟჭჩყსმიტქბჰ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ღჯუკენგშწზხცფძვთაპროლდჟჭჩყსმიტქბჰ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ღჯუკენგშწზხცფძვთაპროლდჟჭჩყსმიტქბჰ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape) {
            // The parenthesised digit row holds twelve keys, which matches countX = 12 and the
            // fifth row chosen in initIndexLand.
            keyboardLand = "(1234567890)ღჯუკენგშწზხ;ცფძვთაპროლდ:ჟჭჩყსმიტქბჰ";
        } else {
            keyboardLand = "ღჯუკენგშწზხ;ცფძვთაპროლდ:ჟჭჩყსმიტქბჰ";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();

        // Each list is copied into an ArrayList, so unlike the fixed-size Arrays.asList view it
        // can grow later.
        extraChars.put('თ', new ArrayList<>(Arrays.asList("\u10f6")));
        extraChars.put('ჟ', new ArrayList<>(Arrays.asList("ჷ")));
        extraChars.put('ყ', new ArrayList<>(Arrays.asList("ჸ")));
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
        countY = (Settings.show123InLandscape) ? 5 : 4;
        initLand();
    }
}
