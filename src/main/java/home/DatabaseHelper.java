package home;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the chapters database copied from assets/baza1.db. A stored copy older than DB_VERSION
 * sets needUpdate, and the caller replaces it through copyDataBase().
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "baza1.db";

    public static final int DB_VERSION = 2;

    /**
     * The app's databases folder, ending in "/".
     */
    public static String DB_PATH = "";

    public boolean needUpdate;

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        // DB_PATH is static and set again by each construction; copyDataBase depends on it.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        try {
            // Copies from assets only when no file exists; an older stored copy is left to
            // onUpgrade.
            if (!new File(DB_PATH + DB_NAME).exists()) {
                copyDataBase();
            }
        } catch (IOException e) {
            // Rethrown as an Error, which code that catches Exception will not intercept.
            throw new Error("UnableToCopyDatabase", e);
        }
        // Opening runs onUpgrade on a stored copy of an older version.
        getReadableDatabase();
    }

    public void copyDataBase() throws IOException {
        // Closes any open handle before the file underneath it is overwritten.
        close();
        new File(DB_PATH).mkdirs();
        try (InputStream input = context.getAssets().open(DB_NAME);
             OutputStream output = new FileOutputStream(DB_PATH + DB_NAME)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only marks the copy stale; the caller must run copyDataBase and reopen.
        if (newVersion > oldVersion) {
            this.needUpdate = true;
        }
    }
}
