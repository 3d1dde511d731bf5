/*
 * Reacts to page changes in a PictorialView's ViewPager2 through progress fields shared on
 * PictorialUtils. Each selection may log the item's show callback, moves furthestPage forward, may
 * start the shot worker, and stores lastPageReached, which PictorialScrollListener reads. Beyond
 * page 5 it can show a one-time privacy prompt.
 */
package app.pictorial

import android.app.Activity
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.braranor.locklib.PictorialView
import com.braranor.locklib.PrivacyPromptDialog

class PictorialPageListener(val view: PictorialView, val context: Context) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val item = view.adapter.items[position]
        // Comparing with lastShowCallback keeps reselection of the same item from logging again.
        if (item.showCallback != null && PictorialUtils.lastShowCallback != item.showCallback && item.url != null) {
            item.showCallback?.let {
                PictorialUtils.logEvent(it, position)
                PictorialUtils.lastShowCallback = it
            }
        }
        view.apply {
            if (position > PictorialUtils.furthestPage) {
                PictorialUtils.furthestPage = position
                // && binds tighter than ||, so a new page 3, 6, 9 or the final page starts the
                // worker, in each case only while not refreshing.
                if (!PictorialUtils.refreshing && position % 3 == 0 || PictorialUtils.furthestPage == adapter.itemCount - 1 && !PictorialUtils.refreshing) {
                    PictorialUtils.runNowShotWorker(this@PictorialPageListener.context.applicationContext)
                    PictorialUtils.trackEvent("Real_Time_Call", null)
                }
            } else {
                // Going back after the last page was reached starts the worker again.
                if (PictorialUtils.furthestPage == adapter.itemCount - 1 && !PictorialUtils.refreshing) {
                    PictorialUtils.runNowShotWorker(this@PictorialPageListener.context.applicationContext)
                    PictorialUtils.trackEvent("Real_Time_Call", null)
                }
            }
        }
        PictorialUtils.lastPageReached = PictorialUtils.furthestPage == view.adapter.itemCount - 1

        // 使用applicationContext获取SharedPreferences
        val prefs = PictorialUtils.getPrefs(context.applicationContext)

        // Storing the flag before showing limits the prompt to one time; the cast throws unless
        // context is an Activity.
        if (item.url == null && !prefs.getBoolean("KEY_START_WIFI", false) && position > 5) {
            prefs.edit().putBoolean("KEY_START_WIFI", true).apply()
            PrivacyPromptDialog(context as Activity, 2).show()
        }
    }
}
