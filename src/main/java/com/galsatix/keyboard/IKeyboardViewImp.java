package com.galsatix.keyboard;

/**
 * Drawing, key-input and announcement callbacks addressed by key index.
 */
public interface IKeyboardViewImp {
    void drawOnce();

    void putCharDirect(int index);

    void putChar(int index);

    void startAnimation(int index, double speed);

    void announceKeyboard(String key);
}
