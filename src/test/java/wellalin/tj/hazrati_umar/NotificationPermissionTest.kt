/*
 * Checks when the main screen asks for the notification permission; notifications are off unless a
 * check turns them on. A refusal is remembered in "theme_prefs_key" as a count and a time. A first
 * launch requests the permission. A launch more than two days after a refusal, with a rationale
 * due, shows a dialog leading to the app's settings instead. A launch within two days, or with
 * notifications on, does neither.
 */
package wellalin.tj.hazrati_umar

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
    private val permission = "android.permission.POST_NOTIFICATIONS"
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172800000.
     */
    private val twoDays = 172800000L

    @Before
    fun notificationsOff() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    }

    /**
     * Fakes one refusal made millis ago and makes the system report that a rationale should be
     * shown.
     */
    private fun refusedAgo(millis: Long) {
        prefs.edit().putLong("notify_not_allowed_time", System.currentTimeMillis() - millis)
            .putInt("notify_not_allowed_count", 1).commit()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
    }

    @Test
    fun firstLaunchAsksAndARefusalIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // Feeding back a denial with the same request code makes the activity record count 1 and
        // the current time.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, prefs.getInt("notify_not_allowed_count", 0))
        assertTrue(System.currentTimeMillis() - prefs.getLong("notify_not_allowed_time", 0) < 60000)
    }

    @Test
    fun afterTwoDaysWithARationaleDueTheSettingsDialogShows() {
        // Refused two days and one second ago, just past the wait.
        refusedAgo(twoDays + 1000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Once a rationale is due, the activity shows its own dialog instead of requesting again.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Включить уведомления", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Вам нужно включить уведомления"))
        assertEquals("Настройки", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Alert dialog buttons reach their listener through a posted message, so the looper must
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Settings open on this app's own package URI.
        assertEquals("package:wellalin.tj.hazrati_umar", settings.dataString)
        assertFalse(dialog.isShowing)
        // The dialog shows again on the next launch, where Cancel only dismisses it and starts
        // nothing.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Отмена", second.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun nothingWithinTwoDaysOrWithNotificationsOn() {
        // One day after a refusal is still within the wait, so there is no request and no dialog.
        refusedAgo(twoDays / 2)
        val waiting = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(waiting).lastRequestedPermission)
        assertNull(ShadowDialog.getLatestDialog())
        // With the stored refusal gone and notifications already enabled, not even a first launch
        // asks.
        prefs.edit().clear().commit()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        val enabled = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(enabled).lastRequestedPermission)
    }
}
