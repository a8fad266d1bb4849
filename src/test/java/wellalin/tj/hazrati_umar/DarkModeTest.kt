/*
 * Checks the theme sheet opened from the drawer's dark-mode entry. The chosen mode is stored as a
 * string under "ui_mode" in "theme_prefs_key" and applied through AppCompatDelegate. This happens
 * both on a tap and at the next start, and the matching radio button is checked.
 */
package wellalin.tj.hazrati_umar

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DarkModeTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)

    private fun openSheet(): android.app.Dialog {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction runs the selection handler as a tap would, and the sheet is then
        // the newest dialog.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.dark_mode, 0)
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun freshInstallChecksSystemAndATapAppliesAndSavesTheMode() {
        val sheet = openSheet()
        assertTrue(sheet.findViewById<RadioButton>(R.id.rbtnSystemMode).isChecked)
        sheet.findViewById<View>(R.id.llDayMode).performClick()
        // One tap both closes the sheet and stores "Light", which maps to MODE_NIGHT_NO.
        assertFalse(sheet.isShowing)
        assertEquals("Light", prefs.getString("ui_mode", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedModeIsAppliedAtStartAndChecked() {
        // commit() writes synchronously, so the mode is stored before the activity starts.
        prefs.edit().putString("ui_mode", "Dark").commit()
        val sheet = openSheet()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(sheet.findViewById<RadioButton>(R.id.rbtnDarkMode).isChecked)
        assertFalse(sheet.findViewById<RadioButton>(R.id.rbtnSystemMode).isChecked)
    }
}
