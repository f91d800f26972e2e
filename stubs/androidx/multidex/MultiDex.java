// Stand-in for androidx.multidex's MultiDex, which no registry here serves.
// Installing secondary dex files has nothing to do on this host, where all classes load from one
// place.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
