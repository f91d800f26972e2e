/*
 * Case conversion and asset loading shared by the language layouts. toLowerCase and toUpperCase
 * pass an explicit Locale built from "en", "en", so the result does not depend on the device's
 * default locale. getCharsList reads a UTF-16LE text asset through loadAssetTextAsString, which
 * rejoins the asset's lines with '\n'. It then splits that text by line and by single space into
 * one flat list of tokens.
 */
package com.galsatix.keyboard.keyboard.languages.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.galsatix.keyboard.LocaleHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageUtils {

    public static String toLowerCase(final String string){
        if (LocaleHelper.isTurkish()){
            return string.toLowerCase(new Locale("en", "en"));
        }
        else {
            return string.toLowerCase(new Locale("en", "en"));
        }
    }

    public static String toUpperCase(final String string){
        if (LocaleHelper.isTurkish()){
            return string.toUpperCase(new Locale("en", "en"));
        }
        else {
            return string.toUpperCase(new Locale("en", "en"));
        }
    }

    /**
     * readLine strips each terminator, including \r\n, so a newline is added only between lines:
     * "a b\r\nc\n" comes back as "a b\nc". When opening or reading throws, the error is logged and
     * null is returned. The finally block closes the reader whenever it was created.
     */
    private static String loadAssetTextAsString(final Context context, final String name) {
        BufferedReader in = null;
        try {
            final StringBuilder buf = new StringBuilder();
            final AssetManager res = context.getAssets();
            final InputStream is = res.open(name);
            in = new BufferedReader(new InputStreamReader(is, "UTF-16LE"));

            String str;
            boolean isFirst = true;

            while ((str = in.readLine()) != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append('\n');
                }
                buf.append(str);
            }

            return buf.toString();
        } catch (final IOException e) {
            Log.e("main", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    Log.e("main", "Error closing asset " + name);
                }
            }
        }

        return null;
    }

    /**
     * Tokens keep file order, so "a b\nc" yields [a, b, c]. Splitting on one space leaves an empty
     * token between two adjacent spaces, and those empty strings are added to the result as well.
     */
    public static List<String> getCharsList(final Context context, final String name){
        List<String> result = new ArrayList<>();
        final String text = loadAssetTextAsString(context, name);
        final String[] split = text.split("\n");

        for (String chars : split){
            final ArrayList<String> list = new ArrayList<>(Arrays.asList(chars.split(" ")));
            for (String aIter : list) {
                result.add(aIter);
            }
        }
        return result;
    }
}
