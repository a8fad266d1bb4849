package home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * OK of the stored message: opens the link stored with it, if any, and clears the title so the
 * message shows once. The activity stays open.
 */
public final class OkClickListener implements View.OnClickListener {

    public final Activity activity;

    public final Dialog dialog;

    public final SharedPreferences preferences;

    public OkClickListener(Activity activity, Dialog dialog, SharedPreferences preferences) {
        this.activity = activity;
        this.dialog = dialog;
        this.preferences = preferences;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The link is read first and kept; only the title is cleared below.
        String link = this.preferences.getString("link", "");
        // An empty title marks the message as shown; apply writes to disk asynchronously.
        this.preferences.edit().putString("title", "").apply();
        this.dialog.dismiss();
        // An empty or missing link only dismisses the dialog.
        if (!link.isEmpty()) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
