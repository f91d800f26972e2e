/*
 * Maps between three things: the short layout codes stored in Settings.locale, the LocaleType enum
 * held in Settings.localeType, and the device's default java.util.Locale. getLocaleType turns one
 * layout code into a LocaleType by exact string match. The many isXxx predicates each compare the
 * shared Settings.localeType with one constant at the moment they are called. findLocale works in
 * the other direction: it takes a system locale string such as "de_at" and returns one or more
 * suggested layout codes joined by ";". getFullLocale looks up a display name for a code in a
 * static map, which it fills from two string-array resources on first use.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.util.Log;

import com.obnevik.keyboard.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static and the class keeps no instance state apart from the name cache. The
 * predicates read Settings.localeType or Settings.locale at call time, so each answer reflects the
 * layout that is current at that moment, not one captured earlier.
 */
public class LocaleHelper {

    /**
     * Uses == on the enum, which is exact identity, so this is false for every other LocaleType
     * and for null. getLocaleType maps "ru", "ru_a" and "ru_f" all to Russian, so this test alone
     * cannot separate those three layouts.
     */
    public static boolean isRussian() {
        return Settings.localeType == LocaleType.Russian;
    }

    /**
     * Compares the raw layout code rather than the enum. The phonetic code "ru_f" shares
     * LocaleType.Russian with "ru" and "ru_a", so only the string distinguishes it.
     */
    public static boolean isRussianPhonetic() {
        // Settings.locale is the receiver of equals, so it must be non-null here or a
        // NullPointerException is thrown. The match is case-sensitive, so "RU_F" would not count.
        return Settings.locale.equals(LocaleRuPhonetic);
    }

    public static boolean isKazakh() {
        return Settings.localeType == LocaleType.Kazakh;
    }

    public static boolean isCroatian() {
        return Settings.localeType == LocaleType.Croatian;
    }

    public static boolean isSlovak() {
        return Settings.localeType == LocaleType.Slovak;
    }

    public static boolean isSlovene() {
        return Settings.localeType == LocaleType.Slovene;
    }

    public static boolean isGeorgian() {
        return Settings.localeType == LocaleType.Georgian;
    }

    public static boolean isArmenian() {
        return Settings.localeType == LocaleType.Armenian;
    }

    /**
     * If Settings.localeType came from getLocaleType, true here does not prove the code was "en".
     * That method also returns English for any code it does not list, such as "zh-pn".
     */
    public static boolean isEnglish() {
        return Settings.localeType == LocaleType.English;
    }

    public static boolean isBasque() {
        return Settings.localeType == LocaleType.Basque;
    }

    public static boolean isBurmese() {
        return Settings.localeType == LocaleType.Burmese;
    }

    public static boolean isYakut() {
        return Settings.localeType == LocaleType.Yakut;
    }

    /**
     * Corresponds to the plain code "uz", while isUzbek below corresponds to "uz_c". They are
     * distinct enum values, so at most one of the two is true at a time.
     */
    public static boolean isUzbekLatin() {
        return Settings.localeType == LocaleType.UzbekLatin;
    }

    public static boolean isUzbek() {
        return Settings.localeType == LocaleType.Uzbek;
    }

    public static boolean isVietnamese() {
        return Settings.localeType == LocaleType.Vietnamese;
    }

    public static boolean isAfrikaans() {
        return Settings.localeType == LocaleType.Afrikaans;
    }

    public static boolean isGalician() {
        return Settings.localeType == LocaleType.Galician;
    }

    public static boolean isCatalan() {
        return Settings.localeType == LocaleType.Catalan;
    }

    public static boolean isTagalog() {
        return Settings.localeType == LocaleType.Tagalog;
    }

    public static boolean isKhmer() {
        return Settings.localeType == LocaleType.Khmer;
    }

    public static boolean isIndonesian() {
        return Settings.localeType == LocaleType.Indonesian;
    }

    public static boolean isZulu() {
        return Settings.localeType == LocaleType.Zulu;
    }

    public static boolean isLaotian() {
        return Settings.localeType == LocaleType.Laotian;
    }

    public static boolean isMacedonian() {
        return Settings.localeType == LocaleType.Macedonian;
    }

    public static boolean isMalay() {
        return Settings.localeType == LocaleType.Malay;
    }

    public static boolean isMongolian() {
        return Settings.localeType == LocaleType.Mongolian;
    }

    public static boolean isNepali() {
        return Settings.localeType == LocaleType.Nepali;
    }

    public static boolean isRomansh() {
        return Settings.localeType == LocaleType.Romansh;
    }

    /**
     * Separate from isTagalog: getLocaleType maps "fil" to Filipino and "tl" to Tagalog.
     */
    public static boolean isFilipino() {
        return Settings.localeType == LocaleType.Filipino;
    }

