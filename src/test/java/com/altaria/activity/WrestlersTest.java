/*
 * Robolectric tests of the player screens against the seeded player table: the wrestlers menu, one
 * roster, the favourite star, the favourites list and the search. Each list is checked through
 * rows built from its adapter. After a click, the test reads the started WebViewActivity intent to
 * learn which page opens. PlayerDao sets and reads the favourite flags directly, both to prepare
 * state and to verify it.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altaria.db.PlayerDao;
import com.altaria.model.Player;
import com.torvelor.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The wrestlers screen, a roster, the player star, the favourites and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class WrestlersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PlayerDao playerDao = new PlayerDao(app);

    /**
     * Builds a fresh row view, so the row reflects the current data rather than the shown one.
     */
    private View row(ListActivity activity, int position) {
        ListView list = activity.getListView();
        return list.getAdapter().getView(position, null, list);
    }

    private String name(ListActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tvText1)).getText().toString();
    }

    /**
     * Clicks the row, asserts that the click started WebViewActivity, and returns the url extra
     * that the page would load.
     */
    private String openedUrl(ListActivity activity, int position) {
        shadowOf(activity.getListView()).performItemClick(position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    /**
     * A roster screen is driven by a roster code and the drawable id of its logo.
     */
    private RostersActivity roster(String code, int logoId) {
        Intent intent = new Intent(app, RostersActivity.class).putExtra("roster", code).putExtra("logoId", logoId);
        return Robolectric.buildActivity(RostersActivity.class, intent).setup().get();
    }

    @Test
    public void eachRosterButtonOpensItsRosterWithItsLogo() {
        Activity wrestlers = Robolectric.buildActivity(WrestlersActivity.class).setup().get();
        // Three parallel arrays: button i must start the roster screen with code i and logo i.
        int[] buttons = {R.id.btnWwe, R.id.btnRoh, R.id.btnWcw, R.id.btnTna, R.id.btnEcw, R.id.btnLgd};
        String[] codes = {"WWE", "ROH", "WCW", "TNA", "ECW", "LGD"};
        int[] logos = {R.drawable.wwe_orig, R.drawable.roh_orig, R.drawable.wcw_orig, R.drawable.tna_orig,
                R.drawable.ecw_orig, R.drawable.lgd_orig};
        for (int i = 0; i < buttons.length; i++) {
            wrestlers.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(wrestlers).getNextStartedActivity();
            assertEquals(RostersActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(codes[i], started.getStringExtra("roster"));
            assertEquals(logos[i], started.getIntExtra("logoId", 0));
        }
    }

    @Test
    public void rosterListsItsPlayersByNameUnderItsLogo() {
        RostersActivity roster = roster("WWE", R.drawable.wwe_orig);
        ImageView logo = roster.findViewById(R.id.ivLogo);
        // The logo is set as the ImageView's background, not its image, so the resource is read
        // from getBackground().
        assertEquals(R.drawable.wwe_orig, shadowOf(logo.getBackground()).getCreatedFromResId());
        // The roster holds 4 players sorted by name, and each row shows the roster code in
        // tvText2.
        assertEquals(4, roster.getListAdapter().getCount());
        assertEquals("D'Lo Brown", name(roster, 0));
        assertEquals("WWE", ((TextView) row(roster, 0).findViewById(R.id.tvText2)).getText().toString());
        assertEquals("John Cena", name(roster, 1));
        assertEquals("https://en.wikipedia.org/wiki/John_Cena", openedUrl(roster, 1));
    }

    @Test
    public void starMarksAndUnmarksThePlayerAsFavourite() {
        // Works on the first player of a roster. After one click, the favourites must hold exactly
        // that player.
        RostersActivity roster = roster("ECW", R.drawable.ecw_orig);
        ImageView star = row(roster, 0).findViewById(R.id.starActive);
        assertEquals(R.drawable.empty_star, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        List<Player> favourites = playerDao.getFavourites();
        assertEquals(1, favourites.size());
        assertEquals(name(roster, 0), favourites.get(0).getName());
        assertEquals(R.drawable.full_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.marked_favourite), ShadowToast.getTextOfLatestToast());

        // The second click clears the flag again, so the count falls back to 0.
        star.performClick();
        assertEquals(0, playerDao.getFavouriteCount());
        assertEquals(R.drawable.empty_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.removed_favourite), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListTheFavouritePlayersAndOpenTheirPages() {
        // Marks the first player of two rosters. The favourites list sorts them by name across
        // both rosters.
        playerDao.markFavourite(playerDao.getByRosterCode("WCW").get(0).getId(), true);
        playerDao.markFavourite(playerDao.getByRosterCode("LGD").get(0).getId(), true);
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        assertEquals(2, favourites.getListAdapter().getCount());
        assertEquals("Andre the Giant", name(favourites, 0));
        assertEquals("Booker T", name(favourites, 1));
        assertEquals("https://en.wikipedia.org/wiki/Booker_T", openedUrl(favourites, 1));
    }

    @Test
    public void searchListsThePlayersHoldingThreeTypedLetters() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText etSearch = search.findViewById(R.id.etSearch);
        assertEquals(app.getString(R.string.search_hint), etSearch.getHint().toString());

        // Three letters start a search that matches anywhere in the name, regardless of case;
        // three players hold these letters.
        etSearch.setText("and");
        assertEquals(3, search.getListAdapter().getCount());
        etSearch.setText("rob");
        assertEquals(1, search.getListAdapter().getCount());
        assertEquals("Rob Van Dam", name(search, 0));
        assertEquals("https://en.wikipedia.org/wiki/Rob_Van_Dam", openedUrl(search, 0));

        // Fewer than three letters list nothing, and clearing the field leaves the list empty.
        etSearch.setText("ro");
        assertEquals(0, search.getListAdapter().getCount());
        etSearch.setText("");
        assertTrue(search.getListAdapter().isEmpty());
    }
}
