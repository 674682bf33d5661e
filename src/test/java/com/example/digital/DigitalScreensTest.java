/*
 * Checks the digital section's fragments, each hosted in a plain activity. ClassificationFragment
 * shows channel lists whose paging stops quietly on an empty page. GoodFragment shows category and
 * brand lists that lead to GoodsListAvtivity and then DetailActivity. TechnologyHeadlinesFragment
 * has a banner and articles that open WebViewActivity. titles reads article titles from the
 * adapter data, and opensUrl checks that the last started screen is WebViewActivity with the
 * expected url extra.
 */
package com.example.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.AppTestBase;
import com.example.R;
import com.example.common.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DigitalScreensTest extends AppTestBase {

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : items(list)) out.add(((PhoneMessageListBeen.ArticlesBean) o).getTitleName());
        return out;
    }

    private static void opensUrl(Activity host, String url) {
        // opened removes the started intent it reads, so each call checks a different tap.
        WebViewActivity web = opened(host, WebViewActivity.class);
        assertEquals(url, web.getIntent().getStringExtra("url"));
    }

    @Test
    public void channelsListArticlesAndAnEmptyPageLeavesTheList() throws Exception {
        ClassificationFragment fragment = new ClassificationFragment();
        Activity host = host(fragment);
        assertTrue(texts(fragment.getView()).containsAll(Arrays.asList("手机", "笔记本", "平板电脑", "MP3/GPS")));
        View channel = page(fragment.getView(), R.id.viewpage, 0);
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = channel.findViewById(R.id.smartRefreshLayout);
        awaitItems(list, 5);
        failedLoadmore(refresh);
        awaitItems(list, 7);
        // Index 6 is the last of the seven items, which came on page 2.
        assertEquals("手机拍照夜景对比", titles(list).get(6));
        // Page 3 is empty: the list stays as it was, and loading more is possible again.
        assertTrue(refresh.autoLoadmore());
        waitFor(refresh::autoLoadmore);
        // An empty page appends nothing, so the size stays at seven, and autoLoadmore can be
        // started again once the empty load has ended.
        assertEquals(7, items(list).size());

        click(list, 0);
        opensUrl(host, "http://www.yesky.example/101.shtml");
        // A channel that the system recreates keeps its type.
        awaitItems(recreated(PhoneMessageFragment.getInstance("965")).findViewById(R.id.recyclerView), 5);
    }

    @Test
    public void goodsByCategoryAndBrandOpenTheirDetail() throws Exception {
        GoodFragment fragment = new GoodFragment();
        Activity host = host(fragment);
        RecyclerView left = fragment.getView().findViewById(R.id.recyclerView_left);
        RecyclerView right = fragment.getView().findViewById(R.id.recyclerView_right);
        // The left list holds three categories, and the right list holds the brands of the first
        // category, with 华为 first.
        awaitItems(left, 3);
        awaitItems(right, 2);
        assertEquals("华为", ((GoodsRightBeen.DataBean) items(right).get(0)).getName());
        // Tapping a category replaces the brand list: 联想 leads for the second category, and 华为
        // leads again after the first is tapped.
        click(left, 1);
        waitFor(() -> ((GoodsRightBeen.DataBean) items(right).get(0)).getName().equals("联想"));
        click(left, 0);
        waitFor(() -> ((GoodsRightBeen.DataBean) items(right).get(0)).getName().equals("华为"));

        click(right, 0);
        GoodsListAvtivity goods = opened(host, GoodsListAvtivity.class);
        // The brand's type is passed as a string extra, and the goods list shows the brand name.
        assertEquals("1", goods.getIntent().getStringExtra("type"));
        assertTrue(screen(goods).contains("华为"));
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Five goods on the first page and two more after the retried load-more make seven.
        awaitItems(list, 5);
        failedLoadmore(goods.findViewById(R.id.smartRefreshLayout));
        awaitItems(list, 7);

        click(list, 2);
        DetailActivity detail = opened(goods, DetailActivity.class);
        RecyclerView longPictures = detail.findViewById(R.id.recyclerView);
        awaitItems(longPictures, 2);
        waitFor(() -> screen(detail).containsAll(Arrays.asList("华为Mate20", "麒麟980芯片")));
        // The detail's first row holds a banner with two pages.
        assertEquals(2, bannerPages(row(longPictures, 0)).getAdapter().getCount());
    }

    @Test
    public void headlinesBannerAndArticlesOpenTheirUrls() throws Exception {
        TechnologyHeadlinesFragment fragment = new TechnologyHeadlinesFragment();
        Activity host = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smartRefreshLayout);
        awaitItems(list, 5);
        failedLoadmore(refresh);
        awaitItems(list, 7);
        // Page 3 is empty: loading more is possible again.
        assertTrue(refresh.autoLoadmore());
        waitFor(refresh::autoLoadmore);

        ViewPager banner = bannerPages(row(list, 0));
        // The banner's adapter is filled when its data arrives, so the test waits until it has its
        // three pages.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // The jump has no animation, so page 1 is current before it is clicked.
        banner.setCurrentItem(1, false);
        banner.getChildAt(1).performClick();
        opensUrl(host, "http://www.yesky.example/402.shtml");
        // The header row comes first, so article 0 is at adapter position 1.
        click(list, 1);
        opensUrl(host, "http://www.yesky.example/201.shtml");
    }
}
