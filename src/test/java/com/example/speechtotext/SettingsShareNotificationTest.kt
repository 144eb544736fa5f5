/*
 * Launches MainActivityNew and its side screens under Robolectric and checks what leaves the app:
 * intents read through started(), dialogs through ShadowDialog, posted notifications and clipboard
 * contents. setUp clears the first-run flag and the click lock so the home screen opens directly.
 * Each step then runs three seconds of looper time so delayed work finishes. The final test opens
 * the notification screen a second time while Default-dispatcher threads are held busy. It
 * collects any exception thrown off the main thread through the default handler and expects none.
 */
package com.example.speechtotext

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.presentation.services.notification.NotificationService
import com.example.speechtotext.presentation.ui.activities.LanguageActivity
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.activities.NotificationActivity
import com.example.speechtotext.presentation.ui.components.dialogs.ImagePreviewerDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings and the drawer, the share-into-app guide and notifications (jobs 16, 17, 18). */
@RunWith(RobolectricTestRunner::class)
class SettingsShareNotificationTest {

    /**
     * A getter, so each read returns the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Share texts are only expected to end with this link, because they may start with other
     * words.
     */
    private val storeLink = "https://play.google.com/store/apps/details?id=com.example.speechtotext"

    @Before
    fun setUp() {
        resetAppSingletons()
        ConstraintsSpeech.singleClick = false // a lock-out left by an earlier test's click
        // Set before any activity is built, so the launch reads the stored value.
        Preferences.initPrefs(app).isFirstTime = false
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Three seconds of looper time, enough for the delayed posts these screens make.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * A null intent gives Robolectric's default launch intent. Otherwise the given intent becomes
     * the activity's own.
     */
    private fun launchMain(intent: Intent? = null): MainActivityNew =
        Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get().also { idle() }

    private fun nav(main: MainActivityNew): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Returns the fragment of the current navigation destination.
     */
    private fun screen(main: MainActivityNew): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun started(from: Activity): Intent {
        idle()
        // nextStartedActivity removes the intent it returns, so each call yields the next one.
        // Null means nothing was started and fails with the activity's name.
        return shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
    }

    /**
     * A chooser wraps the real intent in EXTRA_INTENT. IntentCompat reads that extra with its type
     * on any API level.
     */
    private fun Intent.chosen(): Intent =
        IntentCompat.getParcelableExtra(this, Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun drawer_languageRowOpensLanguageScreen_andTheChosenLanguageShowsInDrawerAndLocale() {
        val main = launchMain()
        screen(main).requireView().findViewById<View>(R.id.icDrawer).performClick()
        idle()
        val drawer = main.findViewById<View>(R.id.custom_nav)
        // The drawer shows the current language, English by default.
        assertEquals("English", drawer.findViewById<TextView>(R.id.tvLanName).text.toString())

        drawer.findViewById<View>(R.id.conShare).userClick()
        val share = started(main)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.chosen().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(storeLink))

        drawer.findViewById<View>(R.id.conModsLan).userClick()
        val toLanguage = started(main)
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        idle()
        // The row position is taken from the same supported_locales array, so the French row is
        // found by its code.
        val french = language.resources.getStringArray(R.array.supported_locales).indexOf("fr")
        language.findViewById<RecyclerView>(R.id.rv_languages).findViewHolderForAdapterPosition(french)!!
            .itemView.findViewById<View>(R.id.check_box).userClick()
        // Confirming the choice starts MainActivityNew again, which started() then picks up.
        language.findViewById<View>(R.id.ivDone).userClick()

        val back = started(language)
        assertEquals(MainActivityNew::class.java.name, back.component!!.className)
        // Relaunching with the returned intent is what applies the chosen locale to the new
        // activity's resources.
        val relaunched = launchMain(back)
        assertEquals("fr", relaunched.resources.configuration.locales[0].language)
        val drawerAfter = relaunched.findViewById<View>(R.id.custom_nav)
        assertEquals("français", drawerAfter.findViewById<TextView>(R.id.tvLanName).text.toString())
    }

    @Test
    fun settingTab_shareSendsTheAppLink_ratingOneMailsFeedback_ratingFiveOpensTheStore() {
        val main = launchMain()
        // The bottom-nav item id matches the destination id, so clicking it navigates there.
        main.findViewById<View>(R.id.settingFragment).performClick()
        idle()
        assertEquals(R.id.settingFragment, nav(main).currentDestination?.id)
        val setting = screen(main).requireView()
        assertEquals("English", setting.findViewById<TextView>(R.id.tvLanName).text.toString())

        setting.findViewById<View>(R.id.conShare).userClick()
        val share = started(main)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.chosen().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(storeLink))

        setting.findViewById<View>(R.id.conPP).userClick()
        // The privacy page opens as the intent's data URI.
        assertEquals(app.getString(R.string.privacy_url), started(main).dataString)

        // Position 0 is the lowest rating, so the sheet's action reads as feedback and sends a
        // mail.
        val mail = rate(main, setting, position = 0, expectLabel = R.string.feed_back)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Position 4 is the highest rating, which opens the store app's details page.
        val store = rate(main, setting, position = 4, expectLabel = R.string.rate_us_on_google_play)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.speechtotext", store.dataString)
    }

