/*
 * Fetches string resources and upper-cases them with the system-wide locale from
 * Resources.getSystem(), not the locale of the given context. The TextView variant leaves the text
 * unchanged when that locale's language code is "mr".
 */
package com.galsatix.keyboard.material_design;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import java.util.Locale;

public class DesignUtils {


    public static void setUpperLocaleString(Context context, TextView textView, int id) {
        Locale localeNow = Resources.getSystem().getConfiguration().locale;
        String string = context.getResources().getString(id);
        if (!"mr".equals(localeNow.getLanguage()))
            textView.setText(string.toUpperCase(localeNow));
        else
            textView.setText(string);
    }

    public static String getUpperLocaleString(Context context, int id) {
        Locale localeNow = Resources.getSystem().getConfiguration().locale;
        String string = context.getResources().getString(id);
        return string.toUpperCase(localeNow);
    }

}
