/*
 * Shows the contact screen; the activity only inflates the contact layout and keeps no state of
 * its own.
 */
package com.altaria.activity;

import android.app.Activity;
import android.os.Bundle;

import com.torvelor.activity.R;

public class ContactActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
	}
}
