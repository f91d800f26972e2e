package com.galsatix.keyboard.keyboard.languages.common;

import java.util.List;

/**
 * needUpperCase selects the variant returned by each layout getter. getExtraCharsList may return
 * null.
 */
public interface LanguageInterface {
    boolean hasExtraChars();
    void init();
    void initIndex();
    boolean isSupportedLanguage();
    boolean isListChars();
    String getSimpleQwerty(boolean needUpperCase);
    String getQwerty(boolean needUpperCase);
    String getKeyboardLand(boolean needUpperCase);
    String getNumberKeyboardLand(boolean needUpperCase);
    String getNumberKeyboard(boolean needUpperCase);
    String getFullLocale();
    String getABC();
    List<String> getExtraCharsList(char ch, boolean needUpperCase);
    String getRealRound(boolean needUpperCase);
}
