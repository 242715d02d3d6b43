package com.milavel.kjread.ui;

import android.app.Activity;

/**
 * Plain Activity opened by the search button on both the shelf tab and the market tab.
 */
public class SearchActivity extends Activity {
}
