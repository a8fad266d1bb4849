/*
 * Click handler shared by the theme choices in a bottom sheet. It closes the sheet, maps the id of
 * the clicked view to a mode name, applies that mode immediately, and saves the same string under
 * ui_mode in the theme_prefs_key preferences.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.ThemeModeHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import wellalin.tj.hazrati_umar.R;

public final class ThemeModeClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomDialog;
    public final Context context;

    public ThemeModeClickListener(BottomSheetDialog bottomDialog, Context context) {
        this.bottomDialog = bottomDialog;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bottomDialog.dismiss();
        int id = view.getId();
        // Only llDarkMode and llDayMode are matched by id; any other view falls back to "System".
        String str = id == R.id.llDarkMode ? "Dark" : id == R.id.llDayMode ? "Light" : "System";
        ThemeModeHelper.applyThemeMode(str);
        SharedPreferences.Editor edit = this.context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).edit();
        edit.putString("ui_mode", str);
        edit.apply();
    }
}
