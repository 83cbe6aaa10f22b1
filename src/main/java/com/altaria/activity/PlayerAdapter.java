/*
 * Feeds the roster list with one row per Player, read straight from the array passed in rather
 * than through ArrayAdapter's own storage. Each row shows the player's name and roster name in a
 * font loaded once per adapter. It also has a star that toggles the favourite flag both in the
 * database and on the shared Player object, so rebuilt rows, and anyone holding the same objects,
 * see the new state.
 */
package com.altaria.activity;

import android.content.Context;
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

import com.altaria.db.PlayerDao;
import com.altaria.model.Player;
import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

public class PlayerAdapter extends ArrayAdapter<Player> {

	private Player[] items;
	private int resource;
	private LayoutInflater inflater;
	private Typeface font;
	private Context context;
	
	public PlayerAdapter(Context context, int resource, Player[] players) {

		super(context, resource, players);

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Log.d("", "player count: " + players.length);
		
		this.items = players;
		this.resource = resource;
		this.context = context;
		
		font = Typeface.createFromAsset(context.getAssets(), "Helvetica-Black.otf");
		
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Player getItem(int position) {
		return items[position];
	}

	/**
	 * Row ids are the players' database ids, not their positions.
	 */
	@Override
	public long getItemId(int position) {
		return items[position].getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so every call inflates a new row and a new throwaway Button just
		// to borrow its background.
		View view = inflater.inflate(resource, null);
		
		Button b = new Button (context);
		view.setBackgroundDrawable(b.getBackground());
		
		final Player item = items[position];
		
		final ImageView iv = view.findViewById(R.id.starActive);
		iv.setImageDrawable(context.getResources().getDrawable(item.isFavourite() ? R.drawable.full_star:R.drawable.empty_star));
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				PlayerDao dao = new PlayerDao (context);
				// Reads the current flag at tap time, not when the row was built, so repeated taps
				// alternate on, off, on.
				boolean orig = item.isFavourite();
				dao.markFavourite(item.getId(), !orig);
				// Updates the in-memory object too, so a row rebuilt after scrolling shows a star
				// that matches the database.
				item.setFavourite(!orig);

				if (orig) {
					iv.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_star));
					Toast.makeText(context, context.getString(R.string.removed_favourite), 
							Toast.LENGTH_SHORT).show();
				}
				else {
					iv.setImageDrawable(context.getResources().getDrawable(R.drawable.full_star));
					Toast.makeText(context, context.getString(R.string.marked_favourite), 
							Toast.LENGTH_SHORT).show();
				}
				
				
			}
		});
		
		TextView tvText1 = view.findViewById(R.id.tvText1);
		tvText1.setText(item.getName());
		TextView tvText2 = view.findViewById(R.id.tvText2);
		tvText2.setText(item.getRosterName());

		FontSetter.setFont(font, (ViewGroup)view);
		
		return view;

	}

}
