package app.dialogs;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.i_2;

import c8.k;
import c8.l_2;

/**
 * Fills an alert dialog builder with a title, the given message, a settings button and a cancel
 * button, then returns the same builder.
 */
public final class NotificationPermissionDialog extends l_2 implements b8.l_2 {

    public final String text;

    public final androidx.appcompat.app.l_2 activity;

    public NotificationPermissionDialog(String text, androidx.appcompat.app.l_2 activity) {
        super(1);
        this.text = text;
        this.activity = activity;
    }

    @Override // b8.l_2
    public final Object invoke(Object obj) {
        i_2.a_2 builder = (i_2.a_2) obj;
        k.e(builder, "$this$alertDialog");
        AlertController.b_2 params = builder.a;
        // The title and button labels are fixed Russian strings, not resources, so they are not
        // localised.
        params.d = "Включить уведомления";
        params.f = this.text;
        NotificationSettingsClickListener notificationSettingsClickListener = new NotificationSettingsClickListener(this.activity);
        params.g = "Настройки";
        params.h = notificationSettingsClickListener;
        DismissClickListener dismissClickListener = new DismissClickListener();
        params.i = "Отмена";
        params.j = dismissClickListener;
        return builder;
    }
}
