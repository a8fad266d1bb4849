package app.dialogs;

import android.app.Dialog;
import android.view.View;

import c8.k;

/**
 * Closes the dialog and then runs the close callback, so the callback sees the dialog already
 * dismissed.
 */
public final class DismissAndNotifyClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final b8.a_2 onDialogClosed;

    public DismissAndNotifyClickListener(Dialog dialog, CloseCallback onDialogClosed) {
        this.dialog = dialog;
        this.onDialogClosed = onDialogClosed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        b8.a_2 onDialogClosed = this.onDialogClosed;
        k.e(dialog, "$dd");
        k.e(onDialogClosed, "$onDialogClosed");
        dialog.dismiss();
        onDialogClosed.invoke();
    }
}
