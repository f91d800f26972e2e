/*
 * Plays short key-tap sound effects from app assets through one shared SoundPool. loadSound
 * decodes an asset once per caller-chosen index and keeps the pool's sample id in a static table.
 * playSfx looks that id up by index and plays it at a volume derived from Settings.soundVolume,
 * and releaseSound unloads it. When playback fails, playSfx unloads the sample and loads that
 * index's tap asset again for later presses.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SoundManager
{
    private static final String TAG = MainActivity.TAG + ".s";

    private static final float SoundVolume = 1.0f;
    public static final int TapSpaceSound = 10;
    public static final int TapKeySound = 11;
    public static final int TapDeleteSound = 12;
    private static SoundPool sp;
    private static Map<Integer, Integer> sountTable;

    static
    {
        // One pool of up to six simultaneous streams on the system stream, created once per
        // process.
        sp = new SoundPool(6, AudioManager.STREAM_SYSTEM, 0);
        sountTable = new HashMap<>();
    }

    boolean looped = false;

    public SoundManager(){}

    public static void init()
    {
        // Only clears the index mappings, so each index is loaded again on its next loadSound.
        sountTable.clear();
    }

    public static void loadSound(Context context, String sound, int index)
    {
        // An index that already has a sample is left as it is, so repeated calls do not load it
        // again.
        if(sountTable.get(index) != null)
            return;

        try
        {
            if(MainActivity.TRACE)
                Log.i(TAG, "loadSound: " + sound + ", idx=" + index);
            AssetFileDescriptor afd = context.getAssets().openFd(sound);
            // The descriptor's offset and length select the asset inside the package file; the
            // returned id is stored before the descriptor is closed.
            int id = sp.load(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), 1);
            sountTable.put(index, id);
            afd.close();
        }
        catch(Exception e)
        {
            if(MainActivity.TRACE)
                Log.e(TAG, "Fail to open " + sound, e);
        }
    }

    public static void releaseSound(int id)
    {
        if(sountTable.get(id) == null)
            return;
        if(MainActivity.TRACE)
            Log.d(TAG, "release: " + id);
        Integer soundId = sountTable.get(id);
        if(soundId != null)
        {
            if(MainActivity.TRACE)
                Log.d(TAG, "release sound: " + id);

            sp.unload(soundId);
            sountTable.remove(id);
        }
        else
        {
            if(MainActivity.TRACE)
                Log.e(TAG, "Failed releaseSound: " + id);
        }
    }

    public static void playSfx(int sound)
    {
        // Space plays at 70% and other keys at 60% of the setting, scaled from 0-100 to 0-1; for
        // example, a setting of 50 gives 0.35 for space and 0.30 for other keys.
        float soundVolume = (float)(sound == TapSpaceSound? (double) Settings.soundVolume * 0.7D: (double)Settings.soundVolume * 0.6D) / 100f;
        Integer soundId = sountTable.get(sound);
        if(soundId == null || soundId < 0)
        {
            Log.e(TAG, "playSfx: " + sound + " not found");
            return;
        }
        if(soundId >= 0)
        {
            if(MainActivity.TRACE)
                Log.i(TAG, "playSfx2 " + sound);
            // SoundPool.play returns 0 on failure; the sample is then unloaded and loaded again
            // asynchronously, so this press stays silent and later presses use the new sample.
            if(sp.play(soundId, soundVolume > 0 ? soundVolume : 1f, soundVolume > 0 ? soundVolume : 1f, 1 /*priority*/, 0, 1f) == 0)
            {
                Log.w("main", "Failed play: " + sound);
                SoundManager.releaseSound(sound);
                AppApplication app = AppApplication.getInstance();
                if(app != null)
                {
                    if (sound == TapSpaceSound)
                        SoundManager.loadSound(app, "sounds/tap1.ogg", TapSpaceSound);
                    else if (sound == TapKeySound)
                        SoundManager.loadSound(app, "sounds/tap2.ogg", TapKeySound);
                    else if (sound == TapDeleteSound)
                        SoundManager.loadSound(app, "sounds/tap3.ogg", TapDeleteSound);
                }
            }
        }
    }


}
