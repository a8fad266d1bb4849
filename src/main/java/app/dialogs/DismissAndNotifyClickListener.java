/*
 * Click handler that dismisses a dialog and then runs a callback supplied by the caller, so the
 * callback always runs after the dialog has been dismissed.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndNotifyClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Function0<Unit> onDialogClosed;

    public DismissAndNotifyClickListener(Dialog dialog, Function0<Unit> onDialogClosed) {
        this.dialog = dialog;
        this.onDialogClosed = onDialogClosed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.onDialogClosed.invoke();
    }
}