    public static boolean isHebrew() {
        return Settings.localeType == LocaleType.Hebrew;
    }

    public static boolean isBelorussian() {
        return Settings.localeType == LocaleType.Belorussian;
    }

    public static boolean isTatar() {
        return Settings.localeType == LocaleType.Tatar;
    }

    public static boolean isBashkir() {
        return Settings.localeType == LocaleType.Bashkir;
    }

    /**
     * True only for LocaleType.Serbian. The "sr-l" code maps to the separate SerbianLatin value,
     * which no predicate in this class tests.
     */
    public static boolean isSerbian() {
        return Settings.localeType == LocaleType.Serbian;
    }

    public static boolean isFinnish() {
        return Settings.localeType == LocaleType.Finnish;
    }

    public static boolean isNorwegian() {
        return Settings.localeType == LocaleType.Norwegian;
    }

    /**
     * False for the "nl_be" layout, which getLocaleType maps to Dutch_Azerty; isDutchAzerty covers
     * that one.
     */
    public static boolean isDutch() {
        return Settings.localeType == LocaleType.Dutch;
    }

    public static boolean isAlbanian() {
        return Settings.localeType == LocaleType.Albanian;
    }

    public static boolean isBulgarian() {
        return Settings.localeType == LocaleType.Bulgarian;
    }

    public static boolean isIcelandic() {
        return Settings.localeType == LocaleType.Icelandic;
    }

    public static boolean isChuvash() {
        return Settings.localeType == LocaleType.Chuvash;
    }

    public static boolean isSwahili() {
        return Settings.localeType == LocaleType.Swahili;
    }

    public static boolean isAmharic() {
        return Settings.localeType == LocaleType.Amharic;
    }

    public static boolean isBengali() {
        return Settings.localeType == LocaleType.Bengali;
    }

    /**
     * Corresponds to the "bn-bd" code. isBengali is false for it because getLocaleType gives "bn"
     * and "bn-bd" different enum values.
     */
    public static boolean isBengaliBangladesh() {
        return Settings.localeType == LocaleType.BengaliBangladesh;
    }

    public static boolean isPunjabi() {
        return Settings.localeType == LocaleType.Punjabi;
    }

    public static boolean isPersian() {
        return Settings.localeType == LocaleType.Persian;
    }

    public static boolean isMarathi() {
        return Settings.localeType == LocaleType.Marathi;
    }

    public static boolean isDutchAzerty() {
        return Settings.localeType == LocaleType.Dutch_Azerty;
    }

    public static boolean isArabic() {
        return Settings.localeType == LocaleType.Arabic;
    }

    public static boolean isGreek() {
        return Settings.localeType == LocaleType.Greek;
    }

    public static boolean isThai() {
        return Settings.localeType == LocaleType.Thai;
    }

    public static boolean isTurkish() {
        return Settings.localeType == LocaleType.Turkish;
    }

    public static boolean isUkrainian() {
        return Settings.localeType == LocaleType.Ukrainian;
    }

    public static boolean isKyrgyz() {
        return Settings.localeType == LocaleType.Kyrgyz;
    }

    public static boolean isLatvian() {
        return Settings.localeType == LocaleType.Latvian;
    }

    public static boolean isLithuanian() {
        return Settings.localeType == LocaleType.Lithuanian;
    }

    public static boolean isEstonian() {
        return Settings.localeType == LocaleType.Estonian;
    }

    /**
     * Matches only the "az" layout; "az_c" maps to AzerbaijanCyrillic and is tested by the next
     * predicate.
     */
    public static boolean isAzerbaijan() {
        return Settings.localeType == LocaleType.Azerbaijan;
    }

    public static boolean isAzerbaijanCyrillic() {
        return Settings.localeType == LocaleType.AzerbaijanCyrillic;
    }

    public static boolean isTurkmen() {
        return Settings.localeType == LocaleType.Turkmen;
    }

    public static boolean isTajik() {
        return Settings.localeType == LocaleType.Tajik;
    }

    public static boolean isRomanian() {
        return Settings.localeType == LocaleType.Romanian;
    }

    public static boolean isChechen() {
        return Settings.localeType == LocaleType.Chechen;
    }

    public static boolean isDeutsch() {
        return Settings.localeType == LocaleType.Deutsch;
    }

    /**
     * True for both "fr" and "fr_a", but false for "fr-ca", which getLocaleType maps to
     * Francais_Qwerty.
     */
    public static boolean isFrancais() {
        return Settings.localeType == LocaleType.Francais;
    }

    public static boolean isEspanol() {
        return Settings.localeType == LocaleType.Espanol;
    }

    public static boolean isItaliano() {
        return Settings.localeType == LocaleType.Italiano;
    }

