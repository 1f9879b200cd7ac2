package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.BusinessDistrictItem;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The business districts (getBusinessDistrict.do) in a list that drops down below the district
 * button of the salon and stylist lists. A picked district goes to the listener and closes the
 * list; the button stays selected while the list is open. The kind of list that opens it (2
 * stylists, 3 salons) does not change the districts.
 */
public class AreaPopup implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

	final Context context;

	private final PopupListener listener;

	private final PopupWindow popupWindow;

	private final ArrayAdapter<String> adapter;

	private List<BusinessDistrictItem> districts = new ArrayList<BusinessDistrictItem>();

	private View anchor = null;

	public AreaPopup(Context context, PopupListener listener, int type) {
		this.context = context;
		this.listener = listener;
		ListView listView = (ListView) View.inflate(context, R.layout.area_popup, null);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		// A background lets a tap outside the list close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(this);
		TaskExecutor.getInstance().execute(new RequestJob(
				new BusinessDistrictTask(context, new AreaPopupHandler(this))));
	}

	final void setDistricts(List<BusinessDistrictItem> districts) {
		this.districts = districts;
		adapter.clear();
		for (BusinessDistrictItem district : districts) {
			adapter.add(district.getName());
		}
	}

	public void show(View anchor) {
		this.anchor = anchor;
		popupWindow.showAsDropDown(anchor);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BusinessDistrictItem district = districts.get(position);
		listener.onAreaSelected(district.getRegionId(), district.getName());
		dismiss();
	}

	@Override
	public void onDismiss() {
		if (anchor != null) {
			anchor.setSelected(false);
		}
	}
}
