/*
 * A menu screen that links to the news, licenses, wrestlers and search screens and lists the
 * players marked favourite. Tapping a player opens that player's URL in WebViewActivity. The
 * players are read once in onCreate and turned into the adapter's array. The same list is indexed
 * by click position, so both keep the order the DAO returned.
 */
package com.altaria.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altaria.db.PlayerDao;
import com.altaria.model.Player;
import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

import java.util.List;

/**
 * Favourites activity.
 */
public class FavouritesActivity extends ListActivity {

	/**
	 * Kept alongside the adapter so that onListItemClick can map a row position back to a player.
	 */
	private List<Player> players;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourites);

		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(getString(R.string.favorites));

		ImageView ivBack = findViewById(R.id.ivBack);
		// The back arrow and the title image are hidden on this screen; only the text title is
		// shown.
		ivBack.setVisibility(View.GONE);

		ImageView ivTitle = findViewById(R.id.ivTitle);
		ivTitle.setVisibility(View.GONE);

		// Each menu button wraps an existing view by its id and sets the label and icon on that
		// layout's tvText1 and image1 child views.
		RelativeLayoutButton btnNews = new RelativeLayoutButton(this, R.id.btnNews, false);
		btnNews.setText(R.id.tvText1, getString(R.string.news));
		btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));
		btnNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FavouritesActivity.this, NewsActivity.class);
				FavouritesActivity.this.startActivity(i);
			}
		});
		// The favourites button gets its label and icon like the others but no click handler here.
		RelativeLayoutButton btnFavourites = new RelativeLayoutButton(this, R.id.btnFavourites, false);
		btnFavourites.setText(R.id.tvText1, getString(R.string.favorites));
		btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));
		RelativeLayoutButton btnLicenses = new RelativeLayoutButton(this, R.id.btnLicenses, false);
		btnLicenses.setText(R.id.tvText1, getString(R.string.licenses));
		btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));
		btnLicenses.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FavouritesActivity.this, LicensesActivity.class);
				FavouritesActivity.this.startActivity(i);
			}
		});
		RelativeLayoutButton btnWrestlers = new RelativeLayoutButton(this, R.id.btnWrestlers, false);
		btnWrestlers.setText(R.id.tvText1, getString(R.string.wrestlers));
		btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
		btnWrestlers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FavouritesActivity.this, WrestlersActivity.class);
				FavouritesActivity.this.startActivity(i);
			}
		});
		RelativeLayoutButton btnSearch = new RelativeLayoutButton(this, R.id.btnSearch, false);
		btnSearch.setText(R.id.tvText1, getString(R.string.search));
		btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FavouritesActivity.this, SearchActivity.class);
				FavouritesActivity.this.startActivity(i);
			}
		});

		PlayerDao playerDao = new PlayerDao(this);
		// Read only in onCreate, so favourites changed elsewhere appear only after this activity
		// is created again.
		players = playerDao.getFavourites();

		// The rows use the same custom button layout as the menu entries.
		PlayerAdapter adapter = new PlayerAdapter(this, R.layout.custom_button_layout, players.toArray(new Player[0]));
		setListAdapter(adapter);

		// Called last, so it runs over the views under rlFavourites after their text has been set.
		FontSetter.setFonts(this, R.id.rlFavourites);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Player item = players.get(position);
		Intent intent = new Intent(this, WebViewActivity.class);
		// No read state is kept for players; the click only opens the page.
		intent.putExtra("url", item.getUrl());
		startActivity(intent);
	}

}
