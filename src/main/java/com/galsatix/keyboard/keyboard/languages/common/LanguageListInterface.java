/*
 * Contract for list-based languages: per-orientation character lists, the predict and mask extras
 * that LanguageSuggestion reads, and a file name.
 */
package com.galsatix.keyboard.keyboard.languages.common;

import java.util.List;

public interface LanguageListInterface {
    List<String> getListChars();
    List<String> getListCharsLand();
    List<String> getPredictExtras();
    List<String> getMaskExtras();
    int getCountPredictExtras();
    void setChars(List<String> chars, List<String> charsLand);
    String getFileName();
}
