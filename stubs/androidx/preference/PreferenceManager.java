// Stand-in for androidx.preference's PreferenceManager, which no registry here serves.
// Hands on to the framework's android.preference.PreferenceManager, which keeps the same file.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
