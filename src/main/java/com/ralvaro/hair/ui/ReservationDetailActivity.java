/*
 * Shows one reservation, looked up by the id passed to start or kept in saved state. onCreate
 * creates the handler, finds the views and calls loadReservation, which runs a GetReservationTask
 * in the background. bindReservation fills the views from a response and keeps that response for
 * later use. cancelReservation sends a CancelReservationTask, and the pay button runs a
 * PayReservationTask with the stored pay info; all three tasks get the same handler.
 * onCreateOptionsMenu binds the stored response again, because the menu can be built before or
 * after a response arrives.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CancelReservationRequest;
import com.ralvaro.hair.api.CancelReservationRequest$Builder;
import com.ralvaro.hair.api.GetReservationRequest;
import com.ralvaro.hair.api.GetReservationRequest$Builder;
import com.ralvaro.hair.api.GetReservationResponse;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.ReservationInfo;
import com.ralvaro.hair.api.SalonItem;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.pay.PayReservationTask;
import com.ralvaro.hair.task.CancelReservationTask;
import com.ralvaro.hair.task.GetReservationTask;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.DeviceInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 查看预约详情的Activity
 */
public class ReservationDetailActivity extends SherlockBaseActivity implements
                                                            View.OnClickListener {

    private TextView idText;
    private TextView statusText;
    private TextView timeText;
    private TextView contentText;
    private TextView priceText;
    private TextView stylistNameText;
    private TextView salonText;
    private TextView addressText;
    private AsyncImageView stylistAvatar;
    private ImageView finishIcon;
    private Button payButton;
    private View codeLayout;
    private TextView codeText;
    // 预约的ID
    private long reservationId = 0;

    // 本地保存的response
    GetReservationResponse response = null;

    /**
     * Created in onCreate before any task starts; each task in this class is given it.
     */
    private ReservationDetailHandler handler = null;

    /**
     * Dismissed and cleared in onDestroy if it is still showing.
     */
    Dialog dialog = null;

    private View cancelView = null;

    private MenuItem cancelMenuItem = null;

    // 是否显示刷新提示
    boolean showRefreshHint = false;

    /**
     * Shows the date and the 24-hour hour followed by the hour character, so 14:30 shows as hour
     * 14. Used for statuses 1, 2 and 9999.
     */
    private String formatDateTime(long millis) {
        return (String) new SimpleDateFormat("yyyy-MM-dd HH点").format(new Date(millis));
    }

    /**
     * Only finds the views; bindReservation fills in their content later.
     */
    private void initViews() {
        setContentView(R.layout.reservation_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        idText = (TextView)findViewById(R.id.reservation_id);
        statusText = (TextView)findViewById(R.id.reservation_status);
        timeText = (TextView)findViewById(R.id.reservation_time);
        contentText = (TextView)findViewById(R.id.reservation_content);
        priceText = (TextView)findViewById(R.id.reservation_price);
        stylistNameText = (TextView)findViewById(R.id.reservation_hairstylist_name);
        salonText = (TextView)findViewById(R.id.reservation_hairstylist_salon);
        addressText = (TextView)findViewById(R.id.reservation_salon_address);
        stylistAvatar = (AsyncImageView)findViewById(R.id.reservation_hairstylist_avatar);
        finishIcon = (ImageView)findViewById(R.id.reservation_detail_finish);
        payButton = (Button)findViewById(R.id.reservation_pay_button);
        codeLayout = findViewById(R.id.reservation_comsumption_layout);
        codeText = (TextView)findViewById(R.id.reservation_comsumption_code);
    }

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, ReservationDetailActivity.class);
        intent.putExtra("reservation_id", id);
        context.startActivity(intent);
    }

    /**
     * Date without hour, used for unconfirmed reservations (status 0).
     */
    private String formatDate(long millis) {
        return (String) new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * Returns null for an empty string or one that cannot be parsed, so callers only need a null
     * check. "116.39" gives 116.39, and "abc" gives null.
     */
    private static Double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Does nothing for a null response or one with no reservation, leaving the stored response and
     * the views as they were. Otherwise it stores the response first, so onClick pays with the
     * latest data.
     */
    void bindReservation(GetReservationResponse response) {
        if (response != null && response.getReservation() != null) {
            this.response = response;
            ReservationInfo info = response.getReservation();
            idText.setText(info.getReservationId() + "");
            // Status 0 shows only the date and reveals the cancel controls. Statuses 1, 2 and 9999
            // show date and hour and hide the controls, and 2 also shows the finish icon. Any
            // other code has no branch, so the status text, color, time, icon and cancel state
            // keep their previous values.
            switch (info.getStatus()) {
                case 0:
                    statusText.setText("未确认");
                    timeText.setText(formatDate(info.getReservationTime()));
                    finishIcon.setVisibility(View.GONE);
                    statusText.setTextColor(getResources().getColor(
                            R.color.reserva_status_unconfirmed));
                    // cancelView and cancelMenuItem stay null until the options menu is built, so
                    // each use is guarded.
                    if (cancelView != null) {
                        cancelView.setVisibility(View.VISIBLE);
                    }
                    if (cancelMenuItem != null) {
                        cancelMenuItem.setVisible(true);
                    }
                    break;
                case 1:
                    statusText.setText("已确认");
                    timeText.setText(formatDateTime(info.getReservationTime()));
                    finishIcon.setVisibility(View.GONE);
                    statusText.setTextColor(getResources().getColor(
                            R.color.reserva_status_confirmed));
                    if (cancelMenuItem != null) {
                        cancelMenuItem.setVisible(false);
                    }
                    if (cancelView != null) {
                        cancelView.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    statusText.setText("已完成");
                    timeText.setText(formatDateTime(info.getReservationTime()));
                    finishIcon.setVisibility(View.VISIBLE);
                    statusText.setTextColor(getResources()
                            .getColor(R.color.reserva_status_finished));
                    if (cancelView != null) {
                        cancelView.setVisibility(View.GONE);
                    }
                    if (cancelMenuItem != null) {
                        cancelMenuItem.setVisible(false);
                    }
                    break;
                case 9999:
                    statusText.setText("失效");
                    timeText.setText(formatDateTime(info.getReservationTime()));
                    finishIcon.setVisibility(View.GONE);
                    statusText.setTextColor(getResources().getColor(
                            R.color.reserva_status_deprecated));
                    if (cancelView != null) {
                        cancelView.setVisibility(View.GONE);
                    }
                    if (cancelMenuItem != null) {
                        cancelMenuItem.setVisible(false);
                    }
                    break;
            }
            // Always shows two decimals: 25 becomes ¥25.00 and 9.5 becomes ¥9.50.
            DecimalFormat df = new DecimalFormat("0.00");
            priceText.setText("¥" + df.format(info.getPrice()));
            // An empty service leaves the previous text in place.
            if (!TextUtils.isEmpty(info.getService())) {
                contentText.setText(info.getService());
            }
            if (info.getHairStylist() != null) {
                HairStylistInfoItem item = info.getHairStylist();
                if (!TextUtils.isEmpty(item.getAvatarURL())) {
                    stylistAvatar.setImageInfo(ImageInfo.create(item
                            .getAvatarURL()));
                }
                // The uid listener is attached even when the avatar URL is empty.
                stylistAvatar.setOnClickListener(new StylistClickListener(this, item.getUid()));
                if (!TextUtils.isEmpty(item.getUserName())) {
                    stylistNameText.setText(info.getHairStylistNickName());
                }
                if (item.getAdditionalInfo() != null && item.getAdditionalInfo().getSalon() != null) {
                    SalonItem t = item.getAdditionalInfo().getSalon();
                    String name = t.getSalonName();
                    final String address = t.getAddress();
                    // The coordinates arrive as strings on the stylist item. They are parsed
                    // before the address check; AddressClickListener is attached only when both parse.
                    final Double longitude = parseCoordinate(item.getLongitude());
                    final Double latitude = parseCoordinate(item.getLatitude());
                    if (!TextUtils.isEmpty(address)) {
                        addressText.setText(getString(R.string.reservation_detail_address_prefix) + address);
                        if (longitude != null && latitude != null) {
                            addressText.setOnClickListener(new AddressClickListener(this, longitude, latitude, address));
                        }
                    }
                    salonText.setText(getString(R.string.reservation_detail_salon_prefix) + name);
                }
            }
            // The pay button appears only with non-empty pay info and uses this activity as its
            // listener. Otherwise the button is hidden and its listener removed.
            if (info.getPayInfo() != null && !info.getPayInfo().isEmpty()) {
                payButton.setVisibility(View.VISIBLE);
                payButton.setOnClickListener(this);
            } else {
                payButton.setVisibility(View.GONE);
                payButton.setOnClickListener(null);
            }
            // This block runs after the pay block. With no consumption code and showRefreshHint
            // set, it overrides the pay block: the same button becomes a visible refresh button
            // with a new listener, whatever the pay info.
            if (info.getConsumptionCode() != null && !info.getConsumptionCode().isEmpty()) {
                codeLayout.setVisibility(View.VISIBLE);
                codeText.setText(info.getConsumptionCode());
            } else {
                codeLayout.setVisibility(View.GONE);
                if (showRefreshHint) {
                    ToastUtil.show(this, R.string.reservation_detail_refresh_hint);
                    payButton.setVisibility(View.VISIBLE);
                    payButton.setText(getResources().getString(R.string.reservation_detail_refresh));
                    payButton.setOnClickListener(new RefreshClickListener(this));
                }
            }
        }
    }

    /**
     * Asks for the reservation by id and device id, passing the handler to the task.
     */
    final void loadReservation() {
        String udid = DeviceInfo.getUdid(this);
        GetReservationRequest$Builder request = new GetReservationRequest$Builder(
                reservationId, udid);
        GetReservationTask task = new GetReservationTask(this, handler,
                request.create());
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Same steps as loadReservation, but for a cancel request.
     */
    final void cancelReservation() {
        String udid = DeviceInfo.getUdid(this);
        CancelReservationRequest$Builder request = new CancelReservationRequest$Builder(
                reservationId, udid);
        CancelReservationTask task = new CancelReservationTask(this, handler,
                request.create());
        TaskExecutor.getInstance().execute(task);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reservation_pay_button:
                // response is non-null here, because this listener is attached only inside
                // bindReservation, after response has been stored.
                TaskExecutor.getInstance().execute(new PayReservationTask(this, handler, response.getReservation().getPayInfo()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            reservationId = intent.getLongExtra("reservation_id", 0);
        }
        if (savedInstanceState != null) {
            // Saved state wins over the intent extra when both are present.
            reservationId = savedInstanceState.getLong("reservation_id", 0);
        }
        // Must come before loadReservation, which passes the handler to its task.
        handler = new ReservationDetailHandler(this);
        initViews();
        loadReservation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The button starts hidden, the item visible: a menu made with no visible item is left out
        // of the action bar and does not come back when the item is shown later. bindReservation
        // reveals the button only for status 0, here too for a reservation bound before the menu.
        cancelView = View.inflate(this, R.layout.reservation_actionbar_cancel, null);
        Button btnCancel = (Button)cancelView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new CancelClickListener(this));
        cancelMenuItem = menu.add(R.string.photo_edit_finish).setActionView(cancelView);
        cancelMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        cancelView.setVisibility(View.GONE);
        bindReservation(response);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a dialog that is still showing gets dismissed; the field is then cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onMenuItemSelected(featureId, item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Stores the id under the same key the intent uses, so onCreate reads both sources the
            // same way.
            outState.putLong("reservation_id", reservationId);
        }
    }

}
