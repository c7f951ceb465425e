/*
 * Runs the app's home screen. It first shows R.layout.main, then two seconds later swaps in the
 * spahome_nav layout, sets up the drawer and runs init. init starts DownloadPhoneNumber, which
 * fetches the salon data off the UI thread and fills static fields, saved preferences and the
 * Globals module and social lists. Its onPostExecute then requests location permissions, starts
 * the hours task and replays the launch intent through onNewIntent, so alertDialog can map a
 * notification payload to a screen. Home tiles, drawer items and toolbar buttons route to other
 * screens, mostly through the internet-checked startActivity(Class) or the static dyService. Many
 * routes share Globals state such as LOGIN_TYPE and the saved slc_id, which decides between the
 * target screen and a login screen.
 */
package com.fenvarix.salononeeightzerozero;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import com.estimote.coresdk.scanning.scheduling.SystemAlarmManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.mindorks.placeholderview.PlaceHolderView;
import com.fenvarix.beaconlib.BeaconTracker;
import com.fenvarix.salononeeightzerozero.appointments.AppointmentList;
import com.fenvarix.salononeeightzerozero.async.GetSalonHours;
import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.constants.ModuleModel;
import com.fenvarix.salononeeightzerozero.constants.SocialModel;
import com.fenvarix.salononeeightzerozero.customviews.CustomDialog;
import com.fenvarix.salononeeightzerozero.customviews.CustomProgressDialog;
import com.fenvarix.salononeeightzerozero.databinding.SpahomeNavBinding;
import com.fenvarix.salononeeightzerozero.events.EventsList;
import com.fenvarix.salononeeightzerozero.footer.HomeFooter;
import com.fenvarix.salononeeightzerozero.gallery.Gallery;
import com.fenvarix.salononeeightzerozero.geofence.GeofenceReceiver;
import com.fenvarix.salononeeightzerozero.giftcards.GiftcardMain;
import com.fenvarix.salononeeightzerozero.helpers.LocationActivity;
import com.fenvarix.salononeeightzerozero.imagegallery.ImageAlbum;
import com.fenvarix.salononeeightzerozero.integration.BookLogin;
import com.fenvarix.salononeeightzerozero.integration.ConfirmAppts;
import com.fenvarix.salononeeightzerozero.integration.CustomLogin;
import com.fenvarix.salononeeightzerozero.integration.MillList;
import com.fenvarix.salononeeightzerozero.lottery.ScratchOff;
import com.fenvarix.salononeeightzerozero.loyalty.LoyaltyRegister;
import com.fenvarix.salononeeightzerozero.modules.Menu;
import com.fenvarix.salononeeightzerozero.modules.Specials;
import com.fenvarix.salononeeightzerozero.newbookonline.ScrollService;
import com.fenvarix.salononeeightzerozero.refer.ReferMain;
import com.fenvarix.salononeeightzerozero.refer.ReferMain2;
import com.fenvarix.salononeeightzerozero.reviews.ReviewDetail;
import com.fenvarix.salononeeightzerozero.reviews.ReviewsList;
import com.fenvarix.salononeeightzerozero.webview.WebviewLoad;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onDrawerItemClick compares its argument only against drawable resource ids, so a drawer item
 * takes action only when the callback passes back its icon id rather than its 0 to 2 index.
 */
public class SpaHomeNav extends LocationActivity implements DrawerMenuItem.DrawerCallBack {

    private final static int NO_FLAGS = 0;
    private static final int MULTI_ALARM_RC = 1;
    /**
     * dynListItems and dynListvalues are parallel lists: index i of each holds the name and id of
     * the same module. They are static, so dyService and its chooser listener read the same
     * copies.
     */
    static List<String> dynListItems = new ArrayList<>();
    static List<Integer> dynListvalues = new ArrayList<>();
    /**
     * Set from config_phone in onPostExecute. It stays null when the download or parse fails
     * before that key is read.
     */
    public static String phonenumber;
    public static int onlineBookingDesignType;
    public static boolean is_spa_home_visible;
    /**
     * These defaults hold until doInBackground overwrites them with salon_latitude and
     * salon_longitude from the download.
     */
    public static String lat = "41.9179465";
    public static String lon = "-87.6589457";
    /**
     * Filled from salon_code by doInBackground.
     */
    public static String amexcode = "";
    /**
     * Filled from config_emailid by doInBackground.
     */
    public static String emailString = "";
    public static int show_cancel = 0;
    public static int show_appt = 0;
    public static int datePicker = 0;
    TextView badgeApptCount;
    ImageView dots;
    ImageButton fbLink;
    ImageButton giftcards;
    Handler handler;
    LinearLayout homebg;
    ImageView ic1;
    ImageView ic10;
    ImageView ic11;
    ImageView ic12;
    ImageView ic2;
    ImageView ic3;
    ImageView ic4;
    ImageView ic5;
    ImageView ic6;
    ImageView ic7;
    ImageView ic8;
    ImageView ic9;
    ImageButton imgButton;
    ImageButton instagram;
    List<String> list;
    List<Integer> listImg;
    AsyncTask<Void, Void, Void> mRegisterTask;
    String msg;
    SpahomeNavBinding spahomenavbinding;
    CustomProgressDialog pd;
    GeofenceReceiver geoReceiver;
    BroadcastReceiver pushPopsReceiver;
    /**
     * Array form of listItems, handed to the social chooser in multiSocial.
     */
    CharSequence[] charSequenceItems;
    ImageButton shar;
    ImageButton share;
    ViewSwitcher switcher;
    LinearLayout topbg;
    ImageButton twitter;
    String type;
    VideoView vv;
    /**
     * Holds the last value read from the "slc_id" preference. A non-blank value sends account,
     * referral, appointment and booking flows straight to their screens; a blank one sends them to
     * a login screen through Appts.
     */
    String slcidStr = "";
    //==============MULTIMENU=================//
    List<String> listItems = new ArrayList<>();
    /**
     * Parallel to listItems: the same index gives a social title and its URL. multiSocial rebuilds
     * both before showing its chooser, and the click listener reads them later.
     */
    List<String> listvalues = new ArrayList<>();
    /**
     * dynType is static and is read by the chooser's click listener after dyService has returned.
     * Another dyService call before the click changes which branch the click takes.
     */
    static String dynType = "";
    /**
     * Array copy of dynListItems, used as the chooser rows in dyService; reset to null at the
     * start of each call.
     */
    static CharSequence[] dynCharSequenceItems; //dynamic
    private static final int MY_PERMISSIONS_REQUEST_LOCATION_ACCESS = 99;
    private static final int PERMISSION_REQUEST_CODE = 1;

    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    private PlaceHolderView mGalleryView;
    private Toolbar mToolbar;
    private LinearLayout home_layout;
    private String loyaltyLoginType = "";
    private ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity in SpaHome's static ctx field so code there can use it as a
        // Context.
        SpaHome.ctx = this;

