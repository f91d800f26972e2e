/*
 * Contract each keyboard language exposes: layout strings per page and size, locale and alphabet
 * text, popup extras per key, and the init and initIndex hooks. BaseLanguage implements everything
 * here except init.
 */
package com.galsatix.keyboard.keyboard.languages.common;

import java.util.List;

/**
 * isSmall selects the variant returned by each layout getter. getExtraCharsList may return
 * null.
 */
public interface LanguageInterface {
    boolean hasExtraChars();
    void init();
    void initIndex();
    boolean isSupportedLanguage();
    boolean isListChars();
    String getSimpleQwerty(boolean isSmall);
    String getQwerty(boolean isSmall);
    String getKeyboardLand(boolean isSmall);
    String getNumberKeyboardLand(boolean isSmall);
    String getNumberKeyboard(boolean isSmall);
    String getFullLocale();
    String getABC();
    List<String> getExtraCharsList(char ch, boolean isSmall);
    String getRealRound(boolean isSmall);
}
