package com.obnevik.keyboard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obnevik.keyboard.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Lite";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "1.14";
}
