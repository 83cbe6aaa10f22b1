/*
 * Search screen that looks up players by part of their name as the user types and lists the
 * matches; tapping a match opens its URL in WebViewActivity. The players field is shared by the
 * text watcher and onListItemClick. The watcher replaces the list and installs a new adapter built
 * from it on every change, and the click handler indexes the same list by row position. A bottom
 * bar of RelativeLayoutButton entries leads to the news, favourites, licenses and wrestlers
 * screens; its search entry is labelled but given no click listener.
 */
package com.altaria.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altaria.db.PlayerDao;
import com.altaria.model.Player;
import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ListActivity {

	/**
	 * Starts empty and is replaced whole, never changed in place, so it always matches the adapter
	 * last set.
	 */
	List<Player> players = new ArrayList<Player>();
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.search));
        
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setVisibility(View.GONE);
        
        ImageView ivTitle = findViewById(R.id.ivTitle);
        ivTitle.setVisibility(View.GONE);
        
        EditText etSearch = findViewById(R.id.etSearch);
        
		etSearch.addTextChangedListener(new TextWatcher() {

			// One DAO is created for the watcher and reused for every keystroke.
			PlayerDao playerDao = new PlayerDao(SearchActivity.this);
			PlayerAdapter adapter;
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Queries only when the text has at least three characters: "ab" clears the list,
				// while "abc" calls getByNamePart("abc").
				if (!TextUtils.isEmpty(s) && s.length() > 2) {
					players = playerDao.getByNamePart(s.toString());
					adapter = new PlayerAdapter(SearchActivity.this,
									R.layout.custom_button_layout, players.toArray(new Player[]{}));
					setListAdapter(adapter);
				} else {
					// Shorter text resets both the list and the adapter to empty, so no stale
					// results or positions remain.
					players = new ArrayList<Player>();
					adapter = new PlayerAdapter(SearchActivity.this,
							R.layout.custom_button_layout, new Player[0]);
					setListAdapter(adapter);
				}
			}
			
			// Required by TextWatcher; all the work happens in onTextChanged.
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void afterTextChanged(Editable s) {
			}
		});
		
        // Each bar entry wraps an existing layout by id and fills its tvText1 and image1 children
        // with a label and an icon.
        RelativeLayoutButton btnNews = new RelativeLayoutButton(this, R.id.btnNews, false);
		btnNews.setText(R.id.tvText1, getString(R.string.news));
		btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));

		btnNews.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(SearchActivity.this, NewsActivity.class);
				startActivity(i);
			}
		});

		RelativeLayoutButton btnFavourites = new RelativeLayoutButton(this, R.id.btnFavourites, false);
		btnFavourites.setText(R.id.tvText1, getString(R.string.favorites));
		btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));

		btnFavourites.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(SearchActivity.this, FavouritesActivity.class);
				startActivity(i);
			}
		});

		RelativeLayoutButton btnLicenses = new RelativeLayoutButton(this, R.id.btnLicenses, false);
		btnLicenses.setText(R.id.tvText1, getString(R.string.licenses));
		btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));

		btnLicenses.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(SearchActivity.this, LicensesActivity.class);
				startActivity(i);
			}
		});
		
		RelativeLayoutButton btnWrestlers = new RelativeLayoutButton(this, R.id.btnWrestlers, false);
		btnWrestlers.setText(R.id.tvText1, getString(R.string.wrestlers));
		btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
		
		btnWrestlers.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(SearchActivity.this, WrestlersActivity.class);
				startActivity(i);
			}
		});
		
        // The search entry gets a label and an icon but no listener.
        RelativeLayoutButton btnSearch = new RelativeLayoutButton(this, R.id.btnSearch, false);
		btnSearch.setText(R.id.tvText1, getString(R.string.search));
		btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
		
		// Applies FontSetter's fonts to the views under rlSearch once every bar label has been
		// set.
		FontSetter.setFonts(this, R.id.rlSearch);
    }
    
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id); 

		// Safe to index by position because players and the adapter are always assigned together
		// in the watcher.
		Player item = players.get(position);
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", item.getUrl());
		startActivity(intent);
	}
}
