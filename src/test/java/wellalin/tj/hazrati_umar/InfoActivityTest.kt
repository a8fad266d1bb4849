/*
 * Checks the info screen. The toolbar's navigation button finishes it, and each row starts a view
 * intent for a market link to one app or to the developer page. When only a browser can handle the
 * web store link, the row uses that link instead.
 */
package wellalin.tj.hazrati_umar

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    private val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()

    /**
     * Clicks the view and returns the data URI of the intent the click started.
     */
    private fun click(id: Int): String? {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity.dataString
    }

    @Test
    fun toolbarNavigationClosesTheScreen() {
        // The navigation icon is an unnamed ImageButton child of the toolbar, so it is found by
        // type.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rowsOpenTheirStoreListings() {
        assertEquals("market://details?id=wellalin.tj.hazrati_umar", click(R.id.rr))
        assertEquals("market://dev?id=9146231813547726429", click(R.id.rrrr))
        assertEquals("market://details?id=wellalin.tj.salavotlar", click(R.id.adSalavotlar))
        assertEquals("market://details?id=wellalin.tj.ruuz_phrases", click(R.id.adRuuzPhrases))
        assertEquals("market://details?id=wellalin.tj.ruuz_audio", click(R.id.ruUzAudio))
        assertEquals("market://details?id=wellalin.tj.ruuz_dict", click(R.id.ruUzDict))
        assertEquals("market://details?id=wellalin.tj.taomlar", click(R.id.taomlar))
    }

    @Test
    fun withoutAStoreAppARowOpensTheWebListing() {
        val web = "https://play.google.com/store/apps/details?id=wellalin.tj.taomlar"
        // withoutStoreApp leaves only the web link resolvable, so the row must fall back to it.
        withoutStoreApp(web)
        assertEquals(web, click(R.id.taomlar))
    }
}
