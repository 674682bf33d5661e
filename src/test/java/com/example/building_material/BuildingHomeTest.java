/*
 * Checks the building-materials home page and GoodListActivity against the data of the server that
 * AppTestBase starts. It covers the recommended products and banner on the home page, and the
 * shortcut, more and banner taps that start GoodListActivity with or without a type extra. It also
 * covers the product range of each type, paging through load-more, refresh and search, and an
 * answer with an unexpected code that leaves the list as it was. ids reads product ids from the
 * adapter data, and goodList builds the activity with an optional type.
 */
package com.example.building_material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.AppTestBase;
import com.example.MainActivity;
import com.example.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class BuildingHomeTest extends AppTestBase {

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Each item is cast to BuildingHomeBeen.DataBeanX.DataBean, so this helper fits only lists
        // backed by that bean.
        for (Object o : items(list)) ids.add(((BuildingHomeBeen.DataBeanX.DataBean) o).getProductId());
        return ids;
    }

    private static GoodListActivity goodList(Integer type) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // A null type leaves the extra out altogether, which is the same intent the more and
        // banner taps produce.
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(GoodListActivity.class, intent).setup().get();
    }

    @Test
    public void homeListsRecommendedProductsUnderTheBannerAndOpensTheirDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, 0);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        awaitItems(list, 8);
        assertEquals("[10001, 10003, 10005, 10007, 10010, 10011, 10013, 10016]", ids(list).toString());
        assertEquals(5, bannerPages(home).getAdapter().getCount());

        // Position 1 is the second product, id 10003. The detail receives it as its "id" extra and
        // then shows that product's name and price.
        click(list, 1);
        BuildingGoodsDetailActivity detail = opened(main, BuildingGoodsDetailActivity.class);
        assertEquals("10003", detail.getIntent().getStringExtra("id"));
        waitFor(() -> screen(detail).contains("箭牌陶瓷洗脸盆"));
        assertTrue(screen(detail).contains("¥459.00"));
    }

    @Test
    public void shortcutsOpenTheGoodsListWithTheirTypeAndMoreAndBannerWithout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, 0);
        int[] shortcuts = {R.id.tv_building_1, R.id.tv_building_2, R.id.tv_building_3, R.id.tv_building_4, R.id.tv_building_5};
        for (int i = 0; i < 5; i++) {
            home.findViewById(shortcuts[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each shortcut's intent is
            // read once. Shortcut i carries type i + 1, which gives types 1 to 5.
            assertEquals(i + 1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        }
        home.findViewById(R.id.tv_more).performClick();
        assertFalse(shadowOf(main).getNextStartedActivity().hasExtra("type"));
        ViewPager banner = bannerPages(home);
        // The banner's current page is clicked directly, and it starts GoodListActivity with no
        // type.
        banner.getChildAt(banner.getCurrentItem()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("type"));
    }

    @Test
    public void eachTypeListsOnlyItsCategories() {
        // Each row holds the first and last expected ids for types 1 to 5. Type 1 lists six
        // products and every other type lists four; type 2, for example, runs from 10007 to 10010.
        String[][] firstAndLast = {{"10001", "10006"}, {"10007", "10010"}, {"10011", "10014"}, {"10015", "10018"}, {"10019", "10022"}};
        for (int type = 1; type <= 5; type++) {
            RecyclerView list = goodList(type).findViewById(R.id.recyclerView);
            int n = type == 1 ? 6 : 4;
            awaitItems(list, n);
            assertEquals(firstAndLast[type - 1][0], ids(list).get(0));
            assertEquals(firstAndLast[type - 1][1], ids(list).get(n - 1));
        }
    }

    @Test
    public void goodsListLoadsMoreRefreshesSearchesFromPageOneAndOpensDetail() throws Exception {
        GoodListActivity activity = goodList(null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // The first page gives 20 products. failedLoadmore retries after a failure, and the second
        // page adds 2, making 22.
        awaitItems(list, 20);
        failedLoadmore(refresh);
        awaitItems(list, 22);
        // A failed refresh can be started again. A successful refresh replaces both pages with the
        // first 20, and a plain load-more then brings the list back to 22.
        answering(500, "error", () -> assertTrue(refresh.autoRefresh()));
        waitFor(refresh::autoRefresh);
        awaitItems(list, 20);
        assertTrue(refresh.autoLoadmore());
        awaitItems(list, 22);

        // The search asks for page 1 again, so its result replaces the two pages; its next page
        // keeps the keyword and adds nothing.
        ((EditText) activity.findViewById(R.id.ed_good_name)).setText(" 地板 ");
        // The keyword is typed with spaces around it, and the search still finds the two flooring
        // products, 10013 and 10014.
        activity.findViewById(R.id.tv_search).performClick();
        awaitItems(list, 2);
        assertTrue(refresh.autoLoadmore());
        waitFor(refresh::autoLoadmore);
        assertEquals("[10013, 10014]", ids(list).toString());

        click(list, 1);
        BuildingGoodsDetailActivity detail = opened(activity, BuildingGoodsDetailActivity.class);
        // The detail gets the tapped product's price as a string with two decimals.
        assertEquals("89.00", detail.getIntent().getStringExtra("price"));
        waitFor(() -> screen(detail).contains("强化复合地板"));

        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAnswerWithAnotherCodeLeavesTheList() throws Exception {
        GoodListActivity activity = goodList(4);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        awaitItems(list, 4);
        // The body has code 100002 and an empty data list.
        answering(200, "{\"code\":\"100002\",\"data\":{\"data\":[]}}",
                () -> ((SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout)).autoRefresh());
        // answering returns once the response has been sent. The sleep and one further pump of the
        // looper let any callback run before the list is compared with its four products of type
        // 4.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("[10015, 10016, 10017, 10018]", ids(list).toString());
    }
}
