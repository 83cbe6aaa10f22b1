/*
 * Loads one typeface from the app assets and applies it to every TextView in a layout, walking the
 * view tree depth first; nested ViewGroups are descended into and other views are left unchanged.
 */
package com.altaria.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontSetter {
	public static void setFonts(Activity ctx, int layoutId) {
		Typeface font = Typeface.createFromAsset(ctx.getAssets(), "Helvetica-Black.otf");

		ViewGroup layout = ctx.findViewById(layoutId);

		setFont(font, layout);
	}
	public static void setFont(Typeface font, ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View child = vg.getChildAt(i);  
			if (child instanceof ViewGroup) {
				setFont(font, (ViewGroup)child);
			}
			else if (child instanceof TextView) {
				TextView tv = (TextView)child;
				setFont(font, tv);
			}
		}
	}
	public static void setFont(Typeface font, TextView tv) {
		tv.setTypeface(font);
	}
}
