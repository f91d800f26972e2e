/*
 * Supplies the Chuvash layouts to BaseLanguage. init() sets the locale data and each key sequence,
 * deriving the small variants with String.toLowerCase, and the index methods fix the grid size
 * before initPort or initLand runs. hasExtraChars reports that alternatives exist, and
 * getExtraCharsList maps a few letters to a single alternative each.
 */
package com.galsatix.keyboard.keyboard.languages.ussr;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class ChuvashLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Chuvash;
        fullLocale = "Чӑвашла";
        locale = "cv";
        abc = "АӐБ";

        keyboard = "ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЁЯЧСҪМИТЬЮ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЁЯЧСҪМИТЬЮ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙӲЕНШХУКӖГЗЪФВӐРЛЭЫАПОДЖЁЯСМТЮЧҪИЬ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        if (Settings.show123InLandscape) {
            // The flag switches the first row to Ё, ten digits and a backtick, which makes twelve
            // keys to match countX = 12.
            keyboardLand = "Ё1234567890`ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЯЧСҪМИТЬЮ.,?!";
        } else {
            keyboardLand = "ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЯЧСҪМИТЬЮЁ.,?!@";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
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

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    @Override
    public List<String> getExtraCharsList(char character, boolean isSmall) {
        // Returns null when the character has no alternative; otherwise one alternative,
        // lower-cased when isSmall is set.
        String str = null;
        // З maps to Ж only in landscape or a full-screen window, and only when the configured
        // locale is not Chuvash. The if chain below never matches З, so this value survives.
        if ((Settings.isLanscape || Settings.windowedType == SoftKeyboard.WindowedType.FullScreen)
                && Settings.localeType != LocaleType.Chuvash
                && (character == 'З' || character == 'з')) {
            str = "Ж";
        }
        if (character == 'Ч' || character == 'ч') {
            str = "Ц";
        } else if (character == 'В' || character == 'в') {
            str = "Б";
        } else if (character == 'Ш' || character == 'ш') {
            str = "Щ";
        }
        // For example, 'ш' with isSmall true yields щ.
        if (isSmall && str != null) {
            str = str.toLowerCase();
        }
        // A character with no match, such as 'а', returns null rather than an empty list.
        return (str != null) ? stringToArray(str) : null;
    }
}
