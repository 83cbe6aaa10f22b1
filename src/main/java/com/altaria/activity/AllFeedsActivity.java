/*
 * Shows stored RSS items, preferring unread ones, and opens a tapped item's URL in WebViewActivity
 * while marking it read. The list loaded in onCreate is shared by the adapter, the click handler
 * and the mark-all action. Each of these changes read flags in the database and in those same
 * objects, and refreshList then rebuilds the adapter from the list so that bold titles follow the
 * new flags.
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

import java.util.List;

public class AllFeedsActivity extends ListActivity {

	/**
	 * Filled once by readRssItems. Its positions match the adapter rows, which onListItemClick
	 * relies on.
	 */
	private List<RssItem> items;

	private Typeface font;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.allnews);

		font = Typeface.createFromAsset(getAssets(), "Helvetica-Black.otf");

		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(getString(R.string.all_news_feeds));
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
	 * Read unread rss items, or all, if no unread ones found.
	 */
	private void readRssItems() {
		RssItemDao dao = new RssItemDao(this);
		items = dao.getAllUnread();
		Log.d("", "unread rss count: " + items.size());
		// When there are zero unread items the screen falls back to every stored item instead of
		// showing an empty list.
		if (items.size() == 0) {
			items = dao.getAll();
		}
		refreshList();
	}

	private void refreshList() {
		AllNewsAdapter adapter = new AllNewsAdapter(this, R.layout.news_list, items.toArray(new RssItem[0]));
		setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is not read again here. Rebuilding the adapter from the same objects makes
		// items opened in WebViewActivity show as no longer bold.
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
		// The in-memory flag is set too, because the database update alone would not reach the
		// objects the adapter draws.
		item.setRead(true);
	}

	private void markAllAsRead() {
		RssItemDao dao = new RssItemDao(this);
		dao.setAllRead();
		// Flags are set in memory after the database update, so the redraw below matches it
		// without a reload.
		for (RssItem item : items) {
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
