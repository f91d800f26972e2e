package com.galsatix.keyboard.keyboard;

/**
 * Where the cursor keys move the caret.
 */
public enum CursorDirection {
    ToStart, ToEnd, PageUp, PageDown, Left, Right, PageUpEnd, PageDownEnd
}
