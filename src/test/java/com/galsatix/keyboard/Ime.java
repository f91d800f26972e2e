/*
 * Sets what the shadowed InputMethodManager and the secure settings report about
 * SoftKeyboardSuggesion. Code that asks whether the keyboard is enabled and chosen then sees the
 * state the test picked.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: what the system's input method settings say of this keyboard.
 */
public class Ime {
    public static void set(boolean enabled, boolean isDefault) {
        Context context = RuntimeEnvironment.getApplication();
        // Package and class name joined by a slash, the form DEFAULT_INPUT_METHOD holds.
        String id = context.getPackageName() + "/" + SoftKeyboardSuggesion.class.getName();
        List<InputMethodInfo> list = new ArrayList<>();
        if (enabled)
            list.add(new InputMethodInfo(context.getPackageName(), SoftKeyboardSuggesion.class.getName(), "Keyboard", MainActivity.class.getName()));
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(list);
        // With isDefault false, null is stored, so no input method is named as default.
        android.provider.Settings.Secure.putString(context.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, isDefault ? id : null);
    }
}
