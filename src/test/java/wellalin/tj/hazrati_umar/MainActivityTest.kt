/*
 * Robolectric checks for the main screen. They cover replacing a stale chapters database with the
 * bundled one and closing it on destroy, drawer entries for store links, sharing and info, and
 * back handling with the drawer. They also cover the stored-message dialog, the native-ad exit
 * dialog, banner loading and topic subscription. withoutStoreApp, which the info-screen checks
 * also use, makes only one web link resolvable, so the code must fall back from the market scheme.
 */
package wellalin.tj.hazrati_umar

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.dialogs.BannerAdLoader
import com.google.android.material.navigation.NavigationView
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Only the web link has an app to open it, as on a device with no store app.
fun withoutStoreApp(webLink: String) {
    val app = RuntimeEnvironment.getApplication()
    // With activity checking on, starting an intent that no activity resolves throws
    // ActivityNotFoundException, which is how a missing store app is simulated.
    shadowOf(app).checkActivities(true)
    val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
    // Only an ACTION_VIEW intent for exactly this link resolves; market links still fail.
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)), browser)
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storeLink = "https://play.google.com/store/apps/details?id=wellalin.tj.hazrati_umar"

    /**
     * Idling the main looper runs work the activity posted during setup before any check reads its
     * state.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Selects a drawer entry as a tap would and returns the intent that selection started.
     */
    private fun select(activity: MainActivity, id: Int): Intent {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Stores the values the exit message dialog shows in the "app" preferences; the link defaults
     * to empty.
     */
    private fun storeMessage(link: String = "") {
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("title", "Title")
            .putString("message", "Message").putString("bottom_title", "Bottom").putString("link", link).commit()
    }

    @Test
    fun staleStoredDatabaseIsReplacedByTheBundledOne() {
        // A version-1 copy holding an "old" row sits where the app keeps its database, so launch
        // must replace it rather than reuse it.
        val file = app.getDatabasePath("baza1.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE tab (id INTEGER PRIMARY KEY, title TEXT, text TEXT)")
            it.execSQL("INSERT INTO tab (title, text) VALUES ('old', 'old')")
            it.version = 1
        }
        launch()
        // The titles must come from the bundled database, not from the "old" row.
        assertEquals(listOf("Боб 1", "Боб 2", "Боб 3"), MainActivity.tabItems!!.map { it.title })
    }

    @Test
    fun destroyClosesTheChaptersDatabase() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val database = controller.get().database!!
        controller.destroy()
        // The database the activity opened is closed when the activity is destroyed.
        assertFalse(database.isOpen)
    }

    @Test
    fun storeEntriesOpenTheStoreAndFallBackToTheWeb() {
        val activity = launch()
        assertEquals("market://details?id=wellalin.tj.hazrati_umar", select(activity, R.id.baho).dataString)
        assertEquals("market://dev?id=9146231813547726429", select(activity, R.id.other).dataString)
        // From here on, market links no longer resolve, so each entry must start its web link
        // instead. The developer page falls back to an http link, not https.
        withoutStoreApp(storeLink)
        assertEquals(storeLink, select(activity, R.id.baho).dataString)
        withoutStoreApp("http://play.google.com/store/apps/dev?id=9146231813547726429")
        assertEquals("http://play.google.com/store/apps/dev?id=9146231813547726429", select(activity, R.id.other).dataString)
    }

    @Test
    fun shareAndInfoEntries() {
        val activity = launch()
        val chooser = select(activity, R.id.tavsiya)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared intent travels inside the chooser as EXTRA_INTENT, and its text is the store
        // link.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(storeLink, shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(InfoActivity::class.java.name, select(activity, R.id.infodastur).component!!.className)
        // The options menu's settings item also opens the info screen.
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        assertEquals(InfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backClosesAnOpenDrawerFirstAndOtherwiseFinishes() {
        val activity = launch()
        // Clearing the loaded ad keeps back from opening the ad dialog, so the first back closes
        // the drawer and the second finishes.
        activity.nativeAd = null
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // The close animation settles on the next frame after its time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedMessageShowsOnBackAndCancelClearsItAndExits() {
        storeMessage()
        val activity = launch()
        // With a stored message, back shows the message dialog instead of finishing.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Title", dialog.findViewById<TextView>(R.id.tvAppNameExitDialog).text.toString())
        assertEquals("Message", dialog.findViewById<TextView>(R.id.tvAppDescExitDialog).text.toString())
        assertEquals("Bottom", dialog.findViewById<TextView>(R.id.bottom_title).text.toString())
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        // Cancel overwrites the stored title with an empty string, then finishes the activity.
        assertEquals("", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("title", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun okOfTheStoredMessageOpensItsLinkAndStays() {
        storeMessage("https://example.org/news")
        val activity = launch()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnOK).performClick()
        // OK starts a view intent for the stored link, clears the title the same way, dismisses
        // the dialog and keeps the activity running.
        assertEquals("https://example.org/news", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("title", null))
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loadedAdShowsOnBackWithExitAndCancel() {
        val activity = launch()
        activity.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        val card = dialog.findViewById<CardView>(R.id.cardAd)
        // With no stored message and a loaded native ad, back shows an exit dialog with the ad
        // bound into its card. Here the ad's title equals the yandex_native_id string.
        assertEquals(activity.getString(R.string.yandex_native_id), card.findViewById<TextView>(R.id.title).text.toString())
        // Cancel only dismisses the dialog; a second back shows it again, and Exit finishes.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvExit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adThatFailsToBindShowsNothing() {
        val activity = launch()
        // When binding the ad throws NativeAdException, back shows no dialog and does not finish.
        activity.nativeAd = NativeAd { throw NativeAdException("no binding") }
        activity.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bannerIsShownOnceLoadedAndTopicIsSubscribed() {
        val activity = launch()
        val frame = activity.findViewById<FrameLayout>(R.id.frameLayout)
        assertEquals(View.VISIBLE, frame.visibility)
        assertTrue(frame.getChildAt(0) is BannerAdView)
        assertNotNull(activity.nativeAd)
        // Launch also records the topic subscription as the "subscribed" flag in "pref".
        assertTrue(app.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("subscribed", false))
        val container = FrameLayout(activity).apply { visibility = View.GONE }
        // loadBanner adds the banner and shows the container only after an ad loads. With a blank
        // unit id nothing loads here, so the container stays hidden and empty.
        BannerAdLoader.loadBanner(activity, " ", container)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }
}
