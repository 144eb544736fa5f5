/*
 * Splash screen that sets up billing and ad state, then picks the next screen. onCreate registers
 * a default network callback, starts the billing connector and begins observing remote config, and
 * onResume asks the view model for the splash config; a delivered config leads to StartActivity. A
 * restored subscription instead records the purchase and, after two seconds, opens MainActivityNew
 * in a fresh task. Having no connection at start, or losing it later, also sends the user to
 * StartActivity. The network callback registered in onCreate is removed in onDestroy.
 */
package com.example.speechtotext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.speechtotext.billing.billing.BillingClientConnectionListener
import com.example.speechtotext.billing.billing.DataWrappers
import com.example.speechtotext.billing.billing.IapConnector
import com.example.speechtotext.billing.billing.SubscriptionServiceListener
import com.example.speechtotext.core.remoteconfig.RemoteAdSettings
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.afterDelay
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.ActivitySplashBinding
import com.example.speechtotext.presentation.ui.activities.BaseActivity
import com.example.speechtotext.presentation.ui.activities.IntroActivity
import com.example.speechtotext.presentation.ui.activities.LanguageActivity
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.activities.PermissionsActivity
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew
import com.example.speechtotext.presentation.ui.activities.StartActivity
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.library.sdk.admob.MainOpenApp
import com.library.sdk.admob.ShowAdAfterPremium
import com.evtavo.office.ads.Const
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val remoteViewModel: RemoteViewModel by viewModel()
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Becomes true once the remote config observer delivers a value, whether null or not.
     */
    private var isRemoteFetched  = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Preferences.initPrefs(this)
        // Kept in a field so onDestroy can unregister the same callback object that is registered
        // here.
        connectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)


        initBilling()
        getRemoteValues()
        // With no connection at creation, this goes to StartActivity after 2000 ms on the main
        // looper, separately from the remote config observer below.
        if(!ConstraintsSpeech.isNetworkConnected(this)){
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(Intent(this, StartActivity::class.java))
                finish()
                }, 2000
            )
        }

    }

    private fun initBilling() {
        Log.e("TAG_billing", "onSubscriptionRestored: called ")
        // The connector is given three subscription product ids, and both listeners are attached
        // right after it is built.
        val iapConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf("sku_weekly", "sku_monthly", "sku_yearly"),
            key = "YOUR_PLAY_LICENSE_KEY" // Replace with your actual developer public key
        )

        // OPTIONAL: Add a BillingClientConnectionListener to get notified of IAP connection status
        iapConnector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e("TAG_billing", "onSubscriptionRestored: connected ")
            }
        })
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.e("TAG_billing", "onSubscriptionRestored: ")
                // A restored subscription sets the purchase flag in preferences, both Const flags,
                // and the purchase status of both ad helpers.
                Preferences.prefsInstance.isPurchased = true
                Const.showWordNative= false
                Const.purchased = true
                MainOpenApp.instance.setPurchaseStatus(true)
                ShowAdAfterPremium.instance.setPurchaseStatus(true)
                if(Preferences.prefsInstance.isPurchased){
                    // After 2000 ms this opens MainActivityNew with NEW_TASK and CLEAR_TASK, so
                    // the splash and any earlier screens are removed from the back stack.
                    afterDelay(2000) {
                        Log.e("move next", "onSubscriptionRestored: " )
                        val intent = Intent(this@SplashActivity, MainActivityNew::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }

                }
            }
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {}
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {}
            // When no purchases are found, the flag is reset to false in preferences and in both
            // ad helpers, while the Const flags stay as they were.
            override fun onEmptyPurchasedList() {
                Preferences.prefsInstance.isPurchased  = false
                MainOpenApp.instance.setPurchaseStatus(false)
                ShowAdAfterPremium.instance.setPurchaseStatus(false)
            }
        })




    }

    /**
     * The observe call is bound to this activity's lifecycle, so updates stop once it is
     * destroyed.
     */
    private fun getRemoteValues() = lifecycleScope.launch(Dispatchers.Main) {
        remoteViewModel.remoteConfig.observe(this@SplashActivity) { remoteConfig ->
            isRemoteFetched  = true
            Log.e("remoteConfig**", "Remote config $remoteConfig")
            // A null config still moves on to StartActivity but skips the ad colour and the ad
            // strategy setup.
            if (remoteConfig == null) {
                Log.e("appOpenSplash", "Remote config is null, moving to the next screen")
                startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                finish()
            } else {
                // The native ad colour from remote config is copied into the shared global before
                // any navigation.
                ConstraintsSpeech.nativeAdColor = remoteConfig.nativeAdColor.color
                if(ConstraintsSpeech.isNetworkConnected(this@SplashActivity)) {
                    // The ad strategy is only set up when the device is online and the user has
                    // not purchased; in every non-null case the activity then goes to
                    // StartActivity.
                    if (!Preferences.prefsInstance.isPurchased)
                        checkSubscriptionsOrAppOpenStrategy(remoteConfig)
                }
                startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                finish()
            }
        }
    }


    private fun checkSubscriptionsOrAppOpenStrategy(remoteConfig: RemoteAdSettings) {
        // The subscription screen strategy takes precedence over app open; for example, with both
        // flags true only ShowAdAfterPremium is enabled and no app-open ad is fetched.
        if (remoteConfig.enableSubscriptionScreenStrategy.isTrue())
            ShowAdAfterPremium.instance.enableActivityAfterBackground(
                remoteConfig.enableSubscriptionScreenStrategy.isTrue(),
                PremiumActivityNew::class.java,
                allRestrictedClass()
            )
        else if (remoteConfig.appOpen.isTrue()) {
            // The app-open fetch gets the ad unit string, a loading layout, the excluded screens,
            // the current purchase flag and the firebase instance paired with true.
            MainOpenApp.instance.fetchAd(
                this@SplashActivity,
                getString(R.string.app_open),
                R.layout.layout_app_open_loading,
                remoteConfig.appOpen.isTrue(),
                allRestrictedClass(),
                Preferences.prefsInstance.isPurchased,
                Pair(true, firebaseInstance)

            )
        }
    }

    /**
     * Builds a new list on each call of the six activities handed to both ad helpers as restricted
     * classes: the splash, start, language, permission, intro and premium screens.
     */
    private fun allRestrictedClass(): java.util.ArrayList<Class<out Activity>> {
        val list: java.util.ArrayList<Class<out Activity>> = java.util.ArrayList()
        list.add(StartActivity::class.java)
        list.add(SplashActivity::class.java)
        list.add(LanguageActivity::class.java)
        list.add(PermissionsActivity::class.java)
        list.add(IntroActivity::class.java)
        list.add(PremiumActivityNew::class.java)
        return list
    }
    override fun onResume() {
        super.onResume()
        // The config is requested on every resume, so returning to the splash triggers another
        // fetch and another delivery to the observer.
        remoteViewModel.getRemoteConfigSplash(this)
    }
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d("NetworkCallback", "Internet available")
        }
        // Losing the default network moves to StartActivity through lifecycleScope on the main
        // dispatcher, because network callbacks are not delivered on the main thread.
        override fun onLost(network: Network) {
                lifecycleScope.launch(Dispatchers.Main) {
                    startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                    finish()
            }
            Log.d("NetworkCallback", "Internet disconnected")
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the registration in onCreate, so the callback stops firing
        // after the activity is gone.
        connectivityManager.unregisterNetworkCallback(networkCallback)

    }
}