    public static boolean isSvenska() {
        return Settings.localeType == LocaleType.Svenska;
    }

    public static boolean isDanish() {
        return Settings.localeType == LocaleType.Danish;
    }

    public static boolean isPortugale() {
        return Settings.localeType == LocaleType.Portugale;
    }

    public static boolean isChezh() {
        return Settings.localeType == LocaleType.Chezh;
    }

    public static boolean isPolska() {
        return Settings.localeType == LocaleType.Polska;
    }

    public static boolean isKorean() {
        return Settings.localeType == LocaleType.Korean;
    }

    public static boolean isKannada() {
        return Settings.localeType == LocaleType.Kannada;
    }

    public static boolean isTamil() {
        return Settings.localeType == LocaleType.Tamil;
    }

    public static boolean isTelugu() {
        return Settings.localeType == LocaleType.Telugu;
    }

    public static boolean isMalayalam() {
        return Settings.localeType == LocaleType.Malayalam;
    }

    public static boolean isSinhala() {
        return Settings.localeType == LocaleType.Sinhala;
    }

    public static boolean isIndiaHindi() {
        return Settings.localeType == LocaleType.IndiaHindi;
    }

    public static boolean isIndiaGujarati() {
        return Settings.localeType == LocaleType.IndiaGujarati;
    }

    /**
     * Delegates to the overload with the current type, so the test for both kana layouts is
     * written in one place.
     */
    public static boolean isJapan() {
        return isJapan(Settings.localeType);
    }

    /**
     * Takes the type as a parameter, so callers can test a LocaleType other than the current one,
     * such as a value just returned by getLocaleType. Null and every value except JapanHiragana
     * and JapanKatakana give false.
     */
    public static boolean isJapan(LocaleType localeType) {
        return localeType == LocaleType.JapanHiragana || localeType == LocaleType.JapanKatakana;
    }

    /**
     * Narrower than isJapan: false for the hiragana layout, which getLocaleType returns for both
     * "ja" and "ja-h".
     */
    public static boolean isJapanKatakana() {
        return Settings.localeType == LocaleType.JapanKatakana;
    }

    public static boolean isUrdu() {
        return Settings.localeType == LocaleType.Urdu;
    }

