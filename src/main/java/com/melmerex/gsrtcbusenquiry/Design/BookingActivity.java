/*
 * Shows the GSRTC booking website inside the app: onCreate inflates the layout, finds its WebView,
 * sets it up and then loads the site's home page.
 */
package com.melmerex.gsrtcbusenquiry.Design;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmerex.gsrtcbusenquiry.R;

public class BookingActivity extends AppCompatActivity {

    WebView wvBooking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        wvBooking = findViewById(R.id.wv_booking);
        // the booking pages need JavaScript; the WebViewClient keeps the pages they link to in the app
        wvBooking.getSettings().setJavaScriptEnabled(true);
        wvBooking.setWebViewClient(new WebViewClient());
        // Loading comes last so that the settings and client set above already apply to the first
        // page.
        wvBooking.loadUrl("https://gsrtc.in/");
    }
}
