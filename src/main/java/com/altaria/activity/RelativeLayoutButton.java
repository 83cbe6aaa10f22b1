/*
 * Swaps a RelativeLayout in an activity's layout for a clickable RelativeLayout of this class. The
 * new view takes over the old one's children, layout params, position in the parent and id. The
 * boolean decides whether it also takes a stock Button's background and text colours. Because the
 * id moves over, later lookups through the activity return this object, and building a second one
 * with the same id would wrap this one.
 */
package com.altaria.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RelativeLayoutButton extends RelativeLayout {

	public RelativeLayoutButton(Context context, int id, boolean isDefaultButtonLike) {
		
		super(context);
		
		if (context instanceof Activity) {
			
			Activity a = (Activity) context;
			
			// If the id is missing or is not a RelativeLayout, nothing is moved and this object is
			// never attached, so the setters below find no children and do nothing.
			View v = a.findViewById(id);
			
			if (v instanceof RelativeLayout) {

				RelativeLayout layout = (RelativeLayout) v;
				
				ViewGroup.LayoutParams params = layout.getLayoutParams();
				setLayoutParams(params);
				
				Button bt = new Button(context);
				
				if (isDefaultButtonLike) 
					setBackgroundDrawable(bt.getBackground());
				
				while (layout.getChildCount() > 0) {
					
					View vchild = layout.getChildAt(0);
					layout.removeViewAt(0);
					addView(vchild);

					if (isDefaultButtonLike && vchild instanceof TextView) {
						((TextView)vchild).setTextColor(bt.getTextColors());
					}
					
					vchild.setClickable(false);
					vchild.setFocusable(false);
					vchild.setFocusableInTouchMode(false);
					
				}
				
				layout.removeAllViews();
				
				setClickable(true);
				setFocusable(true);
				setFocusableInTouchMode(false);
				
				ViewGroup vp = (ViewGroup) layout.getParent();
				
				int index = vp.indexOfChild(layout);
				vp.removeView(layout);
				vp.addView(this, index);
				
				setId(id);
				
			}
		}
	}
	
	public void setText(int id, CharSequence text) {

		View v = findViewById(id);
		if (v != null && v instanceof TextView) {
			TextView tv = (TextView)v;
			tv.setText(text);
		}
		
	}
	
	public void setImageDrawable (int id, Drawable drawable) {

		View v = findViewById(id);
		if (v != null && v instanceof ImageView) {
			ImageView img = (ImageView)v;
			img.setImageDrawable(drawable);
		}
		
	}

	/**
	 * The caller must pass the id of an ImageView among the moved children; the result is null
	 * when none matches.
	 */
	public ImageView getImageView(int id) {
		
		return findViewById(id);
		
	}
	
	public void setImageResource (int id, int image_resource_id) {

		View v = findViewById(id);
		if (v != null && v instanceof ImageView) {
			ImageView img = (ImageView)v;
			img.setImageResource(image_resource_id);
		}
		
	}
	
}