    /**
     * Layout codes that getLocaleType compares by exact, case-sensitive equality and that
     * findLocale uses as prefixes. Most are two-letter language codes. Some add a variant suffix
     * after "_" or "-", such as "ru_f", "fr-ca", "ja-h" and "bn-bd", and some are longer, such as
     * "fil", "sah" and "tel". Separator, case and length must therefore match exactly wherever a
     * code is stored.
     */
    public static final String LocaleEn = "en";
    /**
     * Shares LocaleType.Russian with "ru" and "ru_a", so isRussianPhonetic has to test this string
     * directly.
     */
    public static final String LocaleRuPhonetic = "ru_f";
    public static final String LocaleRu = "ru";
    public static final String LocaleRuAbc = "ru_a";
    public static final String LocaleIt = "it";
    public static final String LocaleItAbc = "it_a";
    public static final String LocaleEs = "es";
    public static final String LocaleEsAbc = "es_a";
    public static final String LocaleUk = "uk";
    public static final String LocaleKa = "ka";
    public static final String LocaleDe = "de";
    public static final String LocaleDeAbc = "de_a";
    public static final String LocaleKo = "ko";
    public static final String LocaleSv = "sv";
    public static final String LocaleDa = "da";
    /**
     * findLocale also maps system strings beginning with "iw" to this code.
     */
    public static final String LocaleHe = "he";
    public static final String LocalePt = "pt";
    public static final String LocaleCs = "cs";
    public static final String LocalePl = "pl";
    public static final String LocaleEl = "el";
    public static final String LocaleAr = "ar";
    public static final String LocaleTh = "th";
    public static final String LocaleTr = "tr";
    public static final String LocaleFr = "fr";
    public static final String LocaleFrAbc = "fr_a";
    /**
     * Must be compared whole. findLocale tests equality with it before the plain "fr" prefix,
     * because "fr-ca" itself starts with "fr" and would otherwise be reduced to "fr".
     */
    public static final String LocaleFrCa = "fr-ca";
    public static final String LocaleBe = "be";
    public static final String LocaleBa = "ba";
    public static final String LocaleKaz = "kk";
    public static final String LocaleKy = "ky";
    public static final String LocaleHy = "hy";
    public static final String LocaleEt = "et";
    public static final String LocaleLv = "lv";
    public static final String LocaleLt = "lt";
    public static final String LocaleAz = "az";
    public static final String LocaleAzCyrillic = "az_c";
    public static final String LocaleTk = "tk";
    /**
     * The plain "uz" code is the UzbekLatin layout, while the suffixed "uz_c" is the one named
     * LocaleUzbek. findLocale tests "uz_c" well before "uz", so a string beginning "uz_c" gets the
     * suffixed code.
     */
    public static final String LocaleUzbekLatin = "uz";
    public static final String LocaleUzbek = "uz_c";
    public static final String LocaleTg = "tg";
    public static final String LocaleVietnamese = "vi";
    public static final String LocaleAfrikaans = "af";
    public static final String LocaleGalician = "gl";
    public static final String LocaleCroatian = "hr";
    public static final String LocaleIcelandic = "is";
    public static final String LocaleFi = "fi";
    /**
     * findLocale also maps system strings beginning with "nb" to this code.
     */
    public static final String LocaleNo = "no";
    public static final String LocaleAlbanian = "sq";
    public static final String LocaleBulgarian = "bg";
    /**
     * Starts with the Finnish code "fi", which is why findLocale checks it first: "fil_ph" yields
     * "fil" rather than "fi".
     */
    public static final String LocaleFilipino = "fil";
    public static final String LocaleTagalog = "tl";
    public static final String LocalePersian = "fa";
    public static final String LocaleMarathi = "mr";
    public static final String LocaleNl = "nl";
    /**
     * getLocaleType maps this to Dutch_Azerty, separate from Dutch for "nl".
     */
    public static final String LocaleNlAzerty = "nl_be";
    public static final String LocaleJa = "ja";
    /**
     * findLocale offers both kana codes together as "ja-h;ja-k". getLocaleType maps this code and
     * plain "ja" to JapanHiragana.
     */
    public static final String LocaleJaHiragana = "ja-h";
    public static final String LocaleJaKatakana = "ja-k";
    /**
     * getLocaleType has no branch for this code, so it falls through to English there, and
     * findLocale never returns it.
     */
    public static final String LocalePinyin = "zh-pn";
    public static final String LocaleRo = "ro";
    public static final String LocaleUr = "ur";
    public static final String LocaleTt = "tt";
    public static final String LocaleSr = "sr";
    /**
     * getLocaleType maps this to SerbianLatin. findLocale suggests it together with "sr" for any
     * system string beginning with "sr".
     */
    public static final String LocaleSrLatin = "sr-l";
    public static final String LocaleHu = "hu";
    public static final String LocaleSwahili = "sw";
    public static final String LocaleIndiaHindi = "hi";
    public static final String LocaleIndiaGujarati = "gu";
    /**
     * getLocaleType recognises this code, but findLocale only ever suggests plain "bn" for Bengali
     * system strings.
     */
    public static final String LocaleBengaliBangladesh = "bn-bd";
    public static final String LocaleBengali = "bn";
    public static final String LocalePunjabi = "pa";
    public static final String LocaleChuvash = "cv";
    public static final String LocaleChechen = "ce";
    public static final String LocaleSlovak = "sk";
    public static final String LocaleSlovene = "sl";
    public static final String LocaleAmharic = "am";
    public static final String LocaleBasque = "eu";
    public static final String LocaleBurmese = "my";
    public static final String LocaleYakut = "sah";
    public static final String LocaleIndonesian = "id";
    public static final String LocaleZulu = "zu";
    public static final String LocaleCatalan = "ca";
    public static final String LocaleKhmer = "km";
    public static final String LocaleLaotian = "lo";
    public static final String LocaleMacedonian = "mk";
    public static final String LocaleMalay = "ms";
    public static final String LocaleMongolian = "mn";
    public static final String LocaleNepali = "ne";
    public static final String LocaleRomansh = "rm";
    public static final String LocaleKannada = "kn";
    public static final String LocaleTamil = "ta";
    public static final String LocaleTelugu = "tel";
    public static final String LocaleMalayalam = "ml";
    public static final String LocaleSinhala = "si";

    /**
     * Equals the suffix of the five variant codes "ru_a", "it_a", "es_a", "de_a" and "fr_a".
     * getLocaleType maps each of them to the same LocaleType as the code without the suffix.
     */
    public static final String AlfabeticalEnd = "_a";

    /**
     * Recognised only by getLocaleType, which returns LocaleType.Esperanto for it; findLocale
     * never suggests it.
     */
    public static final String LocaleEsperanto = "esperanto";

