package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;

/**
 * Takes the action-bar items of MapActivity; the first handler that returns true consumes the item.
 */
interface MenuItemHandler {

	boolean handleMenuItem(MenuItem item);
}
