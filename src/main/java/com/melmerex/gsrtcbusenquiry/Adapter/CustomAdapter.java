/*
 * Feeds a ListView with bus-depot rows showing a name, a contact number and a call button. The
 * constructor keeps the caller's list as the live display list and copies its items into a private
 * backup. filter rebuilds the display list from that backup and notifies the view, so getCount,
 * getItem and getView read the filtered list. The call button dials the row's number once
 * CALL_PHONE is granted; otherwise it asks the hosting DashboardActivity for that permission.
 */
package com.melmerex.gsrtcbusenquiry.Adapter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerex.gsrtcbusenquiry.Bean.Bean_depot;
import com.melmerex.gsrtcbusenquiry.Design.DashboardActivity;
import com.melmerex.gsrtcbusenquiry.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    // list_bean_depot to temprory hold the bus-depotlist & to display them here
    private List<Bean_depot> list_bean_depot;
    // arrayList_bean_depot used as backup of "list_bean_depot" & used in filteration
    private ArrayList<Bean_depot> arrayList_bean_depot;

    /**
     * The list is kept by reference, so filter clears and refills the caller's own list. The
     * backup copied here is the only list filter ever reads.
     */
    public CustomAdapter(Context context, List<Bean_depot> list_bean_depot)
    {
        this.list_bean_depot = list_bean_depot;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.arrayList_bean_depot = new ArrayList<Bean_depot>();
        this.arrayList_bean_depot.addAll(list_bean_depot);
    }

    public class ViewHolder {
        TextView tvDepotName;
        TextView tvDepotID;
        TextView tvContactNo;
        ImageView ivLogo;
        ImageButton ibtnCall;
    }

    @Override
    public int getCount() {
        return list_bean_depot.size();
    }

    @Override
    public Bean_depot getItem(int position) {
        return list_bean_depot.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position in the current filtered list, so the same depot gets a
        // different id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // With no recycled row, a new one is inflated and its holder stored as the tag; otherwise
        // that stored holder is reused.
        if(view == null)
        {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_layout, null);
            // Locate the views in listview_layout.xml
            holder.tvDepotName = view.findViewById(R.id.list_tv_cityname);
            holder.tvContactNo = view.findViewById(R.id.list_tv_contactno);
            holder.tvDepotID   = view.findViewById(R.id.list_tv_depotID);
            holder.ivLogo      = view.findViewById(R.id.list_imageview_logo);
            holder.ibtnCall    = view.findViewById(R.id.list_ibtn_call);
            view.setTag(holder);

        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        // Capture position and set results
        holder.tvDepotName.setText(list_bean_depot.get(position).getDepotName());
        holder.tvContactNo.setText(list_bean_depot.get(position).getDepotContact());

        // annon-class : setOnClickListener of "CallButton"
        holder.ibtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number is read from the row's TextView at tap time, so a recycled row dials
                // whatever depot it currently shows.
                callIntent.setData(Uri.parse("tel:"+holder.tvContactNo.getText()));// to call on that number
                // checking permission to "CALL"
                if ( ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED )
                {
                    int requestCode = 10;
                    // mContext must be a DashboardActivity or this cast throws. No call is placed
                    // on this tap; the result goes to that activity under request code 10, and the
                    // user taps again to dial.
                    ActivityCompat.requestPermissions((DashboardActivity)mContext, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
                }
                else
                {
                    try
                    {
                        mContext.startActivity(callIntent);
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        Toast.makeText(mContext, "yourActivity is not founded", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Returning false leaves the touch unconsumed, so the click listener above still fires
        // after the gray pressed tint is applied and then cleared on release or cancel.
        holder.ibtnCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        view.getBackground().setColorFilter(0xFFA9A9A9, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                }
                return false;
            }
        });
        return view;
    }

    // Filter the list by depot name
    public void filter(String charText) {
        // Both sides are uppercased with the default locale, making the match a case-insensitive
        // substring test: typing "ahm" becomes "AHM", which is contained in "AHMEDABAD", so that
        // depot is kept.
        charText = charText.toUpperCase(Locale.getDefault());
        list_bean_depot.clear();
        // An empty query restores every backed-up depot in its original order.
        if (charText.length() == 0) {
            list_bean_depot.addAll(arrayList_bean_depot);
        }
        else
        {
            for (Bean_depot bd : arrayList_bean_depot)
            {
                if (bd.getDepotName().toUpperCase(Locale.getDefault()).contains(charText))
                {
                    list_bean_depot.add(bd);
                }
            }
        }
        // Without this notification the ListView keeps drawing the old rows and count.
        notifyDataSetChanged();
    }
}