    /**
     * Cache from layout code to display name. It stays empty until the first getFullLocale call
     * fills it from resources. Because it is static, every caller shares it and it is kept after
     * that.
     */
    private static Map<String, String> localeNames = new HashMap<>();
    /**
     * Display name for the layout currently stored in Settings.locale.
     */
    public static String getFullLocale() {
        return getFullLocale(Settings.locale);
    }
    public static String getFullLocale(String locale) {
        // The cache is filled only while it is empty. If the resource array of codes were empty,
        // the map would stay empty, the arrays would be read again on every call, and each lookup
        // would end in "?".
        if (localeNames.isEmpty()) {
            // Takes its Context from AppApplication.getInstance() rather than a parameter, so
            // callers need not pass one in.
            Context context = AppApplication.getInstance();
            // The two arrays are parallel: entry i of localeListValues is a code and entry i of
            // localeList is its display name. The loop runs over the codes, so localeList needs at
            // least as many entries, or names[i] throws ArrayIndexOutOfBoundsException. A code
            // listed twice keeps the later name, because put overwrites.
            String[] locales = context.getResources().getStringArray(R.array.localeListValues);
            String[] names = context.getResources().getStringArray(R.array.localeList);
            for (int i = 0; i < locales.length; i++)
                localeNames.put(locales[i], names[i]);
        }

        // HashMap.get returns null both for an unknown code and for a null argument, so either
        // case ends in the fallback below.
        String value = localeNames.get(locale);
        if (value != null) return value;

        // Placeholder shown for any code absent from localeListValues.
        return "?";
    }

    /**
     * Locale.toString joins language, country and any further parts with "_", so "pt_BR" becomes
     * "pt_br" here. Matching is by prefix, so only the leading language letters decide the result.
     */
    public static String findLocale() {
        return findLocale(Locale.getDefault().toString().toLowerCase());
    }