    @Test
    fun rating_averageStillAsksForFeedback_goodRates_andWithoutAStoreAppTheWebPageOpens() {
        val main = launchMain()
        main.findViewById<View>(R.id.settingFragment).performClick()
        idle()
        val setting = screen(main).requireView()
        // The middle rating, position 2, still leads to feedback.
        assertEquals(Intent.ACTION_SEND, rate(main, setting, position = 2, expectLabel = R.string.feed_back).action)

        // a device with a browser but no store app
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" }
        })
        // Position 3 already counts as a good rating and goes to the store.
        val opened = rate(main, setting, position = 3, expectLabel = R.string.rate_us_on_google_play)
        assertEquals(storeLink, opened.dataString)
    }

    /** Opens the rate-us sheet, picks the emoji at [position] and presses the sheet's action. */
    private fun rate(main: MainActivityNew, setting: View, position: Int, expectLabel: Int): Intent {
        setting.findViewById<View>(R.id.conRateUs).userClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Picking an emoji updates the sheet's action label, which is checked after idle().
        sheet.findViewById<RecyclerView>(R.id.rv_rating_bar).findViewHolderForAdapterPosition(position)!!
            .itemView.performClick()
        idle()
        val action = sheet.findViewById<TextView>(R.id.tvRateUs)
        assertEquals(app.getString(expectLabel), action.text.toString())
        action.performClick()
        // The action dismisses the sheet before starting its intent.
        assertTrue(!sheet.isShowing)
        return started(main)
    }

    @Test
    fun shareGuide_fromHomeShowsThreeTabsOfThreeImages_andBackReturnsHome() {
        val main = launchMain()
        screen(main).requireView().findViewById<View>(R.id.clShare).userClick()
        assertEquals(R.id.shareGuideFragment, nav(main).currentDestination?.id)
        val guide = screen(main)
        val tabs = guide.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The guide has three tabs, in this order.
        assertEquals(listOf("WhatsApp", "Gallery", "File"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val images = listOf(
            listOf(R.drawable.img_whatsapp_1, R.drawable.img_whatsapp_2, R.drawable.img_whatsapp_3),
            listOf(R.drawable.img_gallery_1, R.drawable.img_gallery_2, R.drawable.img_gallery_3),
            listOf(R.drawable.img_file_1, R.drawable.img_file_2, R.drawable.img_file_3),
        )
        for (tab in 0..2) {
            tabs.getTabAt(tab)!!.select()
            idle()
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which here is the tab position.
            val page = guide.childFragmentManager.findFragmentByTag("f$tab")!!.requireView()
            val pager = page.findViewById<ViewPager2>(R.id.viewPager)
            // The dots indicator's first child holds one view per dot, so three dots means three
            // pages.
            val dots = (page.findViewById<ViewGroup>(R.id.dots_indicator).getChildAt(0) as ViewGroup).childCount
            assertEquals(3, dots)
            val shown = (0..2).map { i ->
                pager.currentItem = i
                idle()
                // ViewPager2's only child is its inner RecyclerView, which holds the bound page at
                // position i after idle().
                val image = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!
                    .itemView.findViewById<ImageView>(R.id.imageView)
                // createdFromResId names the drawable resource the image was loaded from, so it
                // can be compared with the expected list.
                shadowOf(image.drawable).createdFromResId
            }
            assertEquals(images[tab], shown)
        }

        guide.requireView().findViewById<View>(R.id.icBack).userClick()
        // Back from the guide returns to the home destination.
        assertEquals(R.id.homeFragment, nav(main).currentDestination?.id)
    }

    @Test
    fun audioSharedIntoTheApp_opensTheOptionsScreenWithThatFile() {
        val audio = File(app.filesDir, "interview.mp3").apply { writeBytes(ByteArray(4096)) }
        // The authority must match the app's FileProvider, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(app, "com.example.speechtotext.fileprovider", audio)
        val share = Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The send intent becomes the launch intent, as when audio is shared in from another app.
        val main = launchMain(share)
        val nav = nav(main)
        assertEquals(R.id.optionsBeforeTranscriptionFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // The flag marks a file that came from outside the app, and audio_path carries the content
        // URI as a string.
        assertTrue(args.getBoolean("from_outside_app"))
        assertEquals(uri.toString(), args.getString("audio_path"))
        val options = screen(main).requireView()
        // The name shown comes from the shared file, not from the URI.
        assertEquals("interview.mp3", options.findViewById<TextView>(R.id.tvAudioName).text.toString())
    }

    @Test
    fun pushMessage_postsANotificationThatOpensSplash() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The bundle is built the way the messaging library builds a message that carries a
        // notification title and body.
        service.onMessageReceived(
            RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New feature", "gcm.n.body" to "Try the summary"))
        )
        // single() also checks that exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New feature", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Try the summary", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the notification's PendingIntent would start when tapped.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun pushData_storedByTheReceiver_showsOnTheNotificationScreen_copyAndImagePreview() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val picture = File(app.filesDir, "push.png")
        picture.writeBytes(app.resources.openRawResource(R.drawable.img_gallery_1).readBytes())
        // A broadcast with the messaging receive action, aimed at this package, carries the push
        // data as plain extras.
        app.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .putExtra("title", "Weekly tip").putExtra("body", "Share audio into the app")
                .putExtra("image", Uri.fromFile(picture).toString())
        )
        // The receiver works asynchronously, so the test waits until the body reaches the
        // preferences.
        waitUntil { Preferences.prefsInstance.notificationBody == "Share audio into the app" }
        assertTrue(Preferences.prefsInstance.ifFromNotification)

        val main = launchMain()
        screen(main).requireView().findViewById<View>(R.id.icNotification).userClick()
        val toNotifications = started(main)
        assertEquals(NotificationActivity::class.java.name, toNotifications.component!!.className)
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java, toNotifications).setup().get()
        idle()
        assertEquals("Weekly tip", notifications.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Share audio into the app", notifications.findViewById<TextView>(R.id.txtBody).text.toString())

        notifications.findViewById<View>(R.id.icCopy).userClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Share audio into the app", clip.getItemAt(0).text.toString())

        // The notification screen saves the pushed image under this name in its external files
        // dir, and preview opens only after that.
        val saved = File(notifications.getExternalFilesDir(""), "JPEG_FILE_NAME.jpg")
        waitUntil { saved.exists() }
        notifications.findViewById<View>(R.id.notificationImage).userClick()
        assertTrue(ShadowDialog.getLatestDialog() is ImagePreviewerDialog)

        // opened again, the image comes at once from Glide's memory cache: it shows, and no view is
        // touched off the main thread
        val offMain = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        // The previous handler is kept so the finally block can restore it.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects every uncaught exception from any thread, including a view touched off the main
        // thread.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> offMain += e }
        // the background workers are busy until the screen is laid out, as on a loaded device
        val busy = java.util.concurrent.CountDownLatch(1)
        // 64 coroutines each block on the latch, tying up Dispatchers.Default's worker threads.
        // Other work sent there waits until countDown.
        repeat(64) { CoroutineScope(Dispatchers.Default).launch { busy.await() } }
        try {
            val again = Robolectric.buildActivity(NotificationActivity::class.java, toNotifications).setup().get()
            idle()
            // share before the image is saved: the text goes out without it
            again.findViewById<View>(R.id.icShare).userClick()
            // The chooser starts while the workers are still busy, so the image has not been saved
            // yet.
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).nextStartedActivity.action)
            busy.countDown()
            // Stops on the first collected exception or once the image is set, whichever comes
            // first.
            waitUntil { offMain.isNotEmpty() || again.findViewById<ImageView>(R.id.notificationImage).drawable != null }
            // Gives any late background work time to throw before the check.
            Thread.sleep(300)
        } finally {
            // Counted down again in finally so the blocked coroutines end even when an assertion
            // fails; a second countDown does nothing.
            busy.countDown()
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list prints any collected exceptions if it fails.
        assertEquals(listOf<Throwable>(), offMain)
    }
}
