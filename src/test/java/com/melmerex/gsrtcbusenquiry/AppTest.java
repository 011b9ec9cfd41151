/*
 * Robolectric tests that drive the app as a user would. Each test clicks a button in
 * MainDashboardActivity, takes the intent the click started, builds that activity from the intent
 * and checks its views or the intents it starts. JUnit makes a fresh instance, and so a fresh main
 * activity, for every test method. The depot tests depend on the depot_names and depot_contacts
 * resources holding the six depots, the order and the numbers asserted here.
 */
package com.melmerex.gsrtcbusenquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.melmerex.gsrtcbusenquiry.Design.BookingActivity;
import com.melmerex.gsrtcbusenquiry.Design.DashboardActivity;
import com.melmerex.gsrtcbusenquiry.Design.MainDashboardActivity;
import com.melmerex.gsrtcbusenquiry.Design.SingleItemViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, reached from MainDashboardActivity as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() runs the activity through its lifecycle up to visible, so its views and click
     * listeners are ready.
     */
    private final MainDashboardActivity main =
            Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
    /**
     * Set only by openDepots; it stays null in tests that never call it.
     */
    private DashboardActivity depots;

    /** Builds the activity that a tap in another one started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the next intent this activity started; if nothing was started it is null, and the
        // next line throws rather than failing an assertion.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Passing the started intent on lets its extras reach the new activity's onCreate, which
        // SingleItemViewActivity relies on.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private ListView openDepots() {
        main.findViewById(R.id.btn_bus_enquiry).performClick();
        depots = open(main, DashboardActivity.class);
        return depots.findViewById(R.id.lv_depot);
    }

    /**
     * Works for buttons too, since Button extends TextView; any other view type throws
     * ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheDashboardWithItsButtonsAndBanner() {
        View root = main.findViewById(android.R.id.content);
        assertEquals("Bus Enquiry", text(root, R.id.btn_bus_enquiry));
        assertEquals("Online Booking", text(root, R.id.btn_online_booking));
        assertEquals("More Apps", text(root, R.id.btn_more_apps));
        assertNotNull((AdView) main.findViewById(R.id.adView_main_dashboard));
    }

    @Test
    public void onlineBookingLoadsTheBookingSite() {
        main.findViewById(R.id.btn_online_booking).performClick();
        BookingActivity booking = open(main, BookingActivity.class);
        assertEquals("https://gsrtc.in/", shadowOf((WebView) booking.findViewById(R.id.wv_booking)).getLastLoadedUrl());
    }

    @Test
    public void moreAppsViewsTheMakersStorePage() {
        main.findViewById(R.id.btn_more_apps).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en", started.getDataString());
    }

    @Test
    public void busEnquiryListsEveryDepotWithItsNumber() {
        ListView list = openDepots();
        String[] names = depots.getResources().getStringArray(R.array.depot_names);
        // Nothing is typed yet, so the adapter holds every depot from the resources.
        assertEquals(names.length, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row; index 2 needs at least three
        // depots.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(names[2], text(row, R.id.list_tv_cityname));
        assertEquals(depots.getResources().getStringArray(R.array.depot_contacts)[2], text(row, R.id.list_tv_contactno));
    }

    @Test
    public void searchNarrowsByNameInAnyCaseAndAnEmptyFieldShowsAll() {
        ListView list = openDepots();
        EditText search = depots.findViewById(R.id.et_search);
        // Upper-case "ODAR" matching "Vadodara" shows that the filter ignores case; a count of 1
        // means no other depot name holds it.
        search.setText("ODAR");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Vadodara", text(list.getAdapter().getView(0, null, list), R.id.list_tv_cityname));
        search.setText("");
        // Six is the full number of depots in the resources.
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void aRowOpensThatDepot() {
        ListView list = openDepots();
        ((EditText) depots.findViewById(R.id.et_search)).setText("kot");
        // Clicks the first row of the filtered list, Rajkot, which shows that the click reads the
        // filtered adapter.
        shadowOf(list).performItemClick(0);
        View single = open(depots, SingleItemViewActivity.class).findViewById(android.R.id.content);
        assertEquals("Rajkot", text(single, R.id.list_tv_cityname));
        assertEquals("02810000000", text(single, R.id.list_tv_contactno));
    }

    @Test
    public void callButtonGreysWhilePressedAsksPermissionThenCallsThatRowsNumber() {
        ListView list = openDepots();
        View call = list.getAdapter().getView(1, null, list).findViewById(R.id.list_ibtn_call);
        ShadowApplication app = shadowOf(depots.getApplication());

        // greys while pressed only; the tint lands on the background's layer
        LayerDrawable background = (LayerDrawable) call.getBackground();
        // The arguments are downTime, eventTime, action, x, y and metaState; only the action
        // matters here.
        call.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(background.getDrawable(0).getColorFilter());
        call.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertNull(background.getDrawable(0).getColorFilter());

        app.denyPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        PermissionsRequest asked = shadowOf(depots).getLastRequestedPermission();
        // The click must ask with request code 10.
        assertEquals(10, asked.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(depots).getNextStartedActivity().getAction());

        // Once granted, the same click starts a call to row 1's number instead of asking.
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        Intent started = shadowOf(depots).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals("tel:02650000000", started.getDataString());

        // From here startActivity throws ActivityNotFoundException when no activity resolves the
        // intent; the click is expected to catch it and show this toast.
        app.checkActivities(true);
        call.performClick();
        assertEquals("yourActivity is not founded", ShadowToast.getTextOfLatestToast());
    }
}
