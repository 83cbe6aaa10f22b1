/*
 * Test helper that stores one unread item per call, the same way the refresh does. The url joins a
 * localhost base, the feed id and the title, and the tests later expect that url as the opened
 * page.
 */
package com.altaria.activity;

import android.content.Context;

import com.altaria.db.RssItemDao;
import com.altaria.model.RssItem;

/**
 * Stores news items as the feed refresh does, through RssItemDao.insertRssItem.
 */
class NewsData {

    static void insert(Context context, int rssId, String title, String pubDate) throws Exception {
        RssItem item = new RssItem();
        item.setRssId(rssId);
        item.setTitle(title);
        item.setUrl("http://localhost/" + rssId + "/" + title);
        item.setPubDate(pubDate);
        new RssItemDao(context).insertRssItem(item);
    }
}
