/*
 * Robolectric tests open the settings activity, whose TYPE extra picks the page: 0 for settings, 1
 * for privacy and 2 for terms, as the asserted titles show. Each test resets process state and
 * grants consent first. It then clicks views by id and reads either the stored preferences or the
 * next activity the shadow records as started. The consent test advances the main looper by fixed
 * durations to step a ten-second countdown on the withdraw dialog.
 */
package com.braranor.locklib

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.pictorial.PictorialUtils
import app.pictorial.TermsDialog
import com.braranor.wallpaper.app
import com.braranor.wallpaper.consent
import com.braranor.wallpaper.idleUntil
import com.braranor.wallpaper.launchCarousel
import com.braranor.wallpaper.logged
import com.braranor.wallpaper.prefs
import com.braranor.wallpaper.resetProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @Before
    fun setUp() {
        resetProcess()
        consent()
    }

    /**
     * Builds and resumes the screen for one page type.
     */
    private fun settings(type: Int): ActivityController<PictorialSettingsActivity> =
        Robolectric.buildActivity(PictorialSettingsActivity::class.java,
            Intent(app, PictorialSettingsActivity::class.java).putExtra("TYPE", type)).setup()

    /**
     * Clicks the view and returns the intent the click started, or null if it started none. Each
     * call consumes one recorded start.
     */
    private fun ActivityController<PictorialSettingsActivity>.click(id: Int): Intent? {
        get().findViewById<View>(id).performClick()
        return shadowOf(get()).nextStartedActivity
    }

    private fun ActivityController<PictorialSettingsActivity>.text(id: Int) = get().findViewById<TextView>(id).text.toString()

    @Test
    fun settingsScreenStoresItsSwitchesAndOpensItsPages() {
        // Reaches settings the way a user does, from the carousel's settings icon, and reuses the
        // started intent so the extras match.
        val carousel = launchCarousel()
        carousel.get().findViewById<View>(R.id.settingImg).performClick()
        val opened = shadowOf(carousel.get()).nextStartedActivity
        assertEquals(PictorialSettingsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(PictorialSettingsActivity::class.java, opened).setup()
        assertEquals("Settings", screen.text(R.id.tvTitle))
        assertEquals("1.0", screen.text(R.id.tvVersion))
        // The switch with the location id holds the mobile data setting, and it starts checked
        // when no value is stored.
        val mobileData = screen.get().findViewById<CompoundButton>(R.id.swt_location)
        assertTrue(mobileData.isChecked)
        mobileData.performClick()
        // After the switch click and the swt_back click, the preferences must hold mobile data off
        // and CONFIG_UP_DONE set.
        screen.get().findViewById<View>(R.id.swt_back).performClick()
        assertFalse(prefs().getBoolean("CONFIG_MOBILE_DATA", true))
        assertTrue(prefs().getBoolean("CONFIG_UP_DONE", false))
        // The terms and privacy rows reopen this activity with TYPE 2 and TYPE 1.
        assertEquals(2, screen.click(R.id.flt_terms)!!.getIntExtra("TYPE", 0))
        assertEquals(1, screen.click(R.id.flt_privacy)!!.getIntExtra("TYPE", 0))
        screen.click(R.id.ivBack)
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun settingsScreenClosesOnTheSettingExitBroadcast() {
        val screen = settings(0)
        // The exit broadcast goes through the local broadcast manager, so delivery waits on the
        // main looper, and idleUntil spins the looper until the screen finishes.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.braranor.broadcast.setting.exit"))
        idleUntil { screen.get().isFinishing }
    }

    @Test
    fun withdrawingConsentWaitsTenSecondsThenStoresItAndTurnsAnalyticsOff() {
        consent(privacy = true)
        launchCarousel()
        val screen = settings(1)
        assertEquals("Privacy", screen.text(R.id.tvTitle))
        val toggle = screen.get().findViewById<View>(R.id.swt_consent)
        // Selected means consent is currently given; clicking the toggle opens the withdraw
        // dialog.
        assertTrue(toggle.isSelected)
        toggle.performClick()
        val sheet = ShadowDialog.getLatestDialog() as TermsDialog
        // Worked countdown: after the first idle the button reads 10 and is disabled. Nine seconds
        // later it reads 1. One more second drops the number and enables the button.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Withdraw (10)", sheet.btnOk.text.toString())
        assertFalse(sheet.btnOk.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals("Withdraw (1)", sheet.btnOk.text.toString())
        assertFalse(sheet.btnOk.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Withdraw", sheet.btnOk.text.toString())
        assertTrue(sheet.btnOk.isEnabled)
        // Confirming closes the dialog. Once the looper runs, terms consent is stored as false,
        // the toggle clears, and one Withdraw event with withdraw=true is logged.
        sheet.btnOk.performClick()
        assertFalse(sheet.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs().getBoolean("AGREE_TERMS", true))
        assertFalse(toggle.isSelected)
        assertEquals(listOf("Withdraw withdraw=true"), logged("Withdraw"))
        // Tracking a Withdraw event by hand after consent is gone adds no log line, which shows
        // analytics is off.
        PictorialUtils.trackEvent("Withdraw", null)
        assertEquals(1, logged("Withdraw").size)
    }

    @Test
    fun keepingOrGrantingConsentNeedsNoCountdown() {
        val screen = settings(1)
        val toggle = screen.get().findViewById<View>(R.id.swt_consent)
        toggle.performClick()
        val sheet = ShadowDialog.getLatestDialog() as TermsDialog
        // Cancelling the sheet keeps consent as it was.
        sheet.findViewById<View>(R.id.btnCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs().getBoolean("AGREE_TERMS", false) && toggle.isSelected)
        // With consent cleared in both the preferences and the view, a click grants it straight
        // away, with no dialog.
        prefs().edit().putBoolean("AGREE_TERMS", false).commit()
        toggle.isSelected = false
        toggle.performClick()
        assertTrue(prefs().getBoolean("AGREE_TERMS", false) && toggle.isSelected)
    }

    @Test
    fun privacyPageStoresCookiesAndOpensItsPolicies() {
        // The privacy choices row opens whatever address is stored under this key, as the last
        // assertion checks.
        prefs().edit().putString("KEY_SHOW_TABOOLA_PRIVATE", "https://feedhost.example/privacy?language=en").commit()
        val screen = settings(1)
        // The cookie switch writes CONFIG_COOKIES at once.
        screen.get().findViewById<View>(R.id.swt_cookie).performClick()
        assertTrue(prefs().getBoolean("CONFIG_COOKIES", false))
        // The policy row opens the web screen with its address, including the language query, in
        // EXTRA_TEXT.
        val policy = screen.click(R.id.flt_privacy_policy)!!
        assertEquals(PictorialWebActivity::class.java.name, policy.component!!.className)
        assertEquals("https://policy.example/privacy-policy-wallpaper.html?language=en", policy.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://feedhost.example/privacy?language=en", screen.click(R.id.flt_privacy_choices)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun termsPageOpensItsTwoPages() {
        val screen = settings(2)
        assertEquals("Terms", screen.text(R.id.tvTitle))
        // Both terms rows pass their address to the web screen through EXTRA_TEXT.
        assertEquals("https://legal-docs.example/user-agreement-wallpaper.html?language=en",
            screen.click(R.id.flt_terms)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://www.taboola.com/policies/terms-of-use", screen.click(R.id.flt_terms_of_use)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
