package com.galsatix.keyboard;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.galsatix.keyboard.keyboard.FullEditText;
import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KeyInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Test helper: binds the real input method service to a text field, as the system does when the
 * field takes focus, and touches its keyboard view.
 */
public class KeyboardHost {
    public final SoftKeyboardSuggesion service;
    public final EditText field;
    public final View inputView;

    public KeyboardHost(int inputType, int imeOptions) {
        service = Robolectric.buildService(SoftKeyboardSuggesion.class).create().get();
        field = new EditText(RuntimeEnvironment.getApplication());
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        inputView = service.onCreateInputView();
        service.setInputView(inputView);
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        info.packageName = field.getContext().getPackageName();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(ic, info);
        service.onStartInputView(info, false);
        // The frame the service puts the input view in is shown by the system's window.
        ((View) inputView.getParent()).setVisibility(View.VISIBLE);
        layout();
    }

    public KeyboardHost() {
        this(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    public void layout() {
        View root = inputView.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        idle(600);
    }

    public FullEditText view() {
        return service.mGLSurfaceView;
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The key that types this character on the current layer, or null. */
    public KeyInfo key(char c) {
        for (KeyInfo k : view().getKbLayout().getCurrentKeyboardKeys())
            if (k.getChar(KbData.getKeyboardType()) == c) return k;
        return null;
    }

    /** The first key of this type on the current layer, or null. */
    public KeyInfo key(KeyInfo.KeyType type) {
        for (KeyInfo k : view().getKbLayout().getCurrentKeyboardKeys())
            if (k.getKeyType(KbData.getKeyboardType()) == type) return k;
        return null;
    }

    /** Puts the field in a focused window: the key events the keyboard sends (delete, arrows) reach it only there. */
    public void focus() {
        Robolectric.buildActivity(android.app.Activity.class).setup().windowFocusChanged(true).get().setContentView(field);
        field.requestFocus();
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view().onTouchEvent(e);
        e.recycle();
    }

    public void tap(KeyInfo k) {
        touch(MotionEvent.ACTION_DOWN, (float) k.getX(), (float) k.getY());
        idle(50);
        touch(MotionEvent.ACTION_UP, (float) k.getX(), (float) k.getY());
        idle(400);
    }
}
