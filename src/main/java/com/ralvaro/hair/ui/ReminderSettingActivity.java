/*
 * Shows one checkbox that turns reminders on or off. Its starting state comes from UserSession,
 * and each change starts or stops reminders through ReminderManager. Leaving the screen uses the
 * right-slide animation.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.reminder.ReminderManager;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.session.UserSession;

//消息推送设置界面
public class ReminderSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, NavigationListener{

	private CheckBox checkBox = null;

	/**
	 * Both this and the session are obtained via getInstance in onCreate, before initViews reads
	 * the session to set the checkbox.
	 */
	private ReminderManager reminderManager = null;
	private UserSession userSession = null;
	private TitleBar titleBar = null;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, ReminderSettingActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reminderManager = ReminderManager.getInstance();
		userSession = UserSession.getInstance();
		initViews();
	}


	@Override
	protected  void onPause() {
		com.c.a.f.b(getString(R.string.smart_notification_page));
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.f.a(getString(R.string.smart_notification_page));
	}


	public void initViews(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reminder_setting);

		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		titleBar.setTitle(R.string.reminder_title);

		checkBox = (CheckBox)findViewById(R.id.checkBox);
		// The initial state is set before the listener is attached, so loading the screen does not
		// call startReminder or stopReminder.
		checkBox.setChecked(userSession.isReminderEnabled());
		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onPreBtnClick() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {

	}

	@Override
	public void onTitleClick() {

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Acts on every change with this activity as the context. Nothing here writes the new
		// state to UserSession directly.
		if (isChecked) {
			reminderManager.startReminder(this);
		} else {
			reminderManager.stopReminder(this);
		}
	}

}
