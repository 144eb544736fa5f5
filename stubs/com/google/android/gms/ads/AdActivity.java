// Stand-in for Google Mobile Ads (an ad service not served here): the activity that would host a
// full-screen ad. The app only checks whether the front activity is one; it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
