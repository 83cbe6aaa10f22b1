/*
 * Binds an array of RSS items to list rows, showing the title, the feed name and a reformatted
 * publication date, with unread titles in bold.
 */
package com.altaria.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.altaria.model.RssItem;
import com.torvelor.activity.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AllNewsAdapter extends ArrayAdapter<RssItem> {

	/**
	 * The parser expects stored dates in year.month.day hour:minute form. The output adds an
	 * abbreviated weekday and month name, both in English whatever the device locale.
	 */
	private SimpleDateFormat pubDateParser = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH);
	private SimpleDateFormat pubDateFormatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", Locale.ENGLISH);

	private LayoutInflater inflater;
	private RssItem[] items;
	private int resource;

	public AllNewsAdapter(Context context, int resource, RssItem[] items) {
		super(context, resource, items);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Log.d("", "AllNewsAdapter rss count: " + items.length);
		this.items = items;
		this.resource = resource;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public RssItem getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the items' own ids, not their positions.
		return items[position].getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row, so the bold typeface set for an unread item never carries
		// over to a read one and needs no reset.
		View view = inflater.inflate(resource, null);

		final RssItem item = items[position];

		// title
		TextView tvTitle = view.findViewById(R.id.tvTitle);
		tvTitle.setText(item.getTitle());
		if (!item.isRead()) {
			tvTitle.setTypeface(null, Typeface.BOLD);
		}

		TextView tvFeedName = view.findViewById(R.id.tvFeedName);
		tvFeedName.setText(item.getRssName());

		// pubdate
		TextView tvDate = view.findViewById(R.id.tvDate);
		try {
			Date d = pubDateParser.parse(item.getPubDate());
			tvDate.setText(pubDateFormatter.format(d));
		}
		catch (ParseException e) {
			// If the stored date does not match the parser pattern, the error is printed and the
			// date view keeps its layout text.
			e.printStackTrace();
		}

		return view;
	}
}
