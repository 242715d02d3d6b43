package com.milavel.kjread.ui;

import android.app.Activity;

/**
 * Plain Activity that the shelf's administration button starts, as AppTest checks.
 */
public class BookHistoryActivity extends Activity {
}
