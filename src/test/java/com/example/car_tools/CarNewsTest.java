package com.example.car_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.AppTestBase;
import com.example.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CarNewsTest extends AppTestBase {

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object o : items(list)) ids.add(((FamilyCarHomeListBeen.DataBean) o).getId());
        return ids;
    }

    @Test
    public void carNewsDropsItemsWithoutPictureRefreshesLoadsMoreAndOpensDetail() throws Exception {
        FamilyCarHomeSubFragment fragment = FamilyCarHomeSubFragment.getInstance("1");
        android.app.Activity host = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smartRefreshLayout);
        awaitItems(list, 4);
        assertEquals("[1, 2, 4, 5]", ids(list).toString());
        // Rows are divided by a line below each.
        assertTrue(row(list, 1).getTop() > row(list, 0).getBottom());

        failedLoadmore(refresh);
        awaitItems(list, 6);
        assertEquals("[1, 2, 4, 5, 6, 8]", ids(list).toString());
        // A tap while the refresh runs finds no item, since the emptied list is not shown any more;
        // a failed refresh can be started again.
        View second = row(list, 1);
        answering(500, "error", () -> {
            assertTrue(refresh.autoRefresh());
            second.performClick();
        });
        waitFor(refresh::autoRefresh);
        awaitItems(list, 4);
        assertEquals("[1, 2, 4, 5]", ids(list).toString());

        click(list, 1);
        FamilyHomeDetailActivity detail = opened(host, FamilyHomeDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("id"));
        waitFor(() -> screen(detail).contains("家用车保养小知识"));
        // A fragment that the system recreates keeps its category.
        awaitItems(recreated(FamilyCarHomeSubFragment.getInstance("1")).findViewById(R.id.recyclerView), 4);
    }
}
