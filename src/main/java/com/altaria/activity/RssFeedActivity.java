/*
 * Shows the stored items of one feed as a list. The feed is chosen by the "rss_id" and "rss_name"
 * extras of the starting intent. Tapping an item opens its URL in WebViewActivity and marks it
 * read both through RssItemDao and on the loaded object. The options menu can mark the whole feed
 * read. The items list is loaded once in onCreate and shared by refreshList, the click handler and
 * markAllAsRead, which keeps adapter rows and list positions in step.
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

public class RssFeedActivity extends ListActivity {
	
	private int rssId;
	private String rssName;
	private List<RssItem> items;
	private Typeface font;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_feed);

        // The starting intent must carry extras; if "rss_id" is absent, getInt returns 0.
        this.rssId = getIntent().getExtras().getInt("rss_id");
        this.rssName = getIntent().getExtras().getString("rss_name");

        font = Typeface.createFromAsset(getAssets(), "Helvetica-Black.otf");

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(rssName);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			RssFeedActivity.this.finish();
    		}
		});

        FontSetter.setFont(font, tvTitle);

		readRssItems();
	}

	private void readRssItems() {
		RssItemDao dao = new RssItemDao(RssFeedActivity.this);
		// The list is kept in a field because clicks, the menu and onResume all reuse it instead
		// of querying again.
		items = dao.getRssItems(rssId);

		Log.d("", "unread rss count: " + items.size());

		refreshList();
	}

	private void refreshList() {
		AllNewsAdapter adapter = new AllNewsAdapter(this, R.layout.news_list,
				items.toArray(new RssItem[]{}));
		// A new adapter is built from the current items each time, so it picks up read flags
		// changed in memory.
		setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding here shows the items marked read while WebViewActivity was in front, without
		// a database reload.
		refreshList();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// The position indexes items directly because the adapter array was built from this list
		// in the same order.
		RssItem item = items.get(position);

		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", item.getUrl());
		startActivity(intent);

		RssItemDao dao = new RssItemDao(RssFeedActivity.this);
		dao.setRead(item);
		// Updates the in-memory copy too, since the list is not reloaded when the activity
		// resumes.
		item.setRead(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.feed_context_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		switch (item.getItemId()) {
		case R.id.mark_read:
			markAllAsRead();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Marks the feed read in the database, mirrors that onto the loaded items, then rebuilds at
	 * once because no resume follows a menu action.
	 */
	private void markAllAsRead() {
		RssItemDao dao = new RssItemDao(RssFeedActivity.this);
		dao.setAllRead(rssId);
		for (RssItem item : items) {
			item.setRead(true);
		}
		refreshList();
	}
}
