/*
 * Walks MainActivity's first-launch flow. Ime.set switches the two flags the wizard checks, and
 * the test moves through FirstLaunchFragment's steps by clicks and by handing window focus back,
 * as the system does when settings or a picker close. A second test pages through TutorialActivity
 * and checks that it runs only once, since finishing it stores TutorialViewed. Robolectric gives
 * each test fresh preferences, so the tutorial is unseen at the start of both.
 */
package com.galsatix.keyboard.material_design;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galsatix.keyboard.Ime;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.material_design.new_design.MainFragment;
import com.obnevik.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system hands focus back (settings or picker closed); FirstLaunchFragment re-checks 500 ms later. */
    private static void focusBack(ActivityController<MainActivity> c) throws InterruptedException {
        c.windowFocusChanged(true);
        // 800 ms covers the 500 ms re-check with room to spare, and the drain that follows runs
        // the delayed check.
        Thread.sleep(800);
        idle();
    }

    private static int color(MainActivity a, int card) {
        // Assumes each step card's background is a ColorDrawable; a card turns colorPrimary once
        // its step is done.
        return ((ColorDrawable) a.findViewById(card).getBackground()).getColor();
    }

    @Test
    public void setupWizard() throws Exception {
        Ime.set(false, false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        idle();
        assertTrue(a.getFragmentManager().findFragmentById(R.id.container_body) instanceof FirstLaunchFragment);
        assertEquals(InputService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());

        a.findViewById(R.id.step).performClick();
        idle();
        a.findViewById(R.id.positiveButton).performClick();
        idle();
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // The dialog is gone once its button has opened the input method settings.
        assertNull(a.findViewById(R.id.positiveButton));

        Ime.set(true, false);
        InputService service = Robolectric.buildService(InputService.class).create().get();
        // With the first flag now true, handling the intent brings MainActivity back to the front.
        service.onHandleIntent(null);
        assertEquals(MainActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        focusBack(c);
        int primary = a.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, color(a, R.id.step1));

        Ime.set(true, true);
        focusBack(c);
        assertEquals(primary, color(a, R.id.step2));
        // With both steps done, clicking step2 swaps in MainFragment, and since TutorialViewed is
        // still unset, the tutorial starts.
        a.findViewById(R.id.step2).performClick();
        idle();
        assertTrue(a.getFragmentManager().findFragmentById(R.id.container_body) instanceof MainFragment);
        assertEquals(TutorialActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorial() {
        Ime.set(true, true);
        Settings.loadSetting(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        TutorialActivity t = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        // The tutorial shows its pictures in this order, one per click on next, and the fourth
        // click finishes it.
        int[] images = {R.id.tutorImage3, R.id.tutorImage5, R.id.tutorImage1, R.id.tutorImage2};
        for (int i = 0; i < 4; i++) {
            idle();
            assertTrue(t.findViewById(images[i]).isShown());
            t.findViewById(R.id.next).performClick();
        }
        assertTrue(t.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(t).getBoolean("TutorialViewed", false));

        // Cycling the activity through a restart reruns its start-up checks; with TutorialViewed
        // stored, no activity is started.
        main.pause().stop().restart().start().resume();
        idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
