/*
 * Click handler for the info screen: mode 0 starts a VIEW intent for a developer page, and any
 * other mode passes a fixed package name to openStoreListing.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import wellalin.tj.hazrati_umar.InfoActivity;

/**
 * Mode 0 opens the developer's store page, as the drawer's "other" entry does; mode 1 the
 * dictionary app's listing.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public final int mode;

    public LinkClickListener(InfoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode == 0) {
            // The store-app scheme is tried first; if no installed app handles it,
            // ActivityNotFoundException leads to the same page over http.
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=9146231813547726429")));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=9146231813547726429")));
            }
        } else {
            // Mode 1 and every other non-zero value land here.
            this.activity.openStoreListing("wellalin.tj.ruuz_dict");
        }
    }
}
