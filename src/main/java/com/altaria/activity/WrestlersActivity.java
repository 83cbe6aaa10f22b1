/*
 * Home screen for wrestler rosters. Six image buttons each open RostersActivity for one roster
 * code through startRosterActivity, which passes the code and a logo drawable id as extras. The
 * shared header shows only its title text, because its back arrow and title image are hidden. A
 * bottom bar of RelativeLayoutButton entries links to news, favourites, licenses and search; the
 * wrestlers entry is labelled but has no click listener.
 */
package com.altaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

public class WrestlersActivity extends Activity {
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrestlers_home);
        
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.wrestlers));
        
        // Hides the header's back arrow, which RssFeedActivity wires to finish itself; here it is
        // removed together with the title image.
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setVisibility(View.GONE);
        
        ImageView ivTitle = findViewById(R.id.ivTitle);
        ivTitle.setVisibility(View.GONE);
        
        // Runs before the bottom bar labels below are set, and covers the views under rlWrestlers.
        FontSetter.setFonts(this, R.id.rlWrestlers);
        
        // Each image button pairs a roster code with its drawable; for example, btnWwe sends
        // roster "WWE" and logoId R.drawable.wwe_orig.
        ImageButton btnWwe = findViewById(R.id.btnWwe);
        btnWwe.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startRosterActivity("WWE",
    					R.drawable.wwe_orig);
        	}
		});
        
        ImageButton btnRoh = findViewById(R.id.btnRoh);
        btnRoh.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startRosterActivity("ROH",
    					R.drawable.roh_orig);
        	}
		});
        
        ImageButton btnWcw = findViewById(R.id.btnWcw);
        btnWcw.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startRosterActivity("WCW",
    					R.drawable.wcw_orig);
        	}
		});
        
        ImageButton btnTna = findViewById(R.id.btnTna);
        btnTna.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startRosterActivity("TNA",
    					R.drawable.tna_orig);
        	}
		});
        
        ImageButton btnEcw = findViewById(R.id.btnEcw);
        btnEcw.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startRosterActivity("ECW",
    					R.drawable.ecw_orig);
        	}
		});
        
        ImageButton btnLgd = findViewById(R.id.btnLgd);
        btnLgd.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startRosterActivity("LGD",
    					R.drawable.lgd_orig);
        	}
		});
        
        // Same bar layout as on the search screen: each entry's tvText1 and image1 children get a
        // label and an icon.
        RelativeLayoutButton btnNews = new RelativeLayoutButton(this, R.id.btnNews, false);
		btnNews.setText(R.id.tvText1, getString(R.string.news));
		btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));

		btnNews.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(WrestlersActivity.this, NewsActivity.class);
				startActivity(i);
			}
		});

		RelativeLayoutButton btnFavourites = new RelativeLayoutButton(this, R.id.btnFavourites, false);
		btnFavourites.setText(R.id.tvText1, getString(R.string.favorites));
		btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));

		btnFavourites.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(WrestlersActivity.this, FavouritesActivity.class);
				startActivity(i);
			}
		});

		RelativeLayoutButton btnLicenses = new RelativeLayoutButton(this, R.id.btnLicenses, false);
		btnLicenses.setText(R.id.tvText1, getString(R.string.licenses));
		btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));

		btnLicenses.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(WrestlersActivity.this, LicensesActivity.class);
				startActivity(i);
			}
		});
		
		// The wrestlers entry is only labelled and given an icon, with no click listener.
		RelativeLayoutButton btnWrestlers = new RelativeLayoutButton(this, R.id.btnWrestlers, false);
		btnWrestlers.setText(R.id.tvText1, getString(R.string.wrestlers));
		btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
		
        RelativeLayoutButton btnSearch = new RelativeLayoutButton(this, R.id.btnSearch, false);
		btnSearch.setText(R.id.tvText1, getString(R.string.search));
		btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
		
		// The search entry opens SearchActivity, which has its own copy of this bar.
		btnSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(WrestlersActivity.this, SearchActivity.class);
				startActivity(i);
			}
		});
    }
	
	/**
	 * Puts the code under "roster" and the drawable id under "logoId"; the receiving screen must
	 * read these exact keys.
	 */
	private void startRosterActivity(String code, int logoId){
		Intent i = new Intent(this, RostersActivity.class);
		i.putExtra("roster", code);
		i.putExtra("logoId", logoId);
		startActivity(i);
	}
}
