package com.selrivex.rockstar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rockstar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 134;
  public static final String VERSION_NAME = "210514";
  public static final String USER = "user@mail.example";
  public static final String PASS = "YOUR_PASSWORD";
  public static final String FCM_KEY = "YOUR_FCM_SERVER_KEY";
  public static final String FCM_SENDER = "YOUR_FCM_SENDER_ID";
  public static final String Storage = "gs://YOUR_STORAGE_BUCKET";
  public static final String DynamicLink = "https://links.example";
  public static final String iOS_min_version = "1.4";
  public static final String iOS_app_id = "com.rockstar";
  public static final String iOS_store_id = "YOUR_IOS_STORE_ID";
}
