/*
 * Hosts a StylistFragment for one stylist identified by a positive uid, which start passes in the
 * keyUid extra. onCreate checks the uid through checkUid and finishes the activity when none is
 * valid. Otherwise the fragment is added on first creation with the intent extras as its
 * arguments, and the action bar gets an up button and a title. The uid is saved under the same key
 * so it survives recreation.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.fragment.stylist.StylistFragment;

public class StylistProfileActivity extends SherlockBaseActivity {
    private StylistFragment stylistFragment;
    private ActionBar actionBar;
    private FragmentManager fragmentManager;
    private long uid = -1;

    // 启动设计师主页
    public static void start(Activity activity, long uid) {
        Intent intent = new Intent(activity, StylistProfileActivity.class);
        intent.putExtra("keyUid", uid);
        activity.startActivity(intent);
    }

    // 检查参数中是否带有有效的uid
    private boolean checkUid(Intent intent, Bundle bundle) {
        // The intent value is taken only when it is positive, otherwise uid keeps -1. A keyUid
        // found in the saved state then replaces it.
        if (null != intent && intent.getLongExtra("keyUid", -1) > 0) {
            uid = intent.getLongExtra("keyUid", -1);
        }

        // 有保存的状态时以其为准
        if (bundle != null && bundle.containsKey("keyUid")) {
            uid = bundle.getLong("keyUid");
        }

        // With no positive uid the activity finishes, and onCreate stops before any layout is set.
        if (uid <= 0) {
            this.finish();
            return false;
        }

        return true;
    }

    private void setupActionBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.stylist_profile_title);
        }
    }

    private void initAll() {
        initFragmentManager();

        attachFragment();

        setupActionBar();
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
        stylistFragment = new StylistFragment();
    }

    private void attachFragment() {
        setContentView(R.layout.stylist_profile);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment receives all intent extras, keyUid included, as its arguments.
        stylistFragment.setArguments(getIntent().getExtras());

        fragmentTransaction.add(R.id.fragments_wrapper, stylistFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!checkUid(getIntent(), savedInstanceState)) {
            return;
        }

        // The fragment is added only on first creation. On recreation the fragment manager restores the added
        // fragment, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            initAll();
        } else {
            setContentView(R.layout.stylist_profile);
            setupActionBar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, including the home/up button, closes the activity.
        finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("keyUid")) {
            uid = savedInstanceState.getLong("keyUid");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the current uid under keyUid so that checkUid and onRestoreInstanceState read it
        // back on recreation.
        outState.putLong("keyUid", uid);
    }
}
