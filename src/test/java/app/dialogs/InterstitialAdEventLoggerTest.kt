/*
 * Checks the interstitial logger against real preferences. Showing the ad stores the current time
 * under "mezh2". Of the failed-load, loaded, shown and dismissed events, only dismissal runs the
 * callback.
 */
package app.dialogs

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterstitialAdEventLoggerTest {
    @Test
    fun showTimeIsStoredAndOnlyDismissalRunsTheCallback() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ads", Context.MODE_PRIVATE)
        var dismissed = 0
        val logger = InterstitialAdEventLogger(prefs) { dismissed++ }
        logger.onAdFailedToLoad(AdRequestError("no fill"))
        logger.onAdLoaded()
        assertEquals(0, dismissed)
        assertEquals(0L, prefs.getLong("mezh2", 0L))
        logger.onAdShown()
        // The stored time must fall within a minute of now.
        assertTrue(System.currentTimeMillis() - prefs.getLong("mezh2", 0L) < 60000)
        logger.onAdDismissed()
        assertEquals(1, dismissed)
    }
}
