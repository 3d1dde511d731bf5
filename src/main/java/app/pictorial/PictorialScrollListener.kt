/*
 * Shows a short overlay when the user keeps scrolling past the last page of a PictorialView. A
 * scroll step with distanceX above 10, while PictorialUtils.lastPageReached is set and the view's
 * dialogShown is clear, picks one of two overlays. It then starts the shot worker in a GlobalScope
 * coroutine and, after a delay, hides the overlay on the main thread. dialogShown stays set until
 * then, so repeated scroll events during the delay add no overlays.
 */
package app.pictorial

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.braranor.locklib.PictorialView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictorialScrollListener(val view: PictorialView) : GestureDetector.OnGestureListener {
    override fun onShowPress(e: MotionEvent?) = Unit

    override fun onSingleTapUp(e: MotionEvent?) = false

    override fun onDown(e: MotionEvent?) = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (distanceX > 10 && PictorialUtils.lastPageReached) {
            view.apply {
                if (!dialogShown) {
                    dialogShown = true

                    // 使用 applicationContext 获取 prefs
                    val prefs = PictorialUtils.getPrefs(view.context.applicationContext)

                    // The no-network overlay shows at most once, since KEY_START_END_TIP is saved
                    // first. It appears only with CONFIG_MOBILE_DATA off and furthestPage at 10 or
                    // less; all other cases show layoutMore.
                    if (!prefs.getBoolean("CONFIG_MOBILE_DATA", false) && !prefs.getBoolean("KEY_START_END_TIP", false) && PictorialUtils.furthestPage <= 10) {
                        prefs.edit().putBoolean("KEY_START_END_TIP", true).apply()
                        layoutNoNetwork.setVisibility(View.VISIBLE)

                        GlobalScope.launch {
                            view.let {
                                PictorialUtils.runNowShotWorker(it.context.applicationContext)
                            }
                            // This overlay stays 3000 ms, the other 1000 ms; view changes and the
                            // flag reset run on Dispatchers.Main.
                            delay(3000)
                            withContext(Dispatchers.Main) {
                                layoutNoNetwork.setVisibility(View.GONE)
                                dialogShown = false
                            }
                        }
                    } else {
                        layoutMore.setVisibility(View.VISIBLE)

                        GlobalScope.launch {
                            view.let {
                                PictorialUtils.runNowShotWorker(it.context.applicationContext)
                            }
                            delay(1000)
                            withContext(Dispatchers.Main) {
                                layoutMore.setVisibility(View.GONE)
                                dialogShown = false
                            }
                        }
                    }
                }
            }
        }
        // False reports the scroll as not handled to the GestureDetector.
        return false
    }

    override fun onLongPress(e: MotionEvent?) = Unit
}
