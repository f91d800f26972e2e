// Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves.
// A plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
