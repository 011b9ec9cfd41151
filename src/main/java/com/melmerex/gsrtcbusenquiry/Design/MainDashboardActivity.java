/*
 * Shows the app's home screen: a banner ad plus three buttons. Two buttons open DashboardActivity
 * and BookingActivity inside the app, and the third opens a store page in an outside viewer. All
 * wiring happens once in onCreate, after the layout is set so the findViewById lookups resolve.
 */
package com.melmerex.gsrtcbusenquiry.Design;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.melmerex.gsrtcbusenquiry.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainDashboardActivity extends AppCompatActivity {

    private Button btnBusEnquiry;
    private Button btnMoreApps;
    private Button btnOnlineBooking;

    // banner-add : AddMob
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        // The Mobile Ads SDK is initialized with the given application code before the banner's ad
        // request is built and loaded below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");

        btnBusEnquiry  = findViewById(R.id.btn_bus_enquiry);   //-> Bus Enquiry
        btnMoreApps    = findViewById(R.id.btn_more_apps);     //-> More Apps
        btnOnlineBooking     = findViewById(R.id.btn_online_booking);//-> Booking Tickets Online

        // banner-add : AddMob
        mAdView = findViewById(R.id.adView_main_dashboard); //banner-ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads asynchronously, so onCreate does not wait for it before wiring the buttons.
        mAdView.loadAd(adRequest);

        // guj bus enquiry
        btnBusEnquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainDashboardActivity.this, DashboardActivity.class);
                startActivity(i);
            }
        });


        btnOnlineBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // booking ticket online
                Intent i = new Intent( MainDashboardActivity.this, BookingActivity.class);
                startActivity(i);
            }
        });

        // more apps -> developer's other products
        btnMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // ACTION_VIEW with an https URI lets the system pick a browser or store app to
                // show the page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en"));
                startActivity(browserIntent);
            }
        });


    }
}
