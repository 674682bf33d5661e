/*
 * Checks category grids of goods: the interior and exterior wall tabs of MainActivity, and a
 * BuildingMaterial3SubFragment hosted on its own. Each grid shows ten goods, gains an eleventh
 * after a failed load-more is retried, and opens DetailActivity with the tapped goods. A grid
 * rebuilt by activity recreation still loads ten goods of its category.
 * gridLoadsMoreAndOpensDetail and tabShows hold the shared steps, and name reads a goods name from
 * the adapter data.
 */
package com.example.building_material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.AppTestBase;
import com.example.MainActivity;
import com.example.R;
import com.example.digital.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MallGoodsTest extends AppTestBase {

    private static String name(RecyclerView list, int i) {
        // The cast ties this helper to grids backed by
        // BuildingMaterial1Been.ResultBean.SourceBean, which the grids of all three fragment
        // classes are here.
        return ((BuildingMaterial1Been.ResultBean.SourceBean) items(list).get(i)).getMgooName();
    }

    /**
     * The grid shows its category's first page, appends the second after a failed try, and a tap
     * opens the detail.
     */
    private static void gridLoadsMoreAndOpensDetail(Activity host, View grid, String lastName) throws Exception {
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        awaitItems(list, 10);
        failedLoadmore(grid.findViewById(R.id.smartRefreshLayout));
        awaitItems(list, 11);
        // Index 10 is the eleventh item, the one that the second page added.
        assertEquals(lastName, name(list, 10));
        click(list, 10);
        DetailActivity detail = opened(host, DetailActivity.class);
        waitFor(() -> screen(detail).contains(lastName));
    }

    private static void tabShows(View tabPage, String title, int index, String goods) {
        clickText(tabPage, title);
        // The index must match the title's position among the tabs, for example 艺术涂料 at 3, because
        // the page is looked up in pager R.id.viewpage by index and not by title.
        RecyclerView list = page(tabPage, R.id.viewpage, index).findViewById(R.id.recyclerView);
        awaitItems(list, 1);
        assertEquals(goods, name(list, 0));
    }

    @Test
    public void interiorWallTabShowsItsCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = page(main, 1);
        assertTrue(texts(tab).containsAll(java.util.Arrays.asList("内墙乳胶漆", "内墙底漆", "墙面腻子", "艺术涂料", "防水涂料")));
        gridLoadsMoreAndOpensDetail(main, page(tab, R.id.viewpage, 0), "内墙乳胶漆11号");
        tabShows(tab, "艺术涂料", 3, "多乐士艺术涂料");
        // A grid that the system recreates keeps its category.
        awaitItems(recreated(BuildingMaterial1SubFragment.getInstance("225")).findViewById(R.id.recyclerView), 10);
    }

    @Test
    public void exteriorWallTabShowsItsCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = page(main, 2);
        gridLoadsMoreAndOpensDetail(main, page(tab, R.id.viewpage, 0), "外墙面漆11号");
        tabShows(tab, "油性漆", 4, "大宝油性漆");
        awaitItems(recreated(BuildingMaterial2SubFragment.getInstance("233")).findViewById(R.id.recyclerView), 10);
    }

    @Test
    public void hostedMaterial3GridOpensTheDetail() throws Exception {
        // Category 233 is the same category as the exterior tab's first grid, so this grid ends
        // with the same eleventh goods.
        BuildingMaterial3SubFragment fragment = BuildingMaterial3SubFragment.getInstance("233");
        Activity host = host(fragment);
        gridLoadsMoreAndOpensDetail(host, fragment.getView(), "外墙面漆11号");
        awaitItems(recreated(BuildingMaterial3SubFragment.getInstance("233")).findViewById(R.id.recyclerView), 10);
    }
}
