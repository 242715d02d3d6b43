/*
 * Hosts two tabs in a FragmentTabHost, MyBookFragment first and NewBooksTypeFragment second, each
 * placed into the realtabcontent container when it is chosen. The drawer and its grid menu item's
 * layout, label and icon are found once in onCreate and kept in public fields for use outside the
 * activity. setCurrentTab switches tabs by index.
 */
package com.milavel.kjread;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavel.kjread.ui.fragment.MyBookFragment;
import com.milavel.kjread.ui.fragment.NewBooksTypeFragment;
import com.talnoria.kjread.R;

public class MainActivity extends FragmentActivity {
    public DrawerLayout mDrawerLayout;
    public LinearLayout ll_rawermenu_grid;
    public TextView text_rawermenu_grid;
    public ImageView icon_rawermenu_grid;
    private FragmentTabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.mDrawerLayout);
        ll_rawermenu_grid = findViewById(R.id.ll_rawermenu_grid);
        text_rawermenu_grid = findViewById(R.id.text_rawermenu_grid);
        icon_rawermenu_grid = findViewById(R.id.icon_rawermenu_grid);
        mTabHost = findViewById(android.R.id.tabhost);
        // setup has to come before any addTab, since it gives the host the fragment manager and
        // container that tab fragments are added with.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Tab indexes follow addTab order, so setCurrentTab(0) shows this tab and setCurrentTab(1)
        // the next.
        mTabHost.addTab(mTabHost.newTabSpec("书架").setIndicator("书架"), MyBookFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("书城").setIndicator("书城"), NewBooksTypeFragment.class, null);
    }

    public void setCurrentTab(int index) {
        mTabHost.setCurrentTab(index);
    }
}
