/*
 * Reports the side drawer to PageTracker as a page of its own, named by the sidebar string:
 * opening the drawer starts the page and closing it ends the page. Slide and state changes are
 * ignored, so only the fully opened and fully closed states are counted.
 */
package com.ralvaro.hair.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ralvaro.hair.R;
import com.milevio.PageTracker;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        PageTracker.onPageStart(activity.getString(R.string.sidebar));
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        PageTracker.onPageEnd(activity.getString(R.string.sidebar));
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
