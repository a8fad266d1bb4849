package androidx.lifecycle;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme mode that the theme sheet saves.
 */
public final class ThemeModeHelper {

    private ThemeModeHelper() {
    }

    /**
     * Applies a saved theme mode: "Dark", "Light", anything else follows the system.
     */
    public static void applyThemeMode(String mode) {
        // Constant-first equals lets a null mode fall through to the follow-system branch instead
        // of throwing.
        if ("Dark".equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("Light".equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
