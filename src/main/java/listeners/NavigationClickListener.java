package listeners;

import android.view.View;

import wellalin.tj.hazrati_umar.InfoActivity;

/**
 * Mode 0 is the toolbar's navigation and closes the screen; mode 1 opens the phrases app.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public final int mode;

    public NavigationClickListener(InfoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0 opens the phrases listing.
        if (this.mode == 0) {
            // finish ends only this activity.
            this.activity.finish();
        } else {
            this.activity.openStoreListing("wellalin.tj.ruuz_phrases");
        }
    }
}
