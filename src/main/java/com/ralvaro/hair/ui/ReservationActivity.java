/*
 * Shows a booking form for one stylist and sends the booking to the server. start passes the
 * stylist as a parcelable extra, and saved state restores it when the screen is recreated.
 * onCreate either finishes or calls initViews, which fills the header, the price form, the time
 * slots and the service names, and then bindListeners, which routes clicks to onClick. The time
 * and service texts open drop-down popups that are built on first use; their item listeners and
 * the text watchers are separate classes that receive this activity and can reach its
 * package-access fields. The reserve button calls submitReservation, which builds an
 * AddReservationRequest from those fields and runs it in the background, giving the task the
 * handler.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.analytics.tracking.EventTracker;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddReservationRequest;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.PriceItem;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.task.AddReservationTask;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.PriceFormView;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 预定理发师的Acitvity
 */
public class ReservationActivity extends SherlockBaseActivity implements View.OnClickListener {

    /**
     * Key for the stylist parcelable: start writes it into the intent, onCreate reads it from the
     * intent or saved state, and onSaveInstanceState writes it back.
     */
    private static final String KEY_HAIRSTYLIST = "hairstylist_info";

    private AsyncImageView headImage = null;
    private TextView stylistName = null;
    private TextView salonName = null;
    private TextView addressText = null;
    private PriceFormView priceForm = null;
    private View pricesTextLayout = null;
    private TextView priceText = null;
    TextView timeText = null;
    TextView serviceText = null;
    private View timeLayout = null;
    private View serviceLayout = null;
    private EditText nameEdit = null;
    private EditText phoneEdit = null;
    Button reserveButton = null;

    private PopupWindow timePopup;
    private ListView timeListView;
    private PopupWindow servicePopup;
    private ListView serviceListView;
    private HairStylistInfoItem stylist = null;
    /**
     * Epoch milliseconds sent as the booking time. initViews sets it to one day ahead, which is a
     * few milliseconds before the first slot's value in timeSlotMillis because fillTimeSlots reads
     * the clock again.
     */
    long reservationTime = 0;
    String serviceName = null;
    /**
     * Starts null and goes to the request builder unchanged.
     */
    String channel = null;
    /**
     * The number checked by isValidPhone. While it is null, submitReservation shows the
     * invalid-phone toast and sends nothing.
     */
    String phone = null;
    private MenuItem declareMenuItem = null;

    /**
     * Seven day labels, starting tomorrow. fillTimeSlots writes them into this same array, which
     * is later handed to the time popup's adapter.
     */
    String[] timeSlots = new String[7];
    List<PriceItem> serviceItems = new ArrayList<PriceItem>();
    PriceItem selectedItem = null;
    /**
     * Maps each label in timeSlots back to the milliseconds it was built from, so a chosen label
     * can be turned back into a time.
     */
    Map<String, Long> timeSlotMillis = new HashMap<String, Long>();
    /**
     * Fallback service labels, kept when the stylist has no service items. Otherwise initViews
     * replaces them with one label per item.
     */
    String serviceNames[] = {
            "剪发", "烫染", "护理", "造型", "接发", "其他"
    };
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Given to AddReservationTask in submitReservation.
     */
    private Handler handler = new ReservationHandler(this);

    private String formatDate(long millis) {
        return (String) dateFormat.format(new Date(millis));
    }

