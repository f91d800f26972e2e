/*
 * Hosts the keyboard's settings screen. On start it shows either the main settings fragment or a
 * first-launch fragment, depending on whether this keyboard is the default input method. On resume
 * it sends launch-intent extras to specific MainFragment pages. Once setup is done and the
 * tutorial has been seen, it runs a User Messaging Platform consent update, which may load and
 * show a consent form and saves the outcome through Settings. A banner ad lives in the top toolbar
 * only while AppHelper.getLastDays is below -1. A static weak reference lets static helpers,
 * timers and callbacks reach the live instance without keeping it alive.
 */
package com.galsatix.keyboard;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.obnevik.keyboard.R;
import com.galsatix.keyboard.ads.Ads6New;
import com.galsatix.keyboard.ads.AdsHolderInterface;
import com.galsatix.keyboard.ads.AdsMedition;
import com.galsatix.keyboard.billing.BillingHelper;
import com.galsatix.keyboard.material_design.FirstLaunchFragment;
import com.galsatix.keyboard.material_design.TutorialActivity;
import com.galsatix.keyboard.material_design.new_design.MainFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity implements AdsHolderInterface {
	public static final boolean IS_KEYBOARD = true;
	public static final String FromKeyboard = "FromKeyboard";
	public static final String BuyDialog = "BuyDialog";

	/**
	 * Gates only the error logs in callRateGame and getNumber and the focus log in
	 * onWindowFocusChanged; most Log.i calls here ignore it.
	 */
	public static boolean TRACE = false; //show LOGS
	public static String TAG = "main";

	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation, after
	 * destruction, or once the activity has been collected.
	 */
	private static WeakReference<MainActivity> instance;


	private Ads6New adsHelper;
	/**
	 * True between onResume and onPause; isActive() reads it through the static instance rather
	 * than directly.
	 */
	public boolean isActive = false;
	TextView toolbarTitle;
	RelativeLayout containerToolbar;
	/**
	 * The fragment now in container_body; onStart and showSettings replace it, and back handling,
	 * ad logic and unlock logic all test its type.
	 */
	Fragment fragment_view;
	private BillingHelper mBillingManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
		containerToolbar = (RelativeLayout) findViewById(R.id.toolbar_top);
		instance = new WeakReference<MainActivity>(this);
		initBilling();
	}

	public Ads6New getAdsHelper() {
		return this.adsHelper;
	}

	public View getMainView(){
		return findViewById(R.id.container_body);
	}

	@Override public void onSaveInstanceState(Bundle out) {
	}

	public void setMargin(int rightMargin) {
	}

	@Override
	public Context getContext() {
		return this;
	}


	//*****************GDPR CODE*******************

	private ConsentInformation consentInformation = null;
	private ConsentForm consentForm = null;
	boolean consentInfoUpdated = false;

	/**
	 * First reloads the cached consent flags from Settings, then asks UMP for the current status.
	 * The callbacks arrive later, so Settings.google_consent_needed can change after this method
	 * returns. A REQUIRED status stores the flags and loads a form if one is available. Any other
	 * status clears the needed flag. A failure only logs and keeps the cached values.
	 */
	private void requestConsentInfoUpdate() {
		Settings.google_consent_needed = Settings.isConsentNeeded(this);
		Settings.non_personalized = Settings.isNonPersonalized(this);

		// Reset so that it becomes true only after this request succeeds.
		consentInfoUpdated = false;
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();

		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(
				this,
				params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						Log.i(TAG, "onConsentInfoUpdateSuccess status:" + consentInformation.getConsentStatus());
						consentInfoUpdated = true;
						// The callback can run after the activity is gone, so saving goes through
						// the weak instance and is skipped when it is null, while the static flag
						// is still updated.
						MainActivity activity = MainActivity.getActivity();
						if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
							Settings.google_consent_needed = true;
							if(activity != null){
								Settings.saveConsentNeeded(activity);
								Settings.saveEeaLocation(activity);
							}
							Log.i(TAG, "consentInformation: need to load form");
							if (consentInformation.isConsentFormAvailable()) {
								loadForm();
							} else {
								Log.i(TAG, "isConsentFormAvailable = false");
							}
						} else {
							Settings.google_consent_needed = false;
							if(activity != null)
								Settings.saveConsentNeeded(activity);
						}

					}
				},
				new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError formError) {
						Log.i(TAG, "onConsentInfoUpdateFailure:" + formError.getMessage());
					}
				});
	}

	/**
	 * Loads asynchronously and on success stores the form and shows it at once. On failure the
	 * stored form is cleared, so the next showConsentForm starts a new load.
	 */
	public void loadForm() {
		Log.i(TAG, "UserMessagingPlatform.loadConsentForm");
		UserMessagingPlatform.loadConsentForm(
				this,
				new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
					@Override
					public void onConsentFormLoadSuccess(ConsentForm consentForm) {
						Log.i(TAG, "onConsentFormLoadSuccess");
						MainActivity.this.consentForm = consentForm;
						showConsentForm();
					}
				},
				new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
					@Override
					public void onConsentFormLoadFailure(FormError formError) {
						Log.i(TAG, "onConsentFormLoadFailure:" + formError.getMessage());
						consentForm = null;
					}
				}
		);
	}

	/**
	 * Runs on the UI thread. With no loaded form it calls loadForm, whose success calls back here.
	 * After dismissal, an OBTAINED status goes to googleConsentAccept. Any other status switches
	 * to non-personalized ads and saves that choice.
	 */
	public void showConsentForm() {
		Log.i(TAG, "showConsentFormInner");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (consentForm == null) {
					loadForm();
				} else {
					consentForm.show(
							MainActivity.this,
							new ConsentForm.OnConsentFormDismissedListener() {
								@Override
								public void onConsentFormDismissed(FormError formError) {
									Log.i(TAG, "onConsentFormDismissed");
									if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
										Log.i(TAG, "ConsentStatus.OBTAINED");
										googleConsentAccept();
									} else {
										Log.i(TAG, "Consent not obtained");
										// to show non personalized
										Settings.non_personalized = true;
										MainActivity activity = MainActivity.getActivity();
										if(activity != null)
											Settings.saveNonPersonalized(activity);
									}
									// Dismissal errors are only logged, after the status branch
									// has already run.
									if (formError != null) {
										Log.i(TAG, "onConsentFormDismissed error:" + formError.getMessage());
									}
								}
							}
					);
				}
			}
		});
	}

	/**
	 * Acts only when consent was marked as needed and the instance is still alive; it then clears
	 * and saves the flag and rebuilds the ad request with the new consent state.
	 */
	void googleConsentAccept(){
		if(!Settings.google_consent_needed)
			return;

		MainActivity mainActivity = MainActivity.getActivity();
		if(mainActivity == null){
			return;
		}
		Log.i(TAG, "new: googleConsentAccept");
		Settings.google_consent_needed = false;
		Settings.saveConsentNeeded(this);
		updateAdsView();
	}

	/**
	 * Reads IABTCF_gdprApplies from the default shared preferences; a missing key reads as 0 and
	 * gives false. From Android N the default file is opened by name through the framework; below
	 * N the AndroidX helper is used.
	 */
	public boolean isGDPR() {
		SharedPreferences prefs = null;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
		}
		else
			prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
		int gdpr = prefs.getInt("IABTCF_gdprApplies", 0);
		Log.i(TAG, "IABTCF_gdprApplies="+gdpr);
		return gdpr == 1;
	}

	/**
	 * Each TCF string holds '0'/'1' characters, where position n-1 is the flag for id n. Ads need
	 * consent for vendor 755 and purpose 1. Each of purposes 2, 7, 9 and 10 also needs either
	 * consent with vendor consent, or legitimate interest with vendor legitimate interest. A
	 * missing key yields an empty string, which fails every check.
	 */
	public boolean canShowAds() {
		SharedPreferences prefs = null;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
		}
		else
			prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
		String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
		String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
		String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
		String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

		Log.i(TAG, "IABTCF_PurposeConsents="+purposeConsent);
		Log.i(TAG, "IABTCF_VendorConsents="+vendorConsent);
		Log.i(TAG, "IABTCF_VendorLegitimateInterests="+vendorLI);
		Log.i(TAG, "IABTCF_PurposeLegitimateInterests="+purposeLI);

		// Minimum required vendors
		boolean googleVendorEnabled = hasAttribute(vendorConsent, 755);
		boolean googleVendorEnabledLI = hasAttribute(vendorLI, 755);
		Log.i(TAG, "hasGoogleVendorConsent="+googleVendorEnabled + ", hasGoogleVendorLI="+googleVendorEnabledLI);
		// Minimum required purposes
		boolean canShowAds = hasConsentFor(Arrays.asList(1), purposeConsent, googleVendorEnabled)
				&& hasConsentOrLegitimateInterestFor(Arrays.asList(2, 7, 9, 10), purposeConsent, purposeLI, googleVendorEnabled, googleVendorEnabledLI)
				;
		Log.i(TAG, "canShowAds="+ canShowAds);
		return canShowAds;
	}

	/**
	 * Uses the same rules as canShowAds, but purpose consent must also cover purposes 3 and 4.
	 */
	public boolean canShowPersonalizedAds() {
		SharedPreferences prefs = null;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
		}
		else
			prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
		String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
		String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
		String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
		String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

		// Minimum required vendors
		boolean googleVendorEnabled = hasAttribute(vendorConsent, 755);
		boolean googleVendorEnabledLI = hasAttribute(vendorLI, 755);

		// Minimum required purposes
		boolean personalizedAds = hasConsentFor(Arrays.asList(1, 3, 4), purposeConsent, googleVendorEnabled)
				&& hasConsentOrLegitimateInterestFor(Arrays.asList(2, 7, 9, 10), purposeConsent, purposeLI, googleVendorEnabled, googleVendorEnabledLI);
		Log.i(TAG, "canShowPersonalizedAds="+ personalizedAds);
		return personalizedAds;
	}

	/**
	 * The index is 1-based. For input "1011", index 3 passes the length check (4 >= 3) and
	 * charAt(2) is '1', so it returns true. Index 5 returns false because the string is too short.
	 */
	private boolean hasAttribute(String input, int index) {
		return input.length() >= index && input.charAt(index - 1) == '1';
	}

	//Check if consent is given for requested purposes and vendor (if present)
	private boolean hasConsentFor(List<Integer> purposes, String purposeConsent, boolean hasVendorConsent) {
		// Without vendor consent no purpose can pass, so the loop is skipped.
		if (!hasVendorConsent)
			return false;
		for (int purpose : purposes) {
			if (!hasAttribute(purposeConsent, purpose)) {
			    return false;
			}
		}
		return true;
	}

	//Check if consent or legitimate interest is given for requested purposes and vendor (if present).
	private boolean hasConsentOrLegitimateInterestFor(List<Integer> purposes, String purposeConsent, String purposeLI, boolean hasVendorConsent, boolean hasVendorLI) {
		for (int purpose : purposes) {
			// Each path needs its purpose bit and the matching vendor bit together. For example,
			// with purpose 7's legitimate-interest bit set but only vendor consent present, the
			// legitimate-interest path fails, so purpose 7 passes only if its consent bit is set.
			boolean purposeLegitimateInterestication = hasAttribute(purposeLI, purpose) && hasVendorLI;
			boolean purposeConsentication = hasAttribute(purposeConsent, purpose) && hasVendorConsent;

			if (!(purposeLegitimateInterestication || purposeConsentication)) {
				return false;
			}
		}
		return true;
	}

	public void setToolbarTitle(String name){
		toolbarTitle.setText(name);
	}

	@Override
	public void onBackPressed() {
		// Back goes first to MainFragment's own navigation when it reports isBack; otherwise the
		// activity's default back behaviour runs.
		if(fragment_view instanceof MainFragment && ((MainFragment) fragment_view).isBack())
			((MainFragment) fragment_view).backButton();
		else
			super.onBackPressed();
	}


	public void showSettings() {
		fragment_view = new MainFragment();
		showFragment();
	}

	public void showTutorial() {
		Intent intent = new Intent(this, TutorialActivity.class);
		startActivity(intent);
	}

	/**
	 * replace removes whatever was in container_body; a null fragment leaves the container
	 * unchanged.
	 */
	private void showFragment() {
		if (fragment_view != null) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.container_body, fragment_view);
			transaction.commit();
		}
	}

	/**
	 * Opens the store page through the static instance. Any exception, such as no app handling the
	 * store URI, is caught and logged only when TRACE is set.
	 */
	public static void callRateGame(String packageName) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + packageName));
			getInstance().startActivity(intent);
		} catch (Exception ex) {
			if (TRACE) Log.e(TAG, "callRateGame exception: ", ex);
		}
	}

	public static MainActivity getInstance(){
		if(instance == null)
			return null;
		return instance.get();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs every time the activity becomes visible, so a new fragment is built each time and
		// reflects any change in the default input method.
		boolean thisKeyboardSetAsDefaultIME = SetupSupport.isThisKeyboardSetAsDefaultIME(this);
		if(thisKeyboardSetAsDefaultIME){
			showSettings();
		} else {
			fragment_view = new FirstLaunchFragment();
			showFragment();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause");
		isActive = false;

		// Only an ad helper that updateAdsView has already created is notified.
		if(adsHelper != null)
			adsHelper.onFinishInputView(this);
	}

	/**
	 * Storing the new intent lets onResume read the extras of the latest launch instead of the
	 * first one.
	 */
	@Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); setIntent(intent); }

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;

		int last = AppHelper.getLastDays(this);
		Log.i(TAG, "onResume, last="+last);
		// A value of -1 unlocks the full version, the same check showRefreshedUi makes.
		if(last == -1 && fragment_view instanceof MainFragment){
			((MainFragment)fragment_view).unlockFullVersion();
		}

		// The consent request is skipped while a purchase dialog is pending, while this keyboard
		// is not enabled or not the default, or when the tutorial is about to open.
		boolean runRequest = true;

		Intent intent = getIntent();
		Bundle extras = null;
		if(null != intent){
			extras = intent.getExtras();
		}
		if (extras != null) {
			// Extras are checked in order and only the first true one is handled. BuyDialog uses a
			// one-shot Timer that fires after 1000 ms on a background thread, cancels itself and
			// switches to the UI thread through the weak instance. The extra is removed only after
			// the purchase page shows, so an exception leaves it in place for the next resume.
			if(extras.getBoolean(BuyDialog, false)){
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
						final MainActivity activity = getInstance();
						if(activity == null)
							return;
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									MainFragment.getInstanceFragment().showPurchaseFragment();
									activity.getIntent().removeExtra(BuyDialog);
								} catch (Exception ex) {}
							}
						});
					} }, 1000);
				runRequest = false;
			} else if(extras.getBoolean(FromKeyboard, false)){
				// The extra is removed only when the page opens; exceptions are swallowed and the
				// extra stays for the next resume.
				try {
					MainFragment.getInstanceFragment().showMainFragment();
					intent.removeExtra(FromKeyboard);
				} catch (Exception ex) {}
			} else if(extras.getBoolean("SelectLanguage", false)){
				try {
					MainFragment.getInstanceFragment().showLanguageFragment();
					intent.removeExtra("SelectLanguage");
				} catch (Exception ex) {}
			} else if(extras.getBoolean("Dictionary", false)){
				try {
					MainFragment.getInstanceFragment().showDictionaryFragment();
					intent.removeExtra("Dictionary");
				} catch (Exception ex) {}
			}
		}

		if((!SetupSupport.isThisKeyboardEnabled(this)) || !SetupSupport.isThisKeyboardSetAsDefaultIME(this)) {
			runRequest = false;
		}

		// The tutorial opens on every resume until Settings.tutorialViewed becomes true.
		if( SetupSupport.isThisKeyboardSetAsDefaultIME(this) && !Settings.tutorialViewed ){
			showTutorial();
			runRequest = false;
		}

		if(runRequest)
			requestConsentInfoUpdate();

		// BillingHelper.onResume is static; the field only confirms that initBilling has run.
		if(mBillingManager != null)
			BillingHelper.onResume();

		updateAdsView();
	}

	/**
	 * Ads run only while getLastDays is below -1 and the main fragment is shown. For example, -1
	 * takes the else branch, which hides any existing banner and restores the title. In the ad
	 * branch the helper and its view are created once and reused; each call hides the current
	 * banner, shows the title and starts a new request, and onAdsLoaded later shows the result.
	 */
	public void updateAdsView(){
		int last = AppHelper.getLastDays(this);
		if(last < -1 && fragment_view instanceof MainFragment) {
			if(adsHelper != null && adsHelper.getAdsView() != null) {
				adsHelper.getAdsView().setVisibility(View.GONE);
				toolbarTitle.setVisibility(View.VISIBLE);
			}

			if (adsHelper == null) {
				adsHelper = new Ads6New();
			}
			// A new view is built only when the helper has none, so repeated resumes reuse the
			// same banner.
			if(null == adsHelper.getAdsView()) {
				View adsView = adsHelper.createAdsView(this);
				createAdView(adsView);
			}

			adsHelper.onStartInputView(this);
			adsHelper.callRequest(this, SoftKeyboard.createAdRequest());
		} else {
			if(adsHelper != null && adsHelper.getAdsView() != null){
				adsHelper.getAdsView().setVisibility(View.GONE);
				toolbarTitle.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so static callers and pending callbacks see null from getInstance.
		instance = null;

		if(mBillingManager != null)
			BillingHelper.dispose();
		Log.i(TAG, "onDestroy");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Called once from onCreate; the helper lasts as long as the activity and is disposed in
	 * onDestroy.
	 */
	void initBilling(){
		mBillingManager = new BillingHelper();
		mBillingManager.init(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(TRACE) Log.i(TAG, "onWindowFocusChanged: "+hasFocus);
		// Forwarded only while the first-launch fragment is shown and its static instance exists.
		if(FirstLaunchFragment.getInstance() != null && fragment_view != null && fragment_view instanceof FirstLaunchFragment) {
			((FirstLaunchFragment)fragment_view).onWindowFocusChanged(this, hasFocus);
		}
	}

	/**
	 * Returns Settings.Secure.ANDROID_ID. A null or empty value becomes "empty" and any exception
	 * gives "android", so the result is never null or blank.
	 */
	public static String getNumber(Context context) {
		String serialnumber = "";
		try {
			String res = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			if (res == null || res.length() == 0) {
				res = "empty";
			}
			serialnumber = res;
		} catch (Exception ex) {
			serialnumber = "android";
			if(TRACE) Log.e(TAG, "Failed get number", ex);
		}
		return serialnumber;
	}

	public void doExit() {
		// System.exit then ends the whole process, not just this activity.
		finish();
		System.exit(0);
	}

//Billing code start

	public boolean BuyResult(int reason, String skuString, String rawResponce, boolean isSubscribtion){
		// If the state is already -1, returns at once without changing anything. Otherwise it
		// stores the purchased state through AppHelper.setState and refreshes the UI. It returns
		// true on both paths.
		if(AppHelper.getLastDays(getContext()) == -1){
			return true;
		}
		Log.i(TAG, "TrackPurchase");
		int mod = 11;
		AppHelper.setState(true, mod);
		showRefreshedUi();
		return true;
	}

	/**
	 * The reverse of BuyResult: stores the not-purchased state with the same mod value and
	 * refreshes.
	 */
	public void onNonBuys() {
		int mod = 11;
		AppHelper.setState(false, mod);
		showRefreshedUi();
	}

	/**
	 * Unlocks the main fragment only when the stored state is -1 and that fragment is the one
	 * shown; otherwise it only logs.
	 */
	public void showRefreshedUi(){
		int last = AppHelper.getLastDays(getContext());
		Log.i(TAG, "onResume, last=" + last);
		if (last == -1 && fragment_view instanceof MainFragment) {
			((MainFragment) fragment_view).unlockFullVersion();
		}
	}

	@Override
	public void ReCreateAdView(View old) {
		if(old != null){
			containerToolbar.removeView(old);
		}

		MainActivity mainActivity = getInstance();
		if(mainActivity == null)
			return;

		View adsView = adsHelper.ReCreateAdView(mainActivity);
		createAdView(adsView);
	}

	@Override
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}

	/**
	 * Does nothing for a null view or one already in the toolbar container. Otherwise it adds the
	 * view at full width and resizes the toolbar to the banner height from AdsMedition. The banner
	 * stays hidden until onAdsLoaded shows it.
	 */
	private void createAdView(View adView){
		if(adView == null)
			return;

		if(adView.getParent() != null) {
			Log.e("main", "createAdView: adView.getParent() != null: "+adView);
			Log.e("main", "createAdView: adView.getParent() = : "+adView.getParent());
			if(adView.getParent().equals(containerToolbar)) {
				Log.i("main", "return");
				return;
			}
			containerToolbar.removeView(adView);
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		lp.leftMargin = 0;
		lp.rightMargin = 0;
		containerToolbar.addView(adView, lp);
		// The toolbar's own layout params are changed in place, and the cast needs its parent to
		// be a LinearLayout.
		lp = (LinearLayout.LayoutParams) containerToolbar.getLayoutParams();
		int h = AdsMedition.getBannerHeight(this);
		lp.height = h;
		lp.leftMargin = 0;
		lp.rightMargin = 0;
		containerToolbar.setMinimumHeight(h);
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onAdsLoaded(View adView) {
		toolbarTitle.setVisibility(View.GONE);
		if(adView == null){
			toolbarTitle.setVisibility(View.VISIBLE);
			return;
		}
		if (adView.getParent() == null) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			lp.leftMargin = 0;
			lp.rightMargin = 0;
			containerToolbar.addView(adView, lp);
		}
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad2(View adView, boolean anError) {
		if(anError && adsHelper != null)
			adsHelper.onAdFailedToLoad(this);

		toolbarTitle.setVisibility(View.VISIBLE);
		if(adView != null)
			adView.setVisibility(View.GONE);
	}

	@Override
	public boolean isActive() {
		MainActivity activity = getInstance();
		return activity != null && activity.isActive;
	}

	public static final String[] publisherIds = {"pub-0000000000000000"};

//Billing code end here

	public static void cppPricesLoaded(){
	}


	/**
	 * doBuy and doSubscription both ignore their parameter, need a live instance, and differ only
	 * in the first argument passed to BillingHelper.doBuy.
	 */
	public static void doBuy(MainActivity activity){
		Log.i("main", "doBuy");
		MainActivity mainActivity = getInstance();
		if(mainActivity == null)
			return;
		Log.i("main", "doBuy1");
		BillingHelper.doBuy(0, 11111);
	}

	public static void doSubscription(Activity activity){
		MainActivity mainActivity = getInstance();
		if(mainActivity == null)
			return;
		BillingHelper.doBuy(1, 11111);
	}

	public static boolean cppBuyResult(int reason, int resultCode, String purchaseData, String signature){
		return true;
	}

	/**
	 * Another name for getInstance, used by the consent callbacks.
	 */
	public static MainActivity getActivity() {
		return getInstance();
	}

	public static boolean isMoto360(){
		return false;
	}

	public static void javaLogEventParam0(String param1, String param2,
										  String param3, int param4) {
	}

	public static void logEventParam(String param1, String param2, String param3) {
	}

}
