/*
 * Positive-button handler that dismisses the dialog and opens the system app-details settings
 * screen for this app's package.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;

    public NotificationSettingsClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent();
        // The "package" URI names this app, which is how the APPLICATION_DETAILS_SETTINGS action
        // knows whose settings page to open.
        Uri fromParts = Uri.fromParts("package", this.activity.getPackageName(), null);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(fromParts);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task instead of on this
        // activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
