/*
 * Click handler for the info screen that opens a store listing by package name: the running app's
 * own for mode 0, a fixed one otherwise.
 */
package listeners;

import android.view.View;

import wellalin.tj.hazrati_umar.InfoActivity;

/**
 * Mode 0 opens this app's own listing; mode 1 the audio app's.
 */
public final class RouteClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public final int mode;

    public RouteClickListener(InfoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode == 0) {
            // Read from the activity at click time, so it follows the installed package.
            this.activity.openStoreListing(this.activity.getPackageName());
        } else {
            this.activity.openStoreListing("wellalin.tj.ruuz_audio");
        }
    }
}
