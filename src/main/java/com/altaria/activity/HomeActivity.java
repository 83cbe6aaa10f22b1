/*
 * Home screen that wires five menu buttons to their activities. Each time it is created, it starts
 * a background task that parses every stored feed and inserts the items into the database.
 * onResume enables the favourites button only when at least one favourite player exists, and it
 * reads the count again each time the screen comes back. The feed list is read on the main thread
 * and handed to the task, which reaches the database through its own DAOs.
 */
package com.altaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altaria.db.PlayerDao;
import com.altaria.db.RssDao;
import com.altaria.db.RssItemDao;
import com.altaria.model.Rss;
import com.altaria.model.RssItem;
import com.altaria.util.FontSetter;
import com.altaria.util.RssParser;
import com.torvelor.activity.R;

import java.text.ParseException;
import java.util.List;

/**
 * Homescreen activity.
 */
public class HomeActivity extends Activity {

	/**
	 * Kept as a field because onResume, which runs after onCreate has assigned it, toggles its
	 * enabled state.
	 */
	private RelativeLayoutButton btnFavourites;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);

		TextView tvTitle = findViewById(R.id.tvTitle);
		// The home screen shows no title text, back arrow or title image.
		tvTitle.setVisibility(View.GONE);

		ImageView ivBack = findViewById(R.id.ivBack);
		ivBack.setVisibility(View.GONE);

		ImageView ivTitle = findViewById(R.id.ivTitle);
		ivTitle.setVisibility(View.GONE);

		RelativeLayoutButton btnNews = new RelativeLayoutButton(this, R.id.btnNews, false);
		btnNews.setText(R.id.tvText1, getString(R.string.news));
		btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));
		btnNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, NewsActivity.class);
				HomeActivity.this.startActivity(i);
			}
		});
		btnFavourites = new RelativeLayoutButton(this, R.id.btnFavourites, false);
		btnFavourites.setText(R.id.tvText1, getString(R.string.favorites));
		btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));
		btnFavourites.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, FavouritesActivity.class);
				HomeActivity.this.startActivity(i);
			}
		});
		RelativeLayoutButton btnLicenses = new RelativeLayoutButton(this, R.id.btnLicenses, false);
		btnLicenses.setText(R.id.tvText1, getString(R.string.licenses));
		btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));
		btnLicenses.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, LicensesActivity.class);
				HomeActivity.this.startActivity(i);
			}
		});
		RelativeLayoutButton btnWrestlers = new RelativeLayoutButton(this, R.id.btnWrestlers, false);
		btnWrestlers.setText(R.id.tvText1, getString(R.string.wrestlers));
		btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
		btnWrestlers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, WrestlersActivity.class);
				HomeActivity.this.startActivity(i);
			}
		});
		RelativeLayoutButton btnSearch = new RelativeLayoutButton(this, R.id.btnSearch, false);
		btnSearch.setText(R.id.tvText1, getString(R.string.search));
		btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, SearchActivity.class);
				HomeActivity.this.startActivity(i);
			}
		});

		RssDao rssDao = new RssDao(this);
		// Read here and passed in, so the task does not query the feed table itself.
		List<Rss> rssList = rssDao.getAllRss();
		FontSetter.setFonts(this, R.id.rlHome);

		// The work runs off the main thread. Nothing is done on completion, so screens opened
		// later read whatever has been inserted by then.
		new RssItemInserterAsyncTask(rssList).execute();
	}

	/**
	 * Read all rss items from all feeds and insert them to the database.
	 */
	private class RssItemInserterAsyncTask extends AsyncTask<Void, Void, Void> {
		private List<Rss> rssList;

		public RssItemInserterAsyncTask(List<Rss> rssList) {
			this.rssList = rssList;
		}

		@Override
		protected Void doInBackground(Void... params) {
			for (Rss rss : rssList) {
				// read all rss feed items
				RssParser parser = new RssParser(rss.getUrl(), rss.getId());
				List<RssItem> items = parser.processFeed();
				// insert all into the database
				RssItemDao rssItemDao = new RssItemDao(HomeActivity.this);
				for (RssItem item : items) {
					try {
						// A ParseException from one item is swallowed, so the remaining items and
						// feeds are still inserted.
						rssItemDao.insertRssItem(item);
					}
					catch (ParseException e) {
					}
				}
			}
			// No result is produced; the database inserts are the task's only output.
			return null;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		PlayerDao playerDao = new PlayerDao(this);
		int favouritePlayerCount = playerDao.getFavouriteCount();
		// With zero favourite players the button is disabled, since FavouritesActivity lists only
		// favourite players.
		btnFavourites.setEnabled(favouritePlayerCount > 0);
	}

}
