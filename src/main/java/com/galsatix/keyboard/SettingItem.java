package com.galsatix.keyboard;

/**
 * An int-backed setting value; its instances are constants, compared by identity.
 */
public class SettingItem {
    private final int id;

    public SettingItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
