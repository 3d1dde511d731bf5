/*
 * Handles clicks for a PictorialView by its mode: modes 0 and 1 both set
 * PictorialUtils.webPageOpened and start PictorialSettingsActivity from the view's context, and
 * any other mode performs a back press.
 */
package app.pictorial

import android.app.Activity
import android.view.View
import com.braranor.locklib.PictorialSettingsActivity
import com.braranor.locklib.PictorialView

class PictorialActionListener(val view: PictorialView, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                PictorialUtils.webPageOpened = true
                PictorialUtils.launchActivity(view.context, PictorialSettingsActivity::class.java, null)
            }
            1 -> {
                PictorialUtils.webPageOpened = true
                PictorialUtils.launchActivity(view.context, PictorialSettingsActivity::class.java, null)
            }
            else -> {
                // A back press needs an Activity, so with any other context this click does
                // nothing.
                if (view.context is Activity) {
                    val activity: Activity = view.context as Activity
                    activity.onBackPressed()
                }
            }
        }
    }
}
