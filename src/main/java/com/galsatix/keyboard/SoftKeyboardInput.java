/*
 * Mirrors what the keyboard types into the editor and keeps an on-screen GL text view in step with
 * it. Each commit or delete goes to the editor's InputConnection, updates the local KeyboardText
 * copy, and sends the same change to mGLSurfaceView. Inserted chars are sent as themselves, a
 * one-char delete as -1, and a multi-char delete as -2 with a count. The static helpers classify
 * characters for word splitting and find the last word of a text.
 */
package com.galsatix.keyboard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.galsatix.keyboard.keyboard.KbData;

public class SoftKeyboardInput extends SoftKeyboard {

	/**
	 * Local copy of recently typed text, used to read the last chars without querying the editor.
	 */
	protected KeyboardText keyboardText 		 = new KeyboardText();

	protected int mGlobalCursorPosition 		 = 0;
	/**
	 * Cursor position expected after the pending edit, set by updateShiftBefor as
	 * mGlobalCursorPosition plus the edit's length change.
	 */
	protected int expectedPosition;

	@Override
	public void onCreate() {

		super.onCreate();
	}

	@Override
	public void onStartInputView(EditorInfo info,
								 boolean restarting) {

		// Settings.editorInfo is set before super runs, so anything reached from super that reads
		// it sees the new editor.
		Settings.editorInfo = info;
		// The interaction hands keyboardText the connection current at each call rather than one
		// captured now.
		keyboardText.setInterection(new 	KeyboardText.KeyboardInterection() {
			@Override
			public InputConnection getInputConnection() {

				return getCurrentInputConnection();
			}
		});
		super.onStartInputView(info, restarting);
	}

    @Override
    public void onFinishInputView(boolean finishingInput) {

        super.onFinishInputView(finishingInput);

		keyboardText.reset();
    }

	protected void updateShiftBefor(int i) {

		expectedPosition = mGlobalCursorPosition + i;
	}

	protected void doCommitText(char text) {
		InputConnection ic = getCurrentInputConnection();
		if(ic == null) return;
		updateShiftBefor(1);
		keyboardText.append(text);
		ic.commitText(Character.toString(text), 1);
		mGLSurfaceView.sendCharInEdidText(text, 0);
	}

	/**
	 * A code point above 0xFFFF becomes a surrogate pair, so the expected position moves by 2 and
	 * both chars are sent to the GL view.
	 */
	protected void doCommitText(int text) {
		char[] chars = Character.toChars(text);
		if(chars.length == 1){
			doCommitText(chars[0]);
			return;
		}
		String sequence = String.copyValueOf(chars);
		InputConnection ic = getCurrentInputConnection();
		if(ic == null) return;
		updateShiftBefor(chars.length);
		keyboardText.append(sequence);
		ic.commitText(sequence, 1);
		for(char ch : chars){
			mGLSurfaceView.sendCharInEdidText(ch, 0);
		}
	}

	protected void commitCorrectionToInputConnection(int newSelStart,
													 CharSequence oldText, CharSequence newText) {
		// Only the local copy is reset; the connection is fetched only to skip the reset when
		// there is none.
		InputConnection ic = getCurrentInputConnection();
		if(ic==null) return;
		keyboardText.reset();
	}

	protected void doCommitText(InputConnection ic, CharSequence text) {

		// Unlike the other commit methods, this leaves keyboardText and expectedPosition
		// unchanged.
		ic.commitText(text, 1);
		for(int i = 0; i < text.length(); i ++){
			mGLSurfaceView.sendCharInEdidText(text.charAt(i), 0);
		}
	}

	protected void doSendDelEvent() {
		updateShiftBefor(-1);
		keyboardText.deleteLast();
		// Delete is sent as a key event here, not through deleteSurroundingText.
		sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
		mGLSurfaceView.sendCharInEdidText(-1, 0);
	}

	protected int doDeleteLastWord() {
		InputConnection ic = getCurrentInputConnection();
		if(ic == null) return 0;
		CharSequence textBeforeCursor = ic.getTextBeforeCursor(128,0);
		// The fetched text is also sent to the GL view, but only when not windowed and shorter
		// than 120 chars.
		if(textBeforeCursor != null && !Settings.isWindowed() && textBeforeCursor.length() <
				120)
			mGLSurfaceView.setTextInEditText(textBeforeCursor);
		if (textBeforeCursor == null || TextUtils.isEmpty(textBeforeCursor)) {
			keyboardText.setText("");
			return 0;
		}
		int length = textBeforeCursor.length();
		int count = length;
		int i = length - 1;
		// Scans back to the last non-letter; the stop char itself is deleted too. For "hi there",
		// i stops at the space (index 2), so count = 8 - 2 = 6 removes " there". The loop never
		// checks index 0, so "there" with no stop char is deleted whole.
		while (i > 0 && !isBackWordStopChar(textBeforeCursor.charAt(i))) {
			i--;
		}
		// a smile character right before the stop char is deleted together with the word
		if(i > 0 && KbData.isSmileChar(textBeforeCursor.charAt(i-1))){
			i--;
		}
		count -= (i);
		ic.deleteSurroundingText(count, 0);
		mGLSurfaceView.sendCharInEdidText(-2, count);
		// The local copy becomes the text that remains before the cursor.
		keyboardText.setText(textBeforeCursor.subSequence(0, length - count));
		return count;
	}

