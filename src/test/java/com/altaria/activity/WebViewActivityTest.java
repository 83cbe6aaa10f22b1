/*
 * Builds WebViewActivity with a url extra and checks, through the WebView shadow, that the page
 * was loaded and the progress bar is visible.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.torvelor.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenPageAndHidesTheProgressOnceFinished() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://localhost/page");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView1);
        assertEquals("http://localhost/page", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pbLoading).getVisibility());

        // The test calls the registered client's onPageFinished itself to play out the end of the
        // load, then checks that the bar is gone.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost/page");
        assertEquals(View.GONE, page.findViewById(R.id.pbLoading).getVisibility());
    }
}