        // This first layout is only shown for the first two seconds; the runnable below replaces
        // it.
        DataBindingUtil.setContentView(this, R.layout.main);
        // Every view lookup, the drawer setup and init happen inside this delayed runnable. Until
        // it runs, fields such as mDrawer, mDrawerView and badgeCount are still null, and
        // spahomenavbinding stays null.
        new Handler().postDelayed(new Runnable() {

            // Using handler with postDelayed called runnable run method

            @Override
            public void run() {
                spahomenavbinding = DataBindingUtil.setContentView(SpaHomeNav.this, R.layout.spahome_nav);
                mDrawer = (DrawerLayout) findViewById(R.id.drawerLayout);
                mDrawerView = (PlaceHolderView) findViewById(R.id.drawerView);
                mToolbar = (Toolbar) findViewById(R.id.toolbar);
                // Binds this activity as the handler object for both the toolbar's included layout
                // and the main layout, so the layout's click bindings can call methods such as
                // onMenuClick and onCallClick.
                spahomenavbinding.toolbar.setSpaHomeNav(SpaHomeNav.this);
                spahomenavbinding.setSpaHomeNav(SpaHomeNav.this);
                mGalleryView = (PlaceHolderView) findViewById(R.id.galleryView);

                // badgeCount must be assigned before init runs, because init calls
                // enableMessageCount, which writes to it.
                badgeCount = (TextView) findViewById(R.id.badgecount);
                // A count of zero hides the appointment badge at startup.
                showApptBadge(0);

                // Installs a VM policy built with no options, so no VM-level StrictMode checks are
                // set.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                setupDrawer();
                init();
            }
        }, 2000);

        // Runs right away, without waiting for the delayed layout swap.
        disableEstimoteBroadCastReceiver();

        // Fetches the Firebase instance token asynchronously. The success listener is tied to this
        // activity, so it is not delivered after the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        final String newToken = instanceIdResult.getToken();
                        Utils.log(SpaHomeNav.this, "newToken : " + newToken);
                        // The token is kept in Globals.RegistrationId whether or not it can be
                        // sent below.
                        Globals.RegistrationId = newToken;

