package com.ixrarex.bailianmobile.component.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixrarex.bailianmobile.component.login";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20800;
  public static final String VERSION_NAME = "2.8.0";
  // Fields from build type: release
  public static final String disableTingYun = "true";
  public static final String networkEnvType = "sit";
  public static final String leakCanary = "false";
}
