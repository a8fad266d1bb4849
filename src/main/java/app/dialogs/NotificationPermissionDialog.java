/*
 * Fills in an AlertDialog.Builder passed as the single argument. It sets a fixed title and the
 * given message text, a positive button that opens this app's system settings page, and a negative
 * button that only dismisses the dialog.
 */
package app.dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationPermissionDialog extends Lambda implements Function1 {

    public final String text;

    public final AppCompatActivity activity;

    public NotificationPermissionDialog(String text, AppCompatActivity activity) {
        super(1);
        this.text = text;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so any argument other than an AlertDialog.Builder throws
        // ClassCastException. The builder itself is returned, which lets the caller keep chaining
        // calls or call create().
        AlertDialog.Builder builder = (AlertDialog.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$alertDialog");
        builder.setTitle("Включить уведомления");
        builder.setMessage(this.text);
        builder.setPositiveButton("Настройки", new NotificationSettingsClickListener(this.activity));
        builder.setNegativeButton("Отмена", new DismissClickListener());
        return builder;
    }
}
