/*
 * Displays one depot's name and contact number, taken from the launching intent's "depot_name" and
 * "depot_contact" extras.
 */
package com.melmerex.gsrtcbusenquiry.Design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melmerex.gsrtcbusenquiry.R;

public class SingleItemViewActivity extends AppCompatActivity {

    String depot_name;
    String depot_contact;
    TextView tvDepotName;
    TextView tvDepotContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_item_view);

        Intent i = getIntent();
        // Get the depot name
        depot_name = i.getStringExtra("depot_name");
        // Get the depot contact
        depot_contact = i.getStringExtra("depot_contact");

        // These IDs match the list row's, so activity_single_item_view must declare them too or
        // setText below fails.
        tvDepotName = findViewById(R.id.list_tv_cityname);
        tvDepotContact = findViewById(R.id.list_tv_contactno);

        tvDepotName.setText(depot_name);
        tvDepotContact.setText(depot_contact);
    }
}
