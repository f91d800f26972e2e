// Stand-in for androidx.multidex's MultiDexApplication, which no registry here serves.
// A plain Application: this host loads all classes from one place.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
