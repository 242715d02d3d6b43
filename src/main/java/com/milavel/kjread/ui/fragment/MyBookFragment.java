/*
 * Shows the locally stored bookshelf in a RecyclerView, as either a vertical list or a
 * three-column grid, chosen by the "mSearchHistories" preference (0 means grid, anything else
 * means list). onResume reloads the shelf from BookUtils, lays it out and asks the server for its
 * shelf. That response fills the local shelf only when the local one is empty; checkBook then
 * sends titles and authors to the refresh endpoint, and updateList flags changed books and saves
 * the shelf. loadData inserts a blank InfoBean at the index held in position, and onADLoaded maps
 * a native ad view to that same index so the adapter can show the ad there. Every network reply
 * arrives in onSucceed, onFail or onError, routed by request code, and each path stops the
 * pull-to-refresh spinner.
 */
package com.milavel.kjread.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.milavel.kjread.MainActivity;
import com.milavel.kjread.adapter.NewCustomAdapter;
import com.milavel.kjread.base.BaseApplication;
import com.milavel.kjread.base.BaseFragment;
import com.milavel.kjread.bean.CommonalityModel;
import com.milavel.kjread.bean.InfoBean;
import com.milavel.kjread.bean.UpdateBean;
import com.milavel.kjread.network.Api;
import com.milavel.kjread.network.NetWorkListener;
import com.milavel.kjread.network.okHttpModel;
import com.milavel.kjread.ui.BookHistoryActivity;
import com.milavel.kjread.ui.SearchActivity;
import com.milavel.kjread.utils.BookUtils;
import com.milavel.kjread.utils.CacheDiskUtils;
import com.milavel.kjread.utils.Constants;
import com.milavel.kjread.utils.DateUtils;
import com.milavel.kjread.utils.JsonParse;
import com.milavel.kjread.utils.LogUtils;
import com.milavel.kjread.utils.NetWorkUtils;
import com.milavel.kjread.utils.OsUtil;
import com.milavel.kjread.utils.SystemTools;
import com.milavel.kjread.utils.ToastUtil;
import com.milavel.kjread.utils.Utility;
import com.milavel.kjread.weight.LinearLayoutManagerT;
import com.milavel.kjread.weight.NoDataView;
import com.milavel.kjread.weight.PreferenceUtils;
import com.talnoria.kjread.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的书架
 * 列表和宫格展示
 */
public class MyBookFragment extends BaseFragment implements View.OnClickListener, NativeExpressAD.NativeExpressADListener, NetWorkListener {
    private View rootView;
    private SwipeRefreshLayout swipeToLoadLayout;
    private RecyclerView swipe_target;
    private TextView text_search;
    private ImageView text_set;
    private TextView text_load;
    private LinearLayoutManagerT linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Created once by the first loadData call; later calls only swap data into it through setData.
     */
    public NewCustomAdapter customAdapter;
    /**
     * Replaced from BookUtils.getBookShelf in onResume and loadData; after loadData it also holds
     * the blank entry at index position.
     */
    private List<InfoBean> infoList = new ArrayList<>();
    private NativeExpressAD nativeExpressAD;
    private List<NativeExpressADView> mAdViewList;
    /**
     * Maps a list index to the ad view the adapter shows there. onADLoaded puts at most one entry,
     * keyed by position; the map is cleared before each new ad and on every mode switch.
     */
    private HashMap<Integer, NativeExpressADView> mAdViewPositionMap = new HashMap<Integer, NativeExpressADView>();
    /**
     * Index of the blank entry and of the ad: 0 when there are fewer than 4 books, otherwise 2.
     */
    public int position = 0;
    private NoDataView mNoDataView;

