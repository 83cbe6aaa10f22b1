/*
 * Robolectric tests of the three item lists: one feed's items, all news and the favourite feeds'
 * news. Each test starts from three stored items, two in feed 1 and one in feed 2, and builds a
 * list activity. It reads rows through the adapter, clicks items through the ListView shadow, and
 * checks which page is started and how the unread counts in RssItemDao change. Mark-all-read is
 * driven through the activity's own options menu.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.altaria.db.RssDao;
import com.altaria.db.RssItemDao;
import com.torvelor.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The three news lists: one feed, all news and the favourite feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RssItemDao dao = new RssItemDao(app);

    @Before
    public void setUp() throws Exception {
        // Feed 1 gets One and Two, with Two dated one hour later, so newest-first order puts Two
        // at position 0. Feed 2 gets Three, the latest of all.
        NewsData.insert(app, 1, "One", "Mon, 14 Dec 2026 09:00:00 GMT");
        NewsData.insert(app, 1, "Two", "Mon, 14 Dec 2026 10:00:00 GMT");
        NewsData.insert(app, 2, "Three", "Mon, 14 Dec 2026 11:00:00 GMT");
    }

    private TextView title(ListActivity activity, int position) {
        ListView list = activity.getListView();
        // Builds a fresh row from the adapter rather than reading the shown one, so the row
        // reflects the read flag as the adapter sees it now.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tvTitle);
    }

    private boolean bold(TextView title) {
        // Unread items are drawn bold, so the check masks the BOLD bit of the typeface style.
        return (title.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    private void markAllRead(ListActivity activity) {
        // The PopupMenu only supplies an empty Menu for the activity to inflate its options into.
        // onOptionsItemSelected with the mark_read item then runs the real handler.
        Menu menu = new PopupMenu(activity, activity.getListView()).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.mark_read)));
    }

    @Test
    public void oneFeedShowsItsItemsNewestFirstAndOpensAndMarksThemRead() {
        Intent intent = new Intent(app, RssFeedActivity.class).putExtra("rss_id", 1).putExtra("rss_name", "PWInsider");
        RssFeedActivity feed = Robolectric.buildActivity(RssFeedActivity.class, intent).setup().get();
        assertEquals("PWInsider", ((TextView) feed.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, feed.getListAdapter().getCount());
        assertEquals("Two", title(feed, 0).getText().toString());
        assertTrue(bold(title(feed, 0)));

        // Clicking Two opens its page and marks it read. Feed 1 drops from 2 unread to 1, and the
        // row loses its bold.
        shadowOf(feed.getListView()).performItemClick(0);
        Intent started = shadowOf(feed).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://localhost/1/Two", started.getStringExtra("url"));
        assertEquals(1, dao.getRssUnreadCount(1));
        assertFalse(bold(title(feed, 0)));

        // Mark all read touches only this feed, so feed 2 keeps its 1 unread item.
        markAllRead(feed);
        assertEquals(0, dao.getRssUnreadCount(1));
        assertEquals(1, dao.getRssUnreadCount(2));

        feed.findViewById(R.id.ivBack).performClick();
        assertTrue(feed.isFinishing());
    }

    @Test
    public void allNewsShowsTheUnreadItemsOrEveryItemOnceAllAreRead() {
        // getRssItems(1) is newest first, so this marks Two read and leaves One and Three unread.
        // The all-news list then shows only those two, newest first.
        dao.setRead(dao.getRssItems(1).get(0));
        AllFeedsActivity all = Robolectric.buildActivity(AllFeedsActivity.class).setup().get();
        assertEquals(2, all.getListAdapter().getCount());
        assertEquals("Three", title(all, 0).getText().toString());

        // Position 1 is One, the older of the two unread items.
        shadowOf(all.getListView()).performItemClick(1);
        assertEquals("http://localhost/1/One", shadowOf(all).getNextStartedActivity().getStringExtra("url"));
        assertEquals(1, dao.getAllUnreadCount());
        markAllRead(all);
        assertEquals(0, dao.getAllUnreadCount());

        // With nothing unread, a newly built activity lists every item: all 3, in normal type.
        all = Robolectric.buildActivity(AllFeedsActivity.class).setup().get();
        assertEquals(3, all.getListAdapter().getCount());
        assertFalse(bold(title(all, 0)));
    }

    @Test
    public void favouriteFeedsShowAndMarkReadOnlyTheFavouriteFeedsItems() {
        // Only feed 1 is a favourite, so the list holds its 2 items, and each row also names its
        // feed in tvFeedName.
        new RssDao(app).markFavourite(1, true);
        FavouriteFeedsActivity favourites = Robolectric.buildActivity(FavouriteFeedsActivity.class).setup().get();
        assertEquals(2, favourites.getListAdapter().getCount());
        assertEquals("Two", title(favourites, 0).getText().toString());
        assertEquals("PWInsider", ((TextView) favourites.getListView().getAdapter()
                .getView(0, null, favourites.getListView()).findViewById(R.id.tvFeedName)).getText().toString());

        shadowOf(favourites.getListView()).performItemClick(0);
        assertEquals("http://localhost/1/Two", shadowOf(favourites).getNextStartedActivity().getStringExtra("url"));
        // Reading Two leaves 1 favourite item unread. Mark all read then clears feed 1 and leaves
        // feed 2's item unread.
        assertEquals(1, dao.getFavouriteUnreadCount());
        markAllRead(favourites);
        assertEquals(0, dao.getFavouriteUnreadCount());
        assertEquals(1, dao.getRssUnreadCount(2));
    }
}
