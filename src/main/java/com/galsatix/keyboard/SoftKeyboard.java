/*
 * Runs an Android input method whose keyboard view (FullEditText) sits under an ad strip, edits
 * the target app's text through the current InputConnection, and sizes its window in one of three
 * WindowedType modes. onCreate reads the banner height, restores per-package error counts, loads
 * Settings and may refresh ad consent. Each time input starts, onStartInputView resets ad state
 * and calls onKeyboardShow, which picks a mode and calls setIsWindowed. setIsWindowed recomputes
 * the static height limits and layout params, then calls InitLayoutAds. Ad callbacks go through
 * onShowAdsType and setAdsPosition to switch and place the strip. Much state is shared through
 * static fields here and in Settings, and the selection is cached from onUpdateSelection in
 * newSelStart and newSelEnd.
 */
package com.galsatix.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.obnevik.keyboard.R;
import com.galsatix.keyboard.ads.Ads6New;
import com.galsatix.keyboard.ads.AdsHolderInterface;
import com.galsatix.keyboard.ads.AdsMedition;
import com.galsatix.keyboard.keyboard.CursorDirection;
import com.galsatix.keyboard.keyboard.FullEditText;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KbView;
import com.galsatix.keyboard.keyboard.KeyboardClipboardManager;
import com.galsatix.keyboard.material_design.language.DictionaryListFragment;
import com.galsatix.keyboard.material_design.new_design.MainFragment;
import com.galsatix.keyboard.utils.TimeHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * getInstance hands back SoftKeyboardSuggesion's instance, so static helpers and timer tasks act
 * on that subclass's live service, and callers must allow for null.
 */
public class SoftKeyboard extends InputMethodService implements AdsHolderInterface {
    public interface onCallbackListener {
        void onReturn();
    }

    protected static final boolean TRACE = MainActivity.TRACE;

    /**
     * Tag for this class's log lines, built from MainActivity's tag; most calls are gated by
     * TRACE.
     */
    protected static final String TAG = MainActivity.TAG + ".sk";
    public static final boolean TestAds = false;
    public static final String TEST_ADS_ID = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Preference key holding a boolean: true when the last mode saved by setLastIsWindowed was
     * NormalWindowed; isLastWindowed reads it with a default of true.
     */
    public static final String PrefLastIsWindowed = "LastIsWindowed";
    /**
     * Package name with fixed special handling: smaller height ratios in changeKeyboardSize and
     * setIsWindowed, and a permanent entry in the full-screen error map that
     * deletePackegesWithError never removes.
     */
    public static final String twiterPackege = "com.twitter.android";
    protected Ads6New adsHelperNew;
    public FullEditText mGLSurfaceView;
    public RelativeLayout mAdsLinear;
    public Handler handler;
    public boolean contextMenu = false;
    /**
     * Set by onKeyboardShow when the screen is off and cleared on the next show with the screen
     * on; while set, commitText returns without doing anything.
     */
    private boolean isPause = false;
    /**
     * Guard so InitLayoutAds sends at most one ad request per shown input view; onStartInputView,
     * onFinishInputView and the request timer reset it to false.
     */
    private boolean adsLoaded = false;
    private String currentPackageName = "";
    /**
     * Pending speech result, shared statically; setSpeechText() commits it and empties it.
     */
    static String speechGoogleText = "";
    /**
     * Package name to error count. Any package with a count of 3 or more in either map is kept out
     * of FullScreen by setIsWindowed. Only the key sets are saved to preferences, so every entry
     * reloaded by loadPackegesWithError comes back as count 4.
     */
    private static Map<String, Integer> packegesWithErrorFullScreen = new HashMap<String, Integer>();
    private static Map<String, Integer> packegesWithErrorWindowed = new HashMap<String, Integer>();
    /**
     * MaxWindowedHeight, MinWindowedHeight and MinFullScreenHeight are recomputed by setIsWindowed
     * from the screen size; changeKeyboardSize compares new heights against them.
     */
    public static int MaxWindowedHeight = 0;
    public static int MinWindowedHeight = 0;
    public static int MinFullScreenHeight = 0;
    public static boolean isEditor = false;
    /**
     * Half the screen height plus Settings.initHeightPer percent of it, minus the banner height,
     * set in setIsWindowed.
     */
    public static int InitialHeight = 0;
    /**
     * adsHeightInit is the banner height read in onCreate. adsHeightSug is the candidate strip
     * height. adsHeightKb is the space above the keyboard view: banner plus strip in the windowed
     * modes, and 0 in FullScreen.
     */
    public static int adsHeightInit = 0;
    public static int adsHeightKb = 0;
    public static int adsHeightSug = 0;
    protected View adsLayout;
    protected RelativeLayout keyboardLayout;
    protected LinearLayout topLayout;
    protected boolean shouldShowAds = false;
    protected long startInputView = 0;
    protected boolean isGooglePlay = false;
    /**
     * At most one pending delayed ad request; callAdsRequestTimer replaces it, and the input view
     * start and finish callbacks cancel it.
     */
    private Timer callAdsRequest;
    private ConsentInformation consentInformation = null;
    /**
     * Becomes true after the consent info update succeeds.
     */
    boolean consentInfoUpdated = false;
    /**
     * Ad state last applied by onShowAdsType; setIsWindowed copies it into lastType before
     * FullScreen hides the strip, so it can be restored later.
     */
    private AdsType currentType;
    /**
     * True only while commitText sends the editor action, so that onStartInput calls that arrive
     * during the action are skipped.
     */
    private boolean commitTextNow = false;
    /**
     * True after a banner has loaded and false after a load failure; getSizeBanner reports 0 while
     * it is false.
     */
    private boolean isAdsLoaded = false;
    private int testAds = 0;
    private InputMethodManager mInputMethodManager;