    private void initViews() {
        setContentView(R.layout.reservation);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        headImage = (AsyncImageView)findViewById(R.id.reservation_stylist_head_img);
        stylistName = (TextView)findViewById(R.id.reservation_stylist_username);
        salonName = (TextView)findViewById(R.id.reservation_stylist_salon_name);
        addressText = (TextView)findViewById(R.id.reservation_stylist_address);
        priceForm = (PriceFormView)findViewById(R.id.reservation_stylist_price_form);
        pricesTextLayout = findViewById(R.id.reservation_stylist_prices_text_layout);
        priceText = (TextView)findViewById(R.id.reserva_price_textview);
        timeText = (TextView)findViewById(R.id.reserva_time_textview);
        timeLayout = findViewById(R.id.reserva_time_layout);
        serviceText = (TextView)findViewById(R.id.reserva_service_textview);
        serviceLayout = findViewById(R.id.reserva_service_layout);
        nameEdit = (EditText)findViewById(R.id.reserva_name_edittext);
        phoneEdit = (EditText)findViewById(R.id.reserva_phone_edittext);
        reserveButton = (Button)findViewById(R.id.reserva_btn);
        reserveButton.setEnabled(false);

        // Assumes stylist is non-null; onCreate calls this only after checking that.
        headImage.setImageInfo(ImageInfo.create(stylist.getAvatarURL()));
        stylistName.setText(stylist.getUserName());
        if(stylist.getAdditionalInfo() != null){
            // Only a non-empty item list replaces the fallback labels. A null or empty list keeps
            // them and hides the price form.
            if(stylist.getAdditionalInfo().getServiceItems() != null && stylist.getAdditionalInfo().getServiceItems().size() > 0){
                serviceItems = stylist.getAdditionalInfo().getServiceItems();
                serviceNames = new String[serviceItems.size()];
                for(int i = 0; i < serviceItems.size(); i++){
                    // Each label is the item name followed by its discount in full-width brackets.
                    // For example, a discount of 30 appends "（30元）", and the labels keep the same
                    // order as serviceItems.
                    serviceNames[i] = serviceItems.get(i).getItemName()+"（"+serviceItems.get(i).getDiscount()+"元）";
                }
                priceForm.setVisibility(View.VISIBLE);
                priceForm.setPriceDataList(stylist.getAdditionalInfo().getServiceItems());
            }else{
                priceForm.setVisibility(View.GONE);
            }
            priceText.setText(stylist.getAdditionalInfo().getPriceText() == null ? "" : stylist.getAdditionalInfo().getPriceText());
            if(stylist.getAdditionalInfo().getSalon() != null){
                salonName.setText(stylist.getAdditionalInfo().getSalon().getSalonName());
                addressText.setText("地址："+stylist.getAdditionalInfo().getSalon().getAddress());
            }
        }
        // default to one day from now
        reservationTime = System.currentTimeMillis() + 86400000L;
        // Must run before timeSlots[0] is read; until then the array holds only nulls.
        fillTimeSlots();
        timeText.setText(timeSlots[0]);
        // The default selection is the first entry of both lists, or no item when there are none.
        selectedItem = serviceItems.isEmpty() ? null : serviceItems.get(0);
        // serviceNames has at least one entry here: either the six fallbacks, or one label per
        // item from a list whose size is above zero.
        serviceName = serviceNames[0];
        serviceText.setText(serviceName);
    }

    public static void start(Activity activity, HairStylistInfoItem stylist) {
        Intent intent = new Intent(activity, ReservationActivity.class);
        intent.putExtra(KEY_HAIRSTYLIST, stylist);
        activity.startActivity(intent);
    }

    private boolean isValidPhone(String phone) {
        if ((phone == null) || phone.isEmpty())
            return false;
        // Matches exactly 11 digits: a 1, then 3, 4, 5 or 8, then nine more. "13812345678" passes,
        // while "12812345678" or any 10-digit number fails.
        Pattern p = Pattern.compile("^1[3458]\\d{9}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * A new formatter on each call gives the full weekday name in the default locale.
     */
    private String formatWeekday(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        return (String) dateFormat.format(new Date(millis));
    }
    /**
     * Needs initViews to have run first, since it uses the views that initViews finds.
     */
    private void bindListeners() {
        reserveButton.setOnClickListener(this);
        nameEdit.addTextChangedListener(new ReservationNameWatcher(this));
        phoneEdit.addTextChangedListener(new ReservationPhoneWatcher(this));
        timeText.setOnClickListener(this);
        serviceText.setOnClickListener(this);
    }

    /**
     * Checks the network first and the phone second; each failure shows its own toast and sends
     * nothing.
     */
    private void submitReservation() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (isValidPhone(phone)) {
                String udid = DeviceInfo.getUdid(this);
                // 这里的VersionCode需要通过PackageManager获取包名然后放在params里面
                PackageManager manager;
                PackageInfo info = null;
                manager = this.getPackageManager();
                try {
                    info = manager.getPackageInfo(this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // -1 marks a failed package lookup.
                int versionCode = info == null ? -1 : info.versionCode;
                // selectedItem is null when the stylist has no service items; the item id sent is then 0.
                AddReservationRequest request = new AddReservationRequest.Builder(channel, phone, reservationTime, stylist.getUid(), selectedItem == null ? 0 : selectedItem.getServiceItemId())
                    .setService(serviceName)
                    .setVersion(versionCode)
                    .setUDID(udid)
                    .create();
                AddReservationTask task = new AddReservationTask(this, handler, request);
                // The task is wrapped in a RequestJob and queued on the shared TaskExecutor
                // instead of running in this method.
                TaskExecutor.getInstance().execute(new RequestJob(task));
            } else {
                ToastUtil.show(this, R.string.invalid_phone_num);
            }
        } else {
            ToastUtil.show(this, R.string.network_not_avilable);
        }
    }

    /**
     * For i from 1 to 7 it uses now + i days. For example, i = 1 adds 86,400,000 ms and gives the
     * label "date weekday" for tomorrow. Slot i goes to index i-1 and into timeSlotMillis.
     */
    private void fillTimeSlots() {
        long now = System.currentTimeMillis();
        for(int i = 1; i < 8; i++){
            String str = formatDate(now + i * 86400000L) + " " + formatWeekday(now + i * 86400000L);
            timeSlotMillis.put(str, now + i * 86400000L);
            timeSlots[i-1] = str;
        }
    }

    /**
     * Builds the popup and its adapter over timeSlots on the first call only; later calls show the
     * same window again.
     */
    private void showTimePopup() {
        DeviceInfo session = DeviceInfo.getInstance(this);
        if(timePopup == null){
            View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.popupwindow_reserva_time, null);
            // Width is the screen width less 32 dp and height is 200 dp. For example, at density 2
            // on a 720 px screen the popup is 656 px wide and 400 px tall.
            timePopup = new PopupWindow(view, (int)(session.getScreenWidth() - 32 * getResources().getDisplayMetrics().density), (int)(200 * getResources().getDisplayMetrics().density));
            timePopup.setContentView(view);
            timeListView = (ListView)view.findViewById(R.id.listview_reserva_time);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.reserva_list_item, timeSlots);
            timeListView.setAdapter(adapter);
            timeListView.setOnItemClickListener(new TimeItemClickListener(this));
            timePopup.setFocusable(true);
            timePopup.setTouchable(true);
            // Gives the popup a non-null background so that, with outside touches enabled, a tap
            // outside it dismisses it.
            timePopup.setBackgroundDrawable(new BitmapDrawable());
            timePopup.setOutsideTouchable(true);
            timePopup.showAsDropDown(timeLayout, 0, 0);
        }else{
            timePopup.showAsDropDown(timeLayout, 0, 0);
        }
    }

