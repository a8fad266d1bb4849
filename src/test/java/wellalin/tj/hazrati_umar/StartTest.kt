/*
 * Starts whatever activity the package manager names as the launch target, so a manifest change is
 * followed automatically. Each visible row must read as chapter title, a colon, then chapter text.
 */
package wellalin.tj.hazrati_umar

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The start: the host launches the manifest's launcher activity, which lists the bundled chapters.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherListsTheChaptersOfTheBundledDatabase() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent's component names the activity class, which is loaded by reflection.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Only rows the RecyclerView has laid out are its children, so all three chapters must fit
        // on screen.
        val shown = (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.tab_title).text.toString() + ": " +
                row.findViewById<TextView>(R.id.tab_text).text
        }
        // Prints each row to the output, where it stays even if the assertion fails.
        shown.forEach(::println)
        assertEquals(listOf("Боб 1: Матни боби 1.", "Боб 2: Матни боби 2.", "Боб 3: Матни боби 3."), shown)
    }
}
