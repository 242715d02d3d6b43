/*
 * End-to-end checks of the shelf and market tabs. Each test primes AppCase's server, starts
 * MainActivity and then drives clicks, tab switches and pull-to-refresh. It then waits with await
 * for rows, toasts, stored files, preferences or recorded requests. Helpers build shelf JSON and
 * report which activity a button started. Another helper fires the refresh listener the way a
 * swipe would.
 */
package com.milavel.kjread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.milavel.kjread.bean.InfoBean;
import com.milavel.kjread.ui.BookHistoryActivity;
import com.milavel.kjread.ui.SearchActivity;
import com.milavel.kjread.utils.BookUtils;
import com.milavel.kjread.utils.CacheDiskUtils;
import com.milavel.kjread.utils.DateUtils;
import com.milavel.kjread.weight.NoDataView;
import com.milavel.kjread.weight.PreferenceUtils;
import com.talnoria.kjread.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public class AppTest extends AppCase {
    private static String shelf(String... books) {
        // createtime is fixed so that createTimeKept can compare the stored preference with its
        // formatted form.
        return "{\"createtime\":1700000000,\"list\":[" + String.join(",", books) + "]}";
    }

    private static String book(String id, long time) {
        // Example: book("1", 5) has id 1 and update_time 5, and its title and chapter text embed
        // those two values.
        return "{\"id\":\"" + id + "\",\"title\":\"书" + id + "\",\"author\":\"某\",\"update_title\":\"第" + time + "章\",\"update_time\":" + time + "}";
    }

    private static TabHost tabs(MainActivity activity) {
        // Idling first runs pending fragment transactions, so the current tab's views exist before
        // anything looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.tabhost);
    }

    private static String opened(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each call sees only
        // the latest start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** As a user pulls the shelf down: the spinner shows and the listener runs. */
    private static SwipeRefreshLayout pull(MainActivity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The listener is read from the private mListener field because setRefreshing(true) shows
        // the spinner without calling it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    private static boolean createTimeKept() {
        String createTime = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("createTime", null);
        // True only when the createTime preference equals timestampToDate applied to the
        // createtime that every test shelf carries.
        return DateUtils.timestampToDate(1700000000).equals(createTime);
    }

    @Test
    public void opensOnTheShelfWithTheMarketTabAndTheDrawerItem() {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.mRecyclerView));
        // Clicking tab widget 1 switches to the second tab, whose layout holds the viewPager.
        tabs(activity).getTabWidget().getChildTabViewAt(1).performClick();
        assertNotNull(tabs(activity).findViewById(R.id.viewPager));
        assertSame(activity.mDrawerLayout, activity.ll_rawermenu_grid.getParent().getParent());
    }

    @Test
    public void emptyShelfIsFilledFromTheServer() throws Exception {
        // Sets the device id so the shelf request's phone_code can be checked against it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone");
        answer("/api/shelf", shelf(book("1", 5), book("2", 6)));
        MainActivity activity = start();
        // Three rows for two books: the assertion below expects the books in rows 1 and 2, after a
        // first row.
        await(activity, () -> rows(activity).size() == 3 && ShadowToast.showedToast("暂无更新"));
        assertEquals("phone", asked("/api/shelf").get(0).queryParameter("phone_code"));
        List<String> shown = rows(activity);
        assertEquals(Arrays.asList("书1 / 某 / 第5章", "书2 / 某 / 第6章"), shown.subList(1, 3));
        assertTrue(createTimeKept());
        // A different answer is served before leaving and returning to tab 0. Unchanged rows and
        // two stored books show that it did not replace the shelf already kept.
        answer("/api/shelf", shelf(book("3", 5)));
        activity.setCurrentTab(1);
        tabs(activity).setCurrentTab(0);
        await(activity, () -> ShadowToast.shownToastCount() == 2);
        assertEquals(shown, rows(activity));
        assertEquals(2, BookUtils.getBookShelf().size());
    }

    @Test
    public void nonSuccessAnswerKeepsItsCreateTime() throws Exception {
        // A body code of 500 inside an HTTP 200 reply still reaches onSucceed. The test expects
        // the top-level createtime to be kept, but no shelf file to be written.
        answers.put("/api/shelf", new MockResponse().setBody("{\"code\":\"500\",\"createtime\":1700000000}"));
        await(start(), AppTest::createTimeKept);
        assertNull(BookUtils.getBookShelf());
    }

    @Test
    public void noNetworkAndNoShelfShowsTheNoDataViewWhoseRetryAsksAgain() throws Exception {
        // With no active network, the no-data view is visible right after start.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();
        NoDataView noData = activity.findViewById(R.id.mNoDataView);
        assertEquals(View.VISIBLE, noData.getVisibility());
        noData.text_refresh.performClick();
        // Two shelf requests are expected, one made during start and one from the retry click.
        await(activity, () -> asked("/api/shelf").size() == 2);
    }

    @Test
    public void changedBooksAreMarkedCountedAndStored() throws Exception {
        answer("/api/shelf", shelf(book("1", 5), book("2", 5), book("", 5)));
        // The refresh answer gives book 1 a newer update, 9 instead of 5, and book 2 the same one,
        // so exactly one book counts as changed.
        answer("/api/refresh", "[" + book("1", 9) + "," + book("2", 5) + "]");
        MainActivity activity = start();
        await(activity, () -> ShadowToast.showedToast("有1本书籍更新"));
        await(activity, () -> rows(activity).equals(Arrays.asList("广告", "书1 / 某 / 第9章 / 有更新", "书2 / 某 / 第5章")));
        // The update check sends the title and author of each book with an id, as a JSON array in
        // the data parameter; the entry with an empty id is left out.
        assertEquals("[{\"title\":\"书1\",\"author\":\"某\"},{\"title\":\"书2\",\"author\":\"某\"}]",
                asked("/api/refresh").get(0).queryParameter("data"));
        List<InfoBean> stored = BookUtils.getBookShelf();
        // Stored entry 1 has recommendBooks "1" and the new chapter, and entry 2 has "0", which
        // NewCustomAdapter shows without a marker.
        assertEquals(Arrays.asList("1", "第9章", "0"), Arrays.asList(stored.get(1).getRecommendBooks(),
                stored.get(1).getChapter(), stored.get(2).getRecommendBooks()));
    }

    @Test
    public void shelfWithoutIdsSendsNoUpdateCheck() throws Exception {
        answer("/api/shelf", shelf(book("", 5)));
        MainActivity activity = start();
        await(activity, () -> rows(activity).size() == 1);
        // With no id to check, the pull ends before pull returns, and the server never gets a
        // refresh request.
        assertFalse(pull(activity).isRefreshing());
        assertTrue(asked("/api/refresh").isEmpty());
    }

    @Test
    public void pullToRefreshTellsTheCountAgainAndStopsTheSpinner() throws Exception {
        answer("/api/shelf", shelf(book("1", 5)));
        answer("/api/refresh", "[" + book("1", 5) + "]");
        MainActivity activity = start();
        await(activity, () -> ShadowToast.showedToast("暂无书籍更新"));
        SwipeRefreshLayout swipe = pull(activity);
        // Stores isMain, with value 3600 and no expiry, during the first pull. The wait below
        // expects that pull to stop the spinner while the toast count stays at one.
        CacheDiskUtils.getInstance().put("isMain", 3600);
        await(activity, () -> !swipe.isRefreshing());
        assertEquals(1, ShadowToast.shownToastCount());
        pull(activity);
        // The next pull stops the spinner and does raise the count to two.
        await(activity, () -> !swipe.isRefreshing() && ShadowToast.shownToastCount() == 2);
        // An HTTP 500 reply and then a dropped connection must each still stop the spinner, which
        // covers okHttpModel's onFail and onError paths.
        answers.put("/api/refresh", new MockResponse().setResponseCode(500));
        pull(activity);
        await(activity, () -> !swipe.isRefreshing());
        answers.put("/api/refresh", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        pull(activity);
        await(activity, () -> !swipe.isRefreshing());
    }

    @Test
    public void cachedValuesLastTheirSaveTime() throws Exception {
        CacheDiskUtils cache = CacheDiskUtils.getInstance();
        cache.put("day", "1", 1);
        cache.put("ever", "2");
        assertEquals("1", cache.getString("day"));
        // The one-second entry's deadline has passed after 1.1 s, so getString deletes it and
        // returns null, while the entry stored without a time stays.
        Thread.sleep(1100);
        assertNull(cache.getString("day"));
        assertEquals("2", cache.getString("ever"));
    }

    @Test
    public void drawerItemSwitchesListAndGridAndKeepsTheMode() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // text_set opens the drawer; the test then expects the grid item's label for list mode.
        activity.findViewById(R.id.text_set).performClick();
        await(activity, () -> activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals("宫格排列书籍", activity.text_rawermenu_grid.getText().toString());
        activity.ll_rawermenu_grid.performClick();
        await(activity, () -> !activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT));
        // Grid mode uses three columns and stores 0 under mSearchHistories; the default 2 in the
        // read makes a missing key fail the check.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(0, PreferenceUtils.getPrefInt(activity, "mSearchHistories", 2));
        activity.findViewById(R.id.text_set).performClick();
        assertEquals("列表排列书籍", activity.text_rawermenu_grid.getText().toString());
        activity.ll_rawermenu_grid.performClick();
        // Switching back restores the grid icon and a plain linear layout manager.
        assertEquals(R.mipmap.icon_rawermenu_grid, shadowOf(activity.icon_rawermenu_grid.getDrawable()).getCreatedFromResId());
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void adShowsInTheSlotInEachLayoutsSizeAndIsLoggedOnce() throws Exception {
        // Five entries with the empty-id one third; the test expects the ad in row 2.
        answer("/api/shelf", shelf(book("1", 5), book("2", 5), book("", 5), book("3", 5), book("4", 5)));
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(activity, () -> rows(activity).size() > 2 && rows(activity).get(2).equals("广告"));
        // In list mode the ad view inside the slot's frame is as wide as the list.
        assertEquals(list.getWidth(), ((ViewGroup) list.getChildAt(2)).getChildAt(0).getWidth());
        activity.ll_rawermenu_grid.performClick();
        // After the switch to grid, the test waits for the ad view to reach width 90 and then
        // checks a height of 120.
        await(activity, () -> rows(activity).size() == 5 && rows(activity).get(2).equals("广告")
                && ((ViewGroup) list.getChildAt(2)).getChildAt(0).getWidth() == 90);
        assertEquals(120, ((ViewGroup) list.getChildAt(2)).getChildAt(0).getHeight());
        // Rebinding the slot after the layout change must not log the ad again, so exactly one
        // /api/log request is expected, and it carries ad_type, advertiser and channel.
        assertEquals(1, asked("/api/log").size());
        HttpUrl log = asked("/api/log").get(0);
        assertEquals("7 1 release31006", log.queryParameter("ad_type") + " " + log.queryParameter("advertiser") + " " + log.queryParameter("channel"));
    }

    @Test
    public void searchOpensFromTheShelfAndTheMarket() {
        MainActivity activity = start();
        assertEquals(SearchActivity.class.getName(), opened(activity, R.id.text_search));
        tabs(activity).setCurrentTab(1);
        // Called only for its idle, which attaches the market fragment before its search button is
        // looked up.
        tabs(activity);
        assertEquals(SearchActivity.class.getName(), opened(activity, R.id.text_search));
    }

    @Test
    public void readingHistoryOpensFromTheShelf() {
        assertEquals(BookHistoryActivity.class.getName(), opened(start(), R.id.text_administration));
    }

    @Test
    public void loadButtonGoesToTheMarket() {
        MainActivity activity = start();
        // The shelf's load button is expected to switch to tab 1.
        activity.findViewById(R.id.text_load).performClick();
        assertEquals(1, tabs(activity).getCurrentTab());
    }

    /**
     * Checks that only the chosen header has the highlight colour and a VISIBLE underline. The
     * others must have the other colour and an INVISIBLE line, which still keeps its space.
     */
    private static void assertTab(MainActivity activity, int chosen) {
        int[] texts = {R.id.tv_remindMessage, R.id.tv_publicMessage, R.id.tv_tanb};
        int[] lines = {R.id.tv_remindMessageLine, R.id.tv_publicMessageLine, R.id.tv_tanb_line};
        for (int i = 0; i < 3; i++) {
            TextView text = activity.findViewById(texts[i]);
            assertEquals(Color.parseColor(i == chosen ? "#F7234b" : "#5e5e5e"), text.getCurrentTextColor());
            assertEquals(i == chosen ? View.VISIBLE : View.INVISIBLE, activity.findViewById(lines[i]).getVisibility());
        }
    }

    @Test
    public void marketTabsFollowClicksAndSwipes() {
        MainActivity activity = start();
        activity.setCurrentTab(1);
        ViewPager pager = tabs(activity).findViewById(R.id.viewPager);
        // A click on the second header's row and a direct pager change must both update the
        // headers.
        activity.findViewById(R.id.rl_tab2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTab(activity, 1);
        pager.setCurrentItem(2);
        assertTab(activity, 2);
    }

    /** The page the analytics jar last counted. */
    private static String lastCountedPage() throws Exception {
        // The class and field are looked up by name at run time, so a change in the library's
        // internals fails this helper with a reflection error.
        java.lang.reflect.Field page = Class.forName("com.umeng.analytics.pro.bd").getDeclaredField("b");
        page.setAccessible(true);
        return ((JSONObject) page.get(null)).optString("page_name");
    }

    @Test
    public void bothPagesAreCounted() throws Exception {
        MainActivity activity = start();
        tabs(activity).setCurrentTab(1);
        tabs(activity);
        // Each switch is expected to record the page just left: MyBookFragment when the shelf is
        // left, NewBooksTypeFragment when the market is left.
        assertEquals("MyBookFragment", lastCountedPage());
        activity.setCurrentTab(0);
        tabs(activity);
        assertEquals("NewBooksTypeFragment", lastCountedPage());
    }
}
