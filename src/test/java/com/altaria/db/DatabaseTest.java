/*
 * Checks under Robolectric that a new database holds the seeded feeds and all six rosters, that
 * SQLParser splits the bundled create script into statements, and that an upgrade rebuilds the
 * tables and drops user changes.
 */
package com.altaria.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.altaria.model.Player;
import com.altaria.model.Rss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Robolectric's application context, passed to every DAO and helper the tests create.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseHoldsTheFeedsAndEveryRoster() {
        List<Rss> feeds = new RssDao(app).getAllRss();
        assertEquals(5, feeds.size());
        assertEquals("PWInsider", feeds.get(0).getName());
        assertTrue(feeds.get(0).getUrl().startsWith("http"));
        for (String roster : new String[]{"LGD", "ECW", "TNA", "WCW", "WWE", "ROH"}) {
            List<Player> players = new PlayerDao(app).getByRosterCode(roster);
            // The roster code is the assertion message, so a failure names the empty roster.
            assertFalse(roster, players.isEmpty());
            assertEquals(roster, players.get(0).getRosterName());
        }
    }

    @Test
    public void parserKeepsAQuotedSemicolonAndSkipsComments() throws Exception {
        List<String> statements = SQLParser.parseSqlFile("sql/create.sql", app.getAssets());
        assertEquals(5, statements.size());
        assertTrue(statements.get(0).startsWith("INSERT INTO rss"));
        // Index 3 has a semicolon inside quotes, so a plain split on semicolons would cut it and
        // change the count of five.
        assertTrue(statements.get(3).contains("'Ringside News; Results'"));
    }

    @Test
    public void upgradeRebuildsTheTablesFromTheScripts() {
        PlayerDao playerDao = new PlayerDao(app);
        // Marking a ROH player as favourite gives the upgrade a change to discard, which the zero
        // favourite count afterwards confirms.
        playerDao.markFavourite(playerDao.getByRosterCode("ROH").get(0).getId(), true);
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        helper.close();
        assertEquals(0, playerDao.getFavouriteCount());
        assertEquals(4, playerDao.getByRosterCode("ROH").size());
        assertEquals(5, new RssDao(app).getAllRss().size());
    }
}
