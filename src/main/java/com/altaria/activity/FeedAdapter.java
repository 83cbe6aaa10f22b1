/*
 * Binds feeds to rows on the news screen. Tapping a row opens RssFeedActivity for that feed,
 * tapping the star toggles its favourite state, and each row shows the feed's unread item count.
 * The adapter holds a NewsActivity rather than a general context so that the star handler can call
 * refreshFeedData after it changes the database and the in-memory feed.
 */
package com.altaria.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.altaria.db.RssDao;
import com.altaria.db.RssItemDao;
import com.altaria.model.Rss;
import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

public class FeedAdapter extends ArrayAdapter<Rss> {

	private LayoutInflater inflater;
	private Rss[] items;
	private int resource;
	private NewsActivity context;
	/**
	 * Created once per adapter and queried in every getView call for the unread count.
	 */
	private RssItemDao rssItemDao;
	private Typeface font;

	public FeedAdapter(NewsActivity context, int resource, Rss[] items) {
		super(context, resource, items);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Log.d("", "rss count: " + items.length);
		this.items = items;
		this.resource = resource;
		this.context = context;
		rssItemDao = new RssItemDao(context);
		font = Typeface.createFromAsset(context.getAssets(), "Helvetica-Black.otf");
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Rss getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return items[position].getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(resource, null);

		final Rss item = items[position];

		// A throwaway Button supplies its default background, so the whole row looks and reacts
		// like a button.
		Button b = new Button(context);
		view.setBackgroundDrawable(b.getBackground());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, RssFeedActivity.class);
				// RssFeedActivity receives the feed id and name as the rss_id and rss_name extras.
				i.putExtra("rss_id", item.getId());
				i.putExtra("rss_name", item.getName());
				context.startActivity(i);
			}
		});

		// star
		final ImageView iv = view.findViewById(R.id.starActive);
		iv.setImageDrawable(context.getResources().getDrawable(
				item.isFavourite() ? R.drawable.full_star : R.drawable.empty_star));
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RssDao dao = new RssDao(context);
				// The state is read before either write so that the database, the object and the
				// icon all flip the same way. For example, a feed that is not a favourite gets
				// markFavourite(id, true), the full star and the marked toast.
				boolean orig = item.isFavourite();
				dao.markFavourite(item.getId(), !orig);
				item.setFavourite(!orig);
				if (!orig) {
					iv.setImageDrawable(context.getResources().getDrawable(R.drawable.full_star));
					Toast.makeText(context, context.getString(R.string.marked_favourite), Toast.LENGTH_SHORT).show();
				}
				else {
					iv.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_star));
					Toast.makeText(context, context.getString(R.string.removed_favourite), Toast.LENGTH_SHORT).show();
				}
				// Called after the local updates, so the activity redraws with the new favourite
				// state.
				context.refreshFeedData();
			}
		});

		// rss name
		TextView tvText1 = view.findViewById(R.id.tvText1);
		tvText1.setText(item.getName());

		// unread count
		TextView tvText2 = view.findViewById(R.id.tvText2);
		// The count comes from the database for each row, so it reflects reads made on other
		// screens whenever the row is redrawn.
		tvText2.setText(String.valueOf(rssItemDao.getRssUnreadCount(item.getId())));

		// font
		FontSetter.setFont(font, (ViewGroup) view);

		return view;
	}
}
