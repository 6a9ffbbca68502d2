/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.example.yinleme.zhuanzhuandashi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.yinleme.zhuanzhuandashi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from product flavor
  public static final int ABOUT = R.drawable.about;
  // Field from product flavor
  public static final int LAUNCH = R.drawable.launch;
}
