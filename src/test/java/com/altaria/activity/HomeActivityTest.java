/*
 * Robolectric tests of the home screen: its menu buttons, the state of the favourites button, and
 * the feed refresh it starts on launch. AsyncTask execution is redirected through
 * ShadowPausedAsyncTask.overrideExecutor. Where the refresh must not run it goes to a no-op, and
 * where its results are checked it runs in place. The refresh test points the seeded feed urls at
 * a local HttpServer and then reads back what RssItemDao stored.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import com.altaria.db.DatabaseHelper;
import com.altaria.db.PlayerDao;
import com.altaria.db.RssItemDao;
import com.altaria.model.RssItem;
import com.torvelor.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsMenuAndEnablesFavouritesOnceAPlayerIsFavourite() {
        // The feed refresh is the news tests' job: here its task is never run.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest's launcher entry is HomeActivity, not only that the class
        // itself works.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        HomeActivity home = controller.get();
        // buttons and labels are parallel arrays. Each button is a layout whose tvText1 child must
        // show the matching string.
        int[] buttons = {R.id.btnNews, R.id.btnWrestlers, R.id.btnFavourites, R.id.btnLicenses, R.id.btnSearch};
        int[] labels = {R.string.news, R.string.wrestlers, R.string.favorites, R.string.licenses, R.string.search};
        for (int i = 0; i < buttons.length; i++) {
            TextView label = home.findViewById(buttons[i]).findViewById(R.id.tvText1);
            assertEquals(home.getString(labels[i]), label.getText().toString());
        }
        // The favourites button stays disabled while no player is a favourite.
        assertFalse(home.findViewById(R.id.btnFavourites).isEnabled());

        PlayerDao playerDao = new PlayerDao(home);
        playerDao.markFavourite(playerDao.getByRosterCode("WWE").get(0).getId(), true);
        // A pause and resume is enough to enable the button, so the favourite state is read again
        // in that cycle and not only at creation.
        controller.pause().resume();
        assertTrue(home.findViewById(R.id.btnFavourites).isEnabled());
    }

    /**
     * The feed holds three items: Old; one whose pubDate is not a date; and New, dated later, with
     * a newline in its description.
     */
    private static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Feed</title>"
            + "<item><title>Old</title><link>http://localhost/old</link><pubDate>Mon, 14 Dec 2026 09:00:00 GMT</pubDate></item>"
            + "<item><title>Undated</title><link>http://localhost/undated</link><pubDate>yesterday</pubDate></item>"
            + "<item><title>New</title><link>http://localhost/new</link><pubDate>Mon, 14 Dec 2026 10:30:00 GMT</pubDate>"
            + "<description>Line one\nline two</description></item></channel></rss>";

    @Test
    public void startStoresEveryFeedsItemsOnceAndSkipsUnparseableDates() throws Exception {
        // Runs tasks on the calling thread, so the refresh has finished when setup() returns and
        // its results can be checked straight after.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // A bare & is not well-formed XML, so this copy of the feed fails to parse.
            byte[] body = FEED.replace("<title>Old", "<title>Old & Gold").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Feeds 1 and 2 serve the document, feed 3 one that is not well-formed XML; the others
            // answer 404. Neither a broken feed nor a missing one stores anything.
            String base = "http://localhost:" + server.getAddress().getPort();
            ContentValues url = new ContentValues();
            url.put("url", base + "/missing");
            DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
            // The first update points every feed at the missing path, which answers 404. The next
            // two updates then override feeds 1 to 3, so their order matters.
            helper.getWritableDatabase().update("rss", url, null, null);
            url.put("url", base + "/feed");
            helper.getWritableDatabase().update("rss", url, "id IN (1, 2)", null);
            url.put("url", base + "/broken");
            helper.getWritableDatabase().update("rss", url, "id = 3", null);
            helper.close();

            // Launching twice runs the refresh twice. The counts below show that the second run
            // adds no duplicates.
            Robolectric.buildActivity(HomeActivity.class).setup();
            Robolectric.buildActivity(HomeActivity.class).setup();

            RssItemDao dao = new RssItemDao(RuntimeEnvironment.getApplication());
            List<RssItem> items = dao.getRssItems(1);
            assertEquals(2, items.size());
            assertEquals("New", items.get(0).getTitle());
            // The stored description holds the newline as the two characters backslash and n, not
            // as a line break.
            assertEquals("Line one\\nline two", items.get(0).getDescription());
            assertEquals("Old", items.get(1).getTitle());
            assertEquals(2, dao.getRssItems(2).size());
            assertEquals(0, dao.getRssItems(3).size());
            // Feeds 1 and 2 each hold 2 items, with the undated item skipped in both, and all 4
            // are still unread.
            assertEquals(4, dao.getAllUnreadCount());
        } finally {
            server.stop(0);
        }
    }
}
