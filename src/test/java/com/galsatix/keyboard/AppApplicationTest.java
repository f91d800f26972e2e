/*
 * Checks that the application Robolectric creates is the one AppApplication.getInstance returns,
 * and that onCreate loads stored preferences into Settings.
 */
package com.galsatix.keyboard;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void applicationStartsAndLoadsSettings() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppApplication.getInstance());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(Settings.prefLongPressTime, 321).commit();
        // onCreate runs a second time here, so it reads the 321 committed just before.
        app.onCreate();
        assertEquals(321, Settings.LongPressTime);
    }
}
