/*
 * Forwards straight to SplashActivity and finishes itself, so it does not stay on the back stack;
 * the action-bar home item also finishes it.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class WelcomeActivity extends BaseActivity {

	private void redirectToSplash() {
		startActivity(new Intent(this, SplashActivity.class));
		// finish() after startActivity removes this screen, so Back from the splash screen does
		// not return here.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.c.a.f.c(this);
		redirectToSplash();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        finish();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.f.b(this);
	}
	
}
