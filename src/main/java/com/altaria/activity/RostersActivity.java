/*
 * Lists the players of one roster, chosen by the starting intent, with the roster logo above and
 * the shared bottom menu below. The roster code and logo drawable id come from the intent extras,
 * and PlayerDao supplies the players. The same list is kept in a field so a row tap can be mapped
 * back to its Player and opened in WebViewActivity. A tap on a row's star is handled inside
 * PlayerAdapter, not by onListItemClick.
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

public class RostersActivity extends ListActivity {

	private String roster;
	private int logoId;
	/**
	 * Same order as the adapter's array, which lets onListItemClick use the row position as an
	 * index here.
	 */
	private List<Player> players;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.rosters);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText (getString(R.string.wrestlers));
        
        ImageView ivBack = findViewById (R.id.ivBack);
        ivBack.setVisibility(View.GONE);

        ImageView ivTitle = findViewById (R.id.ivTitle);
        ivTitle.setVisibility(View.GONE);
        
        RelativeLayoutButton btnNews = new RelativeLayoutButton (this, R.id.btnNews, false);
        btnNews.setText(R.id.tvText1, getString (R.string.news));
        btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));
        btnNews.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (RostersActivity.this, NewsActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnFavourites = new RelativeLayoutButton (this, R.id.btnFavourites, false);
        btnFavourites.setText(R.id.tvText1, getString (R.string.favorites));
        btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));
        btnFavourites.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (RostersActivity.this, FavouritesActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnLicenses = new RelativeLayoutButton (this, R.id.btnLicenses, false);
        btnLicenses.setText(R.id.tvText1, getString (R.string.licenses));
        btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));
        btnLicenses.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (RostersActivity.this, LicensesActivity.class);
				startActivity(i);
			}
		});
        
        RelativeLayoutButton btnWrestlers = new RelativeLayoutButton (this, R.id.btnWrestlers, false);
        btnWrestlers.setText(R.id.tvText1, getString (R.string.wrestlers));
        btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
        btnWrestlers.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (RostersActivity.this, WrestlersActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnSearch = new RelativeLayoutButton (this, R.id.btnSearch, false);
        btnSearch.setText(R.id.tvText1, getString (R.string.search));
        btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
        btnSearch.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (RostersActivity.this, SearchActivity.class);
				startActivity(i);
			}
		});
        
        // The starting intent must carry extras, with a roster code under roster and a drawable
        // resource id under logoId, since getExtras gives nothing to read from otherwise.
        roster = getIntent().getExtras().getString("roster");
        logoId = getIntent().getExtras().getInt("logoId");
        
        ImageView ivLogo = findViewById (R.id.ivLogo);
        ivLogo.setBackgroundDrawable(getResources().getDrawable(logoId));
        
        PlayerDao playerDao = new PlayerDao (this);
        players = playerDao.getByRosterCode(roster);
        
        // toArray copies the references, so the adapter and this list share the same Player
        // objects and a star toggle is visible through both.
        PlayerAdapter adapter = new PlayerAdapter (this, R.layout.custom_button_layout, players.toArray(new Player[0]));
        // As a ListActivity with its own layout, rosters must contain a ListView with the id
        // android:id/list for this adapter to be shown.
        setListAdapter(adapter);
        
        FontSetter.setFonts(this, R.id.rlRosters);
        
	}
    
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);

		// position indexes players directly because the adapter shows that list in the same order
		// with no header rows.
		Player item = players.get(position);

	    Intent intent = new Intent (this, WebViewActivity.class);
	    // The player's address is passed under the key url.
	    intent.putExtra("url", item.getUrl());
	    startActivity(intent);

	}

}
