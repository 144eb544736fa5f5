/*
 * Drives displayTimeBasedOrOddInterstitial on a live MainActivityNew under Robolectric. It makes
 * two calls as a non-buyer, then one more once a purchase is recorded and the splash has run. Each
 * call is expected to run the action exactly once.
 */
package com.example.speechtotext

import com.example.speechtotext.billing.billing.IapConnector
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The interstitial flow every screen goes through before it moves on. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() = resetAppSingletons()

    /**
     * Stops Koin so the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun interstitial_runsTheActionWhenNoAdCanShow_andForAPurchaser() {
        val activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        var ran = 0
        // Each call is expected to run the action once, so two calls bring ran to 2.
        repeat(2) { activity.displayTimeBasedOrOddInterstitial(true, false, 0) { ran++ } }
        waitUntil { ran == 2 }

        IapConnector.markPurchasedForTest("sku_yearly")
        // The test waits for the purchase to show in Preferences only after the splash has
        // started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { Preferences.prefsInstance.isPurchased }
        activity.displayTimeBasedOrOddInterstitial(true, false, 0) { ran++ }
        waitUntil { ran == 3 }
        assertTrue(Preferences.prefsInstance.isPurchased)
        // Three runs in all: two before the purchase and one after it.
        assertEquals(3, ran)
    }
}
