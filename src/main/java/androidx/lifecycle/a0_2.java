package androidx.lifecycle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;

/**
 * Small helpers shared by the theme dialog and the messenger client.
 */
public final class a0_2 {

    /**
     * Passes the result of the resent request on; a failed resend fails the continuation too.
     */
    public static final Continuation<Bundle, Bundle> u = Task::getResult;

    private a0_2() {
    }

    /**
     * Applies a saved theme mode: "Dark", "Light", anything else follows the system.
     */
    public static void h(String mode) {
        if ("Dark".equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("Light".equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public static <T> List<T> M(T element) {
        return Collections.singletonList(element);
    }
}
