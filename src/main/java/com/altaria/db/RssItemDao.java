/*
 * Stores and queries feed entries in rss_item, joined to rss for the feed title. insertRssItem
 * skips an entry whose feed id and URL already exist, reformats its publication date and inserts
 * it. The other methods return lists or unread counts, or set the read flag. Every call opens the
 * database through the shared helper and closes it again. The four list queries share
 * getRssItemFromCursor, so their column order must match.
 */
package com.altaria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.altaria.model.RssItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RssItemDao {

    private DatabaseHelper dbHelper;
    /**
     * Parses feed publication dates written as abbreviated weekday, day, month name, four-digit
     * year, 24-hour time and zone. The English locale lets month and day names parse whatever the
     * device locale is.
     */
    private SimpleDateFormat pubDateParser = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
    /**
     * Output format for the stored pub_date puts the year first with zero-padded fields. Comparing
     * the text, as ORDER BY pub_date does, therefore gives chronological order. The time is
     * rendered in the device's default time zone.
     */
    private SimpleDateFormat pubDateFormatter = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH);

    public RssItemDao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    public List<RssItem> getRssItems(final int rss) {
        final List<RssItem> items = new ArrayList<RssItem>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Joins each item to its feed so the feed title comes back as rss_name, newest first by
        // the formatted date text.
        final Cursor query = db.rawQuery("SELECT " +
                "r.id,r.title,r.url,r.pub_date,r.description,r.read,r.rss_id, " +
                "p.title AS rss_name" +
                " FROM rss p, rss_item r WHERE r.rss_id = ? AND " +
                "r.rss_id = p.id" +
                " ORDER BY pub_date DESC",
                new String[]{String.valueOf(rss)}
        );
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final RssItem item = getRssItemFromCursor(query);
                items.add(item);
                query.moveToNext();
            }
            return items;
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Column indexes follow the SELECT lists of the list queries: id, title, url, pub_date,
     * description, read, rss_id, rss_name.
     */
    private RssItem getRssItemFromCursor(Cursor query) {
        final RssItem item = new RssItem();
        item.setId(query.getInt(0));
        item.setTitle(query.getString(1));
        item.setUrl(query.getString(2));
        item.setPubDate(query.getString(3));
        item.setDescription(query.getString(4));
        item.setRead(query.getInt(5) > 0);
        item.setRssId(query.getInt(6));
        item.setRssName(query.getString(7));
        return item;
    }

    /**
     * An item counts as existing when a row has the same rss_id and url. Other fields are not
     * compared, so a changed title or description under the same URL is not stored again.
     */
    private boolean isExisting(final RssItem item) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor query = db.query("rss_item", new String[]{"id"}, "rss_id = ? AND " +
                "url = ?", new String[]{String.valueOf(item.getRssId()), item.getUrl()}, null, null, null, null);
        try {
            query.moveToFirst();
            return !query.isAfterLast();
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Synchronized on this object, so two threads using one DAO cannot both pass the existence
     * check and insert the same item, and the shared date formats are not used at the same time
     * through this method. A pub date that does not match pubDateParser throws ParseException
     * before anything is written.
     */
    public synchronized void insertRssItem(final RssItem item) throws ParseException {
        if (!isExisting(item)) {
            ContentValues val = new ContentValues();
            val.put("description", item.getDescription());
            val.put("pub_date", pubDateFormatter.format(pubDateParser.parse(item.getPubDate())));
            val.put("title", item.getTitle());
            val.put("url", item.getUrl());
            val.put("read", item.isRead() ? 1 : 0);
            val.put("rss_id", item.getRssId());
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // insert returns the new row id, or -1 on failure, so only a successful insert is
            // logged.
            if (db.insert("rss_item", null, val) > 0) {
                Log.d("", "Item inserted to Rss " + item.getRssId() + ": " + item.toString());
            }
            dbHelper.close();
        }
    }

    public void setRead(RssItem item) {
        final ContentValues val = new ContentValues();
        val.put("read", 1);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("rss_item", val, "id = ?", new String[]{String.valueOf(item.getId())});
        dbHelper.close();
    }

    /**
     * Marks the unread items of one feed as read; the read = 0 condition only limits which rows
     * are touched.
     */
    public void setAllRead(int rssId) {
        final ContentValues val = new ContentValues();
        val.put("read", 1);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("rss_item", val, "rss_id = ? AND read = 0", new String[]{String.valueOf(rssId)});
        dbHelper.close();
    }

    /**
     * Does the same as the feed version, but across every feed.
     */
    public void setAllRead() {
        final ContentValues val = new ContentValues();
        val.put("read", 1);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("rss_item", val, "read = 0", null);
        dbHelper.close();
    }

    /**
     * Returns the unread count over all feeds, or -1 when the cursor holds no row.
     */
    public int getAllUnreadCount() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT count(*) FROM rss_item WHERE read = 0", null);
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

    /**
     * Counts unread items whose feed has favourite = 1; the subquery selects those feed ids.
     */
    public int getFavouriteUnreadCount() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT count(*) " +
                "FROM rss_item " +
                "WHERE read = 0 AND rss_id IN ( select id from rss where favourite = 1)", null);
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

    public List<RssItem> getFavouriteItems() {
        final List<RssItem> items = new ArrayList<RssItem>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Lists items from favourite feeds with read = 1 rows ahead of unread ones, then newest
        // first, capped at 100 rows.
        final Cursor query = db.rawQuery("SELECT " +
                "r.id,r.title,r.url,r.pub_date,r.description,r.read,r.rss_id, " +
                "p.title AS rss_name" +
                " FROM rss p, rss_item r" +
                " WHERE r.rss_id = p.id AND r.rss_id" +
                " IN ( select id from rss where favourite = 1)" +
                " ORDER BY read DESC, pub_date DESC LIMIT 100",
                null
        );
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final RssItem item = getRssItemFromCursor(query);
                items.add(item);
                query.moveToNext();
            }
            return items;
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Returns the unread count for one feed, or -1 when the cursor holds no row; an unknown feed
     * id gives 0.
     */
    public int getRssUnreadCount(int rssId) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT count(*) FROM rss_item WHERE read = 0 AND rss_id = ?", new String[]{String.valueOf(rssId)});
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

    public List<RssItem> getAllUnread() {
        final List<RssItem> items = new ArrayList<RssItem>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Lists unread items across all feeds with no row limit. The join leaves out any item
        // whose rss_id has no matching feed.
        final Cursor query = db.rawQuery("SELECT " +
                "r.id,r.title,r.url,r.pub_date,r.description,r.read,r.rss_id, " +
                "p.title AS rss_name " +
                " FROM rss p, rss_item r " +
                "WHERE read = 0  AND r.rss_id" +
                " = p.id " +
                "ORDER BY pub_date DESC",
                null
        );
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final RssItem item = getRssItemFromCursor(query);
                items.add(item);
                query.moveToNext();
            }
            return items;
        } finally {
            query.close();
            dbHelper.close();
        }
    }

    /**
     * Lists the newest 100 items across all feeds, each with its feed title.
     */
    public List<RssItem> getAll() {
        final List<RssItem> items = new ArrayList<RssItem>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor query = db.rawQuery("SELECT " +
                        "r.id,r.title,r.url,r.pub_date,r.description,r.read,r.rss_id, " +
                        "p.title AS rss_name " +
                        " FROM rss p, rss_item r " +
                        "WHERE r.rss_id = p.id " +
                        "ORDER BY pub_date DESC LIMIT 100",
                null
        );
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final RssItem item = getRssItemFromCursor(query);
                items.add(item);
                query.moveToNext();
            }
            return items;
        } finally {
            query.close();
            dbHelper.close();
        }
    }
}
