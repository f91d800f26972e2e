/*
 * Adapts the English keyboard to Burmese by running the English setup and then replacing the
 * locale fields. With isListChars on, keys come from lists passed in through setChars(). The
 * portrait list is returned by getListChars() and the landscape list by getListCharsLand().
 * Long-press extras come from the static getBurmese() lookup, and prediction extras are turned
 * off.
 */
package com.galsatix.keyboard.keyboard.languages.asian;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.List;

public class BurmeseLanguage extends EnglishLanguage implements LanguageListInterface {

    /**
     * Both lists are null until setChars() runs. They are stored and returned as the same
     * instances, so changes made by callers are shared.
     */
    List<String> landListChars;
    List<String> portListChars;

    @Override
    public void init() {
        // Must run first so that the assignments below override the English defaults rather than
        // being overwritten by them.
        super.init();
        localeType = LocaleType.Burmese;
        fullLocale = "\u1019\u103c\u1014\u103a\u1019\u102c\u1005\u102c";
        locale = "my";
        abc = "\u1000\u1001";
        isListChars = true;
    }

    @Override
    public List<String> getPredictExtras() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getMaskExtras() {
        return new ArrayList<>();
    }

    @Override
    public void setChars(List<String> landListChars, List<String> portListChars) {
        this.portListChars = portListChars;
        this.landListChars = landListChars;
    }

    @Override
    public List<String> getListChars() {
        return portListChars;
    }

    @Override
    public List<String> getListCharsLand() {
        return landListChars;
    }

    @Override
    public void initIndexPort() {
        // The portrait grid is 5 by 10 and the landscape grid is its transpose, 10 by 5.
        countX = 5;
        countY = 10;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 5;
        initLand();
    }

    @Override
    public List<String> getExtraCharsList(char character, boolean isSmall) {
        // The isSmall flag is ignored; both cases get the same extras.
        return getBurmese(character);
    }

    // Long-press alternatives for a key, or null when the key has none.
    public static List<String> getBurmese(char character) {
        // The branches are tested top to bottom and the first match sets extras. Any key not
        // listed leaves extras null.
        String extras = null;
        if (character == '\u101D') {
            extras = "\u1000\u103B\u1015\u103A\u1042";
        } else if (character == '\u1008') {
            extras = "\u100D\u100E\u1041";
        } else if (character == '\u100B') {
            extras = "\u100B\u100C\u1043";
        } else if (character == '\u102F') {
            extras = "\u1004\u103A\u1044";
        } else if (character == '\u1031') {
            extras = "\u1031\u102B\u1045";
        } else if (character == '\u102A') {
            extras = "\u1029\u1046";
        } else if (character == '\u101B') {
            extras = "\u1052\u1053\u1047";
        } else if (character == '\u1002') {
            extras = "\u1054\u1055\u1048";
        } else if (character == '\u101F') {
            extras = "\u1050\u1051\u1049";
        } else if (character == '\u104F') {
            extras = "\u1040";
        } else if (character == '\u1006') {
            extras = "\u100D";
        } else if (character == '\u1010') {
            extras = "\u100F\u100D";
        } else if (character == '\u1014') {
            extras = "\u1023";
        } else if (character == '\u1019') {
            extras = "\u104E\u1004\u103A\u1038";
        } else if (character == '\u1021') {
            extras = "\u1024";
        } else if (character == '\u1015') {
            extras = "\u104C";
        } else if (character == '\u1000') {
            extras = "\u1025";
        } else if (character == '\u1004') {
            extras = "\u104D";
        } else if (character == '\u101E') {
            extras = "\u103F";
        } else if (character == '\u1005') {
            extras = "\u100F";
        } else if (character == '\u1031') {
            extras = "\u1017";
        } else if (character == '\u103B') {
            extras = "\u103E";
        } else if (character == '\u102D') {
            extras = "\u102E";
        } else if (character == '\u101C') {
            extras = "\u103D";
        } else if (character == '\u1037') {
            extras = "\u1036";
        } else if (character == '\u103C') {
            extras = "\u1032";
        } else if (character == '\u1030') {
            extras = "\u1013";
        } else if (character == '\u1038') {
            extras = "\u100F\u100C";
        } else if (character == '\u1016') {
            extras = "\u1007";
        } else if (character == '\u1011') {
            extras = "\u100C";
        } else if (character == '\u1001') {
            extras = "\u1003";
        } else if (character == '\u101C') {
            extras = "\u1020";
        } else if (character == '\u1018') {
            extras = "\u100E";
        } else if (character == '\u100A') {
            extras = "\u1009";
        } else if (character == '\u101A') {
            extras = "\u1027";
        }
        if (extras != null) {
            return stringToArray(extras);
        }
        return null;
    }

    @Override
    public int getCountPredictExtras() {
        return 0;
    }

    @Override
    public String getFileName() {
        return "languages/burmese";
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }
}
