/*
 * Sells one of three subscription tiers (weekly, monthly or yearly) through an IapConnector built
 * in onCreate. Tapping a tier card sets one of three selection flags and repaints the cards, and
 * the subscribe button turns those flags into a product id for the connector. The connector
 * reports back through two listeners: one enables the button once connected, and the other fills
 * the price labels, clears the purchase flags when nothing is owned, or sets them on a purchase
 * and moves to MainActivityNew. The close cross and system back both run backPress, which picks
 * the next screen from boolean intent extras.
 */
package com.example.speechtotext.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.example.speechtotext.R
import com.example.speechtotext.billing.billing.BillingClientConnectionListener
import com.example.speechtotext.billing.billing.DataWrappers
import com.example.speechtotext.billing.billing.IapConnector
import com.example.speechtotext.billing.billing.SubscriptionServiceListener
import com.example.speechtotext.core.utils.ConstraintsSpeech.getColorCompat
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.hideSystemNavigationBar
import com.example.speechtotext.core.utils.setBottomInsets
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.ActivityPremiumNewBinding
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.library.sdk.admob.MainOpenApp
import com.library.sdk.admob.ShowAdAfterPremium
import com.evtavo.office.ads.Const
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumActivityNew : BaseActivity() {
    /**
     * Selection state for the three tiers; each card click sets exactly one of them to true, and
     * weekly starts selected, so subscribe maps to "sku_weekly" before any tap.
     */
    private var isWeeklySelected = true
    private var isMonthlySelected = false
    private var isYearlySelected = false

    /**
     * Assigned in initBilling, which onCreate calls before any click listener is attached, so the
     * subscribe handler never reads it uninitialised.
     */
    private lateinit var billingServiceConnector: IapConnector

    private val remoteViewModel: RemoteViewModel by viewModel()
    /**
     * Inflated on first access, which happens inside onCreate at setBottomInsets; every later use
     * of binding reuses that same instance, including the one passed to setContentView.
     */
    private val binding: ActivityPremiumNewBinding by lazy {
        ActivityPremiumNewBinding.inflate(layoutInflater)
    }

    private var receivedString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "from" extra does not give an empty string here: toString on a null String?
        // yields the text "null".
        receivedString = (intent.getStringExtra("from") as String?).toString()

        enableEdgeToEdge()
        hideSystemNavigationBar()
        setBottomInsets(binding.root)
        setContentView(binding.root)

        // Runs before initBilling, so Preferences.prefsInstance is already set up by the time the
        // subscription listener writes the purchase flag.
        Preferences.initPrefs(this)

        // The status bar colour set below only shows when the window draws system bar backgrounds
        // and is not translucent, hence clearing one flag and adding the other first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_text)

        initBilling()


        // Registered against this activity's lifecycle and enabled from the start, so the system
        // back action goes to backPress instead of simply finishing.
        onBackPressedDispatcher.addCallback(this, callback)

        // Each of the three card listeners follows the same pattern: set its own flag, clear the
        // other two, then repaint through selectProduct, keeping exactly one flag true.
        binding.weeklyConstraint.setSafeOnClickListener {
            isWeeklySelected = true
            isMonthlySelected = false
            isYearlySelected = false
            selectProduct()
        }

        binding.monthlyConstraint.setSafeOnClickListener {
            isWeeklySelected = false
            isMonthlySelected = true
            isYearlySelected = false
            selectProduct()

        }

        binding.yearlyConstraint.setSafeOnClickListener {
            isWeeklySelected = false
            isMonthlySelected = false
            isYearlySelected = true
            selectProduct()
        }


        binding.ivProCross.setSafeOnClickListener {
            backPress()
        }


        // Flags are checked weekly, monthly, yearly; since a click always leaves one of them true,
        // the else fallback to "sku_weekly" only mirrors the initial selection.
        binding.btnSubscribe.setSafeOnClickListener {
            val productId = when {
                isWeeklySelected -> "sku_weekly"
                isMonthlySelected -> "sku_monthly"
                isYearlySelected -> "sku_yearly"
                else -> "sku_weekly"
            }
            billingServiceConnector.subscribe(this, productId)
        }

        // Lets link spans inside the details text respond to taps.
        binding.tvDetails.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds the connector with the three product ids that the rest of the activity matches on,
     * then attaches its connection and subscription listeners. The ids here, in onPricesUpdated,
     * in onSubscriptionPurchased and in the subscribe handler must stay identical, or prices and
     * purchases for a renamed id are silently skipped by the when blocks.
     */
    private fun initBilling() {
        val base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

        billingServiceConnector = IapConnector(
            context = this,
            subscriptionBase64EncodedPublicKey = base64EncodedPublicKey,
            iapKeys = listOf(
                "sku_weekly",
                "sku_monthly",
                "sku_yearly"
            )
        )

        billingServiceConnector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e("TAG", "onConnected: billing ")
                // Runs whatever the status value is, switching the subscribe button to enabled and
                // fully opaque.
                binding.btnSubscribe.isEnabled = true
                binding.btnSubscribe.alpha = 1F
            }
        })


        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            }

            // Called when the connector finds no owned subscription; sets the purchase flag to
            // false in all four places that hold it: Preferences, Const, MainOpenApp and
            // ShowAdAfterPremium.
            override fun onEmptyPurchasedList() {
                Preferences.prefsInstance.setPurchased(false)
                Const.setPurchased(false)
                MainOpenApp.getInstance().setPurchaseStatus(false)
                ShowAdAfterPremium.getInstance().setPurchaseStatus(false)
            }

            // Keys are matched one by one, so a map holding only "sku_monthly" updates just
            // tvMonthlyPrice and leaves the other two labels as they were; keys outside the three
            // ids fall through the when untouched. Each label shows the price of the first
            // ProductDetails in that key's list.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                // list of available products will be received here, so you can update UI with prices if needed
                iapKeyPrices.keys.forEach { key ->
                    when (key) {
                        "sku_weekly" -> {
                            val weeklyPrice =
                                iapKeyPrices["sku_weekly"]?.get(0)?.price
                            Log.e("TAG", "onPricesUpdated: $weeklyPrice")
                            binding.tvWeeklyPrice.text =
                                iapKeyPrices["sku_weekly"]?.get(0)?.price.toString()
                        }

                        "sku_monthly" -> {
                            binding.tvMonthlyPrice.text =
                                iapKeyPrices["sku_monthly"]?.get(0)?.price.toString()
                        }

                        "sku_yearly" -> {
                            binding.tvyearlyPrice.text =
                                iapKeyPrices["sku_yearly"]?.get(0)?.price.toString()
                        }
                    }
                }
            }

            // The three known ids take the same path: mark purchased in Preferences, MainOpenApp
            // and ShowAdAfterPremium, show a toast, open MainActivityNew and finish this screen.
            // An id not listed does nothing, leaving the user on this screen.
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // handle subscription purchase
                when (purchaseInfo.sku) {
                    "sku_weekly" -> {
                        Preferences.prefsInstance.setPurchased(true)
                        MainOpenApp.getInstance().setPurchaseStatus(true)

                        ShowAdAfterPremium.getInstance().setPurchaseStatus(true)

                        Toast.makeText(this@PremiumActivityNew, getString(R.string.successfully_purchased), Toast.LENGTH_SHORT)
                            .show()
                        val intent = Intent(this@PremiumActivityNew, MainActivityNew::class.java)
                        this@PremiumActivityNew.startActivity(intent)
                        finish()
                    }

                    "sku_monthly" -> {
                        Preferences.prefsInstance.setPurchased(true)

                        MainOpenApp.getInstance().setPurchaseStatus(true)
                        ShowAdAfterPremium.getInstance().setPurchaseStatus(true)

                        Toast.makeText(this@PremiumActivityNew, getString(R.string.successfully_purchased), Toast.LENGTH_SHORT)
                            .show()
                        val intent = Intent(this@PremiumActivityNew, MainActivityNew::class.java)
                        this@PremiumActivityNew.startActivity(intent)
                        finish()

                    }

                    "sku_yearly" -> {
                        Preferences.prefsInstance.setPurchased(true)
                        MainOpenApp.getInstance().setPurchaseStatus(true)
                        ShowAdAfterPremium.getInstance().setPurchaseStatus(true)

                        Toast.makeText(this@PremiumActivityNew, getString(R.string.successfully_purchased), Toast.LENGTH_SHORT)
                            .show()

                        val intent = Intent(this@PremiumActivityNew, MainActivityNew::class.java)
                        this@PremiumActivityNew.startActivity(intent)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Repaints the three tier cards from the flags: the selected card gets the bg_premium_border
     * background and blue_text labels, and the other two get bg_rounded_grey and premium_grey. It
     * only runs from the card click listeners, so the look before the first tap comes from the
     * layout.
     */
    private fun selectProduct() {
        if (isWeeklySelected) {
            binding.tvWeeklyPrice.setTextColor(this.getColorCompat(R.color.blue_text))
            binding.tvWeeklyDesc.setTextColor(this.getColorCompat(R.color.blue_text))
            binding.weeklyText.setTextColor(this.getColorCompat(R.color.blue_text))

            //monthly
            binding.monthlyText.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvMonthlyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvMonthlyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))

            //background change
            binding.weeklyConstraint.setBackgroundResource(R.drawable.bg_premium_border)
            binding.monthlyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)
            binding.yearlyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)

            binding.tvYearlyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvyearlyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.yearlyText.setTextColor(this.getColorCompat(R.color.premium_grey))
        } else if (isMonthlySelected) {
            binding.tvMonthlyPrice.setTextColor(this.getColorCompat(R.color.blue_text))
            binding.tvMonthlyDesc.setTextColor(this.getColorCompat(R.color.blue_text))
            binding.monthlyText.setTextColor(this.getColorCompat(R.color.blue_text))

            //weekly
            binding.weeklyText.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvWeeklyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvWeeklyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))

            //background change
            binding.weeklyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)
            binding.monthlyConstraint.setBackgroundResource(R.drawable.bg_premium_border)
            binding.yearlyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)

            //yearly
            binding.tvYearlyDesc.setTextColor(getColorCompat(R.color.premium_grey))
            binding.tvyearlyPrice.setTextColor(getColorCompat(R.color.premium_grey))
            binding.yearlyText.setTextColor(getColorCompat(R.color.premium_grey))
        } else if (isYearlySelected) {
            // In this branch the yearly background is set first, then its labels, then the monthly
            // and weekly cards are greyed; the order does not change the final look.
            binding.yearlyConstraint.setBackgroundResource(R.drawable.bg_premium_border)

            binding.tvYearlyDesc.setTextColor(getColorCompat(R.color.blue_text))
            binding.tvyearlyPrice.setTextColor(getColorCompat(R.color.blue_text))
            binding.yearlyText.setTextColor(getColorCompat(R.color.blue_text))

            //others
            binding.monthlyText.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvMonthlyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvMonthlyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.monthlyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)

            //weekly
            binding.weeklyText.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvWeeklyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvWeeklyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.weeklyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)

        }else{
            // Reached only when no flag is true, and then paints the weekly card as selected,
            // matching the subscribe handler's fallback to "sku_weekly".
            binding.tvWeeklyPrice.setTextColor(this.getColorCompat(R.color.blue_text))
            binding.tvWeeklyDesc.setTextColor(this.getColorCompat(R.color.blue_text))
            binding.weeklyText.setTextColor(this.getColorCompat(R.color.blue_text))

            //monthly
            binding.monthlyText.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvMonthlyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvMonthlyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))

            //background change
            binding.weeklyConstraint.setBackgroundResource(R.drawable.bg_premium_border)
            binding.monthlyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)
            binding.yearlyConstraint.setBackgroundResource(R.drawable.bg_rounded_grey)

            binding.tvYearlyDesc.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.tvyearlyPrice.setTextColor(this.getColorCompat(R.color.premium_grey))
            binding.yearlyText.setTextColor(this.getColorCompat(R.color.premium_grey))
        }
    }

    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Shares backPress with the close cross, so both ways out of the screen behave the
            // same.
            backPress()

        }
    }

    /**
     * Extras are tested in a fixed order and the first true one wins. For example, an intent
     * carrying both fromRecord and fromLan opens MainActivityNew, because fromLan is checked
     * first. With no matching extra the screen just finishes.
     */
    private fun backPress() {
        // The first three cases each start MainActivityNew before finishing, so the user lands on
        // the main screen next.
        if (intent.getBooleanExtra("fromSplash", false)) {
            startActivity(Intent(this, MainActivityNew::class.java))
            finish()
        } else if (intent.getBooleanExtra("fromPer", false)) {
            startActivity(Intent(this, MainActivityNew::class.java))
            finish()
        } else if (intent.getBooleanExtra("fromLan", false)) {
            startActivity(Intent(this, MainActivityNew::class.java))
            finish()
        } else if (intent.getBooleanExtra("fromRecord", false)) {
            // Only finishes, returning to whatever activity sits below in the back stack.
            finish()
        } else if (intent.getBooleanExtra("isFromOutSideApp", false)) {
            // Reads the remote config twice, once for whether the main interstitial is on and once
            // for its time interval converted to Int. The activity finishes only inside the
            // completion lambda, after the ad flow ends.
            displayTimeBasedOrOddInterstitial(
                remoteViewModel.getRemoteConfig(this).mainInterstitial.isTrue(),
                false,
                remoteViewModel.getRemoteConfig(this).timeBasedAds.time.toInt()
            ) {
                // Until this lambda runs, the premium screen stays open behind the ad.
                finish()
            }
        } else {
            finish()
        }
    }
}
