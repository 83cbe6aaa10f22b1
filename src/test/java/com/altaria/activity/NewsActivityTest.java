/*
 * Robolectric tests of the feed list screen. setUp stores two items in feed 1 and one in feed 2
 * before building NewsActivity, so the screen opens with those unread counts. Rows are built fresh
 * from the list adapter to read their labels and star.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altaria.db.RssDao;
import com.torvelor.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private NewsActivity news;

    @Before
    public void setUp() throws Exception {
        // The items are stored before the activity is built, so the counts shown at start include
        // them.
        NewsData.insert(RuntimeEnvironment.getApplication(), 1, "One", "Mon, 14 Dec 2026 09:00:00 GMT");
        NewsData.insert(RuntimeEnvironment.getApplication(), 1, "Two", "Mon, 14 Dec 2026 10:00:00 GMT");
        NewsData.insert(RuntimeEnvironment.getApplication(), 2, "Three", "Mon, 14 Dec 2026 11:00:00 GMT");
        news = Robolectric.buildActivity(NewsActivity.class).setup().get();
    }

    private View row(int position) {
        ListView list = news.findViewById(R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryFeedWithItsUnreadCount() {
        ListView list = news.findViewById(R.id.list);
        // The list has five rows, one per seeded feed, and only the first two feeds have items.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("PWInsider", text(row(0), R.id.tvText1));
        assertEquals("2", text(row(0), R.id.tvText2));
        assertEquals("1", text(row(1), R.id.tvText2));
        assertEquals("0", text(row(2), R.id.tvText2));
        assertEquals(news.getString(R.string.all_news_feeds), text(news.findViewById(R.id.btnAllNews), R.id.tvText1));
        // All-news counts the 3 unread items across every feed. The favourite count is 0 and its
        // button is disabled while no feed is a favourite.
        assertEquals("3", text(news.findViewById(R.id.btnAllNews), R.id.tvText2));
        assertEquals("0", text(news.findViewById(R.id.btnFavourite), R.id.tvText2));
        assertFalse(news.findViewById(R.id.btnFavourite).isEnabled());
    }

    @Test
    public void starMarksAndUnmarksTheFeedAsFavourite() {
        ImageView star = row(0).findViewById(R.id.starActive);
        assertEquals(R.drawable.empty_star, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Starring feed 0 stores the flag, swaps the star image and shows a toast. It also lifts
        // the favourite count to the feed's 2 unread items, which enables the button. A second
        // click undoes all of it.
        star.performClick();
        assertTrue(new RssDao(news).getAllRss().get(0).isFavourite());
        assertEquals(R.drawable.full_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(news.getString(R.string.marked_favourite), ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(news.findViewById(R.id.btnFavourite), R.id.tvText2));
        assertTrue(news.findViewById(R.id.btnFavourite).isEnabled());

        star.performClick();
        assertFalse(new RssDao(news).getAllRss().get(0).isFavourite());
        assertEquals(R.drawable.empty_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(news.getString(R.string.removed_favourite), ShadowToast.getTextOfLatestToast());
        assertFalse(news.findViewById(R.id.btnFavourite).isEnabled());
    }

    @Test
    public void tappingAFeedOpensItsItems() {
        // Row 1 is the second feed, so the intent carries rss_id 2 and that feed's name.
        row(1).performClick();
        Intent started = shadowOf(news).getNextStartedActivity();
        assertEquals(RssFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("rss_id", 0));
        assertEquals("Wrestling Inc.", started.getStringExtra("rss_name"));
    }
}
