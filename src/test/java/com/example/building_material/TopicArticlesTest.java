/*
 * Checks the topic tab, page 3 of MainActivity. It covers the topic titles and the article rows
 * with author, date, title and up to three thumbnails. It also covers load-more, switching topic,
 * recreation and the article detail, whose blocks come in the server's order as text or pictures.
 * thumbnails counts the visible picture slots of one row, scrolling the row into view through row.
 */
package com.example.building_material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.AppTestBase;
import com.example.MainActivity;
import com.example.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopicArticlesTest extends AppTestBase {

    @Test
    public void topicTabsListArticlesWithTheirPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = page(main, 3);
        assertTrue(texts(tab).containsAll(Arrays.asList("推荐", "选材", "瓷砖", "家电", "地板")));
        View first = page(tab, R.id.viewpage, 0);
        RecyclerView list = first.findViewById(R.id.recyclerView);
        awaitItems(list, 5);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("装修小王", "2019-06-07", "小户型客厅装修心得")));
        // One picture hides the other two slots, two the third; three show all.
        assertEquals("[1, 2, 3]", Arrays.toString(new int[]{thumbnails(list, 0), thumbnails(list, 1), thumbnails(list, 2)}));
        // Five articles plus the second page's two make seven.
        failedLoadmore(first.findViewById(R.id.smartRefreshLayout));
        awaitItems(list, 7);
        // Walking the list recycles rows: the three-picture article at 5 gets one that showed fewer,
        // and the article at 6, which has none, one that showed some.
        for (int i = 0; i < 7; i++) thumbnails(list, i);
        // These counts come from rebinding recycled rows, so the slot visibility has to be set on
        // every bind and not only when the row is first created.
        assertEquals(3, thumbnails(list, 5));
        assertEquals(0, thumbnails(list, 6));

        clickText(tab, "家电");
        RecyclerView other = page(tab, R.id.viewpage, 3).findViewById(R.id.recyclerView);
        awaitItems(other, 1);
        // 家电 is the fourth topic, index 3, and its only article has id 10.
        assertEquals("10", ((BuildingMateriaHomeBeen.RecordsBean) items(other).get(0)).getId());
        // A list that the system recreates keeps its topic.
        awaitItems(recreated(BuildingSubclassFragment.getInstance("3")).findViewById(R.id.recyclerView), 5);
    }

    @Test
    public void articleTapShowsItsBlocksInOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = page(page(main, 3), R.id.viewpage, 0).findViewById(R.id.recyclerView);
        awaitItems(list, 5);
        click(list, 1);
        ColumnDetailActivity detail = opened(main, ColumnDetailActivity.class);
        RecyclerView blocks = detail.findViewById(R.id.recyclerView);
        awaitItems(blocks, 4);
        List<String> kinds = new ArrayList<>();
        for (Object o : items(blocks)) {
            DetailItem item = (DetailItem) o;
            // Items of type 1 are text blocks and give their text; every other item is a picture
            // and gives its URL.
            kinds.add(item.getItemType() == 1 ? item.getContentBean().getText() : item.getContentBean().getUrl());
        }
        assertEquals("[防水层要刷到墙面一米八。, http://pic.example/t2a.jpg, http://pic.example/t2b.jpg, 闭水试验至少四十八小时。]", kinds.toString());
        waitFor(() -> screen(detail).containsAll(Arrays.asList("卫生间防水怎么做", "防水层要刷到墙面一米八。", "闭水试验至少四十八小时。")));
        // The row at position 1 is a picture block, and its item view is the image with id
        // img_cover itself.
        assertEquals(R.id.img_cover, row(blocks, 1).getId());
    }

    /** The thumbnails the row at position shows. */
    private static int thumbnails(RecyclerView list, int position) {
        int shown = 0;
        for (int id : new int[]{R.id.img_0, R.id.img_1, R.id.img_2}) {
            // row is called again for each slot, so the row is looked up fresh each time.
            if (row(list, position).findViewById(id).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }
}
