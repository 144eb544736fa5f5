package com.example.speechtotext;

/** What the Android build would have generated for this app; Extenstion.kt reads DEBUG. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.example.speechtotext";
}