    private void showServicePopup() {
        DeviceInfo session = DeviceInfo.getInstance(this);
        if(servicePopup == null){
            View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.popupwindow_reserva_service, null);
            servicePopup = new PopupWindow(view, (int)(session.getScreenWidth() - 32 * getResources().getDisplayMetrics().density), (int)(200 * getResources().getDisplayMetrics().density));
            servicePopup.setContentView(view);
            serviceListView = (ListView)view.findViewById(R.id.listview_reserva_service);
            // The adapter takes the serviceNames array that exists at first show; initViews has
            // replaced it by then.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.reserva_list_item, serviceNames);
            serviceListView.setAdapter(adapter);
            serviceListView.setOnItemClickListener(new ServiceItemClickListener(this));
            servicePopup.setFocusable(true);
            servicePopup.setTouchable(true);
            servicePopup.setBackgroundDrawable(new BitmapDrawable());
            servicePopup.setOutsideTouchable(true);
            servicePopup.showAsDropDown(serviceLayout, 0, 0);
        }else{
            servicePopup.showAsDropDown(serviceLayout, 0, 0);
        }
    }

    /**
     * The null check covers a popup that was never opened.
     */
    final void dismissTimePopup() {
        if(timePopup != null){
            timePopup.dismiss();
        }
    }

    /**
     * nameEdit is null when onCreate finished without building views, and then the keyboard call
     * is skipped.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(nameEdit != null)
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    final void dismissServicePopup() {
        if(servicePopup != null){
            servicePopup.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reserva_time_textview:
                showTimePopup();
                break;
            case R.id.reserva_service_textview:
                showServicePopup();
                break;
            case R.id.reserva_btn:
                // The event is logged before submitReservation, so taps are counted even when a
                // check stops the request.
                EventTracker.onEvent(this, getString(R.string.reservation_reserve));
                submitReservation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.onEvent(this, getString(R.string.reservation_show));
        Intent intent = getIntent();
        if (intent != null) {
            stylist = intent.getParcelableExtra(KEY_HAIRSTYLIST);
        }
        // Saved state wins over the intent extra when both are present.
        if (savedInstanceState != null) {
            stylist = savedInstanceState.getParcelable(KEY_HAIRSTYLIST);
        }
        // Without a stylist no views are built. onDestroy still runs its helpers, which find their
        // fields null and skip their work.
        if (stylist == null) {
            finish();
        } else {
            initViews();
            bindListeners();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        declareMenuItem = menu.add(R.string.reservation_declare).setActionView(R.layout.reserva_declare_layout);
        declareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // The declare button is found inside the item's action view, not through the menu.
        Button btnDeclare = (Button)declareMenuItem.getActionView().findViewById(R.id.btn_reserva_declare);
        btnDeclare.setOnClickListener(new DeclareClickListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and dismisses both popups so no window stays attached to the
        // finishing activity.
        hideKeyboard();
        dismissServicePopup();
        dismissTimePopup();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hides the keyboard before finishing when the home button is pressed.
                hideKeyboard();
                finish();
                result = true;
                break;
            default:
                result = super.onMenuItemSelected(featureId, item);
                break;
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_HAIRSTYLIST, stylist);
    }
}
