/*
 * Holds the shared Paint objects and lighting color filters used to draw keys and key text. init
 * builds both paints and rebuilds the system, extra and pressed filters from the current Settings,
 * so it must run before the paints are used. initHexSysKey then picks one filter for the
 * background paint by key state. getSecondKeyPaintText and initPaintText switch the text paint
 * between the second-key color and the key color.
 */
package com.galsatix.keyboard.keyboard;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.galsatix.keyboard.ResourceUtil;
import com.galsatix.keyboard.Settings;

public class Paints {

    /**
     * A LightingColorFilter multiplies each RGB channel by the first argument and adds the second.
     * init replaces this filter and filterExtra with filters built from sysBackColor.
     */
    private ColorFilter filter = new LightingColorFilter(0xffcccccc, 0x000000);
    private ColorFilter filterExtra = new LightingColorFilter(0xffeeeeee, 0x000000);
    private ColorFilter filterExtraLight = new LightingColorFilter(0x00feee, 0x008777);
    /**
     * Built from pressBackColor when the object is created. Init rebuilds it, so a later change
     * to that setting is picked up.
     */
    private ColorFilter filterPressed = new LightingColorFilter(Settings.pressBackColor, 0x000000);
    /**
     * Fixed filters that init never rebuilds, read through the getters below.
     */
    private ColorFilter filterColor1 = new LightingColorFilter(0xff8b969a, 0x000000);
    private ColorFilter filterColor2 = new LightingColorFilter(0xff80cbc4, 0x000000);
    public ColorFilter getFilterColor1() {
        return filterColor1;
    }
    public ColorFilter getFilterColor2() {
        return filterColor2;
    }
    public ColorFilter getFilterColorMaterial() {
        return filterColor1;
    }
    /**
     * Returns whatever ResourceUtil.Instance holds rather than building a new Paints.
     */
    public static Paints getPaints() {
        return ResourceUtil.Instance.getPaints();
    }

    /**
     * Null until init runs. initHexSysKey swaps its color filter.
     */
    protected Paint paint;
    private Paint paintText;
    /**
     * Built from keyColor by init and put back on paintText by initPaintText.
     */
    private LightingColorFilter filterText;

    public void init() {
        paintText = new Paint();
        paintText.setColor(Settings.keyColor);
        paintText.setAntiAlias(true);
        paintText.setSubpixelText(true);
        if (Settings.boldKeys) {
            paintText.setTypeface(ResourceUtil.getFontRobotoBold());
        } else {
            paintText.setTypeface(ResourceUtil.getFontRoboto());
        }
        boolean isGujarati = Settings.isGujarati();
        boolean isChinese = Settings.isChinese();
        // These run after the bold or regular choice, so they override it. If both tests held, the
        // Chinese typeface would be kept because it is set last.
        if (isGujarati) paintText.setTypeface(ResourceUtil.getFontGujarati());
        if (isChinese) paintText.setTypeface(ResourceUtil.getFontDroidsans());
        filterText = new LightingColorFilter(Settings.keyColor, 0x000000);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // The background paint gets a typeface only in these two cases; otherwise it keeps Paint's
        // default.
        if (Settings.isGujarati()) paint.setTypeface(ResourceUtil.getFontGujarati());
        if (Settings.isChinese()) paint.setTypeface(ResourceUtil.getFontDroidsans());
        // filter and filterExtra are built the same way from sysBackColor. After init, the
        // isFilter branch and the dark-background isExtra branch of initHexSysKey therefore apply
        // the same tint.
        filter = new LightingColorFilter(Settings.sysBackColor, 0x000000);
        filterExtra = new LightingColorFilter(Settings.sysBackColor, 0x000000);
        filterPressed = new LightingColorFilter(Settings.pressBackColor, 0x000000);
    }

    /**
     * The sum is an integer divided by 1000 before it becomes a double, so y is whole. White
     * (255,255,255) gives 255000 / 1000 = 255, which meets the 186 threshold.
     */
    public static boolean isDark(int color) {
        // Weighted brightness of the color
        double y = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
        // True for light colors: black (0,0,0) gives y = 0 and false, while (186,186,186) gives
        // 186000 / 1000 = 186 and true.
        return y >= 186.0;
    }

    /**
     * Checks run in the order pressed, filter, extra, so a pressed key gets filterPressed whatever
     * the other flags are. With all three false the filter is cleared.
     */
    public void initHexSysKey(boolean isPressed, boolean isFilter, boolean isExtra) {
        if (isPressed) {
            paint.setColorFilter(filterPressed);
        } else if (isFilter) {
            paint.setColorFilter(filter);
        } else if (isExtra) {
            if (!Paints.isDark(Settings.backColor)) {
                // Multiplying by zero and adding sysBackColor turns every pixel's RGB into
                // sysBackColor while alpha is kept. A new filter is made on each such call.
                paint.setColorFilter(new LightingColorFilter(0x000000, Settings.sysBackColor));
            } else {
                paint.setColorFilter(filterExtra);
            }
        } else {
            paint.setColorFilter(null);
        }
    }

    public ColorFilter getFilter() {
        return filter;
    }

    public ColorFilter getFilterExtra() {
        return filterExtra;
    }

    public ColorFilter getFilterPressed() {
        return filterPressed;
    }

    public Paint getPaint() {
        return paint;
    }

    public Paint getPaintText() {
        return paintText;
    }

    public Paint getMaterialPaintText(boolean isColor) {
        return paintText;
    }

    /**
     * Changes the shared text paint in place. The second-key color and the cleared filter stay on
     * it until initPaintText restores keyColor and filterText.
     */
    public Paint getSecondKeyPaintText() {
        paintText.setColor(Settings.secondKeyColor);
        paintText.setColorFilter(null);
        return paintText;
    }

    public void initPaintText() {
        // Needs init to have run, since paintText and filterText are null before it.
        paintText.setColor(Settings.keyColor);
        paintText.setColorFilter(filterText);
    }

}
