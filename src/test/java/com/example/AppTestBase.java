package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app's screens under Robolectric against the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Runs the main looper until cond holds: answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Hosts a component in a plain FragmentActivity, as a caller would. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Hosts fragment, then recreates the activity as the system does; returns the restored fragment's view. */
    protected static View recreated(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        controller.recreate();
        return controller.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Runs action while a server of its own gives every request this answer, until one from the
     * app's OkHttp has had it; pictures that Glide fetches meanwhile don't count.
     */
    protected static void answering(int status, String body, Runnable action) throws IOException {
        AtomicBoolean answered = new AtomicBoolean();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
            if (String.valueOf(ex.getRequestHeaders().getFirst("User-Agent")).startsWith("okhttp/")) answered.set(true);
        });
        server.start();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            action.run();
            waitFor(answered::get);
        } finally {
            System.setProperty("http.proxyPort", port);
            server.stop(0);
        }
    }

    /** Starts a load-more whose request fails, then starts it again once the failure has ended it. */
    protected static void failedLoadmore(SmartRefreshLayout refresh) throws IOException {
        answering(500, "error", () -> assertTrue(refresh.autoLoadmore()));
        waitFor(refresh::autoLoadmore);
    }

    /** The screen that from started last, created from its intent. */
    protected static <A extends Activity> A opened(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The view of page i of the pager pagerId under root. */
    protected static View page(View root, int pagerId, int i) {
        ViewPager pager = root.findViewById(pagerId);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    protected static View page(MainActivity main, int i) {
        return page(main.getWindow().getDecorView(), R.id.view_pager, i);
    }

    /** Taps the first view under root that shows text. */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The pager of the banner under root. */
    protected static ViewPager bannerPages(View root) {
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
    }

    protected static List<?> items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Waits until the list holds n items. */
    protected static List<?> awaitItems(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && items(list).size() == n);
        return items(list);
    }

    /** The row at adapterPosition, scrolled into view. */
    protected static View row(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        waitFor(() -> list.findViewHolderForAdapterPosition(adapterPosition) != null);
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    protected static void click(RecyclerView list, int adapterPosition) {
        row(list, adapterPosition).performClick();
    }

    protected static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
