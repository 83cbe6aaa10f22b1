package com.altaria.activity;

import android.app.Activity;
import android.os.Bundle;

import com.torvelor.activity.R;

public class LicenseActivity extends Activity {
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only shows the license agreement layout and has no other setup.
		setContentView(R.layout.license_agreement);
    }
}