    /**
     * Cached copy of the "mSearchHistories" preference; 0 means grid.
     */
    private int viewMode;
    private CacheDiskUtils cacheDiskUtils;
    /**
     * Update entries parsed from the response to request 100019 and matched against infoList by
     * updateList.
     */
    private List<UpdateBean> beans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so initView and the time fetch run only the first
        // time for this fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_books_new, container, false);
            SystemTools.getNetTime();
            initView();
        }
        return rootView;
    }

    public void initView() {
        cacheDiskUtils = CacheDiskUtils.getInstance();
        mNoDataView = getView(rootView, R.id.mNoDataView);
        swipeToLoadLayout = getView(rootView, R.id.swipeRefreshLayout);
        text_search = getView(rootView, R.id.text_search);
        text_set = getView(rootView, R.id.text_set);
        text_load = getView(rootView, R.id.text_load);
        swipe_target = getView(rootView, R.id.mRecyclerView);
        text_load.setOnClickListener(this);
        text_set.setOnClickListener(this);
        text_search.setOnClickListener(this);
        getView(rootView, R.id.text_administration).setOnClickListener(this);
        //设置item变化不影响RecycleView的高度，固定大小
        swipe_target.setHasFixedSize(true);
        //就是是否忽略滚动子View的嵌套滚动
        swipe_target.setNestedScrollingEnabled(false);

        // 设置下拉进度的主题颜色
        swipeToLoadLayout.setColorSchemeResources(R.color.google_blue, R.color.google_red, R.color.google_green);
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Removing "isMain" lets updateList show its update-count toast again after a
                // manual refresh.
                cacheDiskUtils.remove("isMain");
                checkBook();
            }
        });

        //重试
        mNoDataView.text_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only repeats the server shelf request; the layout follows in onSucceed.
                query();
            }
        });
        // The drawer listener casts the host to MainActivity, so this fragment assumes it is
        // hosted by that activity.
        getDraweclick();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyBookFragment");
        // The shelf is re-read on every resume, so changes saved by other screens appear here.
        this.infoList = BookUtils.getBookShelf();
        // With an empty shelf nothing is laid out yet; the no-data view is shown only when
        // offline, and the list waits for server data in onSucceed.
        if (infoList == null || infoList.size() == 0) {
            if (NetWorkUtils.isNetWorkAvailable()) {//有网情况，正常加载！
                mNoDataView.setVisibility(View.GONE);
            } else {
                mNoDataView.setVisibility(View.VISIBLE);
            }
        } else {
            setViewDefModel();
        }
        // The server shelf is requested on every resume, whether or not the local shelf has books.
        query();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyAds();
    }

    /**
     * Destroys the ad views but leaves the list itself in place; switchViewMode clears it
     * afterwards, and onADLoaded replaces it.
     */
    private void destroyAds() {
        if (mAdViewList != null) {
            for (NativeExpressADView view : mAdViewList) {
                view.destroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyBookFragment");
    }

    private void query() {
        Map params = okHttpModel.getParams();
        // The device id is sent as phone_code; the reply is handled under request code 100007.
        params.put("phone_code", "" + OsUtil.getDeviceId());
        okHttpModel.get(Api.GET_SHELF, params, 100007, this);
    }

    public void queryLog() {
        Map params = okHttpModel.getParams();
        // Ad-show log request; its reply (code 100011) has no case in onSucceed.
        params.put("ad_type", "7");
        params.put("phone_code", "" + OsUtil.getDeviceId());
        params.put("advertiser", "1");
        params.put("channel", "" + SystemTools.getAppMetaData());
        okHttpModel.get(Api.GET_LOG_SHOW, params, 100011, this);
    }

    /**
     * 检查书籍
     */
    private void checkBook() {
        // Only books with a non-empty ID are sent. With an empty shelf nothing is sent and this
        // method does not stop the spinner itself.
        if (infoList != null && infoList.size() > 0) {
            JSONArray array = new JSONArray();
            try {
                for (InfoBean bean : infoList) {
                    JSONObject object = new JSONObject();
                    if (!Utility.isEmpty(bean.getBookID())) {
                        object.put("title", bean.getBookName());
                        object.put("author", bean.getAuthorName());
                        array.put(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                swipeToLoadLayout.setRefreshing(false);
            }
            if (array.length() > 0) {
                queryBook(array.toString());
            } else {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    /**
     * data is the JSON array text built by checkBook, for example [{"title":"A","author":"B"}];
     * the reply arrives as request code 100019.
     */
    private void queryBook(String data) {
        Map params = okHttpModel.getParams();
        params.put("data", "" + data);
        okHttpModel.get(Api.GET_TXT_REFRESH, params, 100019, this);
    }


    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonality) {
        // Only a status equal to SUCESSCODE is routed by request code; any other status only
        // stores createtime, if present, from the top level of result.
        if (Constants.SUCESSCODE.equals(commonality.getStatusCode())) {
            switch (requestCode) {
                case 100007:
                    if (result != null && !result.isNull("data")) {
                        // createtime is parsed with Long.parseLong, which throws on non-numeric
                        // text, then formatted by DateUtils and saved to preferences.
                        String createTime = result.optJSONObject("data").optString("createtime");
                        if (!Utility.isEmpty(createTime)) {
                            String date = DateUtils.timestampToDate(Long.parseLong(createTime));
                            PreferenceUtils.setPrefString(BaseApplication.getContext(), "createTime", date);
                        }
                    }
                    List<InfoBean> list = JsonParse.getInfoBeanJson(result);
                    if (list != null && list.size() > 0) {
                        mNoDataView.setVisibility(View.GONE);

                        // The server list fills the local shelf only when the local shelf is
                        // empty; otherwise the local shelf is kept and the server list is dropped.
                        List<InfoBean> tempLists = BookUtils.getBookShelf();
                        if (tempLists == null || tempLists.size() == 0) {
                            BookUtils.setBookShelf(list);
                            setViewDefModel();
                        }
                    }
                    // checkBook runs even when the server list is empty, so a non-empty local
                    // shelf is still checked for updates.
                    checkBook();
                    break;
                case 100019:
                    beans = JsonParse.getUpdateBook(result);
                    if (beans != null && beans.size() > 0) {
                        updateList();
                    } else {
                        // This toast appears on every empty update reply, while updateList's own
                        // toast is limited by the "isMain" cache key.
                        ToastUtil.showToasts("暂无更新");
                    }
                    break;
            }
        } else {
            String createTime = result.optString("createtime");
            if (!Utility.isEmpty(createTime)) {
                String date = DateUtils.timestampToDate(Long.parseLong(createTime));
                PreferenceUtils.setPrefString(BaseApplication.getContext(), "createTime", date);
            }
        }
        // Reached on every reply, so the spinner stops whatever the request code or status.
        swipeToLoadLayout.setRefreshing(false);
    }

    private void setViewDefModel() {
        // When the preference is unset, the default 2 selects the list layout.
        viewMode = PreferenceUtils.getPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
        switch (viewMode) {
            case 0:
                setViewModeGrid();
                break;
            default:
                setViewModeList();
                break;
        }
    }

    /*列表布局*/
    private void setViewModeList() {
        // Each layout manager is built once and reused on later switches, so switching back does
        // not allocate a new one.
        if (this.linearLayoutManager == null) {
            this.linearLayoutManager = new LinearLayoutManagerT(getContext());
            this.linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//纵向滚动
            this.linearLayoutManager.setSmoothScrollbarEnabled(true);//平滑滚动
            this.swipe_target.setHasFixedSize(true);//当我们的表项改变时候，如果二高度不变则设置为true可以提高性能，
            // 所以这个属性要看具体的Adapter类，否则因为检验容器尺寸变化等方面而增加太多的内存开销。
            this.swipe_target.setNestedScrollingEnabled(false);
        }
        swipe_target.setLayoutManager(linearLayoutManager);
        // Any non-zero argument makes showAd request the full-width list ad.
        loadData(1);
    }

    /*宫格布局*/
    private void setViewModeGrid() {
        if (this.gridLayoutManager == null) {
            // Three columns per row.
            this.gridLayoutManager = new GridLayoutManager(getContext(), 3);
            this.gridLayoutManager.setSmoothScrollbarEnabled(true);//平滑滚动
            this.swipe_target.setHasFixedSize(true);//当我们的表项改变时候，如果二高度不变则设置为true可以提高性能，
            // 所以这个属性要看具体的Adapter类，否则因为检验容器尺寸变化等方面而增加太多的内存开销。
            this.swipe_target.setNestedScrollingEnabled(false);
        }
        swipe_target.setLayoutManager(gridLayoutManager);
        loadData(0);
    }

    private void loadData(int model) {
        // Re-reading the saved shelf drops the blank entry added by an earlier call, so only one
        // is inserted.
        this.infoList = BookUtils.getBookShelf();
        if (infoList != null && infoList.size() > 0) {
            Iterator<InfoBean> iterator = infoList.iterator();
            while (iterator.hasNext()) {
                InfoBean next = iterator.next();
                // Entries with an empty book ID are removed, so the list holds only identified
                // books plus the blank entry added below.
                if (Utility.isEmpty(next.getBookID())) {
                    iterator.remove();
                }
            }
            // Example: 3 books put the blank entry at index 0, before all of them; 5 books put it
            // at index 2, after the first two.
            if (infoList.size() < 4) {
                position = 0;
            } else {
                position = 2;
            }
        } else {
            infoList = new ArrayList<>();
            position = 0;
        }
        InfoBean infoBean = new InfoBean();
        // onADLoaded maps the ad to this same index, so position and this insert must stay in
        // step.
        infoList.add(position, infoBean);

        if (customAdapter == null) {
            customAdapter = new NewCustomAdapter(this, infoList, mAdViewPositionMap);
            // Stable IDs must be set before the adapter is attached to the RecyclerView.
            customAdapter.setHasStableIds(true);
            swipe_target.setAdapter(customAdapter);
        } else {
            customAdapter.setData(infoList, mAdViewPositionMap);
            customAdapter.notifyDataSetChanged();
        }

        // The ad request and the "go to market" link follow every reload, in both modes.
        showAd(model);
        text_load.setVisibility(View.VISIBLE);
    }

    /*更新列表*/
    private void updateList() {
        // infoList here still contains the blank entry inserted by loadData.
        if (infoList != null && infoList.size() > 0) {
            int sum = 0;//更新数量
            // Books are matched to update entries by exact title. A book matched by several
            // entries is handled once per entry, and sum can count it more than once.
            for (UpdateBean updateBean : beans) {
                for (InfoBean bean : infoList) {
                    String name = bean.getBookName();
                    if (!Utility.isEmpty(name) && name.equals(updateBean.getTitle() + "")) {
                        if (!Utility.isEmpty(bean.getComment())) {
                            // The book's comment is compared with the server update_time. If they
                            // are equal, the flag is "0"; otherwise the flag is "1" and the
                            // chapter and create time are taken from the update.
                            if (bean.getComment().equals(updateBean.getUpdate_time())) {//本地存储的更新时间相同，则不更新
                                bean.setRecommendBooks("0");
                            } else {//更新
                                sum++;
                                bean.setRecommendBooks("1");
                                bean.setChapter(updateBean.getUpdate_title());
                                bean.setCreateTime(updateBean.getUpdate_time());
                            }
                        } else {
                            // A book with no stored comment always counts as updated.
                            sum++;
                            bean.setRecommendBooks("1");
                            bean.setChapter(updateBean.getUpdate_title());
                            bean.setCreateTime(updateBean.getUpdate_time());
                        }
                    }
                }
            }

            // The toast shows only while "isMain" is absent. It is written here and removed on
            // pull-to-refresh, so a manual refresh always reports the count.
            if (Utility.isEmpty(cacheDiskUtils.getString("isMain"))) {
                cacheDiskUtils.put("isMain", 3600);
                if (sum > 0) {
                    ToastUtil.showToasts("有" + sum + "本书籍更新");
                } else {
                    ToastUtil.showToasts("暂无书籍更新");
                }
            }
            // The saved shelf includes the blank entry at position, together with the new flags.
            BookUtils.setBookShelf(infoList);

            viewMode = PreferenceUtils.getPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
            // Ads are requested again under the same isOpenAd gate as showAd, chosen by the stored
            // mode rather than by an argument.
            if (!SystemTools.isOpenAd()) {
                switch (viewMode) {
                    case 0:
                        refreshAd1();
                        break;
                    default:
                        refreshAd();
                        break;
                }
            }
        }
    }

    public void showAd(int model) {
        // viewMode is refreshed here, but the ad type comes from the model argument.
        viewMode = PreferenceUtils.getPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
        if (!SystemTools.isOpenAd()) {
            switch (model) {
                case 0:
                    refreshAd1();
                    break;
                default:
                    refreshAd();
                    break;
            }
            // 广告展示日志每天只上报一次
            if (Utility.isEmpty(cacheDiskUtils.getString("day_log_01"))) {
                cacheDiskUtils.put("day_log_01", "1", 24 * 3600);
                queryLog();
            }
        }

    }

    public void refreshAd() {
        // Full width with automatic height, for rows in the list layout.
        nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                Constants.APPID, "YOUR_LIST_AD_POS_ID", this);
        // Requests one ad; onADLoaded uses only the first view it gets.
        nativeExpressAD.loadAD(1);
    }

    public void refreshAd1() {
        // Fixed 90 x 120 size, for a cell in the three-column grid.
        nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(90, 120),
                Constants.APPID, "YOUR_GRID_AD_POS_ID", this);
        nativeExpressAD.loadAD(1);
    }

    /*抽屉*/
    private void getDraweclick() {
        viewMode = PreferenceUtils.getPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
        // Registered once, from initView; the listener keeps this activity reference.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.ll_rawermenu_grid.setOnClickListener(new View.OnClickListener() {//布局切换
                @Override
                public void onClick(View v) {
                    // viewMode is not re-read here; it holds the last value any method read from
                    // the preference.
                    if (viewMode == 0) {//当前为宫格
                        activity.text_rawermenu_grid.setText("列表排列书籍");
                        activity.icon_rawermenu_grid.setImageResource(R.mipmap.icon_rawermenu_grid);
                        if (activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            activity.mDrawerLayout.closeDrawers();
                        }
                    } else {
                        activity.text_rawermenu_grid.setText("宫格排列书籍");
                        activity.icon_rawermenu_grid.setImageResource(R.mipmap.icon_rawermenu_list);
                        if (activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            activity.mDrawerLayout.closeDrawers();
                        }
                    }
                    // switchViewMode re-reads the preference, rebuilds the layout and writes the
                    // opposite mode.
                    switchViewMode();
                }
            });
        }
    }

    private void switchViewMode() {
        viewMode = PreferenceUtils.getPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
        // Ads are dropped before rebuilding because they are sized for the old layout; loadData
        // requests a new one through showAd.
        this.mAdViewPositionMap.clear();
        destroyAds();
        if (this.mAdViewList != null) {
            this.mAdViewList.clear();
        }

        switch (viewMode) {
            case 0://宫格==>列表
                // The layout is rebuilt before the preference is flipped, so showAd still reads
                // the old mode into viewMode; the ad type comes from its model argument instead.
                setViewModeList();
                PreferenceUtils.setPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
                break;
            default://列表==>宫格排列书籍
                setViewModeGrid();
                PreferenceUtils.setPrefInt(BaseApplication.getContext(), "mSearchHistories", 0);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_search://搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.text_set://设置
                // Opening the drawer also syncs the layout-toggle label with the stored mode.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null && activity.mDrawerLayout != null) {
                    activity.mDrawerLayout.openDrawer(Gravity.LEFT);
                    setTextDrawer(activity);
                }
                break;
            case R.id.text_administration://阅读历史
                startActivity(new Intent(getContext(), BookHistoryActivity.class));
                break;
            case R.id.text_load://跳转集市页
                activity = (MainActivity) getActivity();
                if (activity != null) {
                    // Switches MainActivity to tab index 1.
                    activity.setCurrentTab(1);
                }
                break;
            default:
                break;
        }
    }

    private void setTextDrawer(MainActivity activity) {
        // The label names the mode the toggle will switch to, not the current one.
        viewMode = PreferenceUtils.getPrefInt(BaseApplication.getContext(), "mSearchHistories", 2);
        if (viewMode == 0) {
            activity.text_rawermenu_grid.setText("列表排列书籍");
        } else {
            activity.text_rawermenu_grid.setText("宫格排列书籍");
        }
    }

    //信息流
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Ads arriving before the adapter exists, or empty lists, are ignored and the old ad
        // stays.
        if (customAdapter != null && adList != null && adList.size() > 0) {
            mAdViewPositionMap.clear();
            // Old ad views are destroyed before mAdViewList is replaced, so their references are
            // not lost first.
            destroyAds();
            mAdViewList = adList;
            if (infoList != null && infoList.size() > 0) {
                NativeExpressADView view = mAdViewList.get(0);
                // Keyed by position, which is the index of the blank entry loadData inserted, so
                // the ad takes that entry's place.
                mAdViewPositionMap.put(position, view);
                customAdapter.setData(infoList, mAdViewPositionMap);
                customAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.e(String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
        // With no ad, the adapter is refreshed with the current map, which is empty after a mode
        // switch.
        customAdapter.setData(infoList, mAdViewPositionMap);
        customAdapter.notifyDataSetChanged();
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onFail() {
        // A failed request only stops the spinner; the list keeps what it showed before.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        swipeToLoadLayout.setRefreshing(false);
    }
}
