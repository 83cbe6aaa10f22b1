/*
 * Reads and updates rows of the player table through its own DatabaseHelper. Each public method
 * opens the database, runs one query or update, and closes the helper before returning. The query
 * methods close the cursor and the helper in a finally block. Three list queries share
 * getFromCursor, so each of them must select id, name, url, roster_name and favourite in that
 * order.
 */
package com.altaria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.altaria.model.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerDao {

    private DatabaseHelper dbHelper;

    public PlayerDao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    public List<Player> getByRosterCode(final String rosterCode) {
        final List<Player> players = new ArrayList<Player>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The single projection string is placed as written into the SELECT list, so the cursor
        // still has five columns. Rows are ordered by name.
        final Cursor query = db.query("player", new String[]{"id,name,url,roster_name,favourite"},
                "roster_name = ?", new String[]{rosterCode}, null, null, "name", null);
        try {
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and an empty list is returned.
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final Player player = getFromCursor(query);
                players.add(player);
                query.moveToNext();
            }
            return players;
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Reads by column index, not by name. Any favourite value above zero maps to true.
     */
    private Player getFromCursor(Cursor cursor) {
        Player player = new Player();
        player.setId(cursor.getInt(0));
        player.setName(cursor.getString(1));
        player.setUrl(cursor.getString(2));
        player.setRosterName(cursor.getString(3));
        player.setFavourite(cursor.getInt(4) > 0);
        return player;
    }

    /**
     * Stores the flag as 1 or 0. If no row has this id, nothing changes.
     */
    public void markFavourite(final int id, final boolean favourite) {
        ContentValues val = new ContentValues();
        val.put("favourite", favourite ? 1 : 0);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("player", val, "id=?", new String[]{String.valueOf(id)});
        dbHelper.close();
    }

    public List<Player> getFavourites() {
        final List<Player> players = new ArrayList<Player>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Only rows whose favourite is exactly 1 are listed, sorted by name.
        final Cursor query = db.query("player",
                new String[]{"id,name,url,roster_name,favourite"},
                "favourite = 1", null, null, null,
                "name", null);
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final Player player = getFromCursor(query);
                players.add(player);
                query.moveToNext();
            }
            return players;
        } finally {
            query.close();
            dbHelper.close();
        }

    }

    public List<Player> getByNamePart(final String namePart) {
        final List<Player> result = new ArrayList<Player>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // namePart is wrapped in percent signs, so "ark" matches any name that contains it. A
        // percent sign or underscore inside namePart also acts as a LIKE wildcard. There is no
        // ORDER BY, so row order is not fixed.
        final Cursor query = db.rawQuery("SELECT id,name, url,roster_name, favourite FROM player WHERE name LIKE ?",
                new String[]{'%' + namePart + '%'});

        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final Player player = getFromCursor(query);
                result.add(player);
                query.moveToNext();
            }
            return result;
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Returns the number of favourite players, or -1 when the cursor holds no row.
     */
    public int getFavouriteCount() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT count(*) FROM player WHERE favourite = 1", null);
        try {
            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                return -1;
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
            dbHelper.close();
        }
    }
}
