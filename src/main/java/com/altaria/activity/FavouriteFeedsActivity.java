/*
 * Lists the items of feeds marked favourite, using the same layout and adapter as the all-news
 * screen, and opens a tapped item in WebViewActivity while marking it read. The list loaded in
 * onCreate backs the adapter, the click handler and mark-all. Each of these updates read flags in
 * the database and in those objects, and refreshList then redraws from the list.
 */
package com.altaria.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altaria.db.RssItemDao;
import com.altaria.model.RssItem;
import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavouriteFeedsActivity extends ListActivity {

	/**
	 * Index order matches the adapter rows, so a click position selects the item directly.
	 */
	private List<RssItem> items;

	private Typeface font;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.allnews);

		font = Typeface.createFromAsset(getAssets(), "Helvetica-Black.otf");

		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(getString(R.string.favourite_feeds));
		FontSetter.setFont(font, tvTitle);

		ImageView ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		readRssItems();
	}

	/**
	 * Read all rss items of the favourite feeds.
	 */
	private void readRssItems() {
		// Loaded once. Unlike the all-news screen there is no fallback, so having no favourite
		// feeds gives an empty list.
		RssItemDao dao = new RssItemDao(this);
		items = dao.getFavouriteItems();
		Log.d("", "unread rss count: " + items.size());
		refreshList();
	}

	private void refreshList() {
		AllNewsAdapter adapter = new AllNewsAdapter(this, R.layout.news_list, items.toArray(new RssItem[0]));
		setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redrawing from the held objects shows items opened since the last draw as read, without
		// a new query.
		refreshList();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		RssItem item = items.get(position);
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", item.getUrl());
		startActivity(intent);
		RssItemDao dao = new RssItemDao(this);
		dao.setRead(item);
		item.setRead(true);
	}

	private void markAllAsRead() {
		RssItemDao dao = new RssItemDao(this);
		// Only the favourite feeds, those of the items held here, are marked read, each once,
		// before the list is redrawn.
		Set<Integer> rssIds = new HashSet<Integer>();
		for (RssItem item : items) {
			// The set's add returns true only the first time a feed id is seen. Items from feeds
			// 3, 3 and 7 therefore lead to two database calls, one for feed 3 and one for feed 7.
			if (rssIds.add(item.getRssId())) {
				dao.setAllRead(item.getRssId());
			}
			item.setRead(true);
		}
		refreshList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.feed_context_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal;
		switch (item.getItemId()) {
		case R.id.mark_read:
			markAllAsRead();
			retVal = true;
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
		}
		return retVal;
	}

}
