package com.galsatix.keyboard;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsatix.keyboard.material_design.new_design.MainFragment;
import com.galsatix.keyboard.material_design.new_design.fragment.PurchaseFragment;
import com.obnevik.keyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The licence refresh, the purchase page and the keyboard's unlock strip, run through the billing,
 * ads and consent stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    // The preference j.setState writes: present only once a refresh (or a purchase) stored a state.
    private static final String STATE = "prefLastDays";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        Ime.set(true, true);
        prefs.edit().putBoolean("TutorialViewed", true).commit();
        Settings.loadSetting(app);
    }

    @After
    public void tearDown() throws Exception {
        settle(300);
        BillingClient.ownedPurchases.clear();
        MainFragment.isUnlocked = false;
    }

    /** Runs the main looper while the billing setup, IabHelper2's worker and the Timers finish. */
    private static void settle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MainActivity> start(Intent intent) throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle(1200);
        return c;
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static boolean pageShown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof PurchaseFragment
                && visibility(activity, R.id.fragmentLayout) == View.VISIBLE;
    }

    // Licence refresh: the store answers with nothing owned, onNonBuys stores unpaid.
    @Test
    public void licenceRefreshStoresUnpaid() throws Exception {
        MainActivity activity = start(null).get();
        assertTrue(prefs.contains(STATE));
        assertEquals(-2, AppHelper.getLastDays(app));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tab1));
    }

    // A purchase of the unlock whose signature does not verify is refused by the check.
    @Test
    public void forgedPurchaseLeavesAppUnpaid() throws Exception {
        byte[] sig = new byte[256];
        Arrays.fill(sig, (byte) 7);
        ArrayList<Purchase> owned = new ArrayList<>();
        owned.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.galsatix.keyboard.unlock\","
                + "\"purchaseState\":1,\"purchaseToken\":\"t1\"}", Base64.encodeToString(sig, Base64.NO_WRAP)));
        BillingClient.ownedPurchases.put(BillingClient.ProductType.INAPP, owned);

        MainActivity activity = start(null).get();
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MV_Billing_2"))
            refused |= item.type == Log.WARN && item.msg.contains("verification **FAILED**");
        assertTrue(refused);
        assertEquals(-2, AppHelper.getLastDays(app));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tab1));
    }

    // Buying the full version: tab1 -> purchase page -> one-time unlock -> BillingHelper.doBuy.
    @Test
    public void buyFullVersionStaysUnpaid() throws Exception {
        ActivityController<MainActivity> c = start(null);
        MainActivity activity = c.get();
        assertTrue(prefs.contains(STATE)); // billing set up and its first query done
        activity.findViewById(R.id.tab1).performClick();
        settle(300);
        assertTrue(pageShown(activity));
        activity.findViewById(R.id.innappPurchase).performClick();
        settle(300);
        boolean reached = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("main")) reached |= item.msg.equals("doBuy1");
        assertTrue(reached);
        assertEquals(-2, AppHelper.getLastDays(app));
        assertTrue(pageShown(activity));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tab1));

        // The declined purchase released IabHelper2's busy flag: the refresh on resume runs again.
        prefs.edit().remove(STATE).commit();
        c.pause().resume();
        settle(1000);
        assertTrue(prefs.contains(STATE));
    }

    // Unlocked: with the paid state set by the test, tab1 is hidden and no banner is made.
    @Test
    public void unlockedHidesPurchaseTabAndBanner() {
        AppHelper.setState(true, 11);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, visibility(activity, R.id.tab1));
        assertNull(activity.getAdsHelper());
        assertEquals(View.VISIBLE, visibility(activity, R.id.toolbar_title));
    }

    // The keyboard asks to buy: the strip's click opens MainActivity on the purchase page.
    @Test
    public void keyboardStripOpensPurchasePage() throws Exception {
        KeyboardHost host = new KeyboardHost();
        host.inputView.findViewById(R.id.ads_price_textview2).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(MainActivity.BuyDialog, false));

        MainActivity activity = start(intent).get();
        assertTrue(pageShown(activity));
        assertFalse(activity.getIntent().hasExtra(MainActivity.BuyDialog));
    }
}
