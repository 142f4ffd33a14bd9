package com.brabevio.zmt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "canada_for_google_play";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "v1.3.6";
  public static final String BaseUrl = "www.site.example";
  public static final String CloudFrontDomain = "https://cdn.site.example/";
  public static final String Protocal = "https://";
  public static final String forGooglePlay = "1";
}