                        // When online, the token is registered by putting it in the URL path
                        // between PUSH_TOKEN and "/2/", with the device id sent as uniqueAddress.
                        // The response is only logged, and no retry follows a failure.
                        if (Globals.haveInternet(SpaHomeNav.this)) {
                            HashMap<String, String> mapParams = new HashMap<>();
                            mapParams.put("uniqueAddress", Globals.getDeviceId(SpaHomeNav.this));

                            Utils.makeServiceCall(SpaHomeNav.this, Globals.PUSH_TOKEN
                                            + newToken + "/2/", mapParams,
                                    new ServiceResponseListener() {
                                        @Override
                                        public void onServiceResponse(String response) {
                                            Utils.log(SpaHomeNav.this, "onSuccess() :: response : " + response);
                                        }
                                    });
                        }
                    }
                });

        // The action is the package name plus ".pushpops". Each broadcast reruns init, which
        // starts another full download and reapplies the message badge. Before the delayed
        // layout swap the footer is not there yet; the init that the swap runs does that work.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushPopsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Utils.log(this, "LB SpaHome Triggered.");
                if (spahomenavbinding != null)
                    init();
            }
        }, new IntentFilter(getPackageName() + ".pushpops"));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance that onCreate stored in pushPopsReceiver; without
        // this the local broadcast manager would keep a reference to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushPopsReceiver);
        super.onDestroy();
    }

    /**
     * Disables the beacon SDK's alarm receiver component through the package manager. The setting
     * persists across launches, and DONT_KILL_APP keeps the running process alive while the
     * component state changes.
     */
    private void disableEstimoteBroadCastReceiver() {
        ComponentName component = new ComponentName(this, SystemAlarmManager.AlarmBroadcastReceiver.class);
        getPackageManager().setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        Utils.log(this, "Cancelled SystemAlarmManager.AlarmBroadcastReceiver");
    }

    /**
     * message and type come from getIntent(). When offline, the alert from
     * showIosAlertAndGoBack replaces the download. The message badge is applied either way.
     */
    void init() {
        String msg = getIntent().getStringExtra("message");
        String type = getIntent().getStringExtra("type");
        // findViewById returns the footer only after the spahome_nav layout is set, so init must
        // run after the delayed swap or this line fails on a null footer.
        HomeFooter homeFooter = (HomeFooter) findViewById(R.id.layoutFooter);
        homeFooter.setActivity(SpaHomeNav.this);

        if (!Globals.haveInternet(SpaHomeNav.this)) {
            Utils.showIosAlertAndGoBack(SpaHomeNav.this,
                    getString(R.string.app_name),
                    "Please Check Your Internet Connection."
            );
        } else {
            // A fresh task is created on each call because an AsyncTask instance can execute only
            // once. Repeated init calls therefore each start a separate download.
            DownloadPhoneNumber downloadPhoneNumber = new DownloadPhoneNumber(type, msg);
            downloadPhoneNumber.execute();
        }

        // The unread count is stored as a string preference and passed through unchanged to
        // enableMessageCount.
        String msgCount = Globals.loadPreferences(SpaHomeNav.this, "PUSH_MESSAGE_COUNT");
        enableMessageCount(msgCount);
    }

    private void setupDrawer() {
        // The header's click handler closes the drawer. The three items pass both an index and an
        // icon id, and onDrawerItemClick matches on the icon id.
        mDrawerView.addView(new DrawerHeader(view -> mDrawer.closeDrawer(Gravity.LEFT)))
                .addView(new DrawerMenuItem(getApplicationContext(), 0, R.drawable.ic_1, "Account", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 1, R.drawable.ic_2, "Before/After", this))
                .addView(new DrawerMenuItem(getApplicationContext(), 2, R.drawable.ic_3, "Call Us", this));
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.opendrawer, R.string.closedrawer) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

        };
        // With the built-in drawer indicator turned off, the drawer opens and closes through
        // onMenuClick instead. The toggle is still attached as a listener so the drawer state
        // stays in sync.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    TextView badgeCount;

    /**
     * Empty or exactly "0" shows the plain circle with no text. Any other string shows the red
     * circle with the string as given: "3" shows 3, and "00" also shows red because only the exact
     * string "0" counts as zero. Exceptions are printed and ignored.
     */
    void enableMessageCount(final String count) {
        Globals.log(SpaHomeNav.this, "count val : " + count);
        try {
            if (!TextUtils.isEmpty(count) && !count.equals("0")) {
                badgeCount.setBackgroundResource(R.drawable.notificationcircle_red);
                badgeCount.setText(count);
            } else {
                badgeCount.setBackgroundResource(R.drawable.notificationcircle);
                badgeCount.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The update is posted to the UI thread, so callers on background threads can use it. A count
     * above zero shows the number ("2" for 2); zero or negative hides the badge, and any exception
     * is printed and ignored.
     */
    void showApptBadge(final int apptBadgeCount) {
        Globals.log(SpaHomeNav.this, "apptBadgeCount: " + apptBadgeCount);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (apptBadgeCount > 0) {
                        if (apptBadgeCount > 0) {
                            badgeApptCount.setVisibility(View.VISIBLE);
                            badgeApptCount.setText(apptBadgeCount + "");
                        } else {
                            badgeApptCount.setVisibility(View.GONE);

                        }
                    } else {
                        badgeApptCount.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void checkAppt() {
        // Sets the AppointmentList.shouldShowAlert flag before the launch, so the list screen sees
        // it when it starts. The launch itself needs a connection, because it goes through
        // startActivity(Class).
        AppointmentList.shouldShowAlert = 1;
        startActivity(AppointmentList.class);
    }

    public void onAccountClick() {
        // With integration enabled, the account path goes through login and slc_id checks in
        // account(); otherwise it opens the appointment list directly.
        if (Globals.IS_INTEGRATION_ENABLED == 1) {
            account();
        } else {
            checkAppt();
        }
    }

    public void onMessageClick() {
        messages(SpaHomeNav.this);
    }

    public void onSocialClick() {
        multiSocial();
    }

    public void onHoursClick() {
        hours();
    }

    public void onDirClick() {
        directions();
    }

    public void onCallClick() {
        callUs();
    }

    public void onShareClick() {
        share(SpaHomeNav.this);
    }

    public void callUs() {
        Call call = new Call();
        call.call(SpaHomeNav.this);
    }

    /**
     * Static so any screen can offer the share sheet with its own Context. The text links to the
     * store page for this package name; when SpaHome.isKindleFire() is true, it uses the
     * AMAZON_SHARE link base instead of PLAY_STORE_SHARE.
     */
    public static void share(final Context context) {
        //======================Start Android app=======================//
        String p_shareString = "Hi,\n\n" + "Check out the " + Globals.SALON_NAME + " mobile app!" + "\n\n" + " You can download it from" + "\n\n" + Globals.PLAY_STORE_SHARE + context.getPackageName(); //std package name
        String shareString;
        //========================Start Amazon app=============================//
        if (!SpaHome.isKindleFire()) {
            shareString = p_shareString;
        } else { //amazon package name
            shareString = "Hi,\n\n" + "Check out the " + Globals.SALON_NAME + " mobile app!" + "\n\n" + " You can download it from" + "\n\n" + Globals.AMAZON_SHARE + context.getPackageName();
        }
        //=========================End Amazon app===============================//

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Globals.SALON_NAME);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareString);
        // Wrapping in a chooser shows the "Share via" picker each time instead of letting a
        // default app take the intent.
        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    void directions() {
        startActivity(DirectionsHome.class);
    }

    void hours() {
        startActivity(Hours.class);
    }

    /**
     * Rebuilds the title and URL lists from Globals.socialmodels, which doInBackground fills from
     * the social_media object in key order. An empty list shows a "Not found" alert instead of a
     * chooser. Picking row i opens listvalues[i] in WebviewLoad, with listItems[i] as its title.
     */
    void multiSocial() {
        listItems.clear();
        listvalues.clear();
        charSequenceItems = null;
        for (int i = 0; i < Globals.socialmodels.size(); i++) {
            String s = Globals.socialmodels.get(i).getTitle();
            String u = Globals.socialmodels.get(i).getUrl();
            listItems.add(s);
            listvalues.add(u);
        }
        charSequenceItems = listItems.toArray(new CharSequence[listItems.size()]);
        Log.d("size", "" + charSequenceItems.length);
        if (charSequenceItems.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SpaHomeNav.this);
            builder.setTitle("Choose an option to continue");
            builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    loadUrlInWebView(SpaHomeNav.this, listItems.get(item), listvalues.get(item));
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            Utils.showIosAlert(SpaHomeNav.this, "Social", "Not found");
        }
    }

    public void onMenuClick() {
        // Toggles the left drawer; this is the only open path here because the toggle's own
        // indicator is disabled in setupDrawer.
        if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
            mDrawer.closeDrawer(Gravity.LEFT);
        } else {
            mDrawer.openDrawer(Gravity.LEFT);
        }
        Globals.log(SpaHomeNav.this, " OnMenu Clicked :: ");
    }

    void confirmAppts() {
        startActivity(ConfirmAppts.class);
    }

    void account() {
        // LOGIN_TYPE and isAccorReferorCheckin are set before branching so that whichever screen
        // opens next sees the account context.
        Globals.LOGIN_TYPE = 1;
        Globals.isAccorReferorCheckin = 1;
        slcidStr = Globals.loadPreferences(SpaHomeNav.this, "slc_id");
        Globals.log("slcidStr : " + slcidStr);
        // trim makes a whitespace-only slc_id count as blank. For example, " " still goes to the
        // login screen through Appts.
        if (slcidStr.trim().length() > 0) {
            confirmAppts();
        } else {
            Appts();
        }
    }

    /**
     * Picks BookLogin when LOGIN_SCREEN_TYPE is 1 and CustomLogin for any other value. Callers set
     * LOGIN_TYPE first, which tells the login screen what flow it is serving.
     */
    void Appts() {
        if (Globals.LOGIN_SCREEN_TYPE == 1) {
            startActivity(BookLogin.class);
        } else {
            startActivity(CustomLogin.class);
        }
    }

    void messages(Context cont) {
        startActivity(Messages.class);
    }

    /**
     * Overload used by the screen openers in this class: it launches cls only when
     * Globals.haveInternet is true and otherwise shows a connection alert without starting
     * anything.
     */
    void startActivity(Class cls) {
        if (Globals.haveInternet(SpaHomeNav.this)) {
            startActivity(new Intent(SpaHomeNav.this, cls));
        } else {
            Utils.showIosAlert(SpaHomeNav.this, "", "Please check your internet connection.");
        }
    }

    public void onClick(View v) {
        // Maps each home tile's view id to its action. Events, Staff, Specials, Service and
        // Gallery go through dyService with the matching Globals module list.
        switch (v.getId()) {
            case R.id.ic10:
                loyalty();
                break;
            case R.id.ic11:
                reviews();
                break;
            case R.id.ic12:
                lottery();
                break;
            case R.id.ic6:
                dyService(SpaHomeNav.this, "Events", Globals.events);
                break;
            case R.id.ic2:
                dyService(SpaHomeNav.this, "Staff", Globals.staff2);
                break;
            case R.id.ic3:
                aboutUs();
                break;
            case R.id.ic4:
                dyService(SpaHomeNav.this, "Specials", Globals.specials);
                break;
            case R.id.ic5:
                dyService(SpaHomeNav.this, "Service", Globals.menu);
                break;
            case R.id.ic7:
                giftCards();
                break;
            case R.id.ic8:
                dyService(SpaHomeNav.this, "Gallery", Globals.gallery);
                break;
            case R.id.ic1:
                // The booking tile first shows a notice. Only its Ok button starts Globals.appts,
                // after a fresh connection check; the Cancel handler takes no action.
                CustomDialog customDialog = new CustomDialog(SpaHomeNav.this)
                        .message("NAIL, WAX and SPRAY TAN services are currently available for online booking." +
                                " For all HAIR and MAKEUP services, please submit a request and our reception team will contact " +
                                "you to confirm or alter your appointment as soon as possible")
                        .positiveButton("Ok", new CustomDialog.OnPositiveButtonClick() {
                            @Override
                            public void positiveButtonClick(CustomDialog dialog) {
                                if (Globals.haveInternet(SpaHomeNav.this)) {
                                    Globals.appts(SpaHomeNav.this, SpaHomeNav.this, SpaHomeNav.this,
                                            true, "", "", "");
                                } else {
                                    Utils.showIosAlert(SpaHomeNav.this,
                                            "", "Please check your internet connection."
                                    );
                                }
                            }
                        })
                        .negativeButton("Cancel", new CustomDialog.OnNegativeButtonClick() {
                            @Override
                            public void negativeButtonClick(CustomDialog dialog) {
                            }
                        });
                customDialog.show();
                break;
            case R.id.ic9:
                dynamicreferrals();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDrawerItemClick(int position) {
        // Cases compare against drawable ids, matching the icon passed to each DrawerMenuItem. An
        // unmatched value does nothing here, but the drawer is closed in every case.
        switch (position) {
            case R.drawable.ic_1:
                if (Globals.IS_INTEGRATION_ENABLED == 1) {
                    account();
                } else {
                    checkAppt();
                }
                break;
            case R.drawable.ic_2:
                beforeNAfter();
                break;
            case R.drawable.ic_3:
                callUs();
                break;
        }
        mDrawer.closeDrawer(Gravity.LEFT);
    }

    //======================Start Dynamic DrawerMenu===========================//
    static void dyService(final Context context, final String type, List<ModuleModel> servmodelList) {
        // Shared static state is reset on each call, so the chooser always reflects the list
        // passed in. Globals.fromApptorMenu is set to true for every call, including ones that
        // find nothing.
        dynType = type;
        Globals.fromApptorMenu = true;
        dynListItems.clear();
        dynListvalues.clear();
        dynCharSequenceItems = null;
        for (int i = 0; i < servmodelList.size(); i++) {
            String s = servmodelList.get(i).getModule_name();
            int u = servmodelList.get(i).getModule_id();
            dynListItems.add(s);
            dynListvalues.add(u);
        }
        // Zero modules shows a "Not found" alert titled with the type; this cast requires the
        // context to be an Activity. Exactly one module opens it directly without a chooser, and
        // two or more show a chooser.
        if (dynListItems.size() > 0) {
            dynCharSequenceItems = dynListItems.toArray(new CharSequence[dynListItems.size()]);
            Log.d("size", "" + dynCharSequenceItems.length);
            if (dynCharSequenceItems.length > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Choose an option to continue");
                // Routes by type: Service opens Menu, Gallery opens gallery(), Events opens
                // EventsList, Staff opens staff(), and Specials opens Specials, passing the picked
                // name and id. Any other type string makes the click do nothing.
                builder.setItems(dynCharSequenceItems, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (dynType.equals("Service")) {
                            context.startActivity(new Intent(context, Menu.class).putExtra("title", dynListItems.get(item).toString()).putExtra("module_id", dynListvalues.get(item)));
                        } else if (dynType.equals("Gallery")) {
                            gallery(dynListItems.get(item).toString(), context, dynListvalues.get(item));
                        } else if (dynType.equals("Events")) {
                            context.startActivity(new Intent(context, EventsList.class).putExtra("title", dynListItems.get(item).toString()).putExtra("module_id", dynListvalues.get(item)).putExtra("salon_id", Globals.SALON_ID));
                        } else if (dynType.equals("Staff")) {
                            Log.d("size", "" + String.valueOf(dynListvalues.get(item)));
                            staff(context, dynListvalues.get(item), 0);
                        } else if (dynType.equals("Specials")) {
                            context.startActivity(new Intent(context, Specials.class).putExtra("title", dynListItems.get(item).toString()).putExtra("module_id", dynListvalues.get(item)).putExtra("salon_id", Globals.SALON_ID));
                        }
                    }
                });
                // A failure while creating or showing the dialog is printed and ignored, so the
                // call returns without opening anything.
                try {
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Single-module path with the same routing as the chooser, using index 0. For
                // example, a Specials list with one entry (id 5, name "Spring") opens Specials
                // titled "Spring" with module_id 5.
                if (dynType.equals("Service")) {
                    context.startActivity(new Intent(context, Menu.class).putExtra("title", dynListItems.get(0).toString()).putExtra("module_id", dynListvalues.get(0)));
                } else if (dynType.equals("Gallery")) {
                    gallery(dynListItems.get(0).toString(), context, dynListvalues.get(0));
                } else if (dynType.equals("Events")) {
                    context.startActivity(new Intent(context, EventsList.class).putExtra("title", dynListItems.get(0).toString()).putExtra("module_id", dynListvalues.get(0)).putExtra("salon_id", Globals.SALON_ID));
                } else if (dynType.equals("Staff")) {
                    Log.d("size", "" + String.valueOf(dynListvalues.get(0)));
                    staff(context, dynListvalues.get(0), 0);
                } else if (dynType.equals("Specials")) {
                    context.startActivity(new Intent(context, Specials.class).putExtra("title", dynListItems.get(0).toString()).putExtra("module_id", dynListvalues.get(0)).putExtra("salon_id", Globals.SALON_ID));
                }
            }
        } else {
            Utils.showIosAlert((Activity) context, dynType, "Not found");
        }
    }

    void aboutUs() {
        startActivity(AboutUs.class);
    }

    void beforeNAfter() {
        startActivity(ImageAlbum.class);
    }

    void lottery() {
        startActivity(ScratchOff.class);
    }

    void reviews() {
        startActivity(ReviewsList.class);
    }

    public void loadUrlInWebView(Context context, String url_heading, String url_string) {
        //=======================Start ULR Webview===========================//
        Intent webIntent = new Intent(context, WebviewLoad.class);
        webIntent.putExtra("title", url_heading);
        webIntent.putExtra("url", url_string);
        context.startActivity(webIntent);
    }

    //=======================Start Giftcard==================================//
    void giftCards() {
        String giftcardurl = Globals.loadPreferences(this, "giftcard_url");
        // The giftcard_url preference is saved from gift_card_url by doInBackground. When it is
        // non-empty, the card page opens in the web view; otherwise the native GiftcardMain screen
        // opens.
        if (giftcardurl.length() > 0) {
            loadUrlInWebView(this, "Gift Cards", giftcardurl);
        } else {
            startActivity(GiftcardMain.class);
        }
    }

    void dynamicreferrals() {
        // Compares the saved referrals_type case-insensitively. A value other than Referrals2 or
        // Referrals makes the tile do nothing.
        if (Utils.loadPreferences(this, "referrals_type").equalsIgnoreCase("Referrals2")) {
            referFriend2();
        } else if (Utils.loadPreferences(this, "referrals_type").equalsIgnoreCase("Referrals")) {
            referFriend();
        }
    }

    void referFriend() {
        startActivity(ReferMain.class);
    }

    void referFriend2() {
        // These flags are set before the slc_id check so that a login screen reached through Appts
        // serves the referral flow.
        Globals.LOGIN_TYPE = 2;
        Globals.isAccorReferorCheckin = 2;
        slcidStr = Globals.loadPreferences(SpaHomeNav.this, "slc_id");
        if (slcidStr.trim().length() > 0) {
            startActivity(ReferMain2.class);
        } else {
            Appts();
        }
    }

    public void loyalty() {
        startActivity(LoyaltyRegister.class);
    }

    //==========================start intents==========================//
    static void gallery(String s, Context context, int id) {
        //check network.
        if (Globals.haveInternet(context)) {
            // Static so dyService can reach it without an instance. Offline, it shows an alert,
            // which needs the context to be an Activity.
            Intent in = new Intent(context, Gallery.class);
            in.putExtra("galName", s);
            in.putExtra("fromgal", true);
            in.putExtra("module_id", id);
            context.startActivity(in);
        } else {
            Utils.showIosAlert((Activity) context, "", "Please check your internet connection.");
        }
    }

    static void staff(Context context, int id, int isdy) {
        //check network.
        if (Globals.haveInternet(context)) {
            // Opens the staff list for the picked module id, with title "Staff", an empty slc_id
            // and fromTeamMenu set.
            Intent intent = new Intent(context, Staff2List.class);
            intent.putExtra("title", "Staff");
            intent.putExtra("slc_id", "");
            intent.putExtra("module_id", id);
            intent.putExtra("fromTeamMenu", true);
            context.startActivity(intent);
        } else {
            Utils.showIosAlert((Activity) context, "", "Please check your internet connection.");
        }
    }

    /**
     * Lifecycle: onPreExecute shows a non-cancelable progress dialog and clears the social and
     * review lists. doInBackground downloads and parses the data on a worker thread. onPostExecute
     * runs on the UI thread and finishes setup. txt is written in the background and read
     * afterwards.
     */
    public class DownloadPhoneNumber extends AsyncTask<Void, Integer, Boolean> {

        ProgressDialog pd;
        String txt;
        boolean callLastMinWs;
        String type;
        String msg;

        DownloadPhoneNumber(String type, String msg) {
            this.type = type;
            this.msg = msg;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                // Wrapped so that a failure to cancel the dialog does not skip the setup steps
                // that follow.
                pd.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpaHomeNav.phonenumber = txt;

            // The GOTO_SPECIALS extra is checked only after the download, so dyService sees the
            // freshly parsed Globals.specials list.
            if (getIntent().getBooleanExtra("GOTO_SPECIALS", false)) {
                dyService(SpaHomeNav.this, "Specials", Globals.specials);
            }

            // Tracking is keyed by the salon id as a string.
            BeaconTracker.getInstance(SpaHomeNav.this, String.valueOf(Globals.SALON_ID))
                    .enableSpecialBeacon(true);

            // Asks for coarse and fine location. Geofences are configured only in the granted
            // callback, which also sets phonenumber again.
            requestDynamicPermissions(new DynamicPermissionsActivity.DynamicPermissionsListener() {
                @Override
                public void addRequiredPermissions(LinkedHashSet<String> requiredPermissions) {
                    requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }

                @Override
                public void onRequestedPermissionsGranted() {
                    SpaHomeNav.phonenumber = txt;
                    Globals.setGeofenceSettings(SpaHomeNav.this);
                }
            });

            Globals.log(SpaHomeNav.this, "DownloadPhoneNumber :: type : " + type);
            GetSalonHours hours = new GetSalonHours(SpaHomeNav.this);
            hours.execute();

            // Runs last, so notification handling happens after the downloaded values and
            // preferences are in place.
            pushmethod();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pd = new CustomProgressDialog(SpaHomeNav.this);
                pd.setCancelable(false);
                pd.setMessage("Loading...");
                // Skipping show on a finishing activity avoids showing a dialog on a window that
                // is going away.
                if (!isFinishing())
                    pd.show();

                // The parse appends to these lists, so without clearing them each init would add a
                // second copy of every social and review entry.
                Globals.socialmodels.clear();
                Globals.reviewsmodels.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Data is fetched from Globals.ALL_SALON_DATA. If the text is not a JSON object, the
            // JSONException below is printed and nothing in this method is stored.
            String html = ServerMethod.getSourceCode(Globals.ALL_SALON_DATA);
            System.out.println("SalonInfo" + Globals.ALL_SALON_DATA);
            try {
                JSONObject jObj = new JSONObject(html);
                // getString throws on a missing key. The first missing top-level key ends the
                // parse, and values after it keep their old contents.
                txt = jObj.getString("config_phone");

                emailString = jObj.getString("config_emailid");
                Globals.savePreferences(SpaHomeNav.this, "hours", jObj.getString("config_hours"));
                SpaHomeNav.lat = jObj.getString("salon_latitude");
                SpaHomeNav.lon = jObj.getString("salon_longitude");
                amexcode = jObj.getString("salon_code");

                try {
                    // social_media is read as its JSON text and parsed again. Each key becomes a
                    // title and each value a URL. A failure here only empties this block, and
                    // parsing goes on.
                    JSONObject jObj2 = new JSONObject(jObj.getString("social_media"));
                    Iterator<String> iter2 = jObj2.keys();
                    while (iter2.hasNext()) {
                        SocialModel model2 = new SocialModel();
                        String key2 = iter2.next();
                        String value2 = jObj2.getString(key2);

                        model2.setTitle(key2);
                        model2.setUrl(value2);
                        Globals.socialmodels.add(model2);
                    }
                } catch (Exception e) {

                }

                try {
                    // Reviews is parsed the same way into Globals.reviewsmodels, in its own try so
                    // a missing or malformed Reviews entry does not stop the rest.
                    JSONObject jObj3 = new JSONObject(jObj.getString("Reviews"));
                    Iterator<String> iter3 = jObj3.keys();
                    while (iter3.hasNext()) {
                        SocialModel model3 = new SocialModel();
                        String key3 = iter3.next();
                        String value3 = jObj3.getString(key3);

                        model3.setTitle(key3);
                        model3.setUrl(value3);
                        Globals.reviewsmodels.add(model3);
                    }
                } catch (Exception e) {

                }
                try {
                    String s2 = jObj.get("modules").toString();
                    JSONObject jobj1 = new JSONObject(s2);
                    // modulesmethod catches its own errors, so a missing module array leaves only
                    // that list empty and the later modules are still read.
                    modulesmethod(jobj1, "Menu", Globals.menu);
                    modulesmethod(jobj1, "Gallery", Globals.gallery);
                    modulesmethod(jobj1, "Events", Globals.events);
                    modulesmethod(jobj1, "Staff2", Globals.staff2);
                    modulesmethod(jobj1, "Last_min_appointments", Globals.last_min_appointment);
                    modulesmethod(jobj1, "Specials", Globals.specials);
                    // Appointments is read for APPT_ID and "apptid" alone; its list is not kept, so
                    // Globals.last_min_appointment keeps the Last_min_appointments entries.
                    modulesmethod(jobj1, "Appointments", new ArrayList<ModuleModel>());
                } catch (Exception e) {
                }
                // These preferences are saved in order. A missing key stops the rest: for example,
                // without gift_card_url neither the gift card URL nor the keys after it are
                // updated.
                Globals.savePreferences(SpaHomeNav.this, "appt_url", jObj.getString("online_booking_url"));
                Globals.savePreferences(SpaHomeNav.this, "beacons", jObj.getString("beacons"));
                Globals.savePreferences(SpaHomeNav.this, "giftcard_url", jObj.getString("gift_card_url"));
                Globals.savePreferences(SpaHomeNav.this, "booking_types", jObj.getString("appointment_booking_types"));
                Globals.savePreferences(SpaHomeNav.this, "onlinebookingtype", jObj.getString("onlinebooking_type"));
                Utils.savePreferences(SpaHomeNav.this, "loyalty_points", jObj.getString("loyalty_points"));
                Utils.savePreferences(SpaHomeNav.this, "app_myaccount_settings", jObj.getString("app_myaccount_settings"));
                Utils.savePreferences(SpaHomeNav.this, "referrals_type", jObj.getString("referrals_type"));

            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("srinu" + e.getMessage());

            }
            // The Boolean result is always null, and onPostExecute does not read it.
            return null;
        }
    }

    //=====================Dynamic modulesmethod===============================//
    public void modulesmethod(JSONObject jobj, String Module_names, List<ModuleModel> moduleModels) {
        try {
            // The target list is cleared before the array is looked up, so a missing or malformed
            // array leaves it empty. The exception is swallowed, and entries read before a bad
            // entry are kept.
            moduleModels.clear();
            JSONArray jsonArray = jobj.getJSONArray(Module_names);
            Log.d("StringValue", jsonArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                ModuleModel moduleModel = new ModuleModel();
                int module_id = jsonArray.getJSONObject(i).getInt("module_id");
                String module_name = jsonArray.getJSONObject(i).getString("module_name");
                moduleModel.setModule_id(module_id);
                moduleModel.setModule_name(module_name);

                if (Module_names.equals("Last_min_appointments")) {
                    // Each entry overwrites the saved id, so the last entry wins: ids 4 then 9
                    // leave LASTMIN_APPT_ID at 9 and save "9" under "lma".
                    Globals.LASTMIN_APPT_ID = module_id;
                    Globals.savePreferences(SpaHomeNav.this, "lma", "" + Globals.LASTMIN_APPT_ID);
                }
                if (Module_names.equals("Appointments")) {
                    // Same last-entry rule for Appointments, saved under "apptid".
                    Globals.APPT_ID = module_id;
                    Globals.savePreferences(SpaHomeNav.this, "apptid", "" + Globals.APPT_ID);
                }
                Log.d("StringValue", module_id + "  " + module_name);
                moduleModels.add(moduleModel);
            }
            Log.d("Lastimin", "" + Globals.LASTMIN_APPT_ID);
        } catch (Exception e) {
        }
    }

    /**
     * Replays getIntent() through onNewIntent, so a notification that started the activity takes
     * the same path as one that arrives while it is running.
     */
    public void pushmethod() {

        onNewIntent(getIntent());
    }

    /**
     * setIntent makes this intent the one that alertDialog reads salon_id and module_id from. Its
     * type is removed once shown, so a later init does not show the same message again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String msg1 = intent.getStringExtra("message");
        String type1 = intent.getStringExtra("type");
        Globals.log(SpaHomeNav.this, " type SpaHomeNav:: " + type1);
        Globals.log(SpaHomeNav.this, " msg SpaHomeNav:: " + msg1);
        System.out.print(type1);
        // An intent without a type shows no dialog. Only the type extra is removed afterwards, so
        // the message extra stays on the intent.
        if (type1 != null) {
            alertDialog(msg1, type1);
            intent.removeExtra("type");
        }
    }

    public void alertDialog(final String msg1, final String type1) {
        CustomDialog customDialog = new CustomDialog(SpaHomeNav.this);
        // The chosen action runs only when the user presses OK.
        customDialog.message(msg1).positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
            @Override
            public void positiveButtonClick(CustomDialog dialog) {
                // Sets RESULT_OK on this activity, which a caller that started it for a result
                // will receive.
                SpaHomeNav.this.setResult(Activity.RESULT_OK);
                // Both ids default to 0 when the notification's intent lacks them.
                int salon_id = getIntent().getIntExtra("salon_id", 0);
                int module_id = getIntent().getIntExtra("module_id", 0);
                Globals.log(this, " type Alert MSG:: " + type1);
                Intent notificationIntent = null;
                // Types "1" and "4" only build notificationIntent, which is started at the end.
                // The other types act right away. "Customer alert", "5" and "18" take no action,
                // and an unknown type with a non-empty message shows that message again in an
                // "Alert" dialog.
                if (type1 != null) {
                    if (type1.equals("1")) {
                        notificationIntent = new Intent(SpaHomeNav.this, ReviewDetail.class);
                    } else if (type1.equals("2")) {
                        Intent specialsIntent = new Intent(SpaHomeNav.this, Specials.class);
                        specialsIntent.putExtra("module_id", module_id);
                        specialsIntent.putExtra("salon_id", salon_id);
                        specialsIntent.putExtra("title", "Special");
                        startActivity(specialsIntent);
                    } else if (type1.equals("3")) {
                        Utils.log(this, "AppointmentList :: type  SpaHomeNav :" + type1);
                        Globals.log(this, " type Alert Type:: " + type1);
                        Globals.log(this, " msg Alert Type:: " + msg1);
                        // When the appointment list is already on top, an intent whose action is
                        // AppointmentList's canonical class name is broadcast instead of starting
                        // another copy. Otherwise the integration flag picks the login-checked
                        // path or the direct one.
                        if (Globals.isTopActivity(SpaHomeNav.this, AppointmentList.class)) {
                            Utils.log(this, "AppointmentList :: isTopActivity()");
                            LocalBroadcastManager.getInstance(SpaHomeNav.this)
                                    .sendBroadcast(new Intent(AppointmentList.class.getCanonicalName()));
                        } else {
                            if (Globals.IS_INTEGRATION_ENABLED == 1) {
                                appointmentList();
                            } else {
                                checkAppt();
                            }
                        }
                    } else if (type1.equals("4")) {
                        notificationIntent = new Intent(SpaHomeNav.this, MillList.class);
                        notificationIntent.putExtra("title", "My Confirmed Appointments");
                    } else if (type1.equals("Customer alert")) {
                    } else if (type1.equals("5")) {
                    } else if (type1.equals("6")) {
                        lottery();
                    } else if (type1.equals("7")) {
                        Intent eventsIntent = new Intent(SpaHomeNav.this, EventsList.class);
                        eventsIntent.putExtra("module_id", module_id);
                        eventsIntent.putExtra("salon_id", salon_id);
                        eventsIntent.putExtra("title", "Events");
                        startActivity(eventsIntent);
                    } else if (type1.equals("10")) {
                        // Type "10" starts Globals.GetAvailableAppts with this activity.
                        Globals.GetAvailableAppts getAvailableAppts = new Globals.GetAvailableAppts(SpaHomeNav.this);
                        getAvailableAppts.execute();
                    } else if (type1.equals("11")) {
                        // Same pattern as type "3": broadcast to ReferMain2 when it is on top,
                        // otherwise open the referral flow chosen by the integration flag.
                        if (Globals.isTopActivity(SpaHomeNav.this, ReferMain2.class)) {
                            LocalBroadcastManager.getInstance(SpaHomeNav.this)
                                    .sendBroadcast(new Intent(ReferMain2.class.getCanonicalName()));
                        } else {
                            if (Globals.IS_INTEGRATION_ENABLED == 1) {
                                referFriend2();
                            } else {
                                referFriend();
                            }
                        }
                    } else if (type1.equals("12")) { //giftcards
                        giftCards();
                    } else if (type1.equals("13")) {
                        loyalty();
                    } else if (type1.equals("17")) {
                        bookOnline();
                    } else if (type1.equals("18")) {
                    } else if (msg1 != null) {
                        if (msg1.length() > 0)
                            Utils.showIosAlert(SpaHomeNav.this, "Alert", msg1);
                    }

                    Globals.log(this, "notificationIntent : " + notificationIntent);
                    // Started without an internet check, unlike the openers that go through
                    // startActivity(Class).
                    if (notificationIntent != null) {
                        startActivity(notificationIntent);
                    }
                }
            }
        }).show();
    }

    void appointmentList() {
        // LOGIN_TYPE 6 marks this flow. A non-blank slc_id opens AppointmentList through
        // checkAppt, while account() opens ConfirmAppts instead.
        Globals.LOGIN_TYPE = 6;
        slcidStr = Globals.loadPreferences(SpaHomeNav.this, "slc_id");
        if (slcidStr.trim().length() > 0) {
            checkAppt();
        } else {
            Appts();
        }
    }

    void bookOnline() {
        // The single connection check covers every branch, so the launches below use
        // startActivity(Intent) directly.
        if (Globals.haveInternet(SpaHomeNav.this)) {
            Globals.LOGIN_TYPE = 3;
            Globals.isAccorReferorCheckin = 4;
            slcidStr = Globals.loadPreferences(SpaHomeNav.this, "slc_id");
            // A non-blank slc_id opens ScrollService. Otherwise the same LOGIN_SCREEN_TYPE choice
            // as Appts picks the login screen, with LOGIN_TYPE 3 and isAccorReferorCheckin 4
            // already set for it.
            if (slcidStr.trim().length() > 0) {
                Intent i = new Intent(SpaHomeNav.this, ScrollService.class);
                SpaHomeNav.this.startActivity(i);
            } else if (Globals.LOGIN_SCREEN_TYPE == 1) {
                startActivity(new Intent(SpaHomeNav.this, BookLogin.class));
            } else {
                startActivity(new Intent(SpaHomeNav.this, CustomLogin.class));
            }
        } else {
            Utils.showIosAlert(SpaHomeNav.this, "", "Please check your internet connection.");
        }
    }

}
