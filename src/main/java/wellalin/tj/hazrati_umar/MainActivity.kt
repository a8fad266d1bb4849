/*
 * Runs the app's main screen: a toolbar with a navigation drawer, a list of tab entries read from
 * the bundled SQLite database, a banner ad and a preloaded native ad. onCreate applies the saved
 * theme, refreshes and opens the database, fills the shared tabItems list for TabAdapter,
 * subscribes to a push topic once, starts both ad loads and may ask for notification permission.
 * The native ad stored by the load callback is used later by onBackPressed, which chooses between
 * closing the drawer, an exit dialog whose texts come from the "app" preferences, an ad exit
 * dialog and plain back handling. Several SharedPreferences files are involved: "theme_prefs_key"
 * holds the theme mode and the notification-refusal counters, "app" holds the exit texts and
 * "pref" holds the subscription flag.
 */
package wellalin.tj.hazrati_umar

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ThemeModeHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.BannerAdLoader
import app.dialogs.DismissAndNotifyClickListener
import app.dialogs.NativeAdLoadCallback
import app.dialogs.NotificationPermissionDialog
import app.dialogs.ThemeModeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import home.DatabaseHelper
import home.OkClickListener
import home.TabAdapter
import home.TabItem
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Acts as its own drawer listener, so every drawer item tap lands in onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate and closed in onDestroy; it also carries the needUpdate flag that
     * triggers the database file copy.
     */
    var dbHelper: DatabaseHelper? = null
    /**
     * Writable handle opened once in onCreate; here it is only used by the query that fills
     * tabItems.
     */
    var database: SQLiteDatabase? = null
    /**
     * Stays null until the load callback set up in onCreate delivers an ad; onBackPressed shows
     * the ad exit dialog only once this is set.
     */
    var nativeAd: NativeAd? = null

    /**
     * Handles each drawer item, then closes the drawer and returns true whatever the id, so an
     * unmatched id still counts as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.baho -> {
                val appPackageName = packageName

                // The market: scheme needs a store app; when no activity can take it, the
                // ActivityNotFoundException branch opens the same page as a web link.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }

            R.id.other -> {
                // Same store-then-browser fallback as above, for the developer page with a fixed
                // id.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://dev?id=9146231813547726429")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/dev?id=9146231813547726429")
                        )
                    )
                }
            }

            R.id.tavsiya -> {

                // Sends plain text with the app name as subject and the store link as body; the
                // chooser lets the user pick any app that accepts ACTION_SEND.
                val sharingIntent =
                    Intent(Intent.ACTION_SEND)
                val appPackageName = packageName
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.app_name)
                )
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=$appPackageName"
                )
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }

            R.id.infodastur -> {
                val intent =
                    Intent(this, InfoActivity::class.java)
                startActivity(intent)
            }

            R.id.dark_mode -> {
                // The theme picker is a bottom sheet with a transparent window background, so only
                // the layout's own shape shows.
                val modeDialog =
                    BottomSheetDialog(this)
                modeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                if (modeDialog.window != null) {
                    val colorDrawable =
                        ColorDrawable(Color.TRANSPARENT)
                    modeDialog.window!!.setBackgroundDrawable(colorDrawable)
                }
                modeDialog.setContentView(R.layout.bottom_sheet_dark_mode)

                // Reads the same "ui_mode" entry that onCreate applies; "Light" and "Dark" mark
                // their own buttons, and any other value, including the empty default when nothing
                // is saved, marks the system option. Only the checked button gets the orange600
                // tint.
                val sharedPref = getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                val def = ""
                when (sharedPref.getString("ui_mode", def)) {
                    "Light" -> {
                        modeDialog.findViewById<MaterialRadioButton>(R.id.rbtnLightMode)?.isChecked =
                            true
                        modeDialog.findViewById<MaterialRadioButton>(R.id.rbtnLightMode)
                            ?.buttonTintList = ColorStateList.valueOf(
                            getThemeColor(R.attr.orange600)
                        )
                    }

                    "Dark" -> {
                        modeDialog.findViewById<MaterialRadioButton>(R.id.rbtnDarkMode)?.isChecked =
                            true
                        modeDialog.findViewById<MaterialRadioButton>(R.id.rbtnDarkMode)
                            ?.buttonTintList = ColorStateList.valueOf(
                            getThemeColor(R.attr.orange600)
                        )
                    }

                    else -> {
                        modeDialog.findViewById<MaterialRadioButton>(R.id.rbtnSystemMode)?.isChecked =
                            true
                        modeDialog.findViewById<MaterialRadioButton>(R.id.rbtnSystemMode)
                            ?.buttonTintList = ColorStateList.valueOf(
                            getThemeColor(R.attr.orange600)
                        )
                    }
                }

                // One listener serves all three rows; it is given the dialog and this activity.
                val themeModeListener =
                    ThemeModeClickListener(modeDialog, this)
                modeDialog.findViewById<View>(R.id.llSystemMode)?.setOnClickListener(themeModeListener)
                modeDialog.findViewById<View>(R.id.llDarkMode)?.setOnClickListener(themeModeListener)
                modeDialog.findViewById<View>(R.id.llDayMode)?.setOnClickListener(themeModeListener)
                modeDialog.show()
            }
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawers()
        return true
    }

    /**
     * Takes the first case that applies: an open drawer is closed; a non-empty "title" in the
     * "app" preferences shows the exit dialog filled from that file; a loaded native ad shows the
     * ad exit dialog; otherwise back is handled as usual.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        } else {
            val userInfo = getSharedPreferences("app", Context.MODE_PRIVATE)
            val def = ""
            // getString returns the non-null default when the key is absent, so the !! holds here.
            if (userInfo.getString("title", def)!!.isNotEmpty()) {
                val progress = Dialog(this@MainActivity)
                progress.requestWindowFeature(Window.FEATURE_NO_TITLE)
                if (progress.window != null) {
                    val colorDrawable =
                        ColorDrawable(Color.TRANSPARENT)
                    progress.window!!.setBackgroundDrawable(colorDrawable)
                }
                progress.setContentView(R.layout.exit_dialog)
                progress.findViewById<TextView>(R.id.tvAppNameExitDialog).text =
                    userInfo.getString("title", def)
                progress.findViewById<TextView>(R.id.tvAppDescExitDialog).text =
                    userInfo.getString("message", def)
                progress.findViewById<TextView>(R.id.bottom_title).text =
                    userInfo.getString("bottom_title", def)
                // OK is handled by OkClickListener with the dialog and the preferences; Cancel
                // goes through onExitConfirmed, which clears the title so the next back press
                // skips this dialog.
                progress.findViewById<ImageView>(R.id.btnOK)
                    .setOnClickListener(
                        OkClickListener(this, progress, userInfo)
                    )
                progress.findViewById<ImageView>(R.id.btnCancel)
                    .setOnClickListener {
                        onExitConfirmed(progress)
                    }
                progress.show()
            } else {
                nativeAd?.let { ad ->

                    val exitAction = { super.onBackPressed() }
                    // A new ad view is inflated on each back press with no parent, because it is
                    // attached to the dialog's card further down.
                    val nativeAdView = layoutInflater.inflate(
                        R.layout.yandex_native_adview_main,
                        null
                    ) as NativeAdView

                    // Maps each view of the ad layout to its ad asset; bindNativeAd below fills
                    // the views through this mapping.
                    val binder = NativeAdViewBinder.Builder(nativeAdView)
                        .setAgeView(nativeAdView.findViewById(R.id.age))
                        .setBodyView(nativeAdView.findViewById(R.id.body))
                        .setCallToActionView(nativeAdView.findViewById(R.id.call_to_action))
                        .setDomainView(nativeAdView.findViewById(R.id.domain))
                        .setFaviconView(nativeAdView.findViewById(R.id.favicon))
                        .setFeedbackView(nativeAdView.findViewById(R.id.feedback))
                        .setIconView(nativeAdView.findViewById(R.id.icon))
                        .setMediaView(nativeAdView.findViewById(R.id.media))
                        .setPriceView(nativeAdView.findViewById(R.id.price))
                        .setRatingView(nativeAdView.findViewById(R.id.rating))
                        .setReviewCountView(nativeAdView.findViewById(R.id.review_count))
                        .setSponsoredView(nativeAdView.findViewById(R.id.sponsored))
                        .setTitleView(nativeAdView.findViewById(R.id.title))
                        .setWarningView(nativeAdView.findViewById(R.id.warning))
                        .build()

                    // If binding throws NativeAdException the message is only logged; no dialog is
                    // shown and the activity stays on screen.
                    try {
                        ad.bindNativeAd(binder)
                        nativeAdView.setVisibility(View.VISIBLE)

                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        if (dialog.window != null) {
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }

                        dialog.setContentView(R.layout.exit_ad_dialog)

                        // Exit hands the dialog and exitAction to DismissAndNotifyClickListener;
                        // Cancel only dismisses and keeps the user here.
                        dialog.findViewById<View>(R.id.tvExit)
                            .setOnClickListener(DismissAndNotifyClickListener(dialog, exitAction))

                        dialog.findViewById<View>(R.id.tvCancel)
                            .setOnClickListener { dialog.dismiss() }

                        val frameLayoutInDialog = dialog.findViewById<CardView>(R.id.cardAd)
                        frameLayoutInDialog.addView(nativeAdView)

                        dialog.show()
                    } catch (exception: NativeAdException) {
                        Log.d("TAGTAG", "exception: ${exception.message}")
                    }

                } ?: run {
                    // No ad has arrived yet, so back behaves as in AppCompatActivity.
                    super@MainActivity.onBackPressed()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved mode and the theme are set before super.onCreate and setContentView, so the
        // views below are inflated with them.
        ThemeModeHelper.applyThemeMode(getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).getString("ui_mode", ""))
        setTheme(R.style.Theme_Main_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navView = findViewById<NavigationView>(R.id.nav_view)
        // The toggle links the toolbar's drawer icon to the drawer; syncState sets the icon to
        // match the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navView.setNavigationItemSelectedListener(this)
        dbHelper =
            DatabaseHelper(this)
        try {
            // Replace the stored database file with a fresh copy when an update is pending
            if (dbHelper!!.needUpdate) {
                // The old file is deleted first so copyDataBase writes a fresh copy; needUpdate is
                // cleared only after a copy that did not throw.
                val dbFile = File(DatabaseHelper.DB_PATH + "baza1.db")
                if (dbFile.exists()) {
                    dbFile.delete()
                }
                dbHelper!!.copyDataBase()
                dbHelper!!.needUpdate = false
            }
        } catch (ioe: IOException) {
            // An IOException during the copy stops start-up with an Error.
            throw Error("UnableToUpdateDatabase")
        }
        try {
            // Opened only after any update copy, so the handle points at the newly copied file.
            database = dbHelper!!.getWritableDatabase()
        } catch (sqle: SQLException) {
            throw sqle
        }
        // Replaces the shared companion list on each onCreate; each row contributes its second and
        // third columns of the tab table.
        tabItems = ArrayList()
        val cursor = database!!.rawQuery("SELECT * FROM tab", null)

        // With an empty table moveToFirst fails and isAfterLast is already true, so the loop adds
        // nothing and the list stays empty.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            tabItems!!.add(TabItem(cursor.getString(1), cursor.getString(2)))
            cursor.moveToNext()
        }
        cursor.close()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(TabAdapter(this, tabItems!!))
        // The "subscribed" flag is written only in the success listener, so a failed subscription
        // is tried again on the next launch.
        val pref = getSharedPreferences("pref", Context.MODE_PRIVATE)
        if (!pref.getBoolean("subscribed", false)) {
            FirebaseMessaging.getInstance().subscribeToTopic("hazrati_umar")
                .addOnSuccessListener {
                    pref.edit().putBoolean("subscribed", true).apply()
                }
        }

        val bannerAdView: ViewGroup = findViewById(R.id.frameLayout)
        val adUnitId = getString(R.string.yandex_ban_main_id)
        BannerAdLoader.loadBanner(this, adUnitId, bannerAdView)

        val nativeAdUnitId = getString(R.string.yandex_native_id)
        // The loaded ad is only kept in nativeAd for onBackPressed; nothing is shown at load time.
        val nativeAdLoader =
            NativeAdLoader(this).apply {
                setNativeAdLoadListener(
                    NativeAdLoadCallback { ad ->
                        nativeAd = ad
                    }
                )
            }
        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(nativeAdUnitId).build()
        nativeAdLoader.loadAd(adRequestConfiguration)

        // Text passed to NotificationPermissionDialog when at least one refusal has been counted.
        val message = "Вам нужно включить уведомления вручную. Разрешите доступ к уведомлениям чтобы быть в курсе событий. Нажмите кнопку \"Настройки\" и дайте разрешение на Уведомления"
        val appPref = getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        // Registered during onCreate because the Activity Result API requires registration before
        // the activity is started. Each refusal stores the current time and increments the counter
        // checked further down.
        val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    appPref.edit()
                        .putLong("notify_not_allowed_time", System.currentTimeMillis())
                        .putInt(
                            "notify_not_allowed_count",
                            appPref.getInt("notify_not_allowed_count", 0) + 1
                        )
                        .apply()
                }
            }
        // Runs only on Android 13 and later, where posting notifications needs the
        // POST_NOTIFICATIONS runtime permission, and only while notifications are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // With no refusal stored the default is used; the current time in milliseconds is far
            // beyond it, so the difference exceeds 172800000 (2 × 24 × 60 × 60 × 1000) and the
            // check passes.
            val lastDeniedTime = appPref.getLong("notify_not_allowed_time", 172810000L)
            // Ask again only after two days have passed since the last refusal
            if (System.currentTimeMillis() - lastDeniedTime >= 172800000L &&
                ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When a rationale should be shown and at least one refusal is counted, the custom
                // dialog appears instead of the system prompt; with a count of zero nothing is
                // shown. Without the rationale flag the system request is launched directly.
                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    if (appPref.getInt("notify_not_allowed_count", 0) > 0) {
                        val builder = AlertDialog.Builder(this)
                        NotificationPermissionDialog(message, this).invoke(builder)
                        // Avoids showing a dialog on an activity that is already closing.
                        if (!isFinishing) {
                            builder.create().show()
                        }
                    }
                } else {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }
    }

    override fun onDestroy() {
        // Closing the helper also closes the writable database opened in onCreate.
        dbHelper?.close()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // action_settings opens InfoActivity, as the infodastur drawer item does; the call still
        // falls through to super.
        if (id == R.id.action_settings) {
            val intent = Intent(this, InfoActivity::class.java)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing "title" turns the exit dialog off for later back presses, since onBackPressed shows
     * it only when that string is non-empty; the dialog is dismissed before the activity's own
     * back handling runs.
     */
    private fun onExitConfirmed(dialog: Dialog) {
        var userInfo = getSharedPreferences("app", Context.MODE_PRIVATE)
        userInfo.edit().putString("title", "").apply()
        dialog.dismiss()
        super.onBackPressed()
    }

    // Resolves a color attribute of the current theme
    private fun getThemeColor(attr: Int): Int {
        // With resolveRefs set to true, references are followed and typedValue.data holds the
        // final value, used as a color int such as the orange600 tint in the theme picker.
        val typedValue = TypedValue()
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    companion object {
        /**
         * Static list shared through the companion, so code outside this activity can read the
         * tabs; it is null until the first onCreate fills it.
         */
        var tabItems: ArrayList<TabItem>? = null
    }
}