	protected void deDeleteLastChar() {

		char lastChar = keyboardText.getLastChar();
		// A code point stored as a surrogate pair is removed whole, so no half surrogate is left.
		if(Character.isLowSurrogate(lastChar)){
			InputConnection ic = getCurrentInputConnection();
			if(ic == null) return;
			updateShiftBefor(-2);
			keyboardText.deleteLast();
			keyboardText.deleteLast();
			ic.deleteSurroundingText(2, 0);
			mGLSurfaceView.sendCharInEdidText(-2, 2);
			return;
		}
		// Chars in the emoji ranges are deleted with a key event instead of deleteSurroundingText.
		if(isEmoji(lastChar)){
			doSendDelEvent();
			return;
		}
		InputConnection ic = getCurrentInputConnection();
		if(ic == null) return;
		deDeleteLastChar(ic);
	}

	protected void deDeleteLastChar(InputConnection ic) {

		keyboardText.deleteLast();
		updateShiftBefor(-1);
		
		ic.deleteSurroundingText(1, 0);
		mGLSurfaceView.sendCharInEdidText(-1, 0);
	}

	protected void removeTrailingSpace() {
		if(keyboardText.getLastChar() == ' '){
			InputConnection ic = getCurrentInputConnection();
			if(ic == null) return;
			updateShiftBefor(-1);
			keyboardText.deleteLast();
			ic.deleteSurroundingText(1, 0);
			mGLSurfaceView.sendCharInEdidText(-1, 0);
		}
	}

	public boolean isShiftedNow() {

		// Both autoCap and shifted must be on before KeyboardText is asked.
		return Settings.autoCap && Settings.shifted ? keyboardText.isShiftedNow() : false;
	}

	public char getLatsChar() {

		return keyboardText.getLastChar();
	}
	
	public CharSequence getTextBeforeCursor(int n) {

		InputConnection ic = getCurrentInputConnection();
		if (ic == null) return "";
		return ic.getTextBeforeCursor(n, 0);
	}

	public CharSequence getCurrentText() {

		return keyboardText.getCurrentText();
	}
	
	public CharSequence getTextAfterCursor(int n) {

		InputConnection ic = getCurrentInputConnection();
		if (ic == null) return "";
		return ic.getTextAfterCursor(n, 0);
	}

	public CharSequence getLastWord() {

		return getLastWord(true, keyboardText.getCurrentText());
	}

	/**
	 * Returns the last word of the text, skipping trailing non-letter characters
	 * (only one of them unless useStopWords is set).
	 */
	public static CharSequence getLastWord(boolean useStopWords, CharSequence textToken) {

		if(textToken == null || TextUtils .isEmpty(textToken)) return "";

		int i = textToken.length();
		if(i == 0){
			return "";
		}

		i--;

		int inWordNum = 0;
		int symbNum = 0;

		// Walks back from the end. Non-letters before the first letter are counted as trailing
		// symbols, and a later non-letter or a newline ends the word. For "hello, " with
		// useStopWords set, symbNum is 2 and inWordNum is 5, so "hello" is returned; without it,
		// the second symbol returns "".
		while(i >= 0){
			char charAt = textToken.charAt(i);
			if(charAt == '\n'){
				break;
			}
			if(isAlphabet(charAt)){
				inWordNum ++;
			}
			else if(inWordNum == 0){
				if(!useStopWords && symbNum == 1){
					return "";
				}
				symbNum++;
			}else{
				break;
			}
			i--;
		}

		int length = textToken.length();

		if (length - symbNum <= i + 1 || i + 1 < 0){
			return "";
		}
		return textToken.subSequence(i + 1, length - symbNum);
	}

	public String getLastChar() {

		char lastChar = keyboardText.getLastChar();
		// A char of 0 means the local copy is empty.
		return lastChar == 0 ? "" : String.valueOf(lastChar);
	}

	public String getPreviousLastChar() {

		char lastChar = keyboardText.getPreviousLastChar();
		return lastChar == 0 ? "" : String.valueOf(lastChar);
	}

	public String getLastKannadaChar() {
		return keyboardText.getLastKannadaChar();
	}
	
	public void setLastText(String string) {

		keyboardText.setLastText(string);
	}

	public static boolean isValid(int code) {
		// For Russian only '-' counts; for every other locale only code 39, the apostrophe.
		return    (Settings.localeType == LocaleType.Russian)
				&& (code == '-')
				|| (Settings.localeType != LocaleType.Russian)
				&& (code == 39);
	}

	/**
	 * Helper to determine if a given character code separates words.
	 */
	static public boolean isWordSeparator(int code) {

		// Any non-letter separates words, and so do the listed codes, even where they count as
		// letters.
		return !isAlphabet(code) || code == 170 || code == 186 || code == '>' ||
				code == '}' || code == ']' || code == 187;
	}

	static public boolean isEmoji(int code) {
		if(Settings.localeType == LocaleType.Korean){
			return false;
		}
		// The ranges have exclusive bounds. The result is false for the Korean locale and for one
		// specific editor package.
		boolean result =  
				Settings.editorInfo.packageName.equals("com.google.android.apps.docs.editors.docs") == false && ( 
						 (code > 0x2190 && code < 0x21FF) 
						|| (code > 0x2600 && code < 0x26FF) 
						|| (code > 0x2700 && code < 0x27BF) 
						|| (code > 0x3000 && code < 0x303F) 
						|| (code > 0x1F300 && code < 0x1F64F) 
						|| (code > 0x1F680 && code < 0x1F6FF));
		return result;

	}


	static public boolean isAlphabet(int code) {

		// The code is cast to char, so only its low 16 bits are tested.
		return isStartOfWordLetter((char) code);
	}

	static public boolean isInnerWordLetter(char ch) {
		return 	 Character.isLetter(ch) || isValid(ch);
	}

	static public boolean isStartOfWordLetter(char ch) {
		return Character.isLetter(ch);
	}

	private static boolean isBackWordStopChar(int code) {
		return !Character.isLetter(code);
	}
	
}
