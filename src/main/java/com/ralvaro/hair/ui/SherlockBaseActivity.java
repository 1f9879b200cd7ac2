package com.ralvaro.hair.ui;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ralvaro.hair.session.UserSession;

/**
 * Base of the screens that use the ActionBarSherlock action bar. Like BaseActivity it reports each
 * resume and pause to the analytics agent.
 */
public abstract class SherlockBaseActivity extends SherlockFragmentActivity {

	protected void onPause() {
		super.onPause();
		com.b.a.f.a(this);
		UserSession.getInstance().activityPaused();
	}

	protected void onResume() {
		super.onResume();
		com.b.a.f.b(this);
		UserSession.getInstance().activityResumed();
	}
}
