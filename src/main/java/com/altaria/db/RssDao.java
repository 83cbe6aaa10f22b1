/*
 * Lists feeds from the rss table and toggles their favourite flag, opening and closing its own
 * DatabaseHelper around each call.
 */
package com.altaria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.altaria.model.Rss;

import java.util.ArrayList;
import java.util.List;

public class RssDao {

    private DatabaseHelper dbHelper;

    public RssDao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    /**
     * Returns every feed in whatever order SQLite yields the rows, since no ORDER BY is given. The
     * title column becomes the Rss name, and any favourite value above zero becomes true.
     */
    public List<Rss> getAllRss() {
        final List<Rss> rssList = new ArrayList<Rss>();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final Cursor query = db.query("rss",
                new String[]{"id,title,url,favourite"},
                null, null, null, null, null, null);
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final Rss rss = new Rss();
                rss.setId(query.getInt(0));
                rss.setName(query.getString(1));
                rss.setUrl(query.getString(2));
                rss.setFavourite(query.getInt(3) > 0);
                rssList.add(rss);
                query.moveToNext();
            }
            return rssList;
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Writes 1 or 0 to favourite for the given id; an unknown id updates no row.
     */
    public void markFavourite(final int id, final boolean favourite) {
        ContentValues val = new ContentValues();
        val.put("favourite", favourite ? 1 : 0);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("rss", val, "id=?", new String[]{String.valueOf(id)});
        dbHelper.close();
    }
}
