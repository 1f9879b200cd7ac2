/*
 * Edits the delivery address kept in FlashSaleManager.Instance. onCreate inflates the layout,
 * wires the views and the three region pickers, then copies the manager's six stored values into
 * the fields. The title bar's save button runs onNextBtnClick, which validates the buyer, phone
 * and detail-address fields, writes all six values back to the same manager, and closes the screen
 * with a slide animation. Tapping any region text view goes to one shared RegionClickListener.
 * Each picker reports its selection to its own listener object built with this activity.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.manager.FlashSaleManager;
import com.ralvaro.hair.ui.view.MaxLengthTextWatcher;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RegionChangeListener;
import com.ralvaro.hair.ui.view.RegionPicker;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;

public class AddressEditActivity extends Activity implements NavigationListener {

    private TitleBar titleBar;

    /**
     * Package-private, unlike phoneInput and addressInput, so other classes in this package can
     * reach it.
     */
    EditText buyerInput;
    private EditText phoneInput;
    private EditText addressInput;

    TextView provinceView;
    TextView cityView;
    TextView districtView;

    RegionPicker provincePicker;
    RegionPicker cityPicker;
    RegionPicker districtPicker;

    View pickerPanel;
    Button hidePickerButton;

    InputMethodManager inputMethodManager;

    /**
     * These listeners are created during construction, before onCreate runs, so at that point they
     * hold only the activity reference. The pickers and text views they relate to exist only after
     * initViews.
     */
    private RegionChangeListener provinceListener = new ProvinceSelectListener(this);
    private RegionChangeListener cityListener = new CitySelectListener(this);
    private RegionChangeListener districtListener = new DistrictSelectListener(this);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddressEditActivity.class));
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.edit_adress);
        titleBar.setNextBtnText(R.string.profilechangeactivity_save);
        titleBar.setOnNavigationListener(this);

        buyerInput = (EditText) findViewById(R.id.buyer);

        phoneInput = (EditText) findViewById(R.id.phone);
        // This limit of 11 and the minimum-length check in onNextBtnClick go together so that only an
        // 11-character number can be saved. Change both together.
        phoneInput.addTextChangedListener(new MaxLengthTextWatcher(11, this, "手机号码哪有辣么长啦"));

        addressInput = (EditText) findViewById(R.id.address);
        provinceView = (TextView) findViewById(R.id.province);
        cityView = (TextView) findViewById(R.id.city);
        districtView = (TextView) findViewById(R.id.district);

        provincePicker = (RegionPicker) findViewById(R.id.provincePicker);
        provincePicker.setRegionChangeListener(provinceListener);

        cityPicker = (RegionPicker) findViewById(R.id.cityPicker);
        cityPicker.setRegionChangeListener(cityListener);

        districtPicker = (RegionPicker) findViewById(R.id.districPicker);
        districtPicker.setRegionChangeListener(districtListener);

        pickerPanel = findViewById(R.id.picker_panel);

        hidePickerButton = (Button) findViewById(R.id.hidePicker);
        hidePickerButton.setOnClickListener(new HidePickerClickListener(this));

        RegionClickListener regionClickListener = new RegionClickListener(this);
        provinceView.setOnClickListener(regionClickListener);
        cityView.setOnClickListener(regionClickListener);
        districtView.setOnClickListener(regionClickListener);
    }

    /**
     * Must run after initViews, because it writes into views that initViews looks up. onCreate
     * calls the two methods in that order.
     */
    private void loadAddress() {
        FlashSaleManager flashSaleManager = FlashSaleManager.Instance;

        buyerInput.setText(flashSaleManager.getName());
        phoneInput.setText(flashSaleManager.getPhone());
        addressInput.setText(flashSaleManager.getAddress());
        provinceView.setText(flashSaleManager.getProvince());
        cityView.setText(flashSaleManager.getCity());
        districtView.setText(flashSaleManager.getDistrict());
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onNextBtnClick() {
        // The checks run in a fixed order, and the first failure shows a toast and returns without
        // saving anything. For example, a filled buyer name with the 7-character phone "1380013"
        // passes the first two checks and stops at the length check.
        if (TextUtils.isEmpty(buyerInput.getText().toString())) {
            ToastUtil.show((Context) this, "收货人不能为空");
            return;
        }

        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtil.show((Context) this, "手机号码不能为空");
            return;
        }

        if (phoneInput.getText().length() < 11) {
            ToastUtil.show((Context) this, "哎，你手机号码好短呀");
            return;
        }

        if (TextUtils.isEmpty(addressInput.getText().toString())) {
            ToastUtil.show((Context) this, "详细地址不能为空");
            return;
        }

        FlashSaleManager flashSaleManager = FlashSaleManager.Instance;
        flashSaleManager.setName(buyerInput.getText().toString());
        flashSaleManager.setPhone(phoneInput.getText().toString());
        flashSaleManager.setAddress(addressInput.getText().toString());
        // The region values are copied from the text views without any check, so an empty
        // province, city or district is saved as an empty string.
        flashSaleManager.setProvince(provinceView.getText().toString());
        flashSaleManager.setCity(cityView.getText().toString());
        flashSaleManager.setDistrict(districtView.getText().toString());

        // overridePendingTransition comes right after finish so that this exit uses the
        // right-slide animation pair.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, because findViewById returns views only from
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_edit);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        loadAddress();
    }
}
