/*
 * Shows the screen reached after a question is posted and reports back to its caller through the
 * activity result. The back button and the title bar's previous button cancel. Either of the two
 * action views returns RESULT_OK and closes the screen, and the first one also opens a fixed
 * circle page.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;

public class  PublishResultAcitivity extends BaseActivity 
						  implements View.OnClickListener, NavigationListener{

	private TitleBar titleBar = null;
	private View goCircleView = null;
	private View goSpeView = null;

	/**
	 * Starts the screen with startActivityForResult, so the caller's onActivityResult receives
	 * this requestCode together with the result code set below.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, PublishResultAcitivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void onPreBtnClick(){
		this.setResult(Activity.RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
	
	@Override
	public void onNextBtnClick(){

	}

	@Override
	public void onTitleClick() {
		
	}
	
	public void initViews(){
		
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rating_result);
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle("提问成功");
		titleBar.setOnNavigationListener(this);
		goCircleView = findViewById(R.id.go_circle);
		goCircleView.setOnClickListener(this);
		goSpeView = findViewById(R.id.go_spe);
		goSpeView.setOnClickListener(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.setResult(Activity.RESULT_CANCELED);
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The result is set before finish so the caller sees RESULT_OK. The circle page is then
		// opened with the fixed id 1 and fixed name, description and other arguments.
		case R.id.go_circle:
			setResult(Activity.RESULT_OK);
			finish();
			//这个主题ID是写死的 美妆护肤圈 
			CircleActivity.launch(this, 1L, "http://static.example/forum/small/70d4fb6549e041a9b1091faa89ac59fb",
					"美妆护肤圈", "为成为女神而奋斗！", "f06eaa");
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			break;
		case R.id.go_spe:
			setResult(Activity.RESULT_OK);
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
			break;
 		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
}