    /**
     * Returns either one layout code or several joined by ";", taken from the first branch whose
     * test matches. For most languages the extra codes are "en", a second script, or both kana
     * layouts.
     */
    public static String findLocale(
            String cur // may be "en_EN" or "en" (for en_EN)
    ) {
        // Fallback when no branch matches: for example, "zh_cn" passes every test below and yields
        // "en".
        String result = LocaleEn;
        // Lowercased again because this overload can be called directly with mixed case, and every
        // constant compared below is lowercase.
        cur = cur.toLowerCase();
        // Diagnostic logging only, done when MainActivity.TRACE is set; it does not affect the
        // result.
        if (MainActivity.TRACE) Log.i(MainActivity.TAG, "findLocale, cur=" + cur);
        // Branch order matters where one test is a prefix of another. "fr-ca" is checked by
        // equality before the "fr" prefix, "fil" before "fi", and "uz_c" before "uz". Example:
        // "uk_ua" fails every earlier test and returns "uk;ru;en". "nb_no" hits the "no"/"nb"
        // branch and returns "no". "de_at" returns "de".
        if (cur.equals(LocaleFrCa))
            result = LocaleFrCa;
        else if (cur.startsWith(LocaleFr))
            result = LocaleFr;
        else if (cur.startsWith(LocaleIt))
            result = LocaleIt;
        else if (cur.startsWith(LocaleEs))
            result = LocaleEs;
        else if (cur.startsWith(LocaleDe))
            result = LocaleDe;
        else if (cur.startsWith(LocaleKo))
            result = LocaleKo;
        else if (cur.startsWith(LocaleSv))
            result = LocaleSv;
        else if (cur.startsWith(LocaleDa))
            result = LocaleDa;
        else if (cur.startsWith(LocalePt))
            result = LocalePt;
        else if (cur.startsWith(LocaleCs))
            result = LocaleCs;
        else if (cur.startsWith(LocalePl))
            result = LocalePl;
        else if (cur.startsWith(LocaleEl))
            result = LocaleEl;
        else if (cur.startsWith(LocaleTr))
            result = LocaleTr;
        else if (cur.startsWith(LocaleHe) || cur.startsWith("iw"))
            result = LocaleHe;
        else if (cur.startsWith(LocaleAr))
            result = LocaleAr;
        else if (cur.startsWith(LocaleFilipino))
            result = LocaleFilipino;
        else if (cur.startsWith(LocaleFi))
            result = LocaleFi;
        else if (cur.startsWith(LocaleNo) || cur.startsWith("nb"))
            result = LocaleNo;
        else if (cur.startsWith(LocaleIndiaHindi))
            result = LocaleIndiaHindi;
        else if (cur.startsWith(LocaleIndiaGujarati))
            result = LocaleIndiaGujarati;
        else if (cur.startsWith(LocaleJa))
            result = LocaleJaHiragana + ";" + LocaleJaKatakana;
        else if (cur.startsWith(LocaleRu))
            result = LocaleRu + ";" + LocaleEn;
        else if (cur.startsWith(LocaleBe))
            result = LocaleBe + ";" + LocaleEn;
        else if (cur.startsWith(LocaleUk))
            result = LocaleUk + ";" + LocaleRu + ";" + LocaleEn;
        else if (cur.startsWith(LocaleKa))
            result = LocaleKa + ";" + LocaleEn;
        else if (cur.startsWith(LocaleKaz))
            result = LocaleKaz + ";" + LocaleEn;
        else if (cur.startsWith(LocaleUzbek))
            result = LocaleUzbek + ";" + LocaleEn;
        else if (cur.startsWith(LocaleHy))
            result = LocaleHy + ";" + LocaleEn;
        else if (cur.startsWith(LocaleKy))
            result = LocaleKy + ";" + LocaleEn;
        else if (cur.startsWith(LocaleLv))
            result = LocaleLv + ";" + LocaleEn;
        else if (cur.startsWith(LocaleLt))
            result = LocaleLt + ";" + LocaleEn;
        else if (cur.startsWith(LocaleEt))
            result = LocaleEt + ";" + LocaleEn;
        else if (cur.startsWith(LocaleAz))
            result = LocaleAz + ";" + LocaleEn;
        else if (cur.startsWith(LocaleTk))
            result = LocaleTk + ";" + LocaleEn;
        else if (cur.startsWith(LocaleTg))
            result = LocaleTg + ";" + LocaleEn;
        else if (cur.startsWith(LocaleTt))
            result = LocaleTt + ";" + LocaleEn;
        else if (cur.startsWith(LocaleBa))
            result = LocaleBa + ";" + LocaleEn;
        else if (cur.startsWith(LocaleRo))
            result = LocaleRo;
        else if (cur.startsWith(LocaleSr))
            result = LocaleSr + ";" + LocaleSrLatin;
        else if (cur.startsWith(LocaleNl))
            result = LocaleNl;
        else if (cur.startsWith(LocaleNlAzerty))
            result = LocaleNlAzerty;
        else if (cur.startsWith(LocaleUr))
            result = LocaleUr;
        else if (cur.startsWith(LocaleTh))
            result = LocaleTh;
        else if (cur.startsWith(LocaleHu))
            result = LocaleHu;
        else if (cur.startsWith(LocaleSwahili))
            result = LocaleSwahili;
        else if (cur.startsWith(LocaleBengali))
            result = LocaleBengali;
        else if (cur.startsWith(LocalePunjabi))
            result = LocalePunjabi;
        else if (cur.startsWith(LocalePersian))
            result = LocalePersian;
        else if (cur.startsWith(LocaleMarathi))
            result = LocaleMarathi;
        else if (cur.startsWith(LocaleChuvash))
            result = LocaleChuvash;
        else if (cur.startsWith(LocaleAlbanian))
            result = LocaleAlbanian;
        else if (cur.startsWith(LocaleBulgarian))
            result = LocaleBulgarian;
        else if (cur.startsWith(LocaleIcelandic))
            result = LocaleIcelandic;
        else if (cur.startsWith(LocaleCroatian))
            result = LocaleCroatian;
        else if (cur.startsWith(LocaleSlovak))
            result = LocaleSlovak;
        else if (cur.startsWith(LocaleChechen))
            result = LocaleChechen;
        else if (cur.startsWith(LocaleSlovene))
            result = LocaleSlovene;
        else if (cur.startsWith(LocaleAmharic))
            result = LocaleAmharic;
        else if (cur.startsWith(LocaleAfrikaans))
            result = LocaleAfrikaans;
        else if (cur.startsWith(LocaleBasque))
            result = LocaleBasque;
        else if (cur.startsWith(LocaleBurmese))
            result = LocaleBurmese;
        else if (cur.startsWith(LocaleVietnamese))
            result = LocaleVietnamese;
        else if (cur.startsWith(LocaleGalician))
            result = LocaleGalician;
        else if (cur.startsWith(LocaleZulu))
            result = LocaleZulu;
        else if (cur.startsWith(LocaleCatalan))
            result = LocaleCatalan;
        else if (cur.startsWith(LocaleKhmer))
            result = LocaleKhmer;
        else if (cur.startsWith(LocaleLaotian))
            result = LocaleLaotian;
        else if (cur.startsWith(LocaleMacedonian))
            result = LocaleMacedonian;
        else if (cur.startsWith(LocaleMalay))
            result = LocaleMalay;
        else if (cur.startsWith(LocaleMongolian))
            result = LocaleMongolian;
        else if (cur.startsWith(LocaleNepali))
            result = LocaleNepali;
        else if (cur.startsWith(LocaleRomansh))
            result = LocaleRomansh;
        else if (cur.startsWith(LocaleYakut))
            result = LocaleYakut;
        else if (cur.startsWith(LocaleIndonesian))
            result = LocaleIndonesian;
        else if (cur.startsWith(LocaleUzbekLatin))
            result = LocaleUzbekLatin;
        else if (cur.startsWith(LocaleKannada))
            result = LocaleKannada;
        else if (cur.startsWith(LocaleTamil))
            result = LocaleTamil;
        else if (cur.startsWith(LocaleTelugu))
            result = LocaleTelugu;
        else if (cur.startsWith(LocaleMalayalam))
            result = LocaleMalayalam;
        else if (cur.startsWith(LocaleSinhala))
            result = LocaleSinhala;
        else if (cur.startsWith(LocaleTagalog))
            result = LocaleTagalog;

        // Callers must handle the ";"-separated form. For instance, "ja_jp" yields "ja-h;ja-k",
        // "sr_rs" yields "sr;sr-l" and "ru_ru" yields "ru;en", while "it_it" yields just "it".
        return result;
    }

