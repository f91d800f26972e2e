/*
 * Chooses shift-key handling from the current locale, using LocaleHelper tests and, for
 * isShiftClassic only, a setting. The two enum getters check the same two fixed locale lists in
 * turn. The first list gives None after a press and StartSmall at start. The second list gives
 * None after a press and StartBig at start. Any other locale gets Normal from both.
 */
package com.galsatix.keyboard.keyboard;

import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.Settings;

public class ShiftKeyBehavior
{
    /**
     * Locales in this test get classic shift whatever Settings.isShiftClassic holds. Every other
     * locale follows the setting, including those for which isJapan is true.
     */
    public static boolean isShiftClassic()
    {
        if (LocaleHelper.isKorean() || LocaleHelper.isIndiaHindi() || LocaleHelper.isIndiaGujarati())
        {
            return true;
        }
        return Settings.isShiftClassic;
    }

    public enum ShiftBehaviorAfterPress
    {
        Normal,
        None,
        BigToSmall,
    };

    public static ShiftBehaviorAfterPress getShiftBehaviorAfterPress()
    {
        if (LocaleHelper.isKorean() || LocaleHelper.isIndiaHindi() || LocaleHelper.isIndiaGujarati() || LocaleHelper.isJapan())
        {
            return ShiftBehaviorAfterPress.None;
        }
        if (LocaleHelper.isThai() || LocaleHelper.isBengali() || LocaleHelper.isPunjabi() || LocaleHelper.isPersian() ||
                LocaleHelper.isMarathi() || LocaleHelper.isAmharic() || LocaleHelper.isBurmese() || LocaleHelper.isKhmer() ||
                LocaleHelper.isLaotian() || LocaleHelper.isMalay() || LocaleHelper.isSinhala() || LocaleHelper.isKannada() || LocaleHelper.isBengaliBangladesh())
        {
            return ShiftBehaviorAfterPress.None;
        }

        return ShiftBehaviorAfterPress.Normal;
    }

    public enum StartShiftState
    {
        Normal,
        StartSmall,
        StartBig,
    };

    /**
     * The first list is tested first, so a locale matching both lists gets StartSmall.
     */
    public static StartShiftState getStartShiftState()
    {
        if (LocaleHelper.isKorean() || LocaleHelper.isIndiaHindi() || LocaleHelper.isIndiaGujarati() || LocaleHelper.isJapan())
        {
            return StartShiftState.StartSmall;
        }
        if (LocaleHelper.isThai() || LocaleHelper.isBengali() || LocaleHelper.isPunjabi() || LocaleHelper.isPersian() ||
                LocaleHelper.isMarathi() || LocaleHelper.isAmharic() || LocaleHelper.isBurmese() || LocaleHelper.isKhmer() ||
                LocaleHelper.isLaotian() || LocaleHelper.isMalay() || LocaleHelper.isSinhala() || LocaleHelper.isKannada() || LocaleHelper.isBengaliBangladesh())
        {
            return StartShiftState.StartBig;
        }
        return StartShiftState.Normal;
    }
}
