/*
 * Stand-in for Firebase Remote Config (not served here): a process-wide store that keeps the
 * defaults the app sets; fetchAndActivate completes at once with no remote values, so getString
 * returns the active value, which is the default.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, String> defaults = new HashMap<>();

  /**
   * Unlike the SDK, this needs no initialized FirebaseApp and never throws.
   */
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /** No server: there is no fetch for the settings to shape. */
  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
    defaults.clear();
    for (Map.Entry<String, Object> e : values.entrySet()) {
      defaults.put(e.getKey(), String.valueOf(e.getValue()));
    }
    return Tasks.forResult(null);
  }

  /** No server: nothing is fetched, so nothing new is activated (result false), as when the values are current. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public synchronized String getString(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }
}
