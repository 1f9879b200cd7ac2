/*
 * Shows a product's detail text above a list of mappings. Callers open it through start, which
 * puts the detail, mappings and flags into intent extras. onCreate reads those extras into fields
 * before setupViews builds the title bar, a list header holding the detail text and separator, and
 * attaches the adapter. The title bar's back button goes back through onBackPressed, and start and
 * finish play paired slide animations.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Mapping;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoActivity extends BaseActivity implements NavigationListener{

	private String detail = "";
	List<Mapping> mappings = null;
	private ListView listView = null;
	int flags = 0;
	
	private View header = null;
	private TitleBar titleBar = null;
	private TextView detailText = null;
	
	/**
	 * Built while the fields are set up, before onCreate has read any extras.
	 */
	private BaseAdapter adapter = new ProductInfoAdapter(this);

	private void setupViews() {
		setContentView(R.layout.product_info);
		
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		titleBar.setTitle(R.string.productinfoactivity_title);
		
		header = View.inflate(this, R.layout.product_info_header, null);
		// the separator is only shown when there are mappings to list
		View view = header.findViewById(R.id.seperator_background);
		if (mappings != null && mappings.size() > 0) {
			view.setVisibility(View.VISIBLE);
			TextView seperator = (TextView) view.findViewById(R.id.seperator);
			seperator.setText(R.string.productinfoactivity_seperator);
		} else {
			view.setVisibility(View.GONE);
		}
		
		detailText = (TextView) header.findViewById(R.id.product_info);
		// getStringExtra gives null when the extra is missing, and TextUtils.isEmpty treats null
		// as empty, so the view gets an empty string.
		detailText.setText(TextUtils.isEmpty(detail)? "":detail);
		
		listView = (ListView) findViewById(R.id.listview);
		// The header is added before setAdapter, which older Android versions require for header
		// views.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
	}
	
	/**
	 * start this activity
	 * @param activity
	 * @param detail
	 * @param mappings
	 * @param flags
	 */
	public final static void start(Activity activity, String detail, List<Mapping> mappings, Integer flags){
		Intent intent = new Intent(activity, ProductInfoActivity.class);
		intent.putExtra("extra_detail", detail);
		if (mappings != null) {
			// When mappings is null the extra is left out, so onCreate reads null and the header
			// separator stays hidden.
			intent.putExtra("extra_mappings", new ArrayList<Mapping>(mappings));
		}
		intent.putExtra("extra_flags", flags);
		
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	@Override
	public void onNextBtnClick() {
		 
	}

	@Override
	public void onTitleClick() {
		 
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			detail = intent.getStringExtra("extra_detail");
			mappings = intent.getParcelableArrayListExtra("extra_mappings");
			flags = intent.getIntExtra("extra_flags", 0);
		}
		// Runs only after the extras are read, because the separator's visibility and the detail
		// text depend on mappings and detail.
		setupViews();
	}
}
