/*
 * Provides the keyboard's language-dependent data. It picks the active language object from a
 * locale type, then builds key strings, popup character lists, punctuation and grid sizes from
 * that object and from global Settings flags. initCurrentKeyboard must run first, because most
 * other methods read the static currentLanguage it assigns and call through it. getKeyboardKeys
 * builds the layout strings: it chooses among the language's own layouts, fixed Latin and Cyrillic
 * layouts, and resizeQwerty, which moves one layout's characters onto another layout's key
 * positions. getExtraCharsList builds popup lists; except when it hands off to the language, it
 * returns null or the shared list that stringToArray refills on every call.
 */
package com.galsatix.keyboard.keyboard;

import android.util.Log;

import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SoftKeyboard;
import com.galsatix.keyboard.keyboard.languages.asian.AlbanianLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.AmharicaLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.ArabicLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.BengaliBangladeshLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.BengaliLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.BurmeseLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.CatalanLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.HebrewLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.IndiaGujaratiLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.IndiaHindiLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.JapanHiraganaLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.JapanKatakanaLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.KannadaNewLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.KhmerLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.KoreanLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.LaotianLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.MalayLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.MalayalamLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.MarathiLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.MongolianLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.NepaliLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.PersianLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.PunjabiLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.SinhalaLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.TagalogLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.TamilLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.TeluguLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.ThaiLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.TurkishLanguage;
import com.galsatix.keyboard.keyboard.languages.asian.UrduLanguage;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;
import com.galsatix.keyboard.keyboard.languages.common.LanguageListInterface;
import com.galsatix.keyboard.keyboard.languages.common.LanguageUtils;
import com.galsatix.keyboard.keyboard.languages.european.BasqueLanguage;
import com.galsatix.keyboard.keyboard.languages.european.BulgarianLanguage;
import com.galsatix.keyboard.keyboard.languages.european.ChezhLanguage;
import com.galsatix.keyboard.keyboard.languages.european.CroatianLanguage;
import com.galsatix.keyboard.keyboard.languages.european.DanishLanguage;
import com.galsatix.keyboard.keyboard.languages.european.DeutschABCLanguage;
import com.galsatix.keyboard.keyboard.languages.european.DeutschLanguage;
import com.galsatix.keyboard.keyboard.languages.european.DutchAzertyLanguage;
import com.galsatix.keyboard.keyboard.languages.european.EnglishABCLanguage;
import com.galsatix.keyboard.keyboard.languages.european.EnglishLanguage;
import com.galsatix.keyboard.keyboard.languages.european.EspanolABCLanguage;
import com.galsatix.keyboard.keyboard.languages.european.EspanolLanguage;
import com.galsatix.keyboard.keyboard.languages.european.EsperantoLanguage;
import com.galsatix.keyboard.keyboard.languages.european.FinnishLanguage;
import com.galsatix.keyboard.keyboard.languages.european.FrancaisABCLanguage;
import com.galsatix.keyboard.keyboard.languages.european.FrancaisLanguage;
import com.galsatix.keyboard.keyboard.languages.european.FrancaisQwertyLanguage;
import com.galsatix.keyboard.keyboard.languages.european.GreekLanguage;
import com.galsatix.keyboard.keyboard.languages.european.IcelandicLanguage;
import com.galsatix.keyboard.keyboard.languages.european.ItalianoABCLanguage;
import com.galsatix.keyboard.keyboard.languages.european.ItalianoLanguage;
import com.galsatix.keyboard.keyboard.languages.european.MacedonianLanguage;
import com.galsatix.keyboard.keyboard.languages.european.MagyarLanguage;
import com.galsatix.keyboard.keyboard.languages.european.NorwegianLanguage;
import com.galsatix.keyboard.keyboard.languages.european.PolishLanguage;
import com.galsatix.keyboard.keyboard.languages.european.PortugaleLanguage;
import com.galsatix.keyboard.keyboard.languages.european.RomanianLanguage;
import com.galsatix.keyboard.keyboard.languages.european.RomanshLanguage;
import com.galsatix.keyboard.keyboard.languages.european.SerbianLanguage;
import com.galsatix.keyboard.keyboard.languages.european.SerbianLatinLanguage;
import com.galsatix.keyboard.keyboard.languages.european.SlovakLanguage;
import com.galsatix.keyboard.keyboard.languages.european.SloveneLanguage;
import com.galsatix.keyboard.keyboard.languages.european.SvenskaLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.ArmenianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.AzerbaijanCyrillicLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.AzerbaijanLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.BashkirLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.BelorussianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.ChechenLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.ChuvashLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.EstonianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.GeorgianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.KazakhLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.KyrgyzLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.LatvianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.LithuanianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.RussianABCLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.RussianLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.RussianPhoneticLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.TajikLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.TatarLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.TurkmenLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.UkrainainLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.UzbekLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.UzbekLatinLanguage;
import com.galsatix.keyboard.keyboard.languages.ussr.YakutLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyboardHelper {
    /**
     * The 26 uppercase Latin letters A to Z in alphabetical order, exposed publicly for other
     * classes.
     */
    public static final String keyboardLatin = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * The Q4 to Q7 pairs feed getEngQwertyKeyboardKyes: keyboard type N selects the QN constant,
     * and the QS constant replaces it when isQwert is true.
     */
    private static final String keyboardLatinQ4S = "";
    private static final String keyboardLatinQ4N = "";
    private static final String keyboardLatinQ5S = "";
    private static final String keyboardLatinQ5N = "";
    private static final String keyboardLatinQ6S = "";
    private static final String keyboardLatinQ6N = "";
    private static final String keyboardLatinQ7S = "";
    private static final String keyboardLatinQ7N = "";
    /**
     * getKeyboardLatinQ0 hands this constant out only in portrait; landscape uses
     * keyboardLatinQLandscape.
     */
    public static final String keyboardLatinQ0 = "";
    public static final String keyboardLatinQLandscape = "";
    private static final String keyboardSv = "";
    private static final String keyboardDe = "";
    private static final String keyboardFr = "";
    private static final String keyboardEs = "";
    private static final String keyboardIt = "";
    private static final String keyboardDa = "";
    private static final String keyboardKorean = "";
    private static final String keyboardKoreans = "";
    /**
     * getKeyboardKeys uses this as the rounds argument to resizeQwerty for the full Korean layout.
     */
    public static final String keyboardKoreanExtra = "";
    private static final String keyboardRussian = "\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f\u0401";

    /**
     * Shared active language, set only by initCurrentKeyboard. Until that runs it is null, and
     * every method here that calls through it would throw NullPointerException.
     */
    public static BaseLanguage currentLanguage;

    public static Map<Integer, int[]> nearKeys;

    /**
     * Single reusable buffer behind stringToArray. Each list handed out from it is overwritten by
     * the next call, so callers must copy it if they keep it.
     */
    private static final List<String> tmpExtraChars = new ArrayList<>();

    /**
     * Returns the landscape constant when Settings.isLanscape is set; otherwise it returns the
     * portrait literal.
     */
    public static String getKeyboardLatinQ0() {
        if (Settings.isLanscape) return keyboardLatinQLandscape;
        return "";
    }

    /**
     * True only for the Korean locale in portrait with the non-qwerty setting. getKeyboardKeys
     * then takes its Korean-specific remapping path.
     */
    public static boolean isKoFullKeyboard(LocaleType localeType) {
        return LocaleType.Korean == localeType && !Settings.isLanscape && !Settings.isQwerty;
    }

    /**
     * Builds the long-press popup list for key ch. isShiftSmall set means lowercase output. A
     * point character outside the punctuation keyboard gets the punctuation list. A language with
     * its own extras gets its own list. Otherwise the Latin branches below choose a string, and
     * the case step at the end adjusts it. The result is null when no branch matches.
     */
    public static List<String> getExtraCharsList(char ch, boolean isShiftSmall) {
        String chString;
        // chString is the key's own entry. The case step below puts it at the front of the list
        // when the list does not already contain it.
        if (isShiftSmall) {
            chString = "".toLowerCase();
        } else {
            chString = "".toUpperCase();
        }

        // Point characters are handled before the language hand-off, so every language gets the
        // same punctuation popup, except on the punctuation keyboard itself.
        if (KbData.isPointChar(ch) && Settings.keyboard != KbData.Keyboard.KeyboardPunctuation) {
            String tmpChars = getPunctuation();
            // The point-character path returns at once and skips the case step at the end. Its
            // list keeps the case getPunctuation produced.
            if (tmpChars.contains(chString))
                return stringToArray(tmpChars);
            return stringToArray(chString + tmpChars);
        }

        // A language that supplies its own extras overrides all the Latin tables below. Its list
        // is returned as the language gives it, not through the shared buffer.
        if (currentLanguage.hasExtraChars()) {
            return currentLanguage.getExtraCharsList(ch, isShiftSmall);
        }
        // Stays null unless a branch below assigns it. A null here makes the method return null
        // rather than an empty list.
        String tmpChars = null;

        // The two character pairs tested here match no later branch, so a value set in this block
        // survives unchanged to the case step.
        if (Settings.locale.equals("")) {
            if (ch == '\u0435' || ch == '\u0415') tmpChars = "";
            else if (ch == '\u044c' || ch == '\u042c') tmpChars = "";
        }

        // In the vowel branches the Vietnamese locale appends extra characters, upper-cased here.
        // For lowercase output the case step lowercases the whole string again.
        if (ch == 'a' || ch == 'A') {
            tmpChars = "";
            if (Settings.localeType == LocaleType.Vietnamese) {
                tmpChars += "".toUpperCase();
            }
        } else if (ch == 'e' || ch == 'E') {
            tmpChars = "";
            if (Settings.localeType == LocaleType.Vietnamese) {
                if (isShiftSmall) {
                    tmpChars += "";
                } else {
                    tmpChars += "".toUpperCase();
                }
            } else if (isShiftSmall) {
                tmpChars += "";
            }
        } else if (ch == 'r' || ch == 'R') {
            tmpChars = "";
        } else if (ch == 'j' || ch == 'J') {
            tmpChars = "";
        } else if (ch == 't' || ch == 'T') {
            tmpChars = "";
        } else if (ch == 'y' || ch == 'Y') {
            tmpChars = "";
            if (Settings.localeType == LocaleType.Vietnamese) {
                tmpChars += "".toUpperCase();
            }
        } else if (ch == 'u' || ch == 'U') {
            tmpChars = "";
            if (Settings.localeType == LocaleType.Vietnamese) {
                tmpChars += "".toUpperCase();
            }
        } else if (ch == 'g' || ch == 'G') {
            tmpChars = "";
        } else if (((ch == 'i' && !LocaleHelper.isTurkish()) || ch == 'I' || ch == '\u0131')
                && !LocaleHelper.isAzerbaijan() && !LocaleHelper.isBelorussian()) {
            // This branch needs Azerbaijan and Belorussian both off. Inside it, lowercase 'i'
            // matches only when Turkish is off. With Turkish on and Azerbaijan off, 'i' matches no
            // branch at all, so the method returns null for it.
            tmpChars = "";
            if (Settings.localeType == LocaleType.Vietnamese) {
                if (!isShiftSmall) {
                    tmpChars += "" + "".toUpperCase() + "";
                }
            } else {
                if (isShiftSmall) tmpChars += "";
                else tmpChars += "" + "".toUpperCase() + "";

                if (LocaleHelper.isPolska()) {
                    tmpChars += isShiftSmall ? "" : "";
                }
            }
        } else if ((ch == '\u0130' || ch == 'i') && LocaleHelper.isAzerbaijan() && !LocaleHelper.isBelorussian()) {
            // Used only for the Azerbaijan locale with Belorussian off. This branch chooses its
            // string by the shift flag and has no Vietnamese additions.
            if (isShiftSmall) tmpChars = "";
            else tmpChars = "";
        } else if (ch == 'o' || ch == 'O') {
            tmpChars = "";
            if (Settings.localeType == LocaleType.Vietnamese) {
                tmpChars += "".toUpperCase();
            }
        } else if (ch == 's' || ch == 'S') {
            if (LocaleHelper.isPolska() && ch == 's')
                tmpChars = "";
            else
                tmpChars = "";
        } else if (ch == 'd' || ch == 'D') {
            tmpChars = "";
        } else if (ch == 'k' || ch == 'K') {
            tmpChars = "";
        } else if (ch == 'l' || ch == 'L') {
            tmpChars = "";
        } else if (ch == 'z' || ch == 'Z') {
            tmpChars = "";
        } else if (ch == 'c' || ch == 'C') {
            tmpChars = "";
        } else if ((ch == 'n' || ch == 'N') && !KbLayout.isNumberInputType()) {
            tmpChars = "";
        } else if (ch == 'w' || ch == 'W') {
            tmpChars = "";
        } else if (ch == 'h' || ch == 'H') {
            tmpChars = "";
        } else if (ch == '.' & Settings.keyboard != KbData.Keyboard.KeyboardPunctuation) {
            tmpChars = getPunctuation();
        }

        // For lowercase output the whole string is lowercased, and chString is put in front unless
        // already present. For uppercase output only chString is upper-cased and put in front; the
        // rest keeps the case it was written in.
        if (isShiftSmall && tmpChars != null) {
            if (!tmpChars.contains(chString))
                tmpChars = chString + tmpChars.toLowerCase();
            else
                tmpChars = tmpChars.toLowerCase();
        } else {
            if (tmpChars != null && !tmpChars.contains(chString)) {
                tmpChars = chString.toUpperCase() + tmpChars;
            }
        }

        // Converts the string to the shared buffer, so two popup lists from successive calls
        // cannot be held at once.
        return tmpChars == null ? null : stringToArray(tmpChars);
    }

    /**
     * Returns a fresh copy of the language's digit popup, or null when the language has none for
     * ch. Unlike getExtraCharsList, the result here is never the shared buffer.
     */
    public static List<String> getExtraForDigits(char ch) {
        // getExtraDigitCharsList is called twice, once to test for null and once to copy, so it
        // must return the same content both times.
        if (currentLanguage.hasExtraDigitChars() && currentLanguage.getExtraDigitCharsList(ch) != null) {
            return new ArrayList<>(currentLanguage.getExtraDigitCharsList(ch));
        }
        return null;
    }

    /**
     * Splits a string into one-character strings, one per char value. A supplementary code point
     * therefore becomes two separate entries.
     */
    private static List<String> stringToArray(String chars) {
        if (chars == null) return null;
        // Clearing the shared list is what makes earlier returned lists change when this method is
        // called again.
        tmpExtraChars.clear();
        for (char ch : chars.toCharArray()) {
            tmpExtraChars.add(String.valueOf(ch));
        }
        return tmpExtraChars;
    }

    /**
     * Builds the punctuation popup string from a prefix, a common middle part and a
     * locale-specific tail. On the numbers keyboard it returns early with a fixed string.
     */
    public static String getPunctuation() {
        if (Settings.keyboard == KbData.Keyboard.KeyboardNumbers) return "";

        String chars = "";
        String prefix = "";

        // Only Espanol, Bengali, BengaliBangladesh, Persian, Arabic, Malay, Urdu, Amharic and
        // Armenian get a tail. For Espanol the tail also depends on orientation.
        if (Settings.localeType == LocaleType.Espanol) {
            chars = Settings.isLanscape ? "" : "";
        } else if (Settings.localeType == LocaleType.Bengali || Settings.localeType == LocaleType.BengaliBangladesh) {
            chars = "";
        } else if (Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Arabic || Settings.localeType == LocaleType.Malay
                || Settings.localeType == LocaleType.Urdu) {
            // This group is the only one that also gets a prefix. substring(0, 10) keeps the first
            // ten characters of that literal, and the literal must hold at least ten characters or
            // the call throws.
            chars = "" + "".replace(" ", "") + "";
            prefix = "".substring(0, 10);
        } else if (Settings.localeType == LocaleType.Amharic) {
            chars = "";
        } else if (Settings.localeType == LocaleType.Armenian) {
            chars = "";
        }

        // Prefix first, then the common part, then the locale tail. For example, Arabic gets its
        // ten-character prefix, the common part and its joined tail.
        return prefix + "" + chars;
    }

    /**
     * Column count for the punctuation grid by locale and orientation. Landscape gives Espanol 8;
     * Bengali, BengaliBangladesh and Amharic 9; Malay, Urdu, Persian, Arabic and Armenian 10; all
     * others 6. Portrait gives Espanol 5, the Bengali, Malay, Persian, Arabic and Urdu group 6,
     * Armenian 5, and all others 4.
     */
    public static int getCountX(boolean isLanscape) {
        if (isLanscape) {
            if (Settings.localeType == LocaleType.Espanol) {
                return 8;
            } else if (Settings.localeType == LocaleType.Bengali || Settings.localeType == LocaleType.BengaliBangladesh || Settings.localeType == LocaleType.Amharic) {
                return 9;
            } else if (Settings.localeType == LocaleType.Malay || Settings.localeType == LocaleType.Urdu
                    || Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Arabic
                    || Settings.localeType == LocaleType.Armenian) {
                return 10;
            } else {
                return 6;
            }
        } else {
            if (Settings.localeType == LocaleType.Espanol) {
                return 5;
            } else if (Settings.localeType == LocaleType.Bengali || Settings.localeType == LocaleType.BengaliBangladesh
                    || Settings.localeType == LocaleType.Malay || Settings.localeType == LocaleType.Persian
                    || Settings.localeType == LocaleType.Arabic || Settings.localeType == LocaleType.Urdu
                    || Settings.localeType == LocaleType.BengaliBangladesh) {
                return 6;
            } else {
                return Settings.localeType == LocaleType.Armenian
                        ? 5 :
                        4;
            }
        }
    }

    /**
     * Row count matching getCountX. Landscape gives Persian, Urdu, Arabic and Malay 3 and all
     * others 2. Portrait gives those four plus Amharic 5, Armenian 4 and all others 3. For
     * example, Arabic in portrait is 6 columns by 5 rows, which is 30 cells.
     */
    public static int getCountY(boolean isLanscape) {
        if (isLanscape) {
            if (Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Urdu
                    || Settings.localeType == LocaleType.Arabic || Settings.localeType == LocaleType.Malay) {
                return 3;
            } else {
                return 2;
            }
        } else {
            if (Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Urdu
                    || Settings.localeType == LocaleType.Arabic || Settings.localeType == LocaleType.Malay
                    || Settings.localeType == LocaleType.Amharic) {
                return 5;
            } else if (Settings.localeType == LocaleType.Armenian) {
                return 4;
            } else {
                return 3;
            }
        }
    }

    /**
     * Assigns currentLanguage for the locale type and then runs its init and initIndex. Callers
     * must invoke this before any method here that reads currentLanguage, and again after the
     * locale changes.
     */
    public static void initCurrentKeyboard(LocaleType localeType) {
        // The default label sits in the middle of the switch. Java still tries every case label
        // first, so default runs only for a locale type no case names, however the cases are
        // ordered.
        switch (localeType) {
            case Russian:
                // Russian has three variants, tested in order against Settings.locale: an exact
                // match picks the phonetic layout, a suffix match picks the ABC layout, and
                // anything else picks the standard layout.
                if (Settings.locale.equals(""))
                    currentLanguage = new RussianPhoneticLanguage();
                else if (Settings.locale.endsWith(""))
                    currentLanguage = new RussianABCLanguage();
                else
                    currentLanguage = new RussianLanguage();
                break;
            case Belorussian:
                currentLanguage = new BelorussianLanguage();
                break;
            default:
                if (Settings.locale.endsWith(""))
                    currentLanguage = new EnglishABCLanguage();
                else
                    currentLanguage = new EnglishLanguage();
                break;
            case Deutsch:
                if (Settings.locale.endsWith(""))
                    currentLanguage = new DeutschABCLanguage();
                else
                    currentLanguage = new DeutschLanguage();
                break;
            case Italiano:
                if (Settings.locale.endsWith(""))
                    currentLanguage = new ItalianoABCLanguage();
                else
                    currentLanguage = new ItalianoLanguage();
                break;

            case Esperanto:
                currentLanguage = new EsperantoLanguage();
                break;
            case Tagalog:
                currentLanguage = new TagalogLanguage();
                break;
            case Catalan:
                currentLanguage = new CatalanLanguage();
                break;
            case Sinhala:
                currentLanguage = new SinhalaLanguage();
                // Only the languages passed to setCharsList get their character lists loaded from
                // files. Each must implement LanguageListInterface, or this cast throws
                // ClassCastException.
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Malayalam:
                currentLanguage = new MalayalamLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Telugu:
                currentLanguage = new TeluguLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Tamil:
                currentLanguage = new TamilLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Kannada:
                currentLanguage = new KannadaNewLanguage();
                break;
            case Yakut:
                currentLanguage = new YakutLanguage();
                break;
            case JapanHiragana:
                currentLanguage = new JapanHiraganaLanguage();
                break;
            case JapanKatakana:
                currentLanguage = new JapanKatakanaLanguage();
                break;
            case IndiaGujarati:
                currentLanguage = new IndiaGujaratiLanguage();
                break;
            case IndiaHindi:
                currentLanguage = new IndiaHindiLanguage();
                break;
            case Francais_Qwerty:
                currentLanguage = new FrancaisQwertyLanguage();
                break;
            case Romansh:
                currentLanguage = new RomanshLanguage();
                break;
            case Nepali:
                currentLanguage = new NepaliLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Malay:
                currentLanguage = new MalayLanguage();
                break;
            case Laotian:
                currentLanguage = new LaotianLanguage();
                break;
            case Khmer:
                currentLanguage = new KhmerLanguage();
                break;
            case Marathi:
                currentLanguage = new MarathiLanguage();
                break;
            case Persian:
                currentLanguage = new PersianLanguage();
                break;
            case Punjabi:
                currentLanguage = new PunjabiLanguage();
                break;
            case BengaliBangladesh:
                currentLanguage = new BengaliBangladeshLanguage();
                break;
            // Basque, Filipino and Galician fall through to the same language object, so they
            // share one layout.
            case Basque:
            case Filipino:
            case Galician:
                currentLanguage = new BasqueLanguage();
                break;
            case Burmese:
                currentLanguage = new BurmeseLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Bengali:
                currentLanguage = new BengaliLanguage();
                break;
            case Amharic:
                currentLanguage = new AmharicaLanguage();
                break;
            case Albanian:
                currentLanguage = new AlbanianLanguage();
                break;
            case Mongolian:
                currentLanguage = new MongolianLanguage();
                break;
            case Macedonian:
                currentLanguage = new MacedonianLanguage();
                break;
            case Thai:
                currentLanguage = new ThaiLanguage();
                break;
            case Urdu:
                currentLanguage = new UrduLanguage();
                break;
            case Arabic:
                currentLanguage = new ArabicLanguage();
                break;
            case Slovene:
                currentLanguage = new SloveneLanguage();
                break;
            case Slovak:
                currentLanguage = new SlovakLanguage();
                break;
            case Croatian:
                currentLanguage = new CroatianLanguage();
                break;
            case Icelandic:
                currentLanguage = new IcelandicLanguage();
                break;
            case Bulgarian:
                currentLanguage = new BulgarianLanguage();
                break;
            case Norwegian:
                currentLanguage = new NorwegianLanguage();
                break;
            case Magyar:
                currentLanguage = new MagyarLanguage();
                break;
            case Finnish:
                currentLanguage = new FinnishLanguage();
                break;
            case Greek:
                currentLanguage = new GreekLanguage();
                break;
            case Dutch_Azerty:
                currentLanguage = new DutchAzertyLanguage();
                break;
            case SerbianLatin:
                currentLanguage = new SerbianLatinLanguage();
                break;
            case Serbian:
                currentLanguage = new SerbianLanguage();
                break;
            case Romanian:
                currentLanguage = new RomanianLanguage();
                break;
            case Georgian:
                currentLanguage = new GeorgianLanguage();
                break;
            case Hebrew:
                currentLanguage = new HebrewLanguage();
                break;
            case Chechen:
                currentLanguage = new ChechenLanguage();
                break;
            case Chuvash:
                currentLanguage = new ChuvashLanguage();
                break;
            case UzbekLatin:
                currentLanguage = new UzbekLatinLanguage();
                break;
            case Uzbek:
                currentLanguage = new UzbekLanguage();
                break;
            case Bashkir:
                currentLanguage = new BashkirLanguage();
                break;
            case Tatar:
                currentLanguage = new TatarLanguage();
                break;
            case Tajik:
                currentLanguage = new TajikLanguage();
                break;
            case Turkmen:
                currentLanguage = new TurkmenLanguage();
                break;
            case AzerbaijanCyrillic:
                currentLanguage = new AzerbaijanCyrillicLanguage();
                break;
            case Azerbaijan:
                currentLanguage = new AzerbaijanLanguage();
                break;
            case Estonian:
                currentLanguage = new EstonianLanguage();
                break;
            case Lithuanian:
                currentLanguage = new LithuanianLanguage();
                break;
            case Latvian:
                currentLanguage = new LatvianLanguage();
                break;
            case Kyrgyz:
                currentLanguage = new KyrgyzLanguage();
                break;
            case Armenian:
                currentLanguage = new ArmenianLanguage();
                break;
            case Kazakh:
                currentLanguage = new KazakhLanguage();
                break;
            case Ukrainian:
                currentLanguage = new UkrainainLanguage();
                break;
            case Turkish:
                currentLanguage = new TurkishLanguage();
                break;
            case Polska:
                currentLanguage = new PolishLanguage();
                break;
            case Chezh:
                currentLanguage = new ChezhLanguage();
                break;
            case Portugale:
                currentLanguage = new PortugaleLanguage();
                break;
            case Korean:
                currentLanguage = new KoreanLanguage();
                break;
            case Danish:
                currentLanguage = new DanishLanguage();
                break;
            case Svenska:
                currentLanguage = new SvenskaLanguage();
                break;
            case Espanol:
                if (Settings.locale.endsWith(""))
                    currentLanguage = new EspanolABCLanguage();
                else
                    currentLanguage = new EspanolLanguage();
                break;
            case Francais:
                if (Settings.locale.endsWith(""))
                    currentLanguage = new FrancaisABCLanguage();
                else
                    currentLanguage = new FrancaisLanguage();
                break;
        }
        // Runs for every branch, including default. init runs before initIndex.
        currentLanguage.init();
        currentLanguage.initIndex();
    }

    /**
     * Loads the lowercase and capital character lists from files named after the language, then
     * inserts extra entries at fixed positions for some locales before storing both lists. The
     * locale checks read LocaleHelper, not the object passed in.
     */
    static void setCharsList(LanguageListInterface langInt) {
        // Both lists are read through the SoftKeyboard instance, so that instance must already
        // exist when this runs.
        List<String> tmpLowerChars = LanguageUtils.getCharsList(SoftKeyboard.getInstance(), langInt.getFileName() + "");
        List<String> tmpCapChars = LanguageUtils.getCharsList(SoftKeyboard.getInstance(), langInt.getFileName() + "");
        // List.add(index, value) shifts later entries right, so each insertion index counts
        // earlier insertions. In the Kannada lowercase list, 81 lands one place after original
        // entry 79, because entry 40 was inserted first. An index beyond the list's size throws
        // IndexOutOfBoundsException.
        if (LocaleHelper.isKannada()) {
            tmpLowerChars.add(40, "");
            tmpLowerChars.add(81, "");
            tmpLowerChars.add(122, "");

            tmpCapChars.add(42, "");
            tmpCapChars.add(85, "");
            tmpCapChars.add(128, "");
        } else if (LocaleHelper.isTelugu()) {
            tmpCapChars.add(27, "");
        } else if (LocaleHelper.isMalayalam()) {
            tmpCapChars.add(32, "");
        } else if (LocaleHelper.isBurmese()) {
            tmpLowerChars.add(41, "");
            tmpCapChars.add(43, "");
        }
        // The lists go to the language only after the insertions, so it never sees them without
        // the extra entries.
        langInt.setChars(tmpLowerChars, tmpCapChars);
    }

    /**
     * Returns the key string for the current layout. Checks run in this order: full Korean,
     * landscape, the language's own qwerty layout in windowed mode, the locale-suffix simple
     * layout, Russian or Ukrainian Cyrillic, and otherwise the Latin layout remapped onto the
     * language's simple keys. The first match wins.
     */
    public static String getKeyboardKeys(LocaleType localeType, int keyboardType, boolean isQwert, boolean isShift) {
        if (MainActivity.TRACE)
            Log.i(MainActivity.TAG, ""
                    + localeType
                    + "" + Settings.keyboardType
                    + "" + Settings.isQwerty
                    + "" + keyboardType);

        // The Korean path always asks for the non-shift Latin layout (false) whatever isShift is.
        // It then remaps the Korean extra keys from the portrait or landscape reference layout
        // onto it.
        if (KeyboardHelper.isKoFullKeyboard(localeType)) {
            String qwerty = getEngQwertyKeyboardKyes(keyboardType, isQwert, false);
            if (MainActivity.TRACE) Log.i(MainActivity.TAG, "" + qwerty);
            qwerty = resizeQwerty(getKeyboardLatinQ0(), qwerty, KeyboardHelper.keyboardKoreanExtra) + "";
            if (MainActivity.TRACE) Log.i(MainActivity.TAG, "" + qwerty);
            return qwerty;
        }

        // Landscape skips all the qwerty remapping below and uses the language's simple layout
        // directly.
        if (Settings.isLanscape) {
            return currentLanguage.getSimpleQwerty(isShift);
        }
        // All three conditions must hold: the qwerty-layout setting, a language that reports
        // itself as supported, and a windowed keyboard.
        if (Settings.isQwertLayout && isSupportLanguage() && Settings.isWindowed()) {
            String qwerty = getQwertLayout(localeType, isShift);
            // Here isShift set means lowercase output, as in the other builders in this class.
            // Thai, Hindi and Chechen layouts are left as the language returns them, and so is an
            // empty string.
            if (!qwerty.isEmpty() && !(LocaleHelper.isThai() || LocaleHelper.isIndiaHindi() || LocaleHelper.isChechen()) && isShift) {
                qwerty = qwerty.toLowerCase();
            }
            return qwerty;
        } else if (Settings.locale.endsWith("")) {
            return currentLanguage.getSimpleQwerty(isShift);
        } else if (LocaleHelper.isRussian() && !LocaleHelper.isRussianPhonetic()
                || LocaleHelper.isUkrainian()) {
            // Because && binds tighter than ||, Ukrainian reaches this branch even when the
            // Russian checks are false. The isRussian flag then selects the Ukrainian tables.
            return getCyrillicQwerty(LocaleHelper.isRussian(),
                    keyboardType, isQwert, isShift);
        } else {
            // Gets the Latin layout for this keyboard type and places the language's simple keys
            // at the matching Latin positions through resizeQwerty.
            String qwerty = getEngQwertyKeyboardKyes(keyboardType, isQwert, false);
            return resizeQwerty("", qwerty, currentLanguage.getSimpleQwerty(isShift));
        }
    }

    /**
     * Picks the Latin layout for keyboard types 4 to 7, using the S variant when isQwert is set.
     * An empty result, as for any other type, falls back to the language's simple layout with the
     * same isShift.
     */
    private static String getEngQwertyKeyboardKyes(int keyboardType, boolean isQwert, boolean isShift) {
        String qwerty = "";
        if (keyboardType == 4) {
            qwerty = keyboardLatinQ4N;
            if (isQwert)
                qwerty = keyboardLatinQ4S;
        }
        if (keyboardType == 5) {
            qwerty = keyboardLatinQ5N;
            if (isQwert)
                qwerty = keyboardLatinQ5S;
        }
        if (keyboardType == 6) {
            qwerty = keyboardLatinQ6N;
            if (isQwert)
                qwerty = keyboardLatinQ6S;
        }
        if (keyboardType == 7) {
            qwerty = keyboardLatinQ7N;
            if (isQwert)
                qwerty = keyboardLatinQ7S;
        }

        // Only a non-empty fixed layout is lowercased here for isShift; the fallback below leaves
        // case to the language.
        if (!qwerty.isEmpty()) {
            if (isShift)
                return qwerty.toLowerCase();
            return qwerty;
        }

        return currentLanguage.getSimpleQwerty(isShift);
    }

    /**
     * Same selection scheme as getEngQwertyKeyboardKyes, but with separate Russian and Ukrainian
     * tables for types 4 to 7. There is no fallback, so any other type returns the initial value
     * unchanged.
     */
    public static String getCyrillicQwerty(boolean isRussian, int keyboardType, boolean isQwert, boolean isShift) {
        String qwerty = "";
        if (isRussian) {
            if (keyboardType == 4) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
            if (keyboardType == 5) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
            if (keyboardType == 6) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
            if (keyboardType == 7) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
        } else {
            if (keyboardType == 4) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
            if (keyboardType == 5) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
            if (keyboardType == 6) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
            if (keyboardType == 7) {
                qwerty = "";
                if (isQwert)
                    qwerty = "";
            }
        }
        if (isShift)
            qwerty = qwerty.toLowerCase();
        return qwerty;
    }

    /**
     * Maps the characters of rounds onto the key positions that the phone characters occupy in
     * tablet. Any part of rounds longer than phone is kept and appended at the end. If the lengths
     * differ, or a phone character is missing from tablet, rounds is returned unchanged.
     */
    public static String resizeQwerty(String phone, String tablet, String rounds) {
        String roundSpecChar = "";
        String roundKeys = rounds;
        // Splits rounds into the keys to place and the leftover tail. For example, phone "ab" with
        // rounds "xyz" gives the keys "xy" and the tail "z".
        if (rounds.length() > phone.length()) {
            roundSpecChar = rounds.substring(phone.length());
            roundKeys = rounds.substring(0, phone.length());
        }

        // All three lengths must agree so that each index in phone has one key to place and one
        // target slot.
        if (phone.length() == tablet.length() && phone.length() == roundKeys.length()) {
            StringBuffer gk = new StringBuffer(roundKeys.length());
            for (int i = 0; i < roundKeys.length(); i++) {
                gk.append(' ');
            }

            // Trace with phone "ab", tablet "ba" and rounds "xyz". 'a' is found at position 1, so
            // slot 1 gets 'x'. 'b' is found at position 0, so slot 0 gets 'y'. The result is "yx"
            // plus the tail "z", which is "yxz".
            for (int i = 0; i < phone.length(); i++) {
                int pos = tablet.indexOf(phone.charAt(i));
                // indexOf finds the first occurrence, so a character repeated in tablet always
                // targets its first slot. Slots never targeted stay spaces.
                if (pos < 0) {
                    return rounds;
                }
                gk.setCharAt(pos, roundKeys.charAt(i));
            }
            return gk.toString() + roundSpecChar;
        }
        if (MainActivity.TRACE) Log.e(MainActivity.TAG, "" + phone.length()
                + "" + tablet.length() + "" + roundKeys.length());
        return rounds;
    }

    /**
     * The result depends only on currentLanguage and isShift; localeType is not read.
     */
    public static String getRoundKeyboard37(LocaleType localeType, boolean isShift) {
        return currentLanguage.getRealRound(isShift);
    }

    /**
     * isShift set returns the lowercased base plus a suffix; otherwise it returns the plain
     * string.
     */
    public static String getFullString(boolean isShift) {
        if (isShift)
            return "".toLowerCase() + "";
        return "";
    }

    /**
     * Chooses the label of the mode-switch key. The keyboard mode is checked before any locale, so
     * on the extra keyboards, or on the chars keyboard with a number input type, the locale labels
     * are never used.
     */
    public static String get123() {
        if (Settings.keyboard == KbData.Keyboard.KeyboardExtraCursor || Settings.keyboard == KbData.Keyboard.KeyboardExtraNumbers
                || (Settings.keyboard == KbData.Keyboard.KeyboardChars && KbLayout.isNumberInputType())) //Define EXTRA button
            return "";
        else if (Settings.localeType == LocaleType.Amharic)
            return "";
        else if (Settings.localeType == LocaleType.Burmese)
            return "";
        else if (Settings.localeType == LocaleType.Malay || Settings.localeType == LocaleType.Arabic
                || Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Urdu)
            return "";
        else if (Settings.localeType == LocaleType.Nepali)
            return "";
        else if (Settings.localeType == LocaleType.Punjabi || Settings.localeType == LocaleType.IndiaHindi
                || Settings.localeType == LocaleType.IndiaGujarati)
            return "";
        else if (Settings.localeType == LocaleType.Bengali)
            return "";
        else if (Settings.localeType == LocaleType.Kannada)
            return "";
        else if (Settings.localeType == LocaleType.Marathi)
            return "";
        else if (Settings.localeType == LocaleType.Khmer)
            return "";
        else if (Settings.localeType == LocaleType.BengaliBangladesh)
            return "";

        return "";
    }

    /**
     * Delegates to currentLanguage, so initCurrentKeyboard must have run.
     */
    public static String getABC() {
        return currentLanguage.getABC();
    }

    /**
     * Ignores localeType and returns the current language's qwerty layout for the shift state.
     */
    public static String getQwertLayout(LocaleType localeType, boolean isShift) {
        return currentLanguage.getQwerty(isShift);
    }

    /**
     * Tells getKeyboardKeys whether it may take the language's own qwerty layout.
     */
    public static boolean isSupportLanguage() {
        return currentLanguage.isSupportedLanguage();
    }

    /**
     * Accepts char codes 47 to 57 inclusive. For example, '5' (53) passes, while '.' (46) and ':'
     * (58) do not.
     */
    public static boolean isNumber(char c) {
        return c > 46 && c < 58;
    }
}
