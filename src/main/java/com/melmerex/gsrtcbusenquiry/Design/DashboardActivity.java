/*
 * Lists bus depots with their contact numbers, and lets the user narrow the list and open one
 * depot. onCreate builds one Bean_depot for each entry of two parallel string-array resources and
 * hands that list to a CustomAdapter bound to the ListView. It then sets the search field so that
 * every edit filters the adapter, and sets a tap on a row to start SingleItemViewActivity with
 * that depot's name and contact as extras. Both listeners share the one adapter, so the positions
 * that taps report count rows of the filtered list.
 */
package com.melmerex.gsrtcbusenquiry.Design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.melmerex.gsrtcbusenquiry.Adapter.CustomAdapter;
import com.melmerex.gsrtcbusenquiry.Bean.Bean_depot;
import com.melmerex.gsrtcbusenquiry.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends AppCompatActivity {

    private EditText etSearch;
    private ListView lvDepot;
    CustomAdapter adapter;
    List<Bean_depot> list_bean_depot = new ArrayList<Bean_depot>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        etSearch = findViewById(R.id.et_search);
        lvDepot  = findViewById(R.id.lv_depot);

        // depot names & their contact numbers stand in the same order
        String[] depotNames    = getResources().getStringArray(R.array.depot_names);
        String[] depotContacts = getResources().getStringArray(R.array.depot_contacts);
        // The loop is bounded by depotNames alone. A shorter depot_contacts array throws
        // ArrayIndexOutOfBoundsException, and any extra contacts are dropped.
        for (int i = 0; i < depotNames.length; i++)
        {
            list_bean_depot.add(new Bean_depot(depotNames[i], depotContacts[i]));
        }
        adapter = new CustomAdapter(this, list_bean_depot);
        lvDepot.setAdapter(adapter);

        // search : narrows the list to the depots whose name holds the text
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including clearing the field; the tests show that an
                // empty string gives back every depot.
                adapter.filter(editable.toString());
            }
        });

        // one depot -> its name & contact
        lvDepot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent i = new Intent(DashboardActivity.this, SingleItemViewActivity.class);
                // The row is read from the adapter rather than list_bean_depot because position
                // counts filtered rows: with "kot" typed, position 0 is Rajkot.
                i.putExtra("depot_name", adapter.getItem(position).getDepotName());
                i.putExtra("depot_contact", adapter.getItem(position).getDepotContact());
                startActivity(i);
            }
        });
    }
}
