/*
 * Robolectric tests drive the carousel activity through launchCarousel and its PictorialView. They
 * cover the bundled pictures and their start index, lifecycle callback cleanup, the terms, cookies
 * and network sheets, and swiping past the last page. They also cover the back fade, the
 * broadcasts, and update checks on resume. Most tests call consent first so that launching fetches
 * nothing; those that need a fetch wait on PictorialUtils.refreshing with idleUntil, which spins
 * the main looper while background work runs. Preferences are read back by key to see what each
 * sheet or gesture stored, and the Analytics log tag shows which events fired.
 */
package com.braranor.wallpaper

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import app.pictorial.PictorialAdItem
import app.pictorial.PictorialUtils
import com.braranor.locklib.PrivacyPromptDialog
import com.braranor.locklib.model.PictorialDB
import com.braranor.locklib.model.PictorialItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import store.SharedStore
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PictorialActivityTest {
    @Before
    fun setUp() = resetProcess()

    /**
     * Sheets are clicked through their root view, where their buttons are looked up by id.
     */
    private fun click(dialog: PrivacyPromptDialog, id: Int) = dialog.rootView.findViewById<View>(id).performClick()

    @Test
    fun launcherShowsTheBundledPicturesFromTheWallpaperIndex() {
        consent()
        // Worked example: wallpaperIndex 2 starts the ten bundled pictures at the third, so the
        // order wraps from 3 round to 2.
        val carousel = launchCarousel { putExtra("wallpaperIndex", 2).putExtra("launchFrom", "lockscreen") }
        idleUntil { carousel.view.adapter.itemCount == 10 }
        assertEquals(listOf("3", "4", "5", "6", "7", "8", "9", "10", "1", "2"), carousel.view.adapter.items.map(PictorialAdItem::getPic))
        assertEquals(carousel.view.adapter, carousel.view.findViewById<ViewPager2>(R.id.viewPager).adapter)
        // The launch source extra is stored, the phone data takes its client id from preferences,
        // and the shared store is registered as the stats listener.
        assertEquals("lockscreen", prefs().getString("CONFIG_ACTIVE_FROM", ""))
        assertEquals(prefs().getString("ClientId", ""), PictorialUtils.getPhoneData().cid)
        assertTrue(SharedStore.instance === PictorialUtils.statsListener)
    }

    @Test
    fun aClosedCarouselDropsItsLifecycleCallbacks() {
        consent()
        // Reads the application's private callback list so the test can count registrations of the
        // lifecycle observer.
        val callbacks = ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks")
        // A first carousel, created and destroyed, must leave no registration behind. The second
        // carousel adds exactly one, and destroying it removes it.
        launchCarousel().destroy()
        val carousel = launchCarousel()
        assertEquals(1, callbacks.count { it === PictorialUtils.lifecycleObserver })
        carousel.destroy()
        assertEquals(0, callbacks.count { it === PictorialUtils.lifecycleObserver })
    }

    @Test
    fun termsSheetAcceptStoresConsentAndStartsTheFetch() {
        // Without consent, the launch shows the terms sheet.
        val view = launchCarousel().view
        val sheet = view.dialog!!
        assertFalse(prefs().getBoolean("AGREE_TERMS", true))
        // Accepting stores both terms and privacy consent, closes the sheet, opens the cookies
        // sheet and starts a fetch at once. The fetch must finish within 30 seconds and log one
        // success.
        click(sheet, R.id.stories)
        assertTrue(PictorialUtils.refreshing)
        assertTrue(prefs().getBoolean("AGREE_TERMS", false) && prefs().getBoolean("AGREE_PRIVACY", false))
        assertFalse(sheet.isShowing)
        assertNull(view.dialog)
        assertTrue(view.dialogCookies!!.isShowing)
        idleUntil(30_000) { !PictorialUtils.refreshing }
        assertEquals(listOf("RequestDataSuccess"), logged("RequestDataSuccess"))
    }

    @Test
    fun termsSheetCloseFinishesAndItsLinksOpenTheBrowser() {
        val carousel = launchCarousel()
        val sheet = carousel.view.dialog!!
        val text = sheet.rootView.findViewById<TextView>(R.id.tvDesc)
        // Clickable spans are sorted by start offset, so the first opens the terms page and the
        // second the privacy page, each as an ACTION_VIEW intent.
        val links = (text.text as Spanned).let { spans -> spans.getSpans(0, spans.length, ClickableSpan::class.java).sortedBy { spans.getSpanStart(it) } }
        val opened = links.map { link -> link.onClick(text); shadowOf(carousel.get()).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        assertEquals(listOf("https://legal-docs.example/terms-wallpaper.html?language=en",
            "https://legal-docs.example/privacy-wallpaper.html?language=en"), opened.map { it.dataString })
        // Cancelling the terms sheet closes the carousel.
        click(sheet, R.id.cancel)
        assertFalse(sheet.isShowing)
        assertTrue(carousel.get().isFinishing)
    }

    @Test
    fun cookiesSheetStoresTheChoice() {
        // cookiesAsked false stores CONFIG_SHOW_COOKIES_DIALOG as true, so the cookies sheet
        // appears on launch.
        consent(cookiesAsked = false)
        val view = launchCarousel().view
        // Accepting stores cookies on, marks the sheet as no longer to be shown, and clears the
        // view's reference to it.
        click(view.dialogCookies!!, R.id.stories)
        assertTrue(prefs().getBoolean("CONFIG_COOKIES", false))
        assertFalse(prefs().getBoolean("CONFIG_SHOW_COOKIES_DIALOG", true))
        assertNull(view.dialogCookies)
        // The flag is set again by hand so the sheet can be shown once more. Declining then stores
        // cookies off and records a positive timestamp.
        prefs().edit().putBoolean("CONFIG_SHOW_COOKIES_DIALOG", true).commit()
        view.showCookiesDialog()
        click(view.dialogCookies!!, R.id.cancel)
        assertFalse(prefs().getBoolean("CONFIG_COOKIES", true))
        assertTrue(prefs().getLong("CONFIG_SHOW_COOKIES_DIALOG_TIMESTAMP", 0) > 0)
    }

    @Test
    fun networkSheetShowsOncePastPageFiveAndTurnsMobileDataOn() {
        consent()
        // Mobile data off while connected over mobile is the state in which the network sheet can
        // appear.
        prefs().edit().putBoolean("CONFIG_MOBILE_DATA", false).commit()
        network(ConnectivityManager.TYPE_MOBILE)
        val view = launchCarousel().view
        idleUntil { view.adapter.itemCount == 10 }
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        // Page index 5 shows no sheet, and 6, the first past it, shows one. After accepting, page
        // 7 shows no second sheet, so the count stays at 1.
        pager.setCurrentItem(5, false)
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        pager.setCurrentItem(6, false)
        val sheet = ShadowDialog.getLatestDialog() as PrivacyPromptDialog
        click(sheet, R.id.stories)
        assertTrue(prefs().getBoolean("CONFIG_MOBILE_DATA", false))
        pager.setCurrentItem(7, false)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun swipingPastTheLastPageShowsTheTipOnceThenTheMoreOverlay() {
        consent()
        network(ConnectivityManager.TYPE_MOBILE)
        val view = launchCarousel().view
        idleUntil { view.adapter.itemCount == 10 }
        // A right-to-left drag on the first page only turns pages, so the no-network tip stays
        // hidden.
        swipe(view, 250f, 200f, 50f, 200f)
        assertEquals(View.GONE, view.layoutNoNetwork.visibility)
        view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(9, false)
        // From the last page, index 9, the same drag shows the tip, which hides itself within 5
        // seconds. The next drag shows the more overlay instead, which hides within 3 seconds.
        swipe(view, 250f, 200f, 50f, 200f)
        assertEquals(View.VISIBLE, view.layoutNoNetwork.visibility)
        idleUntil(5_000) { view.layoutNoNetwork.visibility == View.GONE }
        swipe(view, 250f, 200f, 50f, 200f)
        assertEquals(View.VISIBLE, view.layoutMore.visibility)
        assertEquals(View.GONE, view.layoutNoNetwork.visibility)
        idleUntil(3_000) { view.layoutMore.visibility == View.GONE }
    }

    /**
     * A downloaded row in the default language for the back test to clear; the fields the test
     * doesn't read are null.
     */
    private fun realtimeRow() = PictorialItem(id = "live", language = Locale.getDefault().language, img_url = "https://feedhost.example/img/live.png",
        headline = null, article_url = null, timestamp = null, click = null, available = null, app_name = null,
        story_id = "1700000000", raw_id = "live", downloaded = 1)

    @Test
    fun backFadesOutTellsTheSystemUiClearsLiveRowsAndFinishes() {
        consent()
        val dao = PictorialDB.getDB(app).getPictorialDao()
        dao.insert(realtimeRow())
        val carousel = launchCarousel()
        carousel.get().onBackPressed()
        // Back sends a broadcast to the system UI package and starts the fade, shown by isLoading,
        // without finishing yet.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.braranor.wallpaper.EXIT_BACK_KEYGUARD" && it.`package` == "com.android.systemui" })
        assertTrue(carousel.view.isLoading)
        assertFalse(carousel.get().isFinishing)
        // A second of looper time lets the fade run before the wait for finish. Afterwards the
        // inserted row is gone from the cache query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { carousel.get().isFinishing }
        assertEquals(0, dao.getCacheData(Locale.getDefault().language, "0", "1").size)
    }

    @Test
    fun aSecondBackDuringTheFadeEndsItAtOnce() {
        consent()
        val carousel = launchCarousel()
        // Back again while the fade runs ends it at once: the activity finishes, the animation is
        // cleared and the view is hidden.
        carousel.get().onBackPressed()
        carousel.get().onBackPressed()
        assertTrue(carousel.get().isFinishing)
        assertFalse(carousel.view.isLoading)
        assertNull(carousel.view.fadeAnimation)
        assertEquals(View.GONE, carousel.view.visibility)
    }

    @Test
    fun swipingUpGoesBackWhenTheSettingAllowsIt() {
        consent()
        val carousel = launchCarousel()
        // A downward drag does nothing; an upward one starts the same fade that back does.
        swipe(carousel.view, 160f, 100f, 165f, 400f)
        assertFalse(carousel.view.isLoading)
        swipe(carousel.view, 160f, 400f, 165f, 100f)
        assertTrue(carousel.view.isLoading)
    }

    @Test
    fun broadcastsRefreshAndEndTheCarousel() {
        consent()
        val carousel = launchCarousel()
        val broadcasts = LocalBroadcastManager.getInstance(app)
        // Emptied by hand so that the refill after UpdateComplete shows as the count returning to
        // 10.
        carousel.view.adapter.items.clear()
        broadcasts.sendBroadcast(Intent("com.braranor.broadcast.UpdateComplete"))
        idleUntil { carousel.view.adapter.itemCount == 10 }
        // An addListData broadcast with dataSign -1 leaves the ten items unchanged once the looper
        // has run.
        broadcasts.sendBroadcast(Intent("com.braranor.broadcast.addListData").putExtra("dataSign", "-1"))
        idleUntil { true }
        assertEquals(10, carousel.view.adapter.itemCount)
        // The onBackPressed broadcast finishes this carousel, and the exit broadcast then finishes
        // a newly launched one.
        broadcasts.sendBroadcast(Intent("com.braranor.broadcast.onBackPressed"))
        idleUntil { carousel.get().isFinishing }
        val other = launchCarousel()
        broadcasts.sendBroadcast(Intent("com.braranor.broadcast.exit"))
        idleUntil { other.get().isFinishing }
    }

    @Test
    fun resumeChecksForUpdatesOnItsThreeTriggers() {
        consent()
        val carousel = launchCarousel()
        // With fresh timestamps, resuming starts no fetch.
        carousel.pause().resume()
        assertFalse(PictorialUtils.refreshing)
        for (trigger in listOf("DATA_LAST_UPDATE_IP", "DATA_LAST_UPDATE")) {
            consent()
            // Worked numbers: each timestamp is set one millisecond past three hours old, which is
            // enough for resume to start a fetch. Calling consent() before each one renews both
            // timestamps, so only the tested one is stale.
            prefs().edit().putLong(trigger, System.currentTimeMillis() - 3 * 3600 * 1000 - 1).commit()
            carousel.pause().resume()
            assertTrue(trigger, PictorialUtils.refreshing)
            idleUntil(30_000) { !PictorialUtils.refreshing }
        }
        consent()
        val locale = Locale.getDefault()
        // A changed default language is the third trigger. The locale is restored in finally so
        // that later tests keep theirs.
        Locale.setDefault(Locale.GERMAN)
        try {
            carousel.pause().resume()
            assertTrue(PictorialUtils.refreshing)
            idleUntil(30_000) { !PictorialUtils.refreshing }
            // After the fetch, rows for German must exist, and a further resume must show them in
            // the same order.
            val rows = PictorialDB.getDB(app).getPictorialDao().getData("de", "0", "1").map { it.raw_id }
            assertTrue(rows.isNotEmpty())
            carousel.pause().resume()
            idleUntil { carousel.view.adapter.items.map { (it as? PictorialItem)?.raw_id } == rows }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun processStartRenewsTheInteractionId() {
        // Registering the startup provider runs the app's initializers, so the process lifecycle
        // owner follows the launch. Reaching STARTED must replace the interaction id.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braranor.wallpaper.nubia.new.androidx-startup")
        consent()
        PictorialUtils.interactionData.uuid = "before"
        launchCarousel()
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        assertNotEquals("before", PictorialUtils.interactionData.uuid)
    }
}
