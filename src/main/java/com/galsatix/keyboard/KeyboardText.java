/*
 * Caches the text before the cursor so that key handling can inspect it without asking the editor
 * on every keystroke. testText fills the cache lazily with at most 50 characters through the
 * setInterection callback. append and deleteLast keep the cache in step, and reset drops it so the
 * next read loads it again.
 */
package com.galsatix.keyboard;

import android.util.Log;
import android.view.inputmethod.InputConnection;

public class KeyboardText {
    private StringBuffer curText;
    private final int START_BUF_LENGTH = 50;
    private final int MIN_BUF_LENGTH = 5;
    private boolean textValid;

    KeyboardInterection interection;

    interface KeyboardInterection
    {
        InputConnection getInputConnection();
    }

    public void setInterection(KeyboardInterection interection) {
        this.interection = interection;
    }

    public KeyboardText() {

    }

    public void reset() {
        curText = null;
    }

    public void setText(CharSequence text) {
        curText = new StringBuffer(text.length());
        curText.append(text);
    }

    public void setLastText(String text) {
    }

    public void append(char ch) {
        if (!testText()) return;
        curText.append(ch);
    }

    public void append(CharSequence text) {
        if (!testText()) return;
        curText.append(text);
    }

    /**
     * When the cache is already empty, a further delete drops it, so the next access reloads the
     * text from the editor.
     */
    public void deleteLast() {
        if (!testText()) return;

        if (curText.length() > 0)
            curText.setLength(curText.length() - 1);
        else
            curText = null;
    }

    public StringBuffer getCurrentText() {
        if (!testText()) return null;
        return curText;
    }

    /**
     * Scans backward past trailing spaces. A sentence end (. ! ?) counts only when a space follows
     * it, a newline counts, any other char does not, and empty or all-space text counts. For
     * example, "Hi. " gives true and "Hi." gives false.
     */
    public boolean isShiftedNow() {
        if (!testText()) return false;

        boolean hasSpace = false;
        for (int i = curText.length() - 1; i >= 0; i--) {

            char ch = curText.charAt(i);
            if (ch == ' ') {
                hasSpace = true;
                continue;
            }

            if (ch == '.' || ch == '!' || ch == '?')
                return hasSpace;

            if (ch == '\n')
                return true;
            else
                return false;

        }
        return true;
    }

    public char getLastChar() {
        if (!testText()) return '\0';
        if (curText.length() == 0) return 0;
        return curText.charAt(curText.length() - 1);
    }

    public char getPreviousLastChar() {
        if (!testText()) return '\0';
        if (curText.length() == 0 || curText.length() < 2) return 0;
        return curText.charAt(curText.length() - 2);
    }
    /**
     * Checks at most the five trailing chars, nearest first, for one listed in s_cons. It returns
     * the text from that char to the end, so a match two back from the end yields the last three
     * chars; with no match it returns the last char alone.
     */
    public String getLastKannadaChar() {
        if (curText.length() == 0) return "";

        String s_cons = "ಕಖಗಕಜಟಡಣತದನಪಬಮರಚಲವಶಳಷಸ";
        int maxL = Math.min(curText.length(), MIN_BUF_LENGTH);
        for(int i = 0; i < maxL; i++) {
            if ( s_cons.indexOf( curText.charAt(curText.length() - (i + 1)) ) != -1 ) {
                return curText.substring(curText.length() - (i + 1));
            }
        }

        return curText.substring(curText.length() - 1);
    }


    /**
     * True if a cache exists or can be loaded. A null connection or null text leaves the cache
     * null, so a later call tries again.
     */
    private boolean testText() {
        if (curText != null)
            return true;

        if (interection == null)
            return false;

        InputConnection ic = interection.getInputConnection();
        if (ic == null) {
            Log.i("main", "InputConnection = null");
            return false;
        }

        final CharSequence lText = ic.getTextBeforeCursor(START_BUF_LENGTH, 0);
        if (lText == null) return false;
        curText = new StringBuffer(lText.length());
        curText.append(lText);

        textValid = true;
        return true;
    }
}
