/*
 * Keeps the favourite tables in a local SQLite file and reads them back. The helper only creates
 * the schema and answers lookups; rows are written by callers through getWritableDatabase(). Each
 * read opens the helper's database, runs one query with a bound argument or none, and closes it in
 * finally, so every call pays for an open and a close.
 */
package app.wallpaper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syteto.videophotocollage.Package.Data_Like_Live_Wallpapers;
import com.syteto.videophotocollage.Package.Data_Like_Wallpapers;

import java.util.ArrayList;

/**
 * The favourites database: liked wallpapers in Master_Wallpaper (Name = image file name,
 * Category) and liked live wallpapers in Live_Master_Wallpaper (Lw_Name = thumbnail file name,
 * Lw_Video = video file name). The screens insert rows themselves through getWritableDatabase().
 */
public class FavoritesDbHelper extends SQLiteOpenHelper {

    public FavoritesDbHelper(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would open without changing the
        // schema.
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL("CREATE TABLE Master_Wallpaper (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Category TEXT)");
        db.execSQL("CREATE TABLE Live_Master_Wallpaper (Id INTEGER PRIMARY KEY AUTOINCREMENT, Lw_Name TEXT, Lw_Video TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the database and its tables if they are not there yet. */
    public void syncFavorites() {
        // Opening for writing is what runs onCreate on a fresh install; closing right away leaves
        // no connection open.
        getWritableDatabase().close();
    }

    public boolean isFavorite(String name) {
        return exists("Master_Wallpaper", "Name", name);
    }

    public boolean isLiked(String video) {
        return exists("Live_Master_Wallpaper", "Lw_Video", video);
    }

    private boolean exists(String table, String column, String value) {
        SQLiteDatabase db = getReadableDatabase();
        // The value is bound as an argument, and only the fixed table and column names are spliced
        // into the SQL. The cursor closes before the finally block closes the database.
        try (Cursor cursor = db.query(table, new String[]{"Id"}, column + " = ?", new String[]{value}, null, null, null)) {
            // True when at least one row matches; duplicate rows give the same answer.
            return cursor.moveToFirst();
        } finally {
            db.close();
        }
    }

    public ArrayList<Data_Like_Wallpapers> getFavorites() {
        ArrayList<Data_Like_Wallpapers> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // There is no ORDER BY, so rows come in whatever order SQLite returns; an empty table
        // gives an empty list.
        try (Cursor cursor = db.query("Master_Wallpaper", new String[]{"Id", "Name", "Category"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Data_Like_Wallpapers item = new Data_Like_Wallpapers();
                // Id is read as text, and NULL columns come back as null.
                item.id = cursor.getString(0);
                item.wallpaper_name = cursor.getString(1);
                item.wallpaper_category = cursor.getString(2);
                list.add(item);
            }
        } finally {
            db.close();
        }
        return list;
    }

    public ArrayList<Data_Like_Live_Wallpapers> getAllLikedVideos() {
        ArrayList<Data_Like_Live_Wallpapers> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("Live_Master_Wallpaper", new String[]{"Id", "Lw_Name", "Lw_Video"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Data_Like_Live_Wallpapers item = new Data_Like_Live_Wallpapers();
                item.id = cursor.getString(0);
                item.Live_Wallpaper_Thumb_Image_Name = cursor.getString(1);
                item.Live_Wallpaper_Video_Name = cursor.getString(2);
                list.add(item);
            }
        } finally {
            db.close();
        }
        return list;
    }
}
