/*
 * Shows the news screen: two top buttons with unread counts for all feeds and for favourite feeds,
 * a list of feeds, and the shared bottom menu. refreshFeedData reads the counts and the feed list
 * from the database, rebuilds the list adapter and writes the counts into the two top buttons, so
 * it needs those buttons built first. It runs once from onCreate and again from every onResume,
 * which keeps counts and favourite state current after returning from a feed screen.
 */
package com.altaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altaria.db.RssDao;
import com.altaria.db.RssItemDao;
import com.altaria.model.Rss;
import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

import java.util.List;

public class NewsActivity extends Activity {

	/**
	 * Kept as fields because refreshFeedData updates their count text and enabled state each time
	 * it runs.
	 */
	private RelativeLayoutButton btnAllNews;
	private RelativeLayoutButton btnFavourite;
	/**
	 * Last values read by refreshFeedData; they stay 0 until it first runs.
	 */
	private int allUnreadCount;
	private int favouriteUnreadCount;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.news);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText (getString(R.string.news));
        
        ImageView ivBack = findViewById (R.id.ivBack);
        ivBack.setVisibility(View.GONE);

        ImageView ivTitle = findViewById (R.id.ivTitle);
        ivTitle.setVisibility(View.GONE);
        
        btnAllNews = new RelativeLayoutButton (this, R.id.btnAllNews, true);
        btnAllNews.setText(R.id.tvText1, getString (R.string.all_news_feeds));
        
        btnFavourite = new RelativeLayoutButton (this, R.id.btnFavourite, true);
        btnFavourite.setText(R.id.tvText1, getString (R.string.favourite_feeds));
        
        // This must follow the two constructors above, since refreshFeedData writes into
        // btnAllNews and btnFavourite.
        refreshFeedData ();

		btnAllNews.setText(R.id.tvText2, String.valueOf(allUnreadCount));
        btnAllNews.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (NewsActivity.this, AllFeedsActivity.class);
				startActivity(i);
			}
		});

		btnFavourite.setText(R.id.tvText2, String.valueOf(favouriteUnreadCount));
        btnFavourite.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (NewsActivity.this, FavouriteFeedsActivity.class);
				startActivity(i);
			}
		});
        
        // The news entry itself has no click listener, so tapping it while on this screen opens
        // nothing.
        RelativeLayoutButton btnNews = new RelativeLayoutButton (this, R.id.btnNews, false);
        btnNews.setText(R.id.tvText1, getString (R.string.news));
        btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));
        
        RelativeLayoutButton btnFavourites = new RelativeLayoutButton (this, R.id.btnFavourites, false);
        btnFavourites.setText(R.id.tvText1, getString (R.string.favorites));
        btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));
        btnFavourites.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (NewsActivity.this, FavouritesActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnLicenses = new RelativeLayoutButton (this, R.id.btnLicenses, false);
        btnLicenses.setText(R.id.tvText1, getString (R.string.licenses));
        btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));
        btnLicenses.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (NewsActivity.this, LicensesActivity.class);
				startActivity(i);
			}
		});
        
        RelativeLayoutButton btnWrestlers = new RelativeLayoutButton (this, R.id.btnWrestlers, false);
        btnWrestlers.setText(R.id.tvText1, getString (R.string.wrestlers));
        btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
        btnWrestlers.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (NewsActivity.this, WrestlersActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnSearch = new RelativeLayoutButton (this, R.id.btnSearch, false);
        btnSearch.setText(R.id.tvText1, getString (R.string.search));
        btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
        btnSearch.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (NewsActivity.this, SearchActivity.class);
				startActivity(i);
			}
		});
        
        FontSetter.setFonts(this, R.id.rlNews);
        
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		// onResume also follows onCreate on first start, so the database is read twice then; after
		// that, this is what picks up changes made on other screens.
		refreshFeedData ();
        
	}
    
	void refreshFeedData () {

		RssItemDao rssItemDao = new RssItemDao (this);
        allUnreadCount = rssItemDao.getAllUnreadCount();
        favouriteUnreadCount = rssItemDao.getFavouriteUnreadCount();
        
        RssDao rssDao = new RssDao (this);
        List<Rss> rssList = rssDao.getAllRss();

        ListView lv = findViewById (R.id.list);

        // keep the list's scroll position across the adapter reset
        int index = lv.getFirstVisiblePosition();
        View v = lv.getChildAt(0);
        int top  = (v == null ? 0 : v.getTop());
        
        // A fresh adapter over a snapshot array, so later database changes appear only on the next
        // refresh.
        FeedAdapter adapter = new FeedAdapter (this, R.layout.custom_button_layout, rssList.toArray(new Rss[0]));
        lv.setAdapter(adapter);
        // Restores the row and pixel offset saved above: if row 5 was first visible with its top
        // at -20 px, it is placed at -20 px again. When there is no child view yet, a top of 0 is
        // used.
        lv.setSelectionFromTop(index, top);
        
        btnAllNews.setText(R.id.tvText2, String.valueOf(allUnreadCount));
        btnFavourite.setText(R.id.tvText2, String.valueOf(favouriteUnreadCount));
        // Enabled while any feed is a favourite, read or not, so read favourite items stay reachable.
        boolean hasFavourite = false;
        // An empty feed list leaves the flag false, which disables the favourites button.
        for (Rss rss : rssList) {
            hasFavourite |= rss.isFavourite();
        }
        btnFavourite.setEnabled(hasFavourite);
        
	}
	
}