    /**
     * Shared click handler for the three price labels. It opens MainActivity with the FromKeyboard
     * and BuyDialog extras, records the buy dialog as shown, and then hides the keyboard window.
     * The hide is posted to the view's queue so it runs after the activity start has been issued.
     */
    View.OnClickListener onRemoveAds = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = SoftKeyboard.this;
            Intent intent = new Intent(getInstance(), MainActivity.class);
            intent.putExtra("FromKeyboard", true);
            intent.putExtra("BuyDialog", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            endTrialDialog(SoftKeyboard.this);
            context.startActivity(intent);
            mGLSurfaceView.post(new Runnable() {
                @Override
                public void run() {
                    hideWindow();
                }
            });
        }
    };

    @Override
    public void onCreate() {
        topLayout = null;
        // adsHeightInit is read before super.onCreate, so it is ready before the framework asks
        // for the input view, where onCreateInputView adds it to adsHeightKb.
        enableHardwareAcceleration();
        adsHeightInit = AdsMedition.getBannerHeight(this);
        super.onCreate();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (TRACE) Log.e(TAG, "onCreate");
        handler = new Handler();
        // Restores the error maps before any input starts, because the first onKeyboardShow and
        // setIsWindowed read them.
        loadPackegesWithError();
        Settings.loadSetting(this);
        // TestProperties.disableTest runs after Settings.loadSetting, so it sees the loaded
        // values.
        TestProperties.disableTest(this);
        getConsentStatus();
    }

    /**
     * Goes no further unless AppHelper.getLastDays returns less than -1 and
     * Settings.google_consent_needed is set. On success it rewrites google_consent_needed from the
     * consent status: true only for REQUIRED. It saves that flag, and the EEA location for
     * REQUIRED, only when a MainActivity instance exists. On failure it only logs the message.
     */
    private void getConsentStatus() {
        if (AppHelper.getLastDays(this) >= -1) return;
        if (!Settings.google_consent_needed) return;
        Log.i("main", "getConsentStatus() request");
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(null, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        Log.i(TAG, "onConsentInfoUpdateSuccess status:" + consentInformation.getConsentStatus());
                        consentInfoUpdated = true;
                        MainActivity activity = MainActivity.getActivity();
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            Settings.google_consent_needed = true;
                            if (activity != null) {
                                Settings.google_consent_needed = true;
                                Settings.saveConsentNeeded(activity);
                                Settings.saveEeaLocation(activity);
                            }
                        } else {
                            Settings.google_consent_needed = false;
                            if (activity != null) {
                                Settings.saveConsentNeeded(activity);
                            }
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError error) {
                        Log.i(TAG, "onConsentInfoUpdateFailure:" + error.getMessage());
                    }
                });
    }

    /**
     * Returns the SoftKeyboardSuggesion instance rather than this, and can be null while no
     * keyboard is running; callers such as hideContextMenu and ReCreateAdView check for that.
     */
    public static SoftKeyboard getInstance() {
        return SoftKeyboardSuggesion.getInstance();
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Matches Build.PRODUCT equal to "sdk" or containing "_sdk" or "sdk_". For example,
     * "sdk_phone_x86" gives true and a null product gives false.
     */
    private final static boolean isAndroidEmulator() {
        String model = Build.MODEL;
        if (TRACE) Log.d(TAG, "model=" + model);
        String product = Build.PRODUCT;
        if (TRACE) Log.d(TAG, "product=" + product);
        boolean isEmulator = false;
        if (product != null) {
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
        }
        if (TRACE) Log.d(TAG, "isEmulator=" + isEmulator);
        return isEmulator;
    }

    /**
     * Runs the task on the keyboard view's message queue. The task is silently dropped when no
     * view has been created yet.
     */
    @Override
    public void runOnGLThread(final Runnable r) {
        if (mGLSurfaceView == null) return;
        mGLSurfaceView.post(r);
    }


    /**
     * Commits no text itself; needSelectAction only decides whether the default editor action is
     * sent. commitTextNow brackets that call so that an onStartInput triggered by the action is
     * ignored. While paused, nothing is sent.
     */
    public void commitText(boolean needSelectAction) {
        if (isPause) {
            if (TRACE) Log.d(TAG, "isPause true, store text");
            return;
        }

        commitTextNow = true;
        if (needSelectAction) sendDefaultEditorAction(true);
        commitTextNow = false;
    }

    /**
     * Sends a plain down and up pair for one key code; does nothing when there is no connection.
     */
    private void keyDownUp(int keyEventCode) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * With a non-empty selection the editor deletes the selection
     * itself. Without one, two chars are removed when the first of the last two is a high
     * surrogate, so an emoji pair is not split. Cached selection values of -1 mean unknown and
     * take the else branch.
     */
    private void deleteLastChar(InputConnection ic) {
        if (newSelStart >= 0 && newSelEnd >= 0 && newSelStart != newSelEnd) {
            keyDownUp(KeyEvent.KEYCODE_DEL);
        } else {
            CharSequence text = ic.getTextBeforeCursor(2, 0);
            if (text != null) {
                if (text.length() == 2 && isSmile(text.charAt(0))) {
                    ic.deleteSurroundingText(2, 0);
                } else
                    ic.deleteSurroundingText(1, 0);
            }
        }
    }

    /**
     * Deletes oldCount characters before the cursor, or the current selection, and then commits
     * newString. All of it runs inside one batch edit, so the editor reports a single change. An
     * emoji surrogate pair counts as one character through deleteLastChar, so oldCount 2 can
     * remove up to four chars.
     */
    public void replaceString(int oldCount, String newString) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.beginBatchEdit();

        for (int i = 0; i < oldCount; i++) {
            deleteLastChar(ic);
        }

        String newString2 = new StringBuffer().append(newString).toString();
        ic.commitText(newString2, newString2.length());

        ic.endBatchEdit();
    }

    /**
     * Reads the whole field through getExtractedText. Returns "" when there is no connection or
     * the editor gives no text, so callers never get null.
     */
    public String getString() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return "";
        ExtractedTextRequest extreq;
        extreq = new ExtractedTextRequest();
        ExtractedText old = ic.getExtractedText(extreq, 0);
        if(old != null && old.text != null)
            return old.text.toString();
        return "";
    }

    /**
     * Commits str through commitText, which puts it at the cursor in place of any selection or
     * composing text, inside a batch edit.
     */
    public void setString(String str) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.beginBatchEdit();
        String newString2 = new StringBuffer().append(str).toString();
        ic.commitText(newString2, newString2.length());
        ic.endBatchEdit();
    }
    /**
     * Toggles select-all using the cached selection. Example with "abc" and the cursor at 3: the
     * cached values are 3 and 3, so the code selects 0 to 3. On the next call the cache holds 0
     * and 3, so the cursor collapses to 3. Nothing happens if the editor returns no selected text.
     */
    public void selectAll() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.beginBatchEdit();
        ic.performContextMenuAction(android.R.id.selectAll);
        CharSequence str = ic.getSelectedText(0);
        if(str != null && str.length() > 0) {
            if(newSelStart == 0 && newSelEnd == str.length())
                ic.setSelection(str.length(), str.length());
            else
                ic.setSelection(0, str.length());
        }
        ic.endBatchEdit();
    }

    /**
     * Grows or shrinks the selection end by one, keeping the cached start. Example: selection 2 to
     * 5 with toRight gives 2 to 6, and without it gives 2 to 4. Nothing happens when no text is
     * selected.
     */
    public void inscreaseSelection(boolean toRight) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.beginBatchEdit();

        CharSequence str = ic.getSelectedText(0);
        if(str != null && str.length() > 0) {
            ic.setSelection(newSelStart, newSelEnd + (toRight?1:-1));
        }

        ic.endBatchEdit();
    }

    /**
     * Sends a plain down and up pair on the given connection, without meta state.
     */
    private void sendKeyEvent(InputConnection inputConnection, int keyCode) {
        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Builds an event whose down and event times are the current uptime, with repeat 0, the given
     * meta state, device id 0 and scan code 0. FLAG_VIRTUAL_HARD_KEY and FLAG_KEEP_TOUCH_MODE make
     * it arrive like a physical key press without leaving touch mode.
     */
    public final KeyEvent generateHardwareEvent(int action, int keyCode, int meta) {
        return new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, keyCode, 0, meta, 0, 0, KeyEvent.FLAG_KEEP_TOUCH_MODE | KeyEvent.FLAG_VIRTUAL_HARD_KEY);
    }

    /**
     * Down and up pair built with generateHardwareEvent, so both events carry the same meta state.
     */
    private void sendKeyEventHardware(InputConnection inputConnection, int keyCode, int meta) {
        inputConnection.sendKeyEvent(generateHardwareEvent(KeyEvent.ACTION_DOWN, keyCode, meta));
        inputConnection.sendKeyEvent(generateHardwareEvent(KeyEvent.ACTION_UP, keyCode, meta));
    }

    /**
     * Maps left or right Ctrl, Alt and Shift to their META_*_ON flag. Any other key, including
     * other modifier keys, gives 0.
     */
    public int getModifier(int keyCode) {
        if (!KeyEvent.isModifierKey(keyCode)) return 0;

        switch (keyCode) {
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                return KeyEvent.META_CTRL_ON;

            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                return KeyEvent.META_ALT_ON;

            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                return KeyEvent.META_SHIFT_ON;
        }
        return 0;
    }

    /**
     * True when any bit of flags is set in state. For example, has(META_SHIFT_ON|META_CTRL_ON,
     * META_CTRL_ON) is true.
     */
    public static final boolean has(int state, int flags) {
        return (state & flags) > 0;
    }

    /**
     * Clears flag from state only when has reports it present, so rem(x, 0) returns x. Example:
     * rem(META_SHIFT_ON|META_CTRL_ON, META_SHIFT_ON) gives META_CTRL_ON.
     */
    public final static int rem(int state, int flag) {
        return has(state, flag) ? state ^ flag : state;
    }

    // presses keys in order and releases them in reverse order, tracking modifier meta state
    public final void sendHardwareSequence(InputConnection ic, Integer... keys) {
        // Modifier bits are added before each down event, so a modifier's own down and every later
        // key carry it. Releases run in reverse and drop each modifier after its own up event.
        // Trace for (SHIFT_LEFT, DPAD_RIGHT): shift down, right down, right up and shift up all
        // carry META_SHIFT_ON. Entries equal to 0 are skipped, which lets callers pass 0 as an
        // empty slot.
        int modifiers = 0;
        int len = keys.length-1;
        for (int i = 0; i <= len; i++) {
            if (keys[i] == 0) continue;
            modifiers |= getModifier(keys[i]);
            ic.sendKeyEvent(generateHardwareEvent(KeyEvent.ACTION_DOWN, keys[i], modifiers));
        }
        for (int j = len; j >= 0; j--) {
            if (keys[j] == 0) continue;
            ic.sendKeyEvent(generateHardwareEvent(KeyEvent.ACTION_UP, keys[j], modifiers));
            modifiers = rem(modifiers, getModifier(keys[j]));
        }
    }

    /**
     * Tells SoftKeyboardSuggesion to skip its cursor dialog first. Then it sends the key, holding
     * Shift when Settings.MoseCursorSelectionMode is set so the move extends the selection;
     * otherwise a 0 slot sends the key alone.
     */
    private void goCursorPosition(InputConnection inputConnection, int keyCode) {
        if(this instanceof SoftKeyboardSuggesion) {
            SoftKeyboardSuggesion inst = (SoftKeyboardSuggesion)this;
            inst.skeepOpenCursorDialog();
        }

        if (Settings.MoseCursorSelectionMode)
            sendHardwareSequence(inputConnection, KeyEvent.KEYCODE_SHIFT_LEFT, keyCode);
        else
            sendHardwareSequence(inputConnection, 0, keyCode);
    }

    /**
     * Linear scan for one char; true on the first match, false for empty text.
     */
    private boolean hasChar(CharSequence txt, char c) {
        for(int i=0; i<txt.length(); i++) {
            if(txt.charAt(i) == c) return true;
        }
        return false;
    }

    /**
     * In windowed mode, sends hardware key events to the target app. PageUp and PageDown are a
     * single DPAD up or down, and their End variants repeat it 10 times. Otherwise it moves the
     * FullEditText cursor by one: Right and PageDown add 1, and every other direction subtracts 1.
     * The new position is used only inside 0 to length, so moving left from 0 gives -1 and is
     * dropped.
     */
    public void goCursorPosition(CursorDirection direction) {
        if (Settings.isWindowed()) {
            InputConnection ic = getCurrentInputConnection();
            mGLSurfaceView.onCreateInputConnection(new EditorInfo());
            if (ic == null) return;

            if (direction == CursorDirection.ToStart)
                goCursorPosition(ic, KeyEvent.KEYCODE_MOVE_HOME);
            else if (direction == CursorDirection.ToEnd)
                goCursorPosition(ic, KeyEvent.KEYCODE_MOVE_END);
            else if (direction == CursorDirection.PageUp)
                goCursorPosition(ic, KeyEvent.KEYCODE_DPAD_UP);
            else if (direction == CursorDirection.PageDown)
                goCursorPosition(ic, KeyEvent.KEYCODE_DPAD_DOWN);
            else if (direction == CursorDirection.Left)
                goCursorPosition(ic, KeyEvent.KEYCODE_DPAD_LEFT);
            else if (direction == CursorDirection.Right)
                goCursorPosition(ic, KeyEvent.KEYCODE_DPAD_RIGHT);
            else if (direction == CursorDirection.PageUpEnd)
                for (int i = 0; i < 10; i++)
                    goCursorPosition(ic, KeyEvent.KEYCODE_DPAD_UP);
            else if (direction == CursorDirection.PageDownEnd)
                for (int i = 0; i < 10; i++)
                    goCursorPosition(ic, KeyEvent.KEYCODE_DPAD_DOWN);
        } else {
            int start = mGLSurfaceView.getSelectionStart();
            int max = mGLSurfaceView.length();

            if (direction == CursorDirection.Right || direction == CursorDirection.PageDown)
                start++;
            else
                start--;

            if (start > -1 && max >= start)
                mGLSurfaceView.setSelection(start);
        }
    }

    /**
     * Moves the cursor one line up or down by passing a computed offset as commitText's cursor
     * argument with empty text. Both exits end a batch edit, so the caller must have begun one.
     * Trace with "ab\ncd\nef" and the cursor at 4: posnewBuff 2, dliniTekStroki 2, posnewAfter 1,
     * posnewAfter2 4, posbefore 0. Down gives dlina 4 and up gives -3.
     */
    void moveCursorDownUp(InputConnection ic, boolean toUp) {
        ExtractedTextRequest extreq;
        extreq = new ExtractedTextRequest();

        ExtractedText extracted = ic.getExtractedText(extreq, 0);
        if (extracted == null) {
            ic.endBatchEdit();
            return;
        }
        int cursor = extracted.selectionStart;
        // Only up to 1000 characters on each side of the cursor are read, so line boundaries are
        // found within that window.
        String after = ic.getTextAfterCursor(1000, 0).toString();
        String before = ic.getTextBeforeCursor(1000, 0).toString();
        int posnewBuff = before.lastIndexOf("\n");
        int dlina;

        int posnewAfter = after.indexOf("\n");
        int posnewAfter2 = after.indexOf("\n", posnewAfter + 1);

        if (posnewAfter2 == -1) posnewAfter2 = after.length();

        int posbefore = 0;
        // Walks back from just before the last newline to find where the previous line starts; it
        // stays 0 when the previous line is the first one.
        for (int i = posnewBuff - 1; i > 0; i--) {
            String c = before.substring(i - 1, i);
            if (c.equals("\n")) {
                posbefore = i;
                break;
            }
        }

        int dliniTekStroki = cursor - posnewBuff;

        // Down needs a newline after the cursor; without one, and for a down move on the last
        // line, dlina is 0. The down offset is capped at the end of the next line, and the up
        // offset at the end of the previous line, so a shorter target line puts the cursor at its
        // end.
        if (!toUp && posnewAfter != -1) {
            dlina = posnewAfter + dliniTekStroki + 1;
            if(dlina - 1 > posnewAfter2) dlina = posnewAfter2 + 1;
        } else if (toUp) {
            dlina = posbefore + dliniTekStroki;
            if(dlina > posnewBuff) dlina =  posnewBuff + 1;
            dlina = dlina - (cursor + 1);
        } else
            dlina = 0;

        ic.commitText("", dlina);
        ic.endBatchEdit();
    }

    /**
     * Runs once per stored flag: it sets Settings.showedBuyDialog and persists it as
     * prefshowedBuyDialog, and later calls return at once.
     */
    public static void endTrialDialog(Context context) {
        if(Settings.showedBuyDialog) return;
        Settings.showedBuyDialog = true;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs.edit().putBoolean("prefshowedBuyDialog", Settings.showedBuyDialog).apply();
    }

    /**
     * True while the popup is showing, or while a material dialog exists and contextMenu is set.
     */
    public boolean isTrialDialog() {
        if ((popupWindow != null && popupWindow.isShowing()) || (materialDialog != null && contextMenu))
           return true;
        return false;
    }

    /**
     * Acts only while the keyboard view is on screen. contextMenu is cleared before each dismiss,
     * so the flag resets even if dismiss throws, and the error is only logged.
     */
    public void hideContextMenu() {
        SoftKeyboard keyboard = getInstance();
        if (keyboard == null) return;
        FullEditText view = mGLSurfaceView;
        if (view == null) return;
        if (!view.isShown()) return;
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                contextMenu = false;
                popupWindow.dismiss();
            } catch (Exception e) {
                Log.e("main", "PopupWindow dismiss failed " + e.toString());
            }
        }
        if (materialDialog != null) {
            try {
                contextMenu = false;
                materialDialog.dismiss();
                materialDialog = null;
            } catch (Exception e) {
                Log.e("main", "PopupWindow dismiss failed " + e.toString());
            }
        }

    }

    /**
     * Opens the system input method picker through the InputMethodManager of the running keyboard
     * instance.
     */
    public void initSelectKeyboard() {

        InputMethodManager imeManager = (InputMethodManager) getInstance().getSystemService(INPUT_METHOD_SERVICE);
        imeManager.showInputMethodPicker();
    }

    /**
     * Starts MainActivity from the service. FLAG_ACTIVITY_NEW_TASK is needed because a service has
     * no task of its own to start an activity in.
     */
    public void initSettingsActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("FromKeyboard", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns "" when there is no connection. The editor itself may return null, so callers check
     * for both null and empty.
     */
    public CharSequence getSelectedText() {
        InputConnection ic = getCurrentInputConnection();
        if(ic == null) return "";
        return ic.getSelectedText(0);
    }

    /**
     * False while no KbView exists, otherwise the view's own answer.
     */
    public boolean isExtraChars() {
        KbView view  = mGLSurfaceView.getKbView();
        return view != null && view.isExtraChars();
    }

    /**
     * Does nothing for an empty or null selection. The toast is posted to the main looper, with a
     * bottom offset equal to the view height minus 150 px; for example, a 900 px view puts it 750
     * px above the bottom.
     */
    public void copyText() {
        CharSequence text = getSelectedText();
        if (text == null || text.length() == 0) return;
        KeyboardClipboardManager.copyToClipboard(this, text);
        Log.i("main", text.toString());
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(SoftKeyboard.this, getInstance().getResources().getString(R.string.copy_clipboard), Toast.LENGTH_SHORT);
                int y = mGLSurfaceView.getHeight() - 150;
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
                toast.show();
            }
        });
    }

    public String getCopiedText() {
        return KeyboardClipboardManager.readFromClipboard(this);
    }

    /**
     * The target cursor is taken from the cached selection start before committing. For example, a
     * start of 5 and a clip of "hi" give 7. The text is committed to the editor, the cursor is
     * placed, and the same text is mirrored into FullEditText.
     */
    public void pastText() {
        String text = getCopiedText();
        if (text == null || text.isEmpty()) return;
        InputConnection ic = getCurrentInputConnection();
        int pos = newSelStart + text.length();
        setString(text);
        if(ic != null) ic.setSelection(pos, pos);
        mGLSurfaceView.appendText(text);
        mGLSurfaceView.updateText();
    }

    /**
     * Copies the selection like copyText, then commits empty text, which replaces the selection
     * and so removes it. Nothing is deleted when there is no connection.
     */
    public void cutText() {
        CharSequence text = getSelectedText();
        if (text == null || text.length() == 0) return;
        KeyboardClipboardManager.copyToClipboard(this, text);
        if (TRACE) Log.i("main", text.toString());
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(SoftKeyboard.this, getInstance().getResources().getString(R.string.copy_clipboard), Toast.LENGTH_SHORT);
                int y = mGLSurfaceView.getHeight() - 150;
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
                toast.show();
            }
        });
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.commitText("", 1);
    }

    public void hideKeyboard() {
        requestHideSelf(0);
    }

    /**
     * step is 1/35 of the usable size: the width in landscape, or the height minus the banner in
     * portrait. With 2000 px that is 57. Growth past sizePortret of that size (0.72, or 0.5 for
     * the twiterPackege app) or past MaxWindowedHeight leaves windowed mode. From FullScreen,
     * shrinking returns to a window at 60% or 80%. From FullScreenMinus, growth is ignored and
     * shrinking returns to a window.
     */
    public void changeKeyboardSize(boolean increase) {
        DisplayMetrics dm = Util.getDisplayMetrics(this);
        int maxScreenSize = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            maxScreenSize = dm.widthPixels;
        else
            maxScreenSize = dm.heightPixels - getSizeBanner(this);
        int step = (int) ((float) maxScreenSize / 35);
        if (!increase) step = -step;

        int newHeight = mGLSurfaceView.getHeight() + step;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGLSurfaceView.getLayoutParams();

        float sizePortret = 0.72F;

        if (currentPackageName.contains(twiterPackege)) {
            sizePortret = 0.5F;
        }

        if (Settings.windowedType == WindowedType.NormalWindowed) {
            // A shrink that would go below MinWindowedHeight is dropped, and the height stays as
            // it is.
            if (newHeight < MinWindowedHeight)
                return;

            // Only a growing non-editor field reaches this branch. Example: size 2000, current
            // 1400, newHeight 1457 is above 1440, so setIsWindowed(false, 0) switches away from
            // the window.
            if (step > 0 && !isEditor && (step > 0 && newHeight > (int) (maxScreenSize * sizePortret))) {
                setIsWindowed(false, 0);
                if (Settings.windowedType != WindowedType.FullScreen) {
                    // After a mode switch, Settings.keyboard is put back to KeyboardExtraCursor
                    // when that was FullEditText.keyboardLast, and needChangeLayout is set to 1;
                    // the same pair appears in the other switch branches.
                    if (FullEditText.keyboardLast == KbData.Keyboard.KeyboardExtraCursor)
                        Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
                    Settings.needChangeLayout = 1;
                }
                return;
            } else if (step > 0 &&
                    (newHeight > MaxWindowedHeight || newHeight > maxScreenSize * sizePortret)) {
                // An editor field at the windowed limit goes through setIsWindowed(false, 0). Any
                // other field is moved straight to FullScreenMinus, which only sets flags here and
                // applies no layout.
                if(isEditor) {
                    setIsWindowed(false, 0);
                    if (Settings.windowedType != WindowedType.FullScreen) {
                        if (FullEditText.keyboardLast == KbData.Keyboard.KeyboardExtraCursor)
                            Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
                        Settings.needChangeLayout = 1;
                    }
                    return;
                }

                Settings.windowedType = WindowedType.FullScreenMinus;
                if (FullEditText.keyboardLast == KbData.Keyboard.KeyboardExtraCursor)
                    Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
                Settings.needChangeLayout = 1;
                return;
            }

            params.height = newHeight;
        } else if (Settings.windowedType == WindowedType.FullScreen) {
            if (step < 0) {
                // Shrinking out of FullScreen opens a window at 60% of the usable size in
                // landscape or 80% in portrait.
                setIsWindowed(true, (int) (maxScreenSize * (Settings.isLanscape ? 0.60 : 0.80)));
                return;
            }
        } else if (Settings.windowedType == WindowedType.FullScreenMinus) {
            if (step > 0) return;
            // The new window height is the current height plus the negative step.
            setIsWindowed(true, (int) (params.height + step));
            if (FullEditText.keyboardLast == KbData.Keyboard.KeyboardExtraCursor)
                Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
            Settings.needChangeLayout = 1;
            return;
        }
        // The keyboard view sits below the ad and strip space, and the container height is that
        // space plus the keyboard. The new height is saved through Settings.saveKeyboardHeight and
        // the mode through setLastIsWindowed.
        params.topMargin = adsHeightKb;
        params.height = newHeight;

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) keyboardLayout.getLayoutParams();
        param.height = adsHeightKb + newHeight;
        mGLSurfaceView.requestLayout();
        mGLSurfaceView.layout.updateHeight(newHeight);
        Settings.saveKeyboardHeight(this, newHeight);

        setLastIsWindowed(Settings.windowedType);
    }

    public RelativeLayout getKeyboardLayout() {
        return keyboardLayout;
    }

    /**
     * Does nothing for a locale with no entry in DictionaryListFragment.localeToDictionary.
     * Otherwise it logs an event and opens a market URI built from the fixed prefix and the
     * dictionary name. A failed activity start is logged instead of thrown.
     */
    public void openDictionaryMarketPlace() {
        String dicName = DictionaryListFragment.localeToDictionary.get(Settings.locale);
        if (dicName == null) return;
        String uriStr = "market://details?id=com.obnevik.keyboard.dictionary." + dicName;

        Log.i("main", "dictionary " + uriStr);

        AppHelper.logEventParam("Suggesion", "OpenMarket", dicName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriStr));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e("main", "openDictionaryMarketPlace", e);
        }
    }

    /**
     * The one open dictionary dialog, or null. contextMenu stays true while it is open.
     */
    MaterialDialog materialDialog;

    /**
     * Any earlier dialog is dismissed first, so only one exists. Both buttons and the dismiss
     * listener clear contextMenu and null the field. The positive button opens MainActivity with
     * the Dictionary extra and hides the keyboard. A failing show is only logged.
     */
    public void showListAvailableDictionaries() {

        if (materialDialog != null)
            materialDialog.dismiss();
        contextMenu = true;

        materialDialog = new MaterialDialog(this, mGLSurfaceView)
                .setMessage(R.string.hint_not_exists_dictionary)
                .setPositiveButton(R.string.button_show_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SoftKeyboard.this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("Dictionary", true);
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        hideKeyboard();
                        materialDialog.dismiss();
                        contextMenu = false;
                        materialDialog = null;
                    }
                })
                .setNegativeButton(android.R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contextMenu = false;
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                });
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        contextMenu = false;
                        mGLSurfaceView.invalidate();
                        materialDialog = null;
                    }
                });
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setBottom();

        try {
            materialDialog.show();
        } catch (Exception e) {
            Log.e("main", e.toString());
        }
    }

    public View getAdsLayout(){
        return adsLayout;
    }

    /**
     * Builds a new view tree on each call, so mGLSurfaceView and keyboardLayout are replaced. The
     * ads layout is added with a top margin of the banner height, and the keyboard view fills the
     * parent aligned to the bottom. adsHeightKb is set to banner plus candidate strip before
     * setIsWindowed uses it.
     */
    @Override
    public View onCreateInputView() {
        adsHeightKb = adsHeightInit;
        adsHeightSug = getResources().getDimensionPixelSize(R.dimen.candidate_strip_height);
        adsHeightKb += adsHeightSug;

        mGLSurfaceView = new FullEditText(this);
        keyboardLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.keyboard_layout, null);

        LayoutInflater layoutInflater = getLayoutInflater();
        adsLayout = (LinearLayout) layoutInflater.inflate(R.layout.ads_layout, null);
        adsLayout.setBackgroundColor(Settings.backColor);
        View adsView = this.adsLayout;
        // initAdsViews must run here, before onShowAdsType or initColors, because both use the
        // views it looks up.
        initAdsViews(adsView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = adsHeightInit;
        keyboardLayout.addView(adsLayout, params);

        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        paramsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        keyboardLayout.addView(mGLSurfaceView, paramsView);


        // Settings.isLanscape is set from the current configuration and read by onShowAdsType and
        // the sizing code.
        Settings.isLanscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return keyboardLayout;
    }

    /**
     * Connected or connecting counts as online. No network info, or any exception, gives false.
     */
    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Looks up the strip's child views, starts the image ad container hidden, and wires the three
     * price labels to onRemoveAds. The title label gets the banner height and the app name in
     * upper case.
     */
    protected void initAdsViews(View adsView) {
        mAdsLinear = (RelativeLayout) adsView.findViewById(R.id.lin_image_ads);
        mAdsLinear.setVisibility(View.GONE);
        mAdsLinear.setBackgroundColor(Settings.backgroundColor);

        mAdsPriceLinear = (LinearLayout) adsView.findViewById(R.id.ads_price_keyboard);
        mPriceText = (TextView) adsView.findViewById(R.id.ads_price_textview);
        mPriceText2 = (TextView) adsView.findViewById(R.id.ads_price_textview2);
        mTitlePriceText = (TextView) adsView.findViewById(R.id.ads_title_price_textview);
        mTitlePriceText.setOnClickListener(onRemoveAds);
        mPriceText.setOnClickListener(onRemoveAds);
        mPriceText2.setOnClickListener(onRemoveAds);

        mTitleText = (TextView) adsView.findViewById(R.id.adsTextView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, adsHeightInit
        );
        mTitleText.setLayoutParams(params);
        mTitleText.setVisibility(View.VISIBLE);
        mTitleText.setGravity(Gravity.CENTER);

        mTitleText.setText(getString(com.android.library.R.string.app_name).toUpperCase());
    }

    /**
     * A view can have only one parent, so an ad view that is already attached is logged and left
     * alone instead of being added again. New ones are added hidden and centred, with the banner
     * height.
     */
    private void createAdView(View adView) {
        if (adView == null) return;
        adView.setVisibility(View.GONE);

        if (adView.getParent() != null) {
            Log.e("main", "createAdView: adView.getParent() != null");
            return;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, adsHeightInit);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mAdsLinear.addView(adView, params);
    }

    /**
     * Marks a banner as loaded. The switch to the AdMob state is posted to the keyboard view's
     * queue.
     */
    @Override
    public void onAdsLoaded(View adView) {
        isAdsLoaded = true;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onShowAdsType(AdsType.ShowAdMob, true);
            }
        });
    }


    /**
     * The helper decides whether to change banner; when needCreateAdView is false it stays true
     * and the strip is hidden. Otherwise the fallback is the title alone when offline, or the
     * title and price labels when online.
     */
    @Override
    public void onAdFailedToLoad2(View adView, boolean needCreateAdView) {
        boolean needChangeBanner = true;
        if (needCreateAdView && adsHelperNew != null) {
            needChangeBanner = adsHelperNew.onAdFailedToLoad(this);
        }

        isAdsLoaded = false;
        AdsType type = AdsType.Show1CKeyboard;
        boolean online = isOnline();
        if (online) type = AdsType.Show1CKeyboardAndPrice;

        onShowAdsType(needChangeBanner ? AdsType.Hide : type, true);
    }

    /**
     * Removes the old ad view, asks the helper for a new one, and adds it hidden. Nothing is added
     * when no keyboard instance exists or the helper returns null.
     */
    @Override
    public void ReCreateAdView(View adView) {
        if (adView != null) mAdsLinear.removeView(adView);

        SoftKeyboard keyboard = getInstance();
        if (keyboard == null) return;
        adView = adsHelperNew.ReCreateAdView(keyboard);
        if (adView == null) return;

        adView.setVisibility(View.GONE);

        createAdView(adView);
    }

    /**
     * Cancels any pending request before scheduling a new one. The task runs on the Timer thread,
     * so it checks that the keyboard is still shown, resets adsLoaded, and posts InitLayoutAds to
     * the view's queue.
     */
    private void callAdsRequestTimer(int time) {
        if (callAdsRequest != null) {
            callAdsRequest.cancel();
            callAdsRequest = null;
        }
        callAdsRequest = new Timer();
        Timer callHintTimer = callAdsRequest;
        callHintTimer.schedule(new TimerTask() {
            public void run() {
                SoftKeyboardSuggesion keyboard = SoftKeyboardSuggesion.getInstance();
                if (keyboard == null || SoftKeyboardSuggesion.finishingInput
                        || !keyboard.isInputViewShown())
                    Log.i("main", "skeep loadAds");
                else {
                    adsLoaded = false;
                    keyboard.runOnGLThread(new Runnable() {
                        public void run() {
                            InitLayoutAds();
                        }
                    });
                }
            }
        }, time);
    }

    /**
     * Applies the current theme colours from Settings to the strip and its labels; initAdsViews
     * must have run first.
     */
    void initColors() {
        this.mAdsLinear.setBackgroundColor(Settings.backgroundColor);
        this.mPriceText.setTextColor(Settings.keyColor);
        this.mPriceText2.setTextColor(Settings.keyColor);
        this.mTitlePriceText.setTextColor(Settings.keyColor);
        this.mTitleText.setTextColor(Settings.keyColor);
    }

    /**
     * Both branches put the unlockFullVersion string in the second price label when that label
     * exists; Settings.price only selects which branch runs.
     */
    public void setPriceRemoveAds() {
        if (Settings.price == null) {
            if (this.mPriceText2 != null)
                this.mPriceText2.setText(getString(R.string.unlockFullVersion));
            return;
        }
        if (mPriceText2 != null) mPriceText2.setText(getString(R.string.unlockFullVersion));
    }
    /**
     * The four strip states: title only, title with price labels, a loaded banner, or hidden.
     */
    enum AdsType {
        Show1CKeyboard,
        Show1CKeyboardAndPrice,
        ShowAdMob,
        Hide
    }
    /**
     * The requested type becomes Hide when the input view is not shown, in landscape, and for the
     * title-only state unless Ads6New.isShowBannerAlways. shouldShowAds is false only for Hide.
     * Every branch ends with setAdsPosition so the strip's margin matches what is visible.
     * adsHelperNew must already exist.
     */
    void onShowAdsType(AdsType type, boolean animate) {
        if(!isInputViewShown()) type = AdsType.Hide;
        if(Settings.isLanscape) type = AdsType.Hide;
        if(!Ads6New.isShowBannerAlways() && type == AdsType.Show1CKeyboard) type = AdsType.Hide;

        initColors();
        shouldShowAds = true;
        currentType = type;
        View adView = adsHelperNew.getAdsView();

        if (type == AdsType.Show1CKeyboard) {
            mAdsLinear.setVisibility(View.VISIBLE);
            if(adView != null) adView.setVisibility(View.GONE);
            mTitleText.setVisibility(View.VISIBLE);
            this.mAdsPriceLinear.setVisibility(View.GONE);
            setAdsPosition();
        } else if (type == AdsType.Show1CKeyboardAndPrice) {
            mAdsLinear.setVisibility(View.VISIBLE);
            if(adView != null) adView.setVisibility(View.GONE);
            mTitleText.setVisibility(View.GONE);

            if(this.mAdsPriceLinear != null) {
                this.mAdsPriceLinear.setVisibility(View.VISIBLE);
            }

            if(this.mAdsPriceLinear != null)
                this.mAdsPriceLinear.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, AdsMedition.getBannerHeight(this)));

            setPriceRemoveAds();
            setAdsPosition();
        } else if (type == AdsType.ShowAdMob) {
            mAdsLinear.setVisibility(View.VISIBLE);
            if(adView != null) {
                // The banner is attached on first use, when it has no parent yet.
                if (adView.getParent() == null)
                    createAdView(adView);

                adView.setVisibility(View.VISIBLE);
            }
            mTitleText.setVisibility(View.GONE);
            this.mAdsPriceLinear.setVisibility(View.GONE);
            setAdsPosition();
        }
        else {
            shouldShowAds = false;
            mAdsLinear.setVisibility(View.GONE);
            if(adView != null) adView.setVisibility(View.INVISIBLE);
            setAdsPosition();
        }
    }

    /**
     * Places the strip so its visible part ends where the keyboard view starts. Example: banner
     * 150 and strip 120 give adsHeightKb 270. The margin is 120 while ads are visible and 270
     * while hidden, plus topFreeWindowHeight.
     */
    private void setAdsPosition() {
        int adsHeight = getAdsViewHeight();
        int margin = adsHeightKb - adsHeight;
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)adsLayout.getLayoutParams();
        params2.topMargin = margin + topFreeWindowHeight;
    }

    /**
     * The banner height while the image ad container is visible, otherwise 0.
     */
    public int getAdsViewHeight() {
        int height = 0;
        if (mAdsLinear != null && mAdsLinear.getVisibility() == View.VISIBLE) {
            height += adsHeightInit;
        }
        return height;
    }

    /**
     * Skipped when the stored click date has time 0. Otherwise ads stay off until
     * Settings.hourWithoutAds hours have passed since the click; for example, a click 5 hours ago
     * with a limit of 24 gives true. A negative difference is set to the limit, so it gives false.
     */
    boolean withoutAds() {
        if (Settings.dateClickAds.getTime() != 0) {
            long hour = TimeHelper.hoursDiffer(Settings.dateClickAds, new Date());
            if (hour < 0)
                hour = Settings.hourWithoutAds;

            if (hour < Settings.hourWithoutAds)
                return true;
        }
        return false;
    }


    /**
     * The first call, while the buy dialog flag is unset, only sets that flag and requests
     * nothing. After that it needs an active keyboard and a network. It hides the strip inside the
     * no-ads period, in landscape, or when AppHelper.getLastDays is -1. The adsLoaded guard then
     * limits each shown view to one request.
     */
    private void InitLayoutAds() {
        if(!Settings.showedBuyDialog) {
            endTrialDialog(this);
            return;
        }
        SoftKeyboardSuggesion keyboard = SoftKeyboardSuggesion.getInstance();
        if (keyboard == null || SoftKeyboardSuggesion.finishingInput
                || !keyboard.isInputViewShown())
            Log.i("main", "skeep InitLayoutAds");
        else {
            boolean online = isOnline();
            if (!online)
                return;

            if (withoutAds()) {
                onShowAdsType(AdsType.Hide, false);
                return;
            }

            if (Settings.isLanscape || AppHelper.getLastDays(this) == -1) {
                onShowAdsType(AdsType.Hide, false);
                return;
            }

            if (adsLoaded) return;

            // With Ads6New.isShowBannerAlways, a fallback title strip is shown at once, so space
            // is taken before the banner arrives.
            if (Ads6New.isShowBannerAlways()) {
                AdsType type = AdsType.Show1CKeyboard;
                if (isOnline()) type = AdsType.Show1CKeyboardAndPrice;
                onShowAdsType(type, false);
            }

            adsLoaded = true;

            AdRequest request = null;
            // Non-personalised requests carry npa=1 for AdMobAdapter. When consent is still
            // needed, adsLoaded is reset and a consent refresh is started, so a later call can
            // request again, and the current request is still sent non-personalised.
            if (Settings.non_personalized) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                request = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else if (Settings.google_consent_needed) {
                adsLoaded = false;
                getConsentStatus();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                request = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }

            if (request == null)
                request = new AdRequest.Builder().build();

            if (adsHelperNew != null)
                adsHelperNew.callRequest(this, request);
        }
    }

    /**
     * Same npa rule as InitLayoutAds, without the consent branch: npa=1 only when
     * Settings.non_personalized is set.
     */
    public static AdRequest createAdRequest() {
        AdRequest request = null;
        if (Settings.non_personalized) {
            Log.i(TAG, "ads NON_PERSONALIZED");
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else request = new AdRequest.Builder().build();
        return request;

    }

    public boolean isAdsLoaded() {
        return isAdsLoaded;
    }

    /**
     * NormalWindowed is a resizable window with the ad space above it. FullScreen fills the
     * display with the ads hidden. FullScreenMinus is a fixed fraction of the screen that keeps
     * the ads.
     */
    public enum WindowedType {
        NormalWindowed,
        FullScreen,
        FullScreenMinus
    }

    /**
     * Empty here; setIsWindowed calls it after the mode is stored, so subclasses can adjust the
     * candidate view.
     */
    protected void updateSuggesionShow() {

    }

    public void setIsWindowed(boolean appWnd, int newHeight) {
        setIsWindowed(appWnd, newHeight, false);
    }

    /**
     * Recomputes every size for the chosen mode. The mode is NormalWindowed for appWnd, FullScreen
     * for editor fields, and FullScreenMinus otherwise, overridden for packages with errors. It
     * fills in the container and keyboard view layout params, then asks for ads and a new layout.
     */
    public void setIsWindowed(boolean appWnd, int newHeight, boolean forceNewHeight) {
        Settings.isLanscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // When leaving the window, a selection in the target app is collapsed to its start, using
        // the cached selection.
        if (isSelectedText() && !appWnd) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) ic.setSelection(newSelStart, newSelStart);
        }

        int orientation = getResources().getConfiguration().orientation;
        mGLSurfaceView.setManualCursor();

        mGLSurfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGLSurfaceView.setManualCursor();
            }
        }, 300);

        Settings.loadSetting(this);

        if (TRACE) Log.w(TAG, "setIsWindowed: " + appWnd);

        // isEditor is true when the field sets IME_FLAG_NO_ENTER_ACTION; it decides between
        // FullScreen and FullScreenMinus.
        isEditor = isEditorText(getCurrentInputEditorInfo());

        DisplayMetrics dm = Util.getDisplayMetrics(this);
        int maxScreenSize = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            maxScreenSize = dm.widthPixels;
        else
            maxScreenSize = dm.heightPixels - getSizeBanner(this);

        // Example with a portrait usable height of 2000: MinWindowedHeight 400,
        // MinFullScreenHeight 440 and MaxWindowedHeight 1600. Landscape uses the width and 0.6 for
        // the maximum.
        MinWindowedHeight = (int) ((double)maxScreenSize * 0.2);
        MinFullScreenHeight = (int) ((double)maxScreenSize * 0.22);
        if (Settings.isLanscape) MaxWindowedHeight = (int) ((double)maxScreenSize * 0.6);
        else
            MaxWindowedHeight = (int) ((double)maxScreenSize * 0.8);


        // Example: height 2000, initHeightPer 10 and banner 0 give 1000 + 200 = 1200.
        InitialHeight = (int) (dm.heightPixels * 0.5F + dm.heightPixels * ((float) Settings.initHeightPer / 100)) - getSizeBanner(this);

        WindowedType lastWindowed = Settings.windowedType;
        WindowedType defaultWindowed = WindowedType.NormalWindowed;
        float sizePortret = 0.65F;
        float sizeLandscape = 0.65F;

        if (currentPackageName.contains(twiterPackege)) {
            sizePortret = 0.5F;
            sizeLandscape = 0.5F;
        }

        if (appWnd) {
            Settings.windowedType = WindowedType.NormalWindowed;
        } else if (isEditor) {
            Settings.windowedType = WindowedType.FullScreen;
        } else {
            Settings.windowedType = WindowedType.FullScreenMinus;
        }

        // In FullScreenMinus the maximum becomes 0.65 of the height, or of the width in landscape,
        // and 0.5 for the twiterPackege app.
        if (Settings.windowedType == WindowedType.FullScreenMinus) {
            float percent = sizePortret;
            if (Settings.isLanscape) percent = sizeLandscape;

            MaxWindowedHeight = (int) ((float) dm.heightPixels * percent);
            if (Settings.isLanscape)
                MaxWindowedHeight = (int) ((float) dm.widthPixels * percent);
        }

        // With a count of 3 or more in either map, FullScreen is never used: appWnd gives
        // NormalWindowed and anything else gives FullScreenMinus. && binds before ||, so each map
        // is checked for its own null first.
        Integer countErrWnd = packegesWithErrorWindowed.get(currentPackageName);
        Integer countErrFull = packegesWithErrorFullScreen.get(currentPackageName);
        if (countErrFull != null && countErrFull >= 3 || countErrWnd != null && countErrWnd >= 3) {
            Settings.windowedType = WindowedType.NormalWindowed;
            if (!appWnd)
                Settings.windowedType = WindowedType.FullScreenMinus;
        }

        setLastIsWindowed(Settings.windowedType);

        setMessageToKeyboard();

        updateSuggesionShow();

        FrameLayout.LayoutParams paramsKb = (FrameLayout.LayoutParams) keyboardLayout.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGLSurfaceView.getLayoutParams();

        // Top of the visible display frame, used as the status area height; it falls back to 25 dp
        // when the frame reports 0.
        int contentTop = 0;
        getWindow().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
        contentTop = rectgle.top;
        if (contentTop == 0)
            contentTop = (int) Math.ceil(25 * getResources().getDisplayMetrics().density);

        // FullScreen path: it saves the ad state in lastType, hides the strip, and zeroes both ad
        // heights. The container then takes the whole display dimension minus contentTop, and the
        // keyboard view fills it.
        if (!appWnd && (Settings.windowedType != WindowedType.FullScreenMinus)) {
            lastType = currentType;
            onShowAdsType(AdsType.Hide, false);
            paramsKb.height = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsKb.width = LinearLayout.LayoutParams.MATCH_PARENT;
            adsHeightKb = 0;
            adsHeightSug = 0;
            paramsKb.height = Settings.isLanscape ? dm.widthPixels : dm.heightPixels;
            paramsKb.height -= contentTop;

            // On devices whose Build.MANUFACTURER matches the checked string, a non-zero height
            // from MainFragment replaces the width in landscape, or the height minus the banner in
            // portrait.
            if (Build.MANUFACTURER.equals("Amazon")) {
                int kindleHeight = MainFragment.getAmazonKindleHeight(this);
                if (kindleHeight != 0) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                        paramsKb.width = kindleHeight;
                    else
                        paramsKb.height = kindleHeight - getSizeBanner(this);
                }
            }


            params.topMargin = 0;
            params.height = paramsKb.height;
        } else {
            // Windowed paths restore the banner and strip space and the saved ad state; with no
            // saved state the strip is hidden.
            adsHeightKb = adsHeightInit;
            adsHeightSug = getResources().getDimensionPixelSize(R.dimen.candidate_strip_height);
            adsHeightKb += adsHeightSug;

            if (lastType != null) {
                onShowAdsType(lastType, false);
            } else
                onShowAdsType(AdsType.Hide, false);

            if (Settings.windowedType == WindowedType.FullScreenMinus) {
                float percent = sizePortret;
                if (Settings.isLanscape) percent = sizeLandscape;

                paramsKb.height = (int) ((float) dm.heightPixels * percent);
                if (Settings.isLanscape)
                    paramsKb.height = (int) ((float) dm.widthPixels * percent);
            } else {
                // newHeight 0 means the stored height for the current orientation is used. Example
                // in portrait for a non-editor field: stored 1500, height 2000 and initHeightPer
                // 10 give a cap of 0.72 × 2200 = 1584, so 1500. A stored 0 gives 0 and then the
                // fallback 1200. Landscape falls back to half the width.
                if (newHeight == 0) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        newHeight = Settings.WindowedKeyboardHeightLandscape;
                        if (newHeight == 0) {
                            newHeight = (int) ((float) dm.widthPixels * 0.5F);
                        }
                    } else {
                        int maxScreenSize3 = (int) (dm.heightPixels + dm.heightPixels * ((float) Settings.initHeightPer / 100)) - getSizeBanner(this);
                        if (!isEditor) {
                            newHeight = (int)Math.min((double)Settings.WindowedKeyboardHeightPortret, (double)maxScreenSize3 * 0.72);
                        }
                        else newHeight = Settings.WindowedKeyboardHeightPortret;

                        if (newHeight == 0) {
                            newHeight = (int) (dm.heightPixels * 0.5F + dm.heightPixels * ((float) Settings.initHeightPer / 100)) - getSizeBanner(this);
                        }
                    }
                }
                paramsKb.height = newHeight;
            }
            // The container adds the ad space, and the keyboard view gets the rest minus
            // topFreeWindowHeight. Example: 1500 + 270 = 1770, and the view gets 1500.
            paramsKb.height += adsHeightKb;

            if (Build.MANUFACTURER.equals("Amazon")) {
                int kindleHeight = MainFragment.getAmazonKindleHeight(this);
                if (kindleHeight != 0 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                    paramsKb.width = kindleHeight;
            }

            params.height = paramsKb.height - adsHeightKb - topFreeWindowHeight;
        }
        // For packages with windowed errors, the container is capped at half the height in
        // portrait or 0.65 of the width in landscape, minus contentTop. For example, 2000 with
        // contentTop 60 gives 940.
        if (countErrWnd != null && countErrWnd >= 3) {
            int maxHeight = (int) (!Settings.isLanscape ? (double)dm.heightPixels * 0.5
                    : (double)dm.widthPixels * 0.65) - contentTop;
            if (paramsKb.height > maxHeight) paramsKb.height = maxHeight;
        }

        if (TRACE) Log.i(TAG, "SizeT :=0Land " + Settings.isLanscape);

        // The ad request and strip position come after the heights are set; requestLayout then
        // applies the changed params.
        InitLayoutAds();
        setAdsPosition();
        mGLSurfaceView.requestLayout();
    }

    /**
     * Popup shown from elsewhere; hideContextMenu and onFinishInputView dismiss it.
     */
    protected PopupWindow popupWindow;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reused rectangle for getWindowVisibleDisplayFrame in setIsWindowed.
     */
    private Rect rectgle = new Rect();
    /**
     * Extra top offset: added to the strip's margin and subtracted from the windowed keyboard
     * view's height.
     */
    public int topFreeWindowHeight = 0;

    /**
     * Ignores the context argument. Gives 0 until a banner has loaded, so before that the
     * screen-size sums leave no banner space.
     */
    public int getSizeBanner(Context context){
        if(!isAdsLoaded()) return 0;
        return AdsMedition.getBannerHeight(this);
    }

    /**
     * Records the target package. With the screen on, it clears the pause and updates the
     * full-screen error map. Fields whose imeOptions are 0 or only IME_FLAG_NO_FULLSCREEN are
     * added at once with the maximum count; any other field removes the package from the map. It
     * then opens the mode saved last and starts the view animation. With the screen off, it pauses
     * and posts hideWindow.
     */
    private void onKeyboardShow(EditorInfo info) {
        if (TRACE) Log.e(TAG, "onKeyboardShow");
        if (mGLSurfaceView == null) return;

        currentPackageName = info.packageName;
        isGooglePlay = "com.android.vending".equals(currentPackageName);

        if (TRACE) Log.e(TAG, "mGLSurfaceView.getContext() instanceof Activity: " + (mGLSurfaceView.getRootView().getContext() instanceof Activity));

        PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
        boolean  isScreenOn = pm.isScreenOn();

        if (isScreenOn) {
            if (isPause) {
                isPause = false;
            }
            if (TRACE) Log.i(TAG, "isEditorText(info)=" + isEditorText(info));
            if (TRACE) Log.i(TAG, "isLastWindowed()=" + isLastWindowed());


            if (info.imeOptions == 0 || info.imeOptions == EditorInfo.IME_FLAG_NO_FULLSCREEN)
                addPackegesWithError(info);
            else {
                if (packegesWithErrorFullScreen.containsKey(info.packageName))
                    deletePackegesWithError(info);
            }

            if (!isLastWindowed()) {
                setIsWindowed(false, 0);
            } else {
                setIsWindowed(true, 0);
            }

            mGLSurfaceView.startAnimation(500, KbData.NORMAL_FPS);
        } else {
            if (TRACE) Log.e(TAG, "onPause");
            isPause = true;
            mGLSurfaceView.post(new Runnable() {
                @Override
                public void run() {
                    hideWindow();
                }
            });
        }
    }

    /**
     * Only IME_FLAG_NO_ENTER_ACTION decides the result; the masked action type is only logged.
     */
    private boolean isEditorText(EditorInfo info) {
        int enterKeyType = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if (TRACE)
            Log.i(TAG, "imeOptions=" + info.imeOptions + ", enterKeyType=" + enterKeyType);
        int editor = info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return editor != 0;
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        if (TRACE)
            Log.d(TAG, "onWindowShown");
    }

    @Override
    public void hideWindow() {
        super.hideWindow();
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        if (TRACE)
            Log.d(TAG, "onWindowHidden");
    }

    /**
     * Caps mode is computed on empty text at position 0 for the field's inputType, then passed to
     * the keyboard view as a flag along with imeOptions and inputType before the keyboard starts.
     */
    private void setMessageToKeyboard() {
        EditorInfo currentInfo = getCurrentInputEditorInfo();
        int caps = 0;
        if (currentInfo != null && currentInfo.inputType != EditorInfo.TYPE_NULL) {
            caps = TextUtils.getCapsMode("", 0, currentInfo.inputType);
            if (TRACE)
                Log.e(TAG, "onStartInput, caps=" + caps + ", inputType=" + currentInfo.inputType);
        }

        mGLSurfaceView.setAttribute(currentInfo.imeOptions, currentInfo.inputType, caps != 0);
        mGLSurfaceView.StartKeyboard(true);
    }

    /**
     * Pending speech text is committed only in windowed mode and then cleared. In non-windowed
     * mode it is cleared without being committed. When no connection exists, it returns early and
     * the text is kept.
     */
    void setSpeechText() {
        if (speechGoogleText.length() > 0)
        {
            if (Settings.isWindowed()) {
                InputConnection ic = getCurrentInputConnection();
                if (ic == null) return;
                ic.beginBatchEdit();

                String newString2 = new StringBuffer().append(speechGoogleText).toString();
                ic.commitText(newString2, newString2.length());
                ic.endBatchEdit();
            }

            speechGoogleText = "";
        }
    }

    /**
     * Selection cached from onUpdateSelection, and from the initial selection of a fresh input; -1
     * until either arrives.
     */
    int newSelStart = -1;
    int newSelEnd = -1;
    /**
     * Last EditorInfo passed to onStartInput, stored even when the rest of that call is skipped.
     */
    EditorInfo info;

    /**
     * The order matters: the ad helper is notified, the saved ad state and any pending request are
     * cleared, and adsLoaded is reset before onKeyboardShow runs setIsWindowed and InitLayoutAds.
     * The selection is seeded only on a fresh start, because a restart keeps the cached values.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        if (TRACE)
            Log.d(TAG, "onStartInputView, restarting=" + restarting);

        Ads6New adsHolder = getAdsHelper();
        adsHolder.onStartInputView(this);

        lastType = AdsType.Hide;

        if (callAdsRequest != null) {
            callAdsRequest.cancel();
            callAdsRequest = null;
        }

        adsLoaded = false;


        if (!restarting) {
            newSelStart = info.initialSelStart;
            newSelEnd = info.initialSelEnd;
        }


        onKeyboardShow(info);

        startInputView = System.currentTimeMillis();
    }

    /**
     * Ad state to restore when returning from FullScreen; reset to Hide at each input view start
     * and finish.
     */
    private AdsType lastType = null;

    /**
     * Releases the banner view, cancels the pending request and hides the strip. An open popup is
     * dismissed from its own view's queue, and the material dialog directly. Dismiss errors are
     * only logged.
     */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        if (adsHelperNew != null) {
            adsHelperNew.onFinishInputView(this);
            adsHelperNew.getAdsView();
            adsHelperNew.freeView();
        }

        lastType = AdsType.Hide;

        if (callAdsRequest != null) {
            callAdsRequest.cancel();
            callAdsRequest = null;
        }

        onShowAdsType(AdsType.Hide, false);
        adsLoaded = false;

        if (TRACE)
            Log.d(TAG, "onFinishInputView, finishingInput=" + finishingInput);

        if (isTrialDialog()) {
            if (popupWindow != null && popupWindow.getContentView() != null)
                popupWindow.getContentView().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (popupWindow != null) {
                                contextMenu = false;
                                popupWindow.dismiss();
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "popupWindow.dismiss() failed", ex);
                        }
                    }
                });
        }
        if (materialDialog != null) {
            try {
                contextMenu = false;
                materialDialog.dismiss();
                materialDialog = null;
            } catch (Exception e) {
                Log.e("main", "PopupWindow dismiss failed " + e.toString());
            }
        }
    }

    @Override
    public void onFinishCandidatesView(boolean finishingInput) {
        super.onFinishCandidatesView(finishingInput);
    }

    /**
     * Caches the new selection for the selection, paste and cursor helpers before passing the call
     * on.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd,
                                  int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        this.newSelStart = newSelStart;
        this.newSelEnd = newSelEnd;
        super.onUpdateSelection(oldSelStart, oldSelEnd,
                newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);

    }

    /**
     * Compares the cached bounds, so it is false while both are unknown (-1).
     */
    public boolean isSelectedText() {
        return newSelStart != newSelEnd;
    }

    boolean restarting = false;

    /**
     * During commitText's editor action the call returns before super, so the framework's handling
     * of that restart is skipped.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {

        if (info != null && info.equals(attribute)) {
            Log.i("main", "equal");
        }
        info = attribute;

        if (TRACE) Log.d(TAG, "onStartInput, restarting=" + restarting);
        if (commitTextNow) {
            if (TRACE) Log.w(TAG, "onStartInput, skeep as commitTextNow");
            return;
        }

        this.restarting = restarting;
        super.onStartInput(attribute, restarting);
    }

    @Override
    public void onFinishInput() {
        if (TRACE) Log.d(TAG, "onFinishInput");
        super.onFinishInput();
    }

    /**
     * Defaults to true, so before any value is saved the keyboard opens windowed.
     */
    public boolean isLastWindowed() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isWindowed = sharedPrefs.getBoolean(PrefLastIsWindowed, true);
        if (TRACE) Log.d(TAG, "isLastWindowed=" + isWindowed);
        return isWindowed;
    }

    /**
     * Stores only whether the mode is NormalWindowed, so FullScreen and FullScreenMinus both read
     * back as not windowed.
     */
    public void setLastIsWindowed(WindowedType windowedType) {
        if (TRACE) Log.d(TAG, "setLastIsWindowed=" + windowedType);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(PrefLastIsWindowed, windowedType == WindowedType.NormalWindowed);
        editor.apply();
    }

    /**
     * Preference keys for the two error sets, and the count limit; entries saved with the maximum
     * come back as 4.
     */
    private final String PackegesWithErrorFullStr = "PackegesWithError";
    private final String PackegesWithErrorWndStr = "PackegesWithErrorWnd";
    private final int PackegesWithErrorMaxCount = 3;

    private final String googleKeepPackage = "com.google.android.keep";


    /**
     * The full-screen map is cleared and seeded with twiterPackege and googleKeepPackage before
     * the saved set is added. The windowed map is not cleared, and being static it keeps any
     * counts from an earlier service instance in the same process.
     */
    private void loadPackegesWithError() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Set<String> set = sharedPrefs.getStringSet(PackegesWithErrorFullStr, new HashSet<String>());
        packegesWithErrorFullScreen.clear();
        packegesWithErrorFullScreen.put(twiterPackege, PackegesWithErrorMaxCount + 1);
        packegesWithErrorFullScreen.put(googleKeepPackage, PackegesWithErrorMaxCount + 1);
        for (String pkg : set) {
            packegesWithErrorFullScreen.put(pkg, PackegesWithErrorMaxCount + 1);
        }

        Set<String> setWnd = sharedPrefs.getStringSet(PackegesWithErrorWndStr, new HashSet<String>());
        for (String pkg : setWnd) {
            packegesWithErrorWindowed.put(pkg, PackegesWithErrorMaxCount + 1);
        }
    }

    /**
     * The two seeded packages are never removed. After a removal, the remaining key set, seeded
     * packages included, is written back.
     */
    private void deletePackegesWithError(EditorInfo info) {
        //удаляем
        if (info.packageName.equalsIgnoreCase(twiterPackege)) return;
        if (info.packageName.equalsIgnoreCase(googleKeepPackage)) return;

        Integer value = packegesWithErrorFullScreen.remove(info.packageName);
        if (value != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putStringSet(PackegesWithErrorFullStr, packegesWithErrorFullScreen.keySet()).apply();
        }
    }

    /**
     * A field that reports no options gets its package at the maximum count straight away, so the
     * next setIsWindowed avoids FullScreen for it.
     */
    private void addPackegesWithError(EditorInfo info) {
        addError(info.packageName, packegesWithErrorFullScreen, PackegesWithErrorFullStr, true);
    }

    /**
     * Counts the error in the map for the current mode: the full-screen map in FullScreen, and the
     * windowed map otherwise.
     */
    private void addPackegesWithError(String packageName) {
        if(Settings.windowedType == WindowedType.FullScreen)
            addError(packageName, packegesWithErrorFullScreen, PackegesWithErrorFullStr, false);
        else
            addError(packageName, packegesWithErrorWindowed, PackegesWithErrorWndStr, false);
    }

    /**
     * A new package starts at 1, or 4 when max is set, and the map's key set is saved. A known
     * package only has its in-memory count raised. Example in the windowed map: 1, then 2, then 3,
     * at which point setIsWindowed starts its fallback.
     */
    private void addError(String packageName, Map<String, Integer> map,
                          String prefStr, boolean max) {
        Integer value = map.get(packageName);
        int count = 1;

        if (value == null) {
            if (max) count = PackegesWithErrorMaxCount + 1;
            map.put(packageName, count);
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putStringSet(prefStr, map.keySet()).apply();
        } else {
            count = value;
            map.put(packageName, ++count);
        }
    }

    /**
     * Waits one second on a Timer thread, stores the text plus a trailing space, and commits it.
     * The task cancels its own timer so the thread ends after one run.
     */
    public void setSpeechText(final String text) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                speechGoogleText = text + " ";
                setSpeechText();
            }
        }, 1000);
    }

    private TextView mTitleText;
    private LinearLayout mAdsPriceLinear;
    private TextView mPriceText;
    private TextView mPriceText2;
    private TextView mTitlePriceText;

    /**
     * Creates the helper on first use. onStartInputView calls it, so later code can use
     * adsHelperNew directly.
     */
    public Ads6New getAdsHelper() {
        if (adsHelperNew == null) {
            adsHelperNew = new Ads6New();
        }
        return adsHelperNew;
    }

    /**
     * Same condition the request timer and InitLayoutAds check: an instance exists, input is not
     * finishing, and the input view is shown.
     */
    @Override
    public boolean isActive() {
        SoftKeyboardSuggesion keyboard = SoftKeyboardSuggesion.getInstance();
        return keyboard != null && !SoftKeyboardSuggesion.finishingInput && keyboard.isInputViewShown();
    }

    public void putChar(int key) {
    }

    // high surrogates that start emoji characters
    boolean isSmile(int ch) {
        return ch == 0xd83d || ch == 0xd83c;
    }


}
