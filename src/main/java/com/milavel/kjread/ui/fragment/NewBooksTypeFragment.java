/*
 * Shows three child fragments in a swipeable pager under a tab bar of three layouts, and keeps the
 * highlighted tab in step with the page. A tap on a tab calls setView and then moves the pager; a
 * swipe reaches onPageSelected, which calls setView. clealView resets all three tabs to grey with
 * hidden underlines before setView highlights the chosen one. onResume and onPause mark the page
 * start and end for analytics.
 */
package com.milavel.kjread.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.milavel.kjread.adapter.FragmentAdapter;
import com.milavel.kjread.base.BaseFragment;
import com.milavel.kjread.ui.SearchActivity;
import com.milavel.kjread.weight.SuperViewPager;
import com.talnoria.kjread.R;

import java.util.ArrayList;
import java.util.List;

public class NewBooksTypeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private View rootView;
    private TextView tv_remindMessage, tv_remindMessageLine;
    private TextView tv_publicMessage, tv_publicMessageLine;
    private ImageView text_search;
    private SuperViewPager superViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter;
    private TextView tv_tanb, tv_tanb_line;
    private LinearLayout rl_tab2, rl_tab1, rl_tab3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so the child fragments are added to mFragmentList
        // only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_type, container, false);
            initView();
        }
        return rootView;
    }

    public void initView() {
        text_search = getView(rootView, R.id.text_search);
        tv_tanb = getView(rootView, R.id.tv_tanb);
        tv_tanb_line = getView(rootView, R.id.tv_tanb_line);
        rl_tab3 = getView(rootView, R.id.rl_tab3);
        superViewPager = getView(rootView, R.id.viewPager);
        tv_publicMessageLine = getView(rootView, R.id.tv_publicMessageLine);
        tv_remindMessageLine = getView(rootView, R.id.tv_remindMessageLine);
        tv_publicMessage = getView(rootView, R.id.tv_publicMessage);
        tv_remindMessage = getView(rootView, R.id.tv_remindMessage);
        rl_tab1 = getView(rootView, R.id.rl_tab1);
        rl_tab2 = getView(rootView, R.id.rl_tab2);

        // Tab indices 0, 1 and 2 must match the order in which the fragments are added below.
        rl_tab1.setOnClickListener(new MyOnClickListener(0));
        rl_tab2.setOnClickListener(new MyOnClickListener(1));
        rl_tab3.setOnClickListener(new MyOnClickListener(2));
        mFragmentList.add(new SchoolboyFragment());
        mFragmentList.add(new SchoolGirlFragment());
        mFragmentList.add(new TanbiFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList);
        superViewPager.setAdapter(mFragmentAdapter);
        // setView is not called here, so the first tab's highlight comes from the layout file.
        superViewPager.setCurrentItem(0);
        superViewPager.setOnPageChangeListener(this);
        text_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
    }

    /**
     * Each instance keeps the tab index it was built with and uses it for both the highlight and
     * the page.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // The highlight is set first; moving the pager then triggers onPageSelected, which
            // applies the same highlight again.
            setView(index);
            superViewPager.setCurrentItem(index);
        }
    }

    /**
     * Index values outside 0 to 2 leave all three tabs in the reset state.
     */
    public void setView(int i) {
        clealView();
        switch (i) {
            case 0:
                tv_remindMessageLine.setVisibility(View.VISIBLE);
                tv_remindMessage.setTextColor(Color.parseColor("#F7234b"));
                break;
            case 1:
                tv_publicMessageLine.setVisibility(View.VISIBLE);
                tv_publicMessage.setTextColor(Color.parseColor("#F7234b"));
                break;
            case 2:
                tv_tanb_line.setVisibility(View.VISIBLE);
                tv_tanb.setTextColor(Color.parseColor("#F7234b"));
                break;
        }
    }

    /**
     * Underlines are made INVISIBLE rather than GONE, so they keep their space and the tab bar
     * does not shift.
     */
    public void clealView() {
        tv_remindMessage.setTextColor(Color.parseColor("#5e5e5e"));
        tv_publicMessage.setTextColor(Color.parseColor("#5e5e5e"));
        tv_tanb.setTextColor(Color.parseColor("#5e5e5e"));
        tv_remindMessageLine.setVisibility(View.INVISIBLE);
        tv_publicMessageLine.setVisibility(View.INVISIBLE);
        tv_tanb_line.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step after a swipe, which does not go through
        // MyOnClickListener.
        setView(position);
        superViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page names passed to the analytics calls must match between onResume and onPause.
        MobclickAgent.onPageStart("NewBooksTypeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewBooksTypeFragment");
    }
}
