package com.braranor.wallpaper

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.pictorial.PictorialAdItem
import com.braranor.locklib.PictorialView
import com.braranor.locklib.PrivacyPromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PictorialActivityTest {
    @Before
    fun setUp() = resetProcess()

    private fun launch(): PictorialActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(PictorialActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherShowsTheTenBundledPictures() {
        prefs().edit().putBoolean("AGREE_TERMS_FIRST", true).putBoolean("AGREE_TERMS", true).commit()
        val view = launch().findViewById<PictorialView>(R.id.pictorialView)
        idleUntil { view.adapter.itemCount == 10 }
        assertEquals((1..10).map { "$it" }, view.adapter.items.map(PictorialAdItem::getPic))
        assertEquals(view.adapter, view.findViewById<ViewPager2>(R.id.viewPager).adapter)
    }

    @Test
    fun firstLaunchWithoutConsentShowsTheTermsSheet() {
        val activity = launch()
        val view = activity.findViewById<PictorialView>(R.id.pictorialView)
        assertEquals(false, prefs().getBoolean("AGREE_TERMS", true))
        assertTrue(view.dialog is PrivacyPromptDialog && view.dialog!!.isShowing)
    }
}
