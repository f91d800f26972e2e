package com.galsatix.keyboard;

/**
 * Drawing, key-input and announcement callbacks of a keyboard view.
 */
public interface IKeyboardViewImp {
    void drawOnce();

    void putCharDirect(int code);

    void putChar(int code);

    void startAnimation(int duration, double targetFps);

    void announceKeyboard(String key);
}
