/*
 * Holds one keyboard language's layout strings, popup extra-character maps and grid geometry.
 * Layout getters pick the small or regular string by isSmall, and the number pages come from
 * static symbol strings. For the grid sizes they recognise, initLand and initPort derive cellCount
 * and the positions of the send, space, delete, cap, keyboard-type, smile and speech keys from
 * countX, countY and isTheSameX. Both first reset the digit extras from a fixed base table.
 * initIndex reads Settings.isLanscape and passes control to the subclass's initIndexLand or
 * initIndexPort.
 */
package com.galsatix.keyboard.keyboard.languages.common;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLanguage implements LanguageInterface {
    /**
     * Number page that getNumberKeyboard returns for either isSmall. It starts with the ten
     * digits. The symbols after them are close to keyboardSimbolsOnly but not in the same order.
     */
    protected static final String keyboardNumbers = "1234567890.,'?!\"+-:@_()/%&*#;~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00ab\u00bb\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";

    protected String abc;
    protected String locale;
    protected boolean isSupportedLanguage = true;
    protected String fullLocale;
    protected LocaleType localeType;
    /**
     * Maps a key character to its popup alternatives, and is read by getExtraCharsList and
     * hasExtraChars. It starts empty, so hasExtraChars is false until entries are added.
     * extraCharsToLower adds lowercase-keyed copies.
     */
    protected Map<Character, ArrayList<String>> extraChars = new HashMap<>();
    /**
     * Working digit extras that getExtraDigitCharsList reads. initDigitExtraChars refills this map
     * from extraCharsDigitBase at the start of every initLand and initPort, so entries added
     * beforehand are dropped. The lists themselves are shared with the base map, so editing a list
     * in one map edits it in both.
     */
    protected Map<Character, ArrayList<String>> extraCharsDigit = new HashMap<>();
    /**
     * Base alternatives for number-page keys, built per instance by an anonymous HashMap subclass
     * with an initializer block. Nothing in this class changes it after construction. Keys without
     * an entry, such as '6', have no popup list.
     */
    protected Map<Character, ArrayList<String>> extraCharsDigitBase = new HashMap<Character, ArrayList<String>>(){{
        put('1', new ArrayList<String>(Arrays.asList("¹","½","⅓","¼","⅛")));
        put('2', new ArrayList<String>(Arrays.asList("²","⅔")));
        put('3', new ArrayList<String>(Arrays.asList("⅜","³","¾")));
        put('4', new ArrayList<String>(Arrays.asList("⁴")));
        put('5', new ArrayList<String>(Arrays.asList("⅝")));
        put('7', new ArrayList<String>(Arrays.asList("⅞")));
        put('0', new ArrayList<String>(Arrays.asList("∅","ⁿ")));
        put('$', new ArrayList<String>(Arrays.asList("€","¢","£","¥","₽","₱")));
        put('%', new ArrayList<String>(Arrays.asList("‰")));
        put('-', new ArrayList<String>(Arrays.asList("\u2014","_","\u2013","\u00b7")));
        put('+', new ArrayList<String>(Arrays.asList("±")));
        put('(', new ArrayList<String>(Arrays.asList("<","{","[")));
        put(')', new ArrayList<String>(Arrays.asList(">","}","]")));
        put('*', new ArrayList<String>(Arrays.asList("★","†","‡")));
        put('\"', new ArrayList<String>(Arrays.asList("”","„","“","«","»")));
        put('\'', new ArrayList<String>(Arrays.asList("’","‚","‘","‹","›")));
        put('!', new ArrayList<String>(Arrays.asList("¡")));
        put('?', new ArrayList<String>(Arrays.asList("¿")));
        put('.', new ArrayList<String>(Arrays.asList("…")));
        put('•', new ArrayList<String>(Arrays.asList("♣","♠","♪","♥","♦")));
        put('¶', new ArrayList<String>(Arrays.asList("§")));
        put('^', new ArrayList<String>(Arrays.asList("←","↑","↓","→")));
        put('°', new ArrayList<String>(Arrays.asList("′","″")));
        put('=', new ArrayList<String>(Arrays.asList("∞","≠","≈")));
        put('<', new ArrayList<String>(Arrays.asList("‹","≤","«")));
        put('>', new ArrayList<String>(Arrays.asList("›","≥","»")));
        put('\u060C', new ArrayList<String>(Arrays.asList("\u066B")));
        put('\u03c0', new ArrayList<String>(Arrays.asList("\u03a9","\u03a0","\u03bc")));
        put('{', new ArrayList<String>(Arrays.asList("(")));
        put('}', new ArrayList<String>(Arrays.asList(")")));
        put('\u0A74', new ArrayList<String>(Arrays.asList("☬")));
        put('\u066A', new ArrayList<String>(Arrays.asList("℅","%","‰")));
        put('\u0600', new ArrayList<String>(Arrays.asList("\u0601","\u0602","\u0603","\u060D","\u066D","\u061E")));
        put('\uFDFA', new ArrayList<String>(Arrays.asList("\uFDF2","\u0610","\u0611","\u0612","\u0613","\u0614")));
    }};
    /**
     * Layout strings for each page and size. This class never assigns them, so the getters below
     * return null until they are set.
     */
    protected String keyboard;
    protected String keyboardSmall;
    protected String keyboardQwerty;
    protected String keyboardSmallQwerty;
    protected String keyboardRound;
    protected String keyboardSmallRound;
    protected String keyboardLand;
    protected String keyboardSmallLand;
    protected String keyboardNumberLand;
    protected String keyboardNumberSmallLand;
    /**
     * Symbol part of the landscape number page. getNumberKeyboardLand puts the digits in front
     * unless Settings.show123InLandscape is on. The field is static and not final, so a change
     * here affects every language.
     */
    protected static String keyboardSimbolsOnly = ".,'?!\"+-:@_()#%&*;/~`|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206$\u00a3\u20ac={}\u00a5\u00a2^\u00b0\\\u00a9\u00ae\u2122\u2105\u00a1[]<>\u00ab\u00bb\u2116\u00a4\u00a6\u00a7\u00a8\u00aa\u00b1\u00b5\u00bf\u00ba\u00bc\u00bd\u00be\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bd\u03be\u03bf\u03c1\u03c2\u03c3\u03c4\u03c5\u03c6\u0276";
    /**
     * Number of cells in the grid: countX*countY, less any cells dropped when isTheSameX is false.
     * Set by initLand or initPort, and left unchanged when the dimensions match none of their
     * branches.
     */
    public int cellCount;
    public int countX;
    public int countY;
    /**
     * Key positions are counted from 0 across the grid, so cellCount - 1 is the last cell. They
     * are written together by initLand or initPort. indexSpeech is written only while
     * Settings.isSpeechGoogleOn() is true, and otherwise keeps its earlier value.
     */
    public int indexCap;
    public int indexKeyboardType;
    public int indexDelete;
    public int indexSeparation;
    public int indexSpace;
    public int indexSend;
    public int indexSmile;
    public int indexSpeech;
    /**
     * When false, initLand and initPort choose branches with fewer cells than countX*countY. The
     * 13-column landscape branch sets it to true, which also changes the branches later initPort
     * calls take.
     */
    public boolean isTheSameX = true;
    public boolean isListChars = false;
    public boolean hasSuggestion = false;

    @Override
    public void initIndex(){
        if (Settings.isLanscape) initIndexLand();
        else initIndexPort();
    }

    public abstract void initIndexLand();
    public abstract void initIndexPort();

    @Override
    public boolean isSupportedLanguage() {
        return isSupportedLanguage;
    }

    @Override
    public boolean isListChars() {
        return isListChars;
    }

    @Override
    public String getFullLocale(){
        return fullLocale;
    }

    @Override
    public String getSimpleQwerty(boolean isSmall) {
        if (isSmall) return keyboardSmall;
        return keyboard;
    }

    public String getQwerty(boolean isSmall) {
        if (isSmall) return keyboardSmallQwerty;
        return keyboardQwerty;
    }

    @Override
    public String getRealRound(boolean isSmall) {
        if (isSmall) return keyboardSmallRound;
        return keyboardRound;
    }

    @Override
    public String getKeyboardLand(boolean isSmall) {
        if (isSmall) return keyboardSmallLand;
        return keyboardLand;
    }

    @Override
    public String getABC(){
        return abc;
    }

    @Override
    public String getNumberKeyboardLand(boolean isSmall) {
        // isSmall is ignored. With show123InLandscape on, the digits are left out and only
        // the symbols are returned.
        return (Settings.show123InLandscape?"":"1234567890")+keyboardSimbolsOnly;
    }

    /**
     * Clearing before putAll drops digit extras left by earlier calls or other code, so afterwards
     * the map matches the base table. putAll copies the list references, not the lists.
     */
    protected void initDigitExtraChars(){
        extraCharsDigit.clear();
        extraCharsDigit.putAll(extraCharsDigitBase);
    }

    /**
     * Each branch matches a set of column and row counts. Send goes on the last cell and the smile
     * key on the cell before it. Example for 10x5: cellCount 50, send 49, smile 48, space 44,
     * delete 39 (countX before send), keyboard-type 40, cap 41. With speech on, indexSpeech takes
     * the smile position in every branch here. A size no branch lists, such as 9x5, only resets
     * the digit extras.
     */
    public void initLand(){
        initDigitExtraChars();
        // Eleven columns with 5 or 7 rows enter here whatever isTheSameX is. With 4 or 6 rows they
        // enter only when isTheSameX is true, and otherwise go to the next branch.
        if ((countX == 10 && (countY == 5 || countY == 6  || countY == 4 || countY == 7)) ||
                (isTheSameX && countX == 11 && (countY == 6 || countY == 4 )) ||
                (countX == 11 && (countY == 5 || countY == 7) )){
            cellCount = countX * countY;
            // For 11x5 without isTheSameX: 55 - 2 = 53 cells, send 52, delete 52 - 11 = 41.
            if (countX == 11 && !isTheSameX) cellCount = cellCount - 2;
            indexSpace = cellCount - 6;
            indexSend = cellCount - 1;
            indexDelete = indexSend - countX;
            indexCap = indexDelete + 2;
            indexKeyboardType = indexDelete + 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (!isTheSameX && countX == 11 && (countY == 4 || countY == 6)){
            cellCount = countX * countY - countY/2;
            indexSpace = cellCount - 6;
            indexSend = cellCount - 1;
            indexDelete = indexSend - countX + 1;
            indexCap = indexDelete + 2;
            indexKeyboardType = indexCap - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 12 && (countY == 5 || countY == 6 || countY == 7)){
            // For 12x5: 60 cells. Delete is 47, the cell just before countX*(countY - 1).
            // Keyboard-type is 48, cap 49, space 53 and send 59.
            cellCount = countX * countY;
            indexCap = countX*(countY - 1) + 1;
            indexKeyboardType = indexCap -1;
            indexDelete = countX*(countY - 1) - 1;
            indexSpace = cellCount - 7;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 12 && countY == 4){
            // Gives the same positions as the branch above, written another way. For 12x4: 48
            // cells, delete 35, keyboard-type 36, cap 37, space 41, send 47.
            cellCount = countX * countY;
            indexCap = countX*(countY - 1) + 1;
            indexKeyboardType = indexCap - 1;
            indexDelete = indexCap - 2;
            indexSpace = cellCount - 7;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 13 && (countY == 5 || countY == 4 || countY == 6)){
            // Forces isTheSameX to true for all later calls. For 13x5: 65 cells, delete 51,
            // keyboard-type 52, cap 53, space 57, send 64.
            this.isTheSameX = true;
            cellCount = countX * countY;
            indexCap = (countY-1)*countX + 1;
            indexKeyboardType = indexCap - 1;
            indexDelete = indexKeyboardType - 1;
            indexSpace = cellCount - 8;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        }
    }

    /**
     * Branch order matters. 6x7 without isTheSameX is taken by the first 6-column branch before
     * the plain 6x7 one. 6x10 without isTheSameX falls through to the 6x8/6x10 branch. A size no
     * branch lists, such as 6x6 with isTheSameX, only resets the digit extras. In some branches
     * indexSpeech shares the smile cell; in others it sits at cellCount - 8.
     */
    public void initPort(){
        initDigitExtraChars();
        if (countX == 5 && countY == 7){
            // These fixed positions fit only a 35-cell grid: smile 28, delete 29, keyboard-type
            // 30, cap 31, space 33, send 34.
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = 28;
            indexSpace = cellCount - 2;
            indexDelete = 29;
            indexCap = indexDelete + 2;
            indexKeyboardType = indexDelete + 1;
            if (Settings.isSpeechGoogleOn()) indexSpeech = 28;
        } else if (countX == 6 && (countY == 7 || countY == 6) && !isTheSameX){
            // Three cells fewer than the full grid. For 6x7: 39 cells, send 38, smile 37, space
            // 36, cap 34, keyboard-type 33, delete 32.
            cellCount = countX * countY - 3;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 6 && countY == 7){
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;
            // Speech gets its own cell here. For 6x7 there are 42 cells, with smile at 40 and
            // speech at 34, one below delete at 35.
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 8;
        } else if (countX == 6 && (countY == 9 || countY == 10 || countY == 11) && isTheSameX){
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 8;
        } else if (countX == 6 && countY == 9 && !isTheSameX){
            // For 6x9 with narrow rows: 50 cells, four fewer than the full grid.
            cellCount = countX * countY - 4;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 8;
        } else if (countX == 6 && countY == 8 && isTheSameX){
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 6 && (countY == 8 || countY == 10) && !isTheSameX){
            // For 6x8: 44 cells, send 43, smile 42, space 41, keyboard-type 39, delete 38, cap 33.
            // Cap sits five cells before delete.
            cellCount = countX*countY - 4;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - countX;
            indexCap = cellCount - 11;
            indexKeyboardType = cellCount - 3 - 2;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 5 && countY == 8){
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            // These fixed positions fit only a 40-cell grid: smile 33, delete 34, keyboard-type
            // 35, cap 36, space 38, send 39.
            indexSmile = 33;
            indexSpace = cellCount - 2;
            indexDelete = 34;
            indexCap = indexDelete + 2;
            indexKeyboardType = indexDelete + 1;
            if (Settings.isSpeechGoogleOn()) indexSpeech = 33;
        } else if (countX == 5 && countY == 9){
            // For 5x9: 45 cells, send 44, smile 43, space 42, keyboard-type 40, delete 39, cap 35.
            // The next branch uses the same offsets for 10 and 11 rows.
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 3 - 3;
            indexCap = cellCount - 10;
            indexKeyboardType = cellCount - 5;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 5 && (countY == 10 || countY == 11)){
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 3 - 3;
            indexCap = cellCount - 10;
            indexKeyboardType = cellCount - 5;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 7 && countY == 7 && !isTheSameX){
            // For 7x7 with narrow rows: 46 cells, send 45, smile 44, space 42 (one cell earlier
            // than in the other branches), cap 40, keyboard-type 39, delete 38.
            cellCount = countX * countY - 3;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 4;
            indexDelete = cellCount - 3 - 5;
            indexCap = cellCount - 3 -3;
            indexKeyboardType = cellCount - 4 - 3;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 7 && countY == 7 && isTheSameX){
            // For the full 7x7 grid: 49 cells, send 48, smile 47, space 46, cap 43, keyboard-type
            // 42, delete 41.
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - (1+countX);
            indexCap = cellCount - 3 -3;
            indexKeyboardType = cellCount - 3 -4;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        } else if (countX == 7 && (countY == 8 || countY == 9) && !isTheSameX){
            // For 7x8: 52 cells, send 51, smile 50, space 49, cap 47, keyboard-type 46, delete 45.
            cellCount = countX * countY - 4;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 3 - 4;
            indexCap = cellCount - 3 -2;
            indexKeyboardType = indexCap - 1;
            if (Settings.isSpeechGoogleOn()) indexSpeech = cellCount - 2;
        }
    }

    /**
     * Splits by UTF-16 char, so a surrogate pair becomes two entries. An empty string gives an
     * empty list, and null input gives null.
     */
    public static List<String> stringToArray(String s) {
        List<String> array = new ArrayList<>();
        if( s == null ){
            return null;
        } else {
            char[] valueChar = s.toCharArray();
            for (char ch : valueChar) {
                array.add(String.valueOf(ch));
            }
        }
        return array;
    }

    @Override
    public boolean hasExtraChars(){
        return extraChars.size() > 0;
    }

    @Override
    public List<String> getExtraCharsList(char ch, boolean isSmall) {
        // isSmall is ignored. The result is null when the key has no extras.
        return extraChars.get(ch);
    }

    /**
     * After initLand or initPort this is true, because the base table they copy is not empty.
     */
    public boolean hasExtraDigitChars(){
        return extraCharsDigit.size() > 0;
    }

    /**
     * Returns null for keys with no entry. '1' gives five alternatives.
     */
    public List<String> getExtraDigitCharsList(char ch) {
        return extraCharsDigit.get(ch);
    }

    /**
     * Adds a lowercase-keyed copy of each entry, with its values lowercased by
     * String.toLowerCase(), which uses the default locale; the original entries stay. The copies
     * go into a separate map first, because adding keys to extraChars while iterating its entry
     * set would throw ConcurrentModificationException. Example: 'E' -> ["É"] adds 'e' -> ["é"]. If
     * both 'E' and 'e' are keys, 'e' ends up with whichever lowered list HashMap iteration reaches
     * last.
     */
    protected void extraCharsToLower(){
        Map<Character, ArrayList<String>> newList = new HashMap<>();
        for (Map.Entry<Character, ArrayList<String>> entry : extraChars.entrySet()){
            ArrayList<String> newValues = new ArrayList<>();
            for (String s: entry.getValue()){
                newValues.add(s.toLowerCase());
            }
            newList.put(Character.toLowerCase(entry.getKey()), newValues);
        }
        extraChars.putAll(newList);
    }

    /**
     * Unlike getNumberKeyboardLand, this does not read Settings, so the portrait number page does
     * not change at runtime.
     */
    public String getNumberKeyboard(boolean isSmall) {
        // isSmall is ignored.
        return keyboardNumbers;
    }
}