    /**
     * Converts a stored layout code into its LocaleType by exact, case-sensitive equality. It
     * returns English for "en" and for anything not listed. The receiver of every equals call is
     * layout, so a null argument throws a NullPointerException.
     */
    public static LocaleType getLocaleType(String layout) {
        // Both "fr" and its "_a" variant become Francais, so isFrancais cannot tell them apart.
        if (layout.equals(LocaleFr))
            return LocaleType.Francais;
        if (layout.equals(LocaleFrAbc))
            return LocaleType.Francais;
        // The Canadian code gets its own Francais_Qwerty value rather than Francais, so isFrancais
        // is false for it.
        if (layout.equals(LocaleFrCa))
            return LocaleType.Francais_Qwerty;
        // The rest is one else-if chain. Each code is tested in exactly one branch, so the order
        // affects only how many comparisons run. Several codes collapse to one type: "it"/"it_a",
        // "es"/"es_a", "de"/"de_a", "ja"/"ja-h" and "ru"/"ru_a"/"ru_f". "hu" gives Magyar and
        // "sr-l" gives SerbianLatin, neither of which has an isXxx predicate here.
        if (layout.equals(LocaleIt))
            return LocaleType.Italiano;
        else if (layout.equals(LocaleItAbc))
            return LocaleType.Italiano;
        else if (layout.equals(LocaleEs))
            return LocaleType.Espanol;
        else if (layout.equals(LocaleEsAbc))
            return LocaleType.Espanol;
        else if (layout.equals(LocaleDe))
            return LocaleType.Deutsch;
        else if (layout.equals(LocaleDeAbc))
            return LocaleType.Deutsch;
        else if (layout.equals(LocaleKo))
            return LocaleType.Korean;
        else if (layout.equals(LocaleSv))
            return LocaleType.Svenska;
        else if (layout.equals(LocaleDa))
            return LocaleType.Danish;
        else if (layout.equals(LocalePt))
            return LocaleType.Portugale;
        else if (layout.equals(LocaleCs))
            return LocaleType.Chezh;
        else if (layout.equals(LocalePl))
            return LocaleType.Polska;
        else if (layout.equals(LocaleEl))
            return LocaleType.Greek;
        else if (layout.equals(LocaleTh))
            return LocaleType.Thai;
        else if (layout.equals(LocaleTr))
            return LocaleType.Turkish;
        else if (layout.equals(LocaleUk))
            return LocaleType.Ukrainian;
        else if (layout.equals(LocaleHe))
            return LocaleType.Hebrew;
        else if (layout.equals(LocaleFi))
            return LocaleType.Finnish;
        else if (layout.equals(LocaleNo))
            return LocaleType.Norwegian;
        else if (layout.equals(LocaleAr))
            return LocaleType.Arabic;
        else if (layout.equals(LocaleKa))
            return LocaleType.Georgian;
        else if (layout.equals(LocaleBe))
            return LocaleType.Belorussian;
        else if (layout.equals(LocaleTt))
            return LocaleType.Tatar;
        else if (layout.equals(LocaleBa))
            return LocaleType.Bashkir;
        else if (layout.equals(LocaleHy))
            return LocaleType.Armenian;
        else if (layout.equals(LocaleKy))
            return LocaleType.Kyrgyz;
        else if (layout.equals(LocaleLv))
            return LocaleType.Latvian;
        else if (layout.equals(LocaleLt))
            return LocaleType.Lithuanian;
        else if (layout.equals(LocaleEt))
            return LocaleType.Estonian;
        else if (layout.equals(LocaleAz))
            return LocaleType.Azerbaijan;
        else if (layout.equals(LocaleAzCyrillic))
            return LocaleType.AzerbaijanCyrillic;
        else if (layout.equals(LocaleTk))
            return LocaleType.Turkmen;
        else if (layout.equals(LocaleTg))
            return LocaleType.Tajik;
        else if (layout.equals(LocaleRo))
            return LocaleType.Romanian;
        else if (layout.equals(LocaleSr))
            return LocaleType.Serbian;
        else if (layout.equals(LocaleSrLatin))
            return LocaleType.SerbianLatin;
        else if (layout.equals(LocaleNl))
            return LocaleType.Dutch;
        else if (layout.equals(LocaleNlAzerty))
            return LocaleType.Dutch_Azerty;
        else if (layout.equals(LocaleIndiaHindi))
            return LocaleType.IndiaHindi;
        else if (layout.equals(LocaleIndiaGujarati))
            return LocaleType.IndiaGujarati;
        else if (layout.equals(LocaleJa) || layout.equals(LocaleJaHiragana))
            return LocaleType.JapanHiragana;
        else if (layout.equals(LocaleJaKatakana))
            return LocaleType.JapanKatakana;
        else if (layout.equals(LocaleRu))
            return LocaleType.Russian;
        else if (layout.equals(LocaleKaz))
            return LocaleType.Kazakh;
        else if (layout.equals(LocaleUzbekLatin))
            return LocaleType.UzbekLatin;
        else if (layout.equals(LocaleUr))
            return LocaleType.Urdu;
        else if (layout.equals(LocaleHu))
            return LocaleType.Magyar;
        else if (layout.equals(LocaleSwahili))
            return LocaleType.Swahili;
        else if (layout.equals(LocaleBengali))
            return LocaleType.Bengali;
        else if (layout.equals(LocaleBengaliBangladesh))
            return LocaleType.BengaliBangladesh;
        else if (layout.equals(LocalePunjabi))
            return LocaleType.Punjabi;
        else if (layout.equals(LocalePersian))
            return LocaleType.Persian;
        else if (layout.equals(LocaleMarathi))
            return LocaleType.Marathi;
        else if (layout.equals(LocaleChuvash))
            return LocaleType.Chuvash;
        else if (layout.equals(LocaleAlbanian))
            return LocaleType.Albanian;
        else if (layout.equals(LocaleBulgarian))
            return LocaleType.Bulgarian;
        else if (layout.equals(LocaleIcelandic))
            return LocaleType.Icelandic;
        else if (layout.equals(LocaleCroatian))
            return LocaleType.Croatian;
        else if (layout.equals(LocaleSlovak))
            return LocaleType.Slovak;
        else if (layout.equals(LocaleChechen))
            return LocaleType.Chechen;
        else if (layout.equals(LocaleRuAbc))
            return LocaleType.Russian;
        else if (layout.equals(LocaleRuPhonetic))
            return LocaleType.Russian;
        else if (layout.equals(LocaleSlovene))
            return LocaleType.Slovene;
        else if (layout.equals(LocaleAmharic))
            return LocaleType.Amharic;
        else if (layout.equals(LocaleAfrikaans))
            return LocaleType.Afrikaans;
        else if (layout.equals(LocaleBasque))
            return LocaleType.Basque;
        else if (layout.equals(LocaleBurmese))
            return LocaleType.Burmese;
        else if (layout.equals(LocaleVietnamese))
            return LocaleType.Vietnamese;
        else if (layout.equals(LocaleGalician))
            return LocaleType.Galician;
        else if (layout.equals(LocaleZulu))
            return LocaleType.Zulu;
        else if (layout.equals(LocaleCatalan))
            return LocaleType.Catalan;
        else if (layout.equals(LocaleKhmer))
            return LocaleType.Khmer;
        else if (layout.equals(LocaleLaotian))
            return LocaleType.Laotian;
        else if (layout.equals(LocaleMacedonian))
            return LocaleType.Macedonian;
        else if (layout.equals(LocaleMalay))
            return LocaleType.Malay;
        else if (layout.equals(LocaleMongolian))
            return LocaleType.Mongolian;
        else if (layout.equals(LocaleNepali))
            return LocaleType.Nepali;
        else if (layout.equals(LocaleRomansh))
            return LocaleType.Romansh;
        else if (layout.equals(LocaleFilipino))
            return LocaleType.Filipino;
        else if (layout.equals(LocaleYakut))
            return LocaleType.Yakut;
        else if (layout.equals(LocaleIndonesian))
            return LocaleType.Indonesian;
        else if (layout.equals(LocaleUzbek))
            return LocaleType.Uzbek;
        else if (layout.equals(LocaleKannada))
            return LocaleType.Kannada;
        else if (layout.equals(LocaleTamil))
            return LocaleType.Tamil;
        else if (layout.equals(LocaleTelugu))
            return LocaleType.Telugu;
        else if (layout.equals(LocaleMalayalam))
            return LocaleType.Malayalam;
        else if (layout.equals(LocaleSinhala))
            return LocaleType.Sinhala;
        else if (layout.equals(LocaleTagalog))
            return LocaleType.Tagalog;
        else if (layout.equals(LocaleEsperanto))
            return LocaleType.Esperanto;
        else
            return LocaleType.English;
    }
}
