package com.brirador.smartlife;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.brirador.longxin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "O2OLongXin";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "3.020240729";
}
