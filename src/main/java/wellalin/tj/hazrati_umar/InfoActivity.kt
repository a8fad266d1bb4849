/*
 * Builds an info screen whose toolbar navigation and tappable rows each get one of four listener
 * classes. Each class is attached twice, once with DEFAULT_VALUE 0 and once with 1. A helper opens
 * a store listing and falls back to a web page when nothing handles the store link.
 */
package wellalin.tj.hazrati_umar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import listeners.ChoiceClickListener
import listeners.LinkClickListener
import listeners.NavigationClickListener
import listeners.RouteClickListener

class InfoActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_info)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        delegate.setSupportActionBar(toolbar)
        // supportActionBar is only non-null after setSupportActionBar, so this call must stay
        // after it.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, DEFAULT_VALUE))
        // The cast throws if the layout ever changes this view to anything other than a
        // RelativeLayout.
        val rr = findViewById<View>(R.id.rr) as RelativeLayout
        val rrrr = findViewById<View>(R.id.rrrr) as RelativeLayout
        rr.setOnClickListener(RouteClickListener(this, DEFAULT_VALUE))
        rrrr.setOnClickListener(LinkClickListener(this, DEFAULT_VALUE))
        findViewById<RelativeLayout>(R.id.adSalavotlar).setOnClickListener(ChoiceClickListener(this, DEFAULT_VALUE))
        findViewById<RelativeLayout>(R.id.adRuuzPhrases).setOnClickListener(NavigationClickListener(this, 1))
        findViewById<RelativeLayout>(R.id.ruUzAudio).setOnClickListener(RouteClickListener(this, 1))
        findViewById<RelativeLayout>(R.id.ruUzDict).setOnClickListener(LinkClickListener(this, 1))
        findViewById<RelativeLayout>(R.id.taomlar).setOnClickListener(ChoiceClickListener(this, 1))
    }

    fun openStoreListing(appPackageName: String) {
        try {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
            )
        }
    }


}
