/*
 * Opens the page named by the intent in a WebView, with a progress bar shown until the first load
 * finishes.
 */
package com.altaria.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torvelor.activity.R;

/**
 * Shows the page of the "url" extra. The progress bar is hidden once the page has finished.
 */
public class WebViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviewer);

		final ProgressBar pbLoading = findViewById(R.id.pbLoading);
		WebView webView = findViewById(R.id.webView1);
		// The client is set before loadUrl, so the end of the first load reaches onPageFinished
		// and hides the bar. Later loads leave the bar hidden.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				pbLoading.setVisibility(View.GONE);
			}
		});
		// The activity needs the "url" extra. An intent with no extras makes getExtras() return
		// null, and onCreate then throws.
		webView.loadUrl(getIntent().getExtras().getString("url"));
	}
}
