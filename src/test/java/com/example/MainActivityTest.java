/*
 * Drives MainActivity under Robolectric. It checks that the tab bar and the pager follow each
 * other both ways. It checks that the agreement dialog keeps its button disabled until the box is
 * checked, and that only agreeing stores the isAggrer preference. It checks that a second back
 * press within two seconds finishes the activity. Each test builds a fresh activity through start,
 * and the dialog tests start a second one in the same test to see whether the stored choice
 * suppresses the dialog.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;

import com.example.utils.SharedPreferencesHelper;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


public class MainActivityTest extends AppTestBase {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity activity = start();
        CommonTabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(texts(tabs).containsAll(Arrays.asList("建材", "内墙", "外墙", "技巧", "我的")));

        // Tapping the fourth tab moves the pager to index 3, and setting the pager to 4 moves the
        // tab, so the link holds in both directions.
        clickText(tabs, "技巧");
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertEquals(4, tabs.getCurrentTab());
        assertTrue(texts(pager.getChildAt(4)).contains("我的"));
    }

    @Test
    public void agreementDialogNeedsTheBoxAndIsStoredOnAgree() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button agree = dialog.findViewById(R.id.alert_btn);
        CheckBox box = dialog.findViewById(R.id.alert_cb);
        // The button follows the box each time it changes, not only on the first check.
        assertFalse(agree.isEnabled());
        box.setChecked(true);
        assertTrue(agree.isEnabled());
        box.setChecked(false);
        assertFalse(agree.isEnabled());
        box.setChecked(true);

        agree.performClick();
        assertFalse(dialog.isShowing());
        assertTrue((Boolean) SharedPreferencesHelper.get(activity, "isAggrer", false));
        // Clearing the recorded dialog makes a null result after the next start mean that no
        // dialog was shown.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeIconHidesTheDialogWithoutStoring() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_iv_finish).performClick();
        assertFalse(dialog.isShowing());
        // The close icon hides the dialog without storing the flag, so the next start shows the
        // dialog again.
        assertFalse((Boolean) SharedPreferencesHelper.get(activity, "isAggrer", false));
        ShadowDialog.reset();
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws InterruptedException {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed: it shows the R.string.back toast instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press after more than 2 s only starts the wait again.
        Thread.sleep(2100);
        // This press falls outside the two-second window, so it only restarts the wait; the press
        // right after it lands inside the window and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
