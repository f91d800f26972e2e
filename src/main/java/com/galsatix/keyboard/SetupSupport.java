package com.galsatix.keyboard;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public class SetupSupport  {

    /**
     * Performs whether this keyboard is Default IME or not.
     *
     * @param context       {@link Context} to be used
     * @return true if this keyboard is Default IME. Else, false.
     */

    public static boolean isThisKeyboardSetAsDefaultIME(Context context) {
        // A null context falls back to the application instance; if that is also null, the
        // keyboard is reported as not the default.
        if(context == null){
            context = AppApplication.getInstance();
        }
        if(context == null) return false;
        // This secure setting holds the default IME as a flattened component name,
        // "package/class".
        final String defaultRecordedIME = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(defaultRecordedIME, context.getPackageName());
    }

    /**
     * Performs whether this keyboard is Default IME or not.
     *
     * @param defaultRecordedIME     IME set as default in android
     * @param packageName            {@link Context#getPackageName()}
     * @return true if this keyboard is Default IME. Else, false.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(final String defaultRecordedIME,
            final String packageName) {
        if (TextUtils.isEmpty(defaultRecordedIME)) {
            return false;
        }
        final ComponentName ime = ComponentName.unflattenFromString(defaultRecordedIME);
        final String defPackageName = ime.getPackageName();
        // Only the package is compared, so any input method service in this package counts as the
        // default.
        return defPackageName.equals(packageName);
    }



    public static boolean isThisKeyboardEnabled(Context context) {
        if(context == null || context.getContentResolver() == null) return false;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo imi: imm.getEnabledInputMethodList()) {
            final CharSequence packageName = imi.getPackageName();
            // This matches on package alone, unlike the string overload, which also requires the
            // class name.
            if(packageName.equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Performs whether this keyboard is Enabled Input Method or not.
     *
     * @param enabledInputMethods   Input Methods that are enabled
     * @param packageName           {@link Context#getPackageName()}
     * @return true if this keyboard is Enabled Input Method. Else, false.
     */
    public static boolean isThisKeyboardEnabled(final String enabledInputMethods,
            final String packageName) {
        if (TextUtils.isEmpty(enabledInputMethods)) {
            return false;
        }
        final String fqdn = SoftKeyboardSuggesion.class.getName();
        // The setting lists enabled IMEs separated by ':'. Entries that do not parse are skipped,
        // and both package and SoftKeyboardSuggesion's class name must match.
        final String[] imes = enabledInputMethods.split(":");
        for (final String ime : imes) {
            final ComponentName imeComponentName = ComponentName.unflattenFromString(ime);
            if (imeComponentName != null) {
                final String pkg = imeComponentName.getPackageName();
                final String cls = imeComponentName.getClassName();
                if (pkg.equals(packageName) && cls.equals(fqdn)) {
                    return true;
                }
            }
        }
        return false;
    }

}
