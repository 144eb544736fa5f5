/* Stand-in for Firebase Remote Config's settings (not served here): the builder the app calls; with no server there is no fetch for them to shape. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

  public static class Builder {
    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
