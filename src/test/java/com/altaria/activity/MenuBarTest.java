/*
 * Checks that every screen carries the same menu bar. For each screen, the five buttons are
 * clicked in turn and each started intent is compared with the expected screen. BUTTONS and
 * SCREENS are parallel arrays: entry i of one belongs to entry i of the other.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvelor.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MenuBarTest {

    private static final int[] BUTTONS = {R.id.btnNews, R.id.btnWrestlers, R.id.btnFavourites, R.id.btnLicenses,
            R.id.btnSearch};
    private static final Class<?>[] SCREENS = {NewsActivity.class, WrestlersActivity.class, FavouritesActivity.class,
            LicensesActivity.class, SearchActivity.class};

    /** Each menu button starts its screen, but for the entry of the screen itself, which does nothing. */
    private void assertMenuBar(Activity activity, Class<?> own) {
        // getNextStartedActivity takes the intent off the queue, so each click is checked on its
        // own.
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (SCREENS[i] == own) {
                // A null own, as for home and a roster, means every button must start its screen.
                assertNull(own.getSimpleName(), started);
            } else {
                assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void everyScreensMenuBarStartsTheOtherScreens() {
        // Keeps the home screen's feed refresh task from running.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        assertMenuBar(Robolectric.buildActivity(HomeActivity.class).setup().get(), null);
        // A roster screen needs its roster code and logo extras to be built.
        Intent roster = new Intent(RuntimeEnvironment.getApplication(), RostersActivity.class)
                .putExtra("roster", "TNA").putExtra("logoId", R.drawable.tna_orig);
        assertMenuBar(Robolectric.buildActivity(RostersActivity.class, roster).setup().get(), null);
        for (Class<?> screen : SCREENS) {
            assertMenuBar(Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get(), screen);
        }
    }
}
