/*
 * Click handler for the info screen that passes one of two fixed package names to the activity's
 * openStoreListing, chosen by mode.
 */
package listeners;

import android.view.View;

import wellalin.tj.hazrati_umar.InfoActivity;

/**
 * Mode 0 opens the salavot app's listing; mode 1 the recipes app's.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public final int mode;

    public ChoiceClickListener(InfoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks the first package; any other value, such as 2, picks the second.
        if (this.mode == 0) {
            this.activity.openStoreListing("wellalin.tj.salavotlar");
        } else {
            this.activity.openStoreListing("wellalin.tj.taomlar");
        }
    }
}
