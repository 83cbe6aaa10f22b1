/*
 * Builds the licenses screen: it inflates the layout, hides the header's back and title images,
 * then turns each RelativeLayout placeholder into a clickable RelativeLayoutButton that opens
 * another screen or a share chooser. The three upper rows get the default button background and
 * text colours. The five bottom menu entries keep their own look and get an icon.
 * RelativeLayoutButton finds its placeholder through this activity, so every button is built only
 * after setContentView, and fonts are applied last, once all placeholders have been swapped out.
 */
package com.altaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altaria.util.FontSetter;
import com.torvelor.activity.R;

public class LicensesActivity extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        // This must come before any RelativeLayoutButton is created: each constructor looks its id
        // up in this content view, and if the id is not found it leaves an unattached, empty
        // button.
        setContentView(R.layout.license);
        
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText (getString(R.string.licenses));
        
        ImageView ivBack = findViewById (R.id.ivBack);
        ivBack.setVisibility(View.GONE);

        ImageView ivTitle = findViewById (R.id.ivTitle);
        ivTitle.setVisibility(View.GONE);
        
        // The true flag copies a stock Button's background and text colours, so these rows look
        // like plain buttons rather than menu tabs.
        RelativeLayoutButton btnLicense = new RelativeLayoutButton (this, R.id.btnEula, true);
        btnLicense.setText(R.id.tvText1, getString (R.string.license_agreement));
        btnLicense.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (LicensesActivity.this, LicenseActivity.class);
				startActivity(i);
			}
		});
	
        RelativeLayoutButton btnTellFriend = new RelativeLayoutButton (this, R.id.btnTellFriend, true);
        btnTellFriend.setText(R.id.tvText1, getString (R.string.tell_friend));
        btnTellFriend.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showShareMenu ();
			}
		});

        RelativeLayoutButton btnContact = new RelativeLayoutButton (this, R.id.btnContact, true);
        btnContact.setText(R.id.tvText1, getString (R.string.contact_us));
        btnContact.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (LicensesActivity.this, ContactActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnNews = new RelativeLayoutButton (this, R.id.btnNews, false);
        btnNews.setText(R.id.tvText1, getString (R.string.news));
        btnNews.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.news_menu));
        btnNews.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (LicensesActivity.this, NewsActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnFavourites = new RelativeLayoutButton (this, R.id.btnFavourites, false);
        btnFavourites.setText(R.id.tvText1, getString (R.string.favorites));
        btnFavourites.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.favourites_menu));
        btnFavourites.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (LicensesActivity.this, FavouritesActivity.class);
				startActivity(i);
			}
		});

        // The entry for this very screen gets text and an icon but no click listener, so tapping
        // it does nothing instead of stacking another copy of this activity.
        RelativeLayoutButton btnLicenses = new RelativeLayoutButton (this, R.id.btnLicenses, false);
        btnLicenses.setText(R.id.tvText1, getString (R.string.licenses));
        btnLicenses.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.license_menu));
        
        RelativeLayoutButton btnWrestlers = new RelativeLayoutButton (this, R.id.btnWrestlers, false);
        btnWrestlers.setText(R.id.tvText1, getString (R.string.wrestlers));
        btnWrestlers.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.wrestlers_menu));
        btnWrestlers.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (LicensesActivity.this, WrestlersActivity.class);
				startActivity(i);
			}
		});

        RelativeLayoutButton btnSearch = new RelativeLayoutButton (this, R.id.btnSearch, false);
        btnSearch.setText(R.id.tvText1, getString (R.string.search));
        btnSearch.setImageDrawable(R.id.image1, getResources().getDrawable(R.drawable.search_menu));
        btnSearch.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent (LicensesActivity.this, SearchActivity.class);
				startActivity(i);
			}
		});
        
        // Called after every placeholder has been replaced, so it works on the final view tree
        // rather than on the discarded layouts.
        FontSetter.setFonts(this, R.id.rlLicense);
        
	}

	private void showShareMenu() {
		
		// Sends the share text and subject through ACTION_SEND. The message/rfc822 MIME type
		// limits the offered apps to those that accept that type, and createChooser always shows
		// the picker, titled with the tell-a-friend string, instead of reusing a default app.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("message/rfc822");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, getString (R.string.share_text));
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString (R.string.share_subject));
		startActivity(Intent.createChooser(sharingIntent, getString (R.string.tell_friend)));
		
	}
    
}
