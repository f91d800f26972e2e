/*
 * Turns key codes from the keyboard's own view into edits on the current InputConnection, and
 * keeps per-session typing state for that work. putChar is the entry point: negative codes delete,
 * Enter runs the editor action or falls back to a separator, and other codes go to handleSeparator
 * or handleCharacter. Those methods add auto spaces, turn a quick double space into ". ", and then
 * call updateShiftAfter to refresh the layout. onStartInputView decides from the EditorInfo
 * whether prediction and auto spacing apply, while the lifecycle callbacks clear shared state and
 * the static finishingInput flag. onUpdateSelection tracks the cursor, drops the typed-word buffer
 * on unexpected moves, and can switch to the cursor-moving keyboard.
 */
package com.galsatix.keyboard;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;

import com.galsatix.keyboard.keyboard.KbController;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.KbLayoutBase;
import com.galsatix.keyboard.keyboard.KeyInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SoftKeyboardSuggesion extends SoftKeyboardInput
{
    /**
     * Window in milliseconds, after input start, a typed key or skeepOpenCursorDialog, during
     * which selection changes cannot open the cursor keyboard in onUpdateSelection.
     */
    private static final long INITIAL_INPUT_SESSION_FOR_CONTEXT_TIME_OUT = 1500;

    /**
     * mUndoCommitCursorPosition holds a cursor position or one of these negative markers; with -2,
     * the next onUpdateSelection stores newSelStart in it.
     */
    private static final int UNDO_COMMIT_NONE = -1;
    private static final int UNDO_COMMIT_WAITING_TO_RECORD_POSITION = -2;

    // one year back
    private static final long NEVER_TIME_STAMP = -31536000000L;
    /**
     * Integer division gives 16 ms per frame, so CLOSE_DICTIONARIES_DELAY is 80 ms.
     */
    private static final long ONE_FRAME_DELAY = 1000 / 60;
    private static final long CLOSE_DICTIONARIES_DELAY = ONE_FRAME_DELAY * 5;
    private static final long MAX_TIME_TO_EXPECT_SELECTION_UPDATE = INITIAL_INPUT_SESSION_FOR_CONTEXT_TIME_OUT;
    private static final boolean TRACE_CREATE = false;

    /**
     * Shared request with default fields, passed to getExtractedText in getCursorPosition.
     */
    private static final ExtractedTextRequest EXTRACTED_TEXT_REQUEST = new ExtractedTextRequest();

    /**
     * Copied from Settings.SuggesionAutocorrect in loadSettings at each input view start.
     */
    public static boolean showFirstTypedWord = false;
    /**
     * Static flag set when input or the input view finishes or the window hides, and cleared on
     * create and when an input view starts; while it is set, onUpdateSelection only records
     * positions.
     */
    public static boolean finishingInput = false;
    /**
     * IME_MASK_ACTION is 0xff, so 256 lies outside every masked action id and cannot collide with
     * a real one.
     */
    public static final int IME_ACTION_CUSTOM_LABEL =
            EditorInfo.IME_MASK_ACTION + 1;
    public static Set<Character> lemmas = new HashSet<Character>();

    /**
     * Code points after which handleSeparator may add a space, including the Arabic comma,
     * question mark and semicolon; '.' is handled apart because it gets no space in URI fields.
     */
    public final Set<Integer> charWithAutoSpace = new HashSet<>(Arrays.asList((int) ',', (int) '!', (int) '?', (int) ')', (int) '}', (int) ']', (int) '\u060C', (int) '\u061F'/*؟*/, (int) '\u061B'/*؛*/));
    /**
     * In these locales an apostrophe is not treated as a quote when deciding on a closing auto
     * space.
     */
    private final Set<LocaleType> localesWithUpDot = new HashSet<>(Arrays.asList(LocaleType.English, LocaleType.Francais, LocaleType.Francais_Qwerty, LocaleType.Ukrainian));

    /**
     * Weak, so the static slot does not keep a destroyed service reachable; it is set in onCreate
     * and cleared in onDestroy.
     */
    private static WeakReference<SoftKeyboardSuggesion> instance = null;

    /**
     * Uptime of the last typed space, or 0 or NEVER_TIME_STAMP when the next space should not
     * become ". ".
     */
    private long mLastSpaceTimeStamp;
    /**
     * Uptime deadline; until it passes, selection changes cannot open the cursor keyboard.
     */
    private long mExpectingSelectionUpdateBy;

    public static boolean isMoreSuggesionShow = false;
    /**
     * True only for text-class fields, as decided in onStartInputView.
     */
    private boolean mInAlphabetKeyboardMode;
    public boolean mPredictionOn;
    private boolean mPredictionOnEdit;
    private boolean mRightToLeftLayout;

    private int mGlobalSelectionStartPosition;
    /**
     * Taken from candidatesStart on each selection update; -1 until the first one after the view
     * is created.
     */
    public int startWordGloabalPosition = -1;
    private int mUndoCommitCursorPosition;
    /**
     * Reset to false on every session event and key; when true with auto space, handleCharacter
     * puts a space before the next character.
     */
    private boolean isWordFinish;

    private boolean mAutoComplete, mAutoSpace, mCompletionOn;
    private CompletionInfo[] mCompletions;

    private boolean mAllowSuggestionsRestart;

    /**
     * Cleared at each input start, finish and window hide, so its entries live within one input
     * session only.
     */
    private Map<String, String> autoMap = new HashMap<>();
    private long lastCharTime = 0;
    private long curCharTime = 0;

    public SoftKeyboardSuggesion()
    {
        // NEVER_TIME_STAMP lies a year before uptime zero, so uptime minus it always exceeds the
        // 500 ms double-space window and the first space cannot become a period.
        mLastSpaceTimeStamp = NEVER_TIME_STAMP;
        mUndoCommitCursorPosition = UNDO_COMMIT_NONE;
        // Long.MIN_VALUE makes the cursor-keyboard timeout count as already passed until a session
        // sets a real deadline.
        mExpectingSelectionUpdateBy = Long.MIN_VALUE;
        mInAlphabetKeyboardMode = true;
        mRightToLeftLayout = false;
        mAllowSuggestionsRestart = true;
    }

    @Override
    public void onCreate()
    {
        // Published before super.onCreate(), so getInstance already returns this service while the
        // superclass sets itself up.
        instance = new WeakReference<>(this);
        super.onCreate();
        finishingInput = false;

        // The sound table is static, so indexes mapped by an earlier service instance are
        // forgotten here.
        SoundManager.init();
    }

    /**
     * Чтобы вытащить активити из сервиса
     */
    public static SoftKeyboardSuggesion getInstance()
    {
        // The field is read once into a local, so clearing it in onDestroy between the check and
        // get() cannot cause a null dereference.
        WeakReference<SoftKeyboardSuggesion> ref = instance;
        if (ref == null)
        {
            if (TRACE)
                Log.e(TAG, "instance is null");
            // Null before onCreate and after onDestroy; callers must check the result.
            return null;
        }
        SoftKeyboardSuggesion act = ref.get();
        if (act == null)
        {
            Log.e(TAG, "activity is null");
        }
        return act;
    }

    @Override
    public void onDestroy()
    {
        // hideWindow runs first, so the window is hidden and session state is cleared while the
        // service is still intact.
        hideWindow();
        super.onDestroy();
        instance = null;
    }

    @Override
    public View onCreateInputView()
    {
        finishingInput = false;
        startWordGloabalPosition = -1;

        View v = super.onCreateInputView();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 200);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.topMargin = adsHeightKb;

        return v;
    }

    @Override
    public View onCreateCandidatesView()
    {
        finishingInput = false;


        // Returning null leaves the service without a separate candidates strip.
        return null;
    }

    @Override
    public void setCandidatesView(View view)
    {
        super.setCandidatesView(view);
    }

    /**
     * При повороте телефона нужно сбрать метрики при первом вызове onComputeInsets после поворота
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        Util.resetDisplayMetrics();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting)
    {
        super.onStartInput(attribute, restarting);

        // -1 marks that no cursor position is expected, so the next real update resets the
        // typed-word buffer.
        expectedPosition = -1;

        isWordFinish = false;
        // Opens the 1500 ms window in which cursor moves made while the editor sets up its text do
        // not open the cursor keyboard.
        mExpectingSelectionUpdateBy = SystemClock.uptimeMillis() + INITIAL_INPUT_SESSION_FOR_CONTEXT_TIME_OUT;

        autoMap.clear();
    }

    @Override
    public void onFinishInput()
    {
        super.onFinishInput();
        finishingInput = true;


        expectedPosition = -1;
        isWordFinish = false;
        autoMap.clear();
        hideContextMenu();
    }

    @Override
    public void onFinishInputView (boolean finishingInput)
    {
        super.onFinishInputView(finishingInput);
        // The parameter shadows the static field, so this.finishingInput is needed to set the flag
        // rather than the argument.
        this.finishingInput = true;

        expectedPosition = -1;
        isWordFinish = false;
        autoMap.clear();
        SoftKeyboardSuggesion.this.hideContextMenu();
    }

    @Override
    public void hideWindow()
    {
        finishingInput = true;
        expectedPosition = -1;
        super.hideWindow();
        isWordFinish = false;
        autoMap.clear();
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets)
    {
        super.onComputeInsets(outInsets);
        if (!this.isFullscreenMode())
        {
            // Touchable content starts where the visible area starts, then both move by the gap
            // between the reserved ad height and the actual ad view; for example, adsHeightKb 120
            // with an ad view of height 0 pushes both down by 120.
            outInsets.contentTopInsets = outInsets.visibleTopInsets;
            int diff = adsHeightKb - getAdsViewHeight();
            outInsets.contentTopInsets += diff;
            outInsets.visibleTopInsets += diff;
        }
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting)
    {
        finishingInput = false;
        // Shift state is cleared for each new field before the superclass sets up the view.
        KbData.resetShiftState();
        super.onStartInputView(attribute, restarting);

        isWordFinish = false;
        mPredictionOn = false;
        mCompletionOn = false;
        mCompletions = null;
        mAutoSpace = false;
        mExpectingSelectionUpdateBy = SystemClock.uptimeMillis() + INITIAL_INPUT_SESSION_FOR_CONTEXT_TIME_OUT;

        autoMap.clear();

        // Only the text class gets the letter keyboard, prediction and auto space; other classes
        // keep all three off from the resets above.
        switch (attribute.inputType & EditorInfo.TYPE_MASK_CLASS)
        {
            case EditorInfo.TYPE_CLASS_TEXT:
            {
                mInAlphabetKeyboardMode = true;

                switch (attribute.inputType & EditorInfo.TYPE_MASK_VARIATION)
                {
                    // Do not display predictions / what the user is typing
                    // when they are entering a password, an address or a URI
                    case EditorInfo.TYPE_TEXT_VARIATION_URI:
                    case EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                    case EditorInfo.TYPE_TEXT_VARIATION_PASSWORD:
                    case EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                    case EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                    case EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD:
                    {
                        if (TRACE)
                            Log.d(TAG, "A password TYPE_CLASS_TEXT input with no prediction");

                        mPredictionOn = false;
                        break;
                    }

                    default:
                    {
                        mPredictionOn = true;
                    }
                }
                // URI fields end up with auto space but without prediction, because each switch
                // lists that variation on its own.
                if (Settings.SuggesionAutoSpace)
                {
                    switch (attribute.inputType & EditorInfo.TYPE_MASK_VARIATION)
                    {
                        case EditorInfo.TYPE_TEXT_VARIATION_NORMAL:
                        case EditorInfo.TYPE_TEXT_VARIATION_URI:
                        case EditorInfo.TYPE_TEXT_VARIATION_EMAIL_SUBJECT:
                        case EditorInfo.TYPE_TEXT_VARIATION_SHORT_MESSAGE:
                        case EditorInfo.TYPE_TEXT_VARIATION_LONG_MESSAGE:
                        case EditorInfo.TYPE_TEXT_VARIATION_PERSON_NAME:
                        case EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT:
                        case EditorInfo.TYPE_TEXT_VARIATION_FILTER:
                        case EditorInfo.TYPE_TEXT_VARIATION_PHONETIC:
                        {
                            mAutoSpace = true;
                            break;
                        }

                        case EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                        case EditorInfo.TYPE_TEXT_VARIATION_PASSWORD:
                        case EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                        case EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD:
                        {
                            mAutoSpace = false;
                            break;
                        }

                        default:
                        {
                            mAutoSpace = false;
                        }
                    }
                }
                else
                {
                    mAutoSpace = false;
                }

                // The no-suggestions flag turns prediction off, except for one hard-coded package
                // name, which keeps it on.
                if ((attribute.inputType & EditorInfo.TYPE_MASK_FLAGS & EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS) == EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                {
                    if (TRACE)
                        Log.d(TAG, "Input requested NO_SUGGESTIONS, or it is AUTO_COMPLETE by itself.");

                    mPredictionOn = "com.blogspot.logpedia.note2".equals(attribute.packageName);
                }
                break;
            }

            default:
            {
                mInAlphabetKeyboardMode = false;
                break;
            }
        }

        // Prediction also needs the dictionary to be enabled, whatever the field allows.
        mPredictionOn = mPredictionOn && Settings.isUseDictionary();
        mPredictionOnEdit = mPredictionOn;

        loadSettings();
        if(lemmas != null)
        {
            // The static lemma set is emptied for each new field, so characters from the last
            // field do not carry over.
            lemmas.clear();
        }
        isMoreSuggesionShow = false;
    }

    protected void loadSettings()
    {
        mAutoComplete = true; // autoconplete
        // Autocorrect and showFirstTypedWord both follow the autocorrect setting; near-key
        // matching is forced off globally, and missed-character matching follows the spellcheck
        // setting.
        mAutoComplete = Settings.SuggesionAutocorrect;
        mAllowSuggestionsRestart = true;
        Settings.SuggesionUseNearKeys = false;
        Settings.SuggesionEnableMissedCharacters = Settings.SuggesionSpellcheck;
        showFirstTypedWord = Settings.SuggesionAutocorrect;
    }

    /**
     * Pushes the cursor-keyboard deadline 1500 ms ahead, so a selection change expected soon does
     * not open the cursor keyboard.
     */
    public void skeepOpenCursorDialog()
    {
        mExpectingSelectionUpdateBy = SystemClock.uptimeMillis() + INITIAL_INPUT_SESSION_FOR_CONTEXT_TIME_OUT;
    }

    @Override
    public void onUpdateSelection(final int oldSelStart, final int oldSelEnd, final int newSelStart, final int newSelEnd, final int candidatesStart,
            final int candidatesEnd)
    {
        // Positions are stored before the early returns, so they stay current even while input is
        // finishing.
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        startWordGloabalPosition = candidatesStart;
        mGlobalCursorPosition = newSelEnd;
        mGlobalSelectionStartPosition = newSelStart;

        if (finishingInput)
            return;
        if (mGLSurfaceView == null)
            return;

        if (mUndoCommitCursorPosition == UNDO_COMMIT_WAITING_TO_RECORD_POSITION)
        {
            /**
             * onUpdateSelection can be called in response to accepting a suggestion.
             */
            if (TRACE)
                Log.d(TAG, "onUpdateSelection: I am in ACCEPTED_DEFAULT state, time to store the position - I can only undo-commit from here.");

            mUndoCommitCursorPosition = newSelStart;
        }

        // Cursor moves within 1500 ms of the last key, the input start or skeepOpenCursorDialog
        // count as typing and cannot open the cursor keyboard.
        final boolean hitTimeout = SystemClock.uptimeMillis() >= mExpectingSelectionUpdateBy;
        // TODO: Distinguish selection from candidates start/end
        if (expectedPosition != newSelStart || oldSelStart != oldSelEnd || newSelStart != newSelEnd)
        {
            // The buffer is kept only when the update lands exactly on expectedPosition with no
            // selection before or after; for example, with expectedPosition 6 a report of 6 keeps
            // it, while 2 drops the word and restarts native keyboard state.
            keyboardText.reset(); // поменяли позицию курсора
            mGLSurfaceView.nativeStartKeyboard(false);
        }
        // Each expected position is used for one update only.
        expectedPosition = -1;

        final InputConnection ic = getCurrentInputConnection();
        if (ic == null || mGLSurfaceView == null)
            return;
        // The cursor keyboard is offered only after the timeout, from the character or
        // extra-number keyboards, in windowed mode, with the option on and no trial dialog
        // showing.
        if (hitTimeout && (Settings.keyboard == KbData.Keyboard.KeyboardChars || Settings.keyboard == KbData.Keyboard.KeyboardExtraNumbers)
                && Settings.isWindowed() && Settings.OpenMoveCursorMenu && !isTrialDialog())
        {
            // Requires a selection range before or after, or a cursor move to a nonzero position.
            if (oldSelStart != oldSelEnd || newSelStart != newSelEnd || (oldSelStart != newSelStart && newSelStart != 0))
            {
                CharSequence after = ic.getTextAfterCursor(5, 0);
                CharSequence before = ic.getTextBeforeCursor(1, 0);
                // Needs non-blank text in the next five characters, not starting with a newline,
                // and at least one character before the cursor; so moves to the very start, the
                // very end or a line end do not switch.
                if (after != null && after.toString().trim().length() > 0 && after.length() > 0 && after.charAt(0) != '\n' && before != null
                        && before.length() > 0)
                {
                    // A growing selection end always switches; otherwise the switch is skipped
                    // when the start moved forward by exactly one, while deleteCounter is nonzero,
                    // or on the smile keyboard for a collapsed cursor that moved forward by two.
                    if (newSelEnd > oldSelEnd //печатали с клавы
                            //или движение пальцем меньше 1 буква
                            || ((KbData.getKeyboardType() != KbData.KeyboardType.KeyboardTypeSmile || newSelEnd != newSelStart || oldSelStart != newSelStart - 2)
                            && oldSelStart != newSelStart - 1 && KbController.deleteCounter == 0))
                    {
                        // The switch goes through Settings.keyboard and needChangeLayout, and then
                        // drawOnce renders one frame so the new layout shows.
                        Settings.keyboard = KbData.Keyboard.KeyboardExtraCursor;
                        Settings.needChangeLayout = 1;
                        mGLSurfaceView.drawOnce();                    }
                }
            }
        }
    }

    @Override
    public boolean onEvaluateFullscreenMode()
    {
        Settings.isLanscape = isLandscape(); // смена экрана тут
        final EditorInfo ei = getCurrentInputEditorInfo();
        if (ei != null)
        {
            // Either of these two imeOptions bits refuses fullscreen; otherwise Settings.needSmall
            // decides from the editor info.
            if ((ei.imeOptions & (0x02000000)) != 0)
                return false;
            if ((ei.imeOptions & (0x10000000)) != 0)
                return false;

            return Settings.needSmall(ei);
        }
        else
            return false;
    }

    public boolean responseSoftKeyEvent(KeyInfo keyInfo)
    {
        // Always returns false, so no soft key event is consumed here.
        return false;
    }

    @Override
    public void putChar(int key)
    {
        // Thread CPU time, not wall time, is kept in curCharTime and copied to lastCharTime after
        // the key is handled.
        curCharTime = SystemClock.currentThreadTimeMillis();
        // Each key restarts the 1500 ms window, so cursor moves caused by typing do not open the
        // cursor keyboard.
        mExpectingSelectionUpdateBy = SystemClock.uptimeMillis() + INITIAL_INPUT_SESSION_FOR_CONTEXT_TIME_OUT;
        // Negative codes mean delete; any other value is a character code.
        if(key < 0)
        {
            handleDeleteLastCharacter();
            isWordFinish = false;
        }
        else
        {
            long spaceStampBefore = mLastSpaceTimeStamp;
            onNonFunctionKey(key);
            // Only a space sets the stamp; any other key, or a space that just formed ". ", zeroes
            // it, so only two consecutive spaces can form ". ".
            setSpaceTimeStamp(key == ' ' && spaceStampBefore == mLastSpaceTimeStamp);
            isWordFinish = false;
        }
        lastCharTime = curCharTime;
    }

    private void onNonFunctionKey(int code)
    {
        // The connection may be null; the Enter branch checks it before running an action, and
        // handleSeparator checks it again itself.
        final InputConnection ic = getCurrentInputConnection();

        switch (code)
        {
            case '\n':
            {
                EditorInfo currentEditorInfo = getCurrentInputEditorInfo();
                // For example, an editor with actionLabel set gets IME_ACTION_CUSTOM_LABEL and
                // runs its own actionId, while one with IME_FLAG_NO_ENTER_ACTION gets
                // IME_ACTION_NONE, so Enter is inserted as a separator.
                int action = getImeOptionsActionIdFromEditorInfo(currentEditorInfo);
                if(ic != null && IME_ACTION_CUSTOM_LABEL == action)
                {
                    // Either we have an actionLabel and we should performEditorAction with
                    // actionId regardless of its value.
                    ic.performEditorAction(currentEditorInfo.actionId);
                }
                else if(ic != null && EditorInfo.IME_ACTION_NONE != action)
                {
                    // We didn't have an actionLabel, but we had another action to execute.
                    // EditorInfo.IME_ACTION_NONE explicitly requests that the current action
                    // should not be available in the UI. Fall through for default handling
                    ic.performEditorAction(action);
                }
                else
                {
                    handleSeparator(code);
                }
                break;
            }

            case ' ':
                handleSeparator(code);
                break;
            default:
            {
                // isWordSeparator decides the route; letters and other non-separators are inserted
                // by handleCharacter.
                if (isWordSeparator(code))
                    handleSeparator(code);
                else
                    handleCharacter(code);
                break;
            }
        }
    }

    protected final boolean isInAlphabetKeyboardMode()
    {
        return mInAlphabetKeyboardMode;
    }

    /**
     * Clears earlier entries and then marks each given separator true, so the array holds exactly
     * the given set, with duplicates collapsing into one key.
     */
    private static void fillSeparatorsSparseArray(SparseBooleanArray sparseArray, char[] separators)
    {
        sparseArray.clear();

        for (char separator : separators)
        {
            sparseArray.put(separator, true);
        }
    }

    private void handleCharacter(int primaryCode)
    {
        // When auto space is on, a letter after a finished word gets a space first.
        if (isWordFinish && mAutoSpace)
        {
            doCommitText(' ');
        }
        doCommitText((char)primaryCode);

        updateShiftAfter();
    }

    protected boolean isSuggestionAffectingCharacter(int primaryCode)
    {
        // Only letters count; digits, punctuation and spaces return false.
        if (Character.isLetter((char)primaryCode))
        {
            return true;
        }

        return false;
    }

    private int getCursorPosition(final InputConnection connection)
    {
        // A missing connection or missing extracted text yields 0, the same as a cursor at the
        // start.
        if (null == connection) return 0;
        // ExtractedText#selectionStart is relative to ExtractedText#startOffset,
        // so the offset is added to get the real cursor position.
        ExtractedText extracted = connection.getExtractedText(EXTRACTED_TEXT_REQUEST, 0);

        if (extracted == null)
        {
            return 0;
        }
        // For example, startOffset 100 and selectionStart 7 give 107.
        final int offset = extracted.startOffset;

        return extracted.selectionStart + offset;
    }

    private void handleDeleteLastCharacter()
    {
        final InputConnection ic = getCurrentInputConnection();

        // With no selection, the one character before the cursor is deleted; with selected text,
        // or with no connection, a delete key event is sent instead.
        if (ic != null && TextUtils.isEmpty(ic.getSelectedText(0)))
            deDeleteLastChar();
        else
            doSendDelEvent();
        updateShiftAfter();
    }

    private void handleSeparator(int key)
    {
        // In right-to-left layouts the two parentheses are swapped before anything is committed.
        if(!isLeftToRightLanguage())
        {
            if(key == ')')
            {
                key = '(';
            }
            else if(key == '(')
            {
                key = ')';
            }
        }

        final InputConnection ic = getCurrentInputConnection();
        if (ic  != null)
        {
            // All edits below are grouped into one batch, closed at the end, so the editor sees
            // one change.
            ic.beginBatchEdit();
        }

        boolean separatorInsertedNow = false;
        char latsChar = 0;
        // double space turns into ". "
        if (ic != null && key == ' ' && Settings.SuggesionDoubleSpaceChangesToPeriod
                && (SystemClock.uptimeMillis() - mLastSpaceTimeStamp) < 500)
        {
            // Within 500 ms of the last space, the earlier space is deleted, plus one more space
            // if another precedes it, and ". " is committed and mirrored to the GL view; for
            // example, "word " followed by a quick space gives "word. ".
            deDeleteLastChar();
            CharSequence textBeforeCursor = ic.getTextBeforeCursor(1, 0);
            if(textBeforeCursor != null && textBeforeCursor.length() == 1 && textBeforeCursor.charAt(0) == ' ')
            {
                deDeleteLastChar();
            }
            ic.commitText(". ", 1); // just add the char print
            mGLSurfaceView.sendCharInEdidText('.', 0);
            mGLSurfaceView.sendCharInEdidText(' ', 0);
            // Zeroing the stamp means a third quick space is typed as a plain space instead of
            // making another period.
            mLastSpaceTimeStamp = 0;
            separatorInsertedNow = true;
        }

        boolean autoInsertSpace = true;
        // The URI test reads Settings.inputType, not the EditorInfo; a '.' in a URI field gets no
        // auto space.
        boolean isNotUriField = (Settings.inputType & EditorInfo.TYPE_MASK_VARIATION) != EditorInfo.TYPE_TEXT_VARIATION_URI;
        // Auto space follows '.' outside URI fields and the characters in charWithAutoSpace, only
        // with auto space on and on the letter or extra-number keyboard.
        if (mAutoSpace && (KbData.isAlfaKeyboard() || Settings.keyboard == KbData.Keyboard.KeyboardExtraNumbers)
                && ((key == '.' && isNotUriField) || charWithAutoSpace.contains(key)))
        {
            autoInsertSpace = true;
        }
        else
        {
            autoInsertSpace = false;
        }
        if (Settings.localeType == LocaleType.Russian && key == '.')
        {
            // A Russian '.' after a standalone 'т' gets no auto space, where the 'т' is either the
            // whole buffer or follows a space; for example, a buffer of "т" or " т" leaves the
            // cursor right after the period.
            StringBuffer text = keyboardText.getCurrentText();
            if (text != null && text.length() >= 1
                    && (text.charAt(text.length() - 1) == 'т' || text.charAt(text.length() - 1) == 'Т')
                        && (text.length() >= 2 && text.charAt(text.length() - 2) == ' ' || text.length() == 1))
            {
                autoInsertSpace = false;
            }
        }
        int nextCode = key;
        if (!autoInsertSpace && mAutoSpace && KbData.isAlfaKeyboard() && ic != null)
        {
            // For a double quote, or an apostrophe outside localesWithUpDot, occurrences in the
            // typed buffer are counted before this one is committed; an odd count means this quote
            // closes an open one, so a space follows it.
            if (nextCode == '"' || (nextCode == '\'' && !localesWithUpDot.contains(Settings.localeType)))
            {
                CharSequence currentText = keyboardText.getCurrentText();
                int count = 0;
                if (currentText != null)
                {
                    for (int i = 0; i < currentText.length(); i++)
                    {
                        if (currentText.charAt(i) == nextCode)
                        {
                            count++;
                        }
                    }
                }

                if(count % 2 == 1)
                {
                    autoInsertSpace = true;//если кавычки открыты, то пробел вставляем
                }
            }
        }

        if (autoInsertSpace && ic != null)
        {
            // A space already before the cursor is removed so the separator attaches to the word,
            // turning "word " plus ',' into "word, "; a digit before it keeps numbers like 3.5
            // free of inserted spaces.
            latsChar = getLatsChar();
            if (latsChar == ' ')
            {
                deDeleteLastChar();
            }
            else if(Character.isDigit(latsChar))
            {
                autoInsertSpace = false;
            }
        }

        // After a double-space period, the space key itself is not committed again.
        if (!separatorInsertedNow)
        {
            doCommitText(key);
            Character.toChars(key);
        }

        if (autoInsertSpace)
        {
            doCommitText(' ');
        }

        if (ic != null)
        {
            ic.endBatchEdit();
        }

        updateShiftAfter();
    }

    private void setSpaceTimeStamp(boolean space)
    {
        // A zero stamp lets the next quick space become a period only while uptime itself is under
        // 500 ms.
        if (space)
        {
            mLastSpaceTimeStamp = SystemClock.uptimeMillis();
        }
        else
        {
            mLastSpaceTimeStamp = 0;
        }
    }

    public boolean isLeftToRightLanguage()
    {
        // Driven by mRightToLeftLayout, which starts false.
        return !mRightToLeftLayout;
    }

    private boolean isCursorTouchingWord()
    {
        final InputConnection ic = getCurrentInputConnection();

        if (ic == null)
        {
            return false;
        }

        // The connection may return fewer characters at the edges of the text, so each side is
        // checked for exactly one non-separator character; either side touching counts.
        CharSequence toLeft = ic.getTextBeforeCursor(1, 0);

        if (toLeft != null && !TextUtils.isEmpty(toLeft) && toLeft.length() == 1 && !isWordSeparator(toLeft.charAt(0)))
        {
            return true;
        }

        CharSequence toRight = ic.getTextAfterCursor(1, 0);

        if (!TextUtils.isEmpty(toRight) && toRight.length() == 1 && !isWordSeparator(toRight.charAt(0)))
        {
            return true;
        }

        return false;
    }

    public static int getImeOptionsActionIdFromEditorInfo(EditorInfo info)
    {
        // The no-enter-action flag wins over any label, and a label wins over the action bits.
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0)
        {
            return EditorInfo.IME_ACTION_NONE;
        }
        else if (info.actionLabel != null)
        {
            return IME_ACTION_CUSTOM_LABEL;
        }
        else
        {
            // Note: this is different from
            // android.R.id.actionNone, because
            // EditorInfo.IME_ACTION_NONE is valid as an action id, but not as
            // an options value.
            return info.imeOptions & EditorInfo.IME_MASK_ACTION;
        }
    }

    @Override
    public boolean onEvaluateInputViewShown()
    {
        Configuration config = getResources().getConfiguration();
        // The soft view is shown when the device has no hardware keyboard or that keyboard is
        // hidden.
        return config.keyboard == Configuration.KEYBOARD_NOKEYS || config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    private void updateShiftAfter()
    {
        if (mGLSurfaceView == null)
            return;
        // Refreshes the layout's keyboard type and extra character after each edit; the cast
        // requires the current layout to be a KbLayout.
        KbLayoutBase kbLayoutBase = mGLSurfaceView.getKbLayout();
        if (kbLayoutBase != null)
        {
            kbLayoutBase.updateKeyboardType();
            KbLayout kb = (KbLayout)kbLayoutBase;
            kb.updateExtraChar();
        }
    }
}
