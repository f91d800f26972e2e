package com.galsatix.keyboard;

/**
 * The name the app's callers use for the helpers that {@link j} holds.
 */
public class AppHelper extends j {
}
