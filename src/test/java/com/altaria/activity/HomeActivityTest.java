package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.altaria.db.PlayerDao;
import com.torvelor.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsMenuAndEnablesFavouritesOnceAPlayerIsFavourite() {
        // The feed refresh is the news tests' job: here its task is never run.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        HomeActivity home = controller.get();
        int[] buttons = {R.id.btnNews, R.id.btnWrestlers, R.id.btnFavourites, R.id.btnLicenses, R.id.btnSearch};
        int[] labels = {R.string.news, R.string.wrestlers, R.string.favorites, R.string.licenses, R.string.search};
        for (int i = 0; i < buttons.length; i++) {
            TextView label = home.findViewById(buttons[i]).findViewById(R.id.tvText1);
            assertEquals(home.getString(labels[i]), label.getText().toString());
        }
        assertFalse(home.findViewById(R.id.btnFavourites).isEnabled());

        PlayerDao playerDao = new PlayerDao(home);
        playerDao.markFavourite(playerDao.getByRosterCode("WWE").get(0).getId(), true);
        controller.pause().resume();
        assertTrue(home.findViewById(R.id.btnFavourites).isEnabled());
    }
}
