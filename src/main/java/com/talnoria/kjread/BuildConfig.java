package com.talnoria.kjread;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talnoria.kjread";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "release31006";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "v1.0.13";
}
