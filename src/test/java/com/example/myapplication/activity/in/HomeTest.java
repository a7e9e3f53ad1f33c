/*
 * Runs the real MainActivity in Robolectric against a local HTTP server and checks the home tab's
 * lists, banner, pull to refresh, late replies and MyHttpUtils' failure paths. The class hooks
 * start the server on a free port and point the http.proxyPort system property at it. Each test
 * builds the activity and waits for the home replies before asserting. await, awaitHome and texts
 * are static so AppLauncher and MainActivityTest can reuse them.
 */
package com.example.myapplication.activity.in;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.example.myapplication.activity.DetailActivity;
import com.example.myapplication.request.MyHttpCallBack;
import com.example.myapplication.request.MyHttpUtils;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/** The home tab against the API stand-in, started here on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HttpServer server;
    /**
     * Holds the previous http.proxyPort value, which is put back when the class finishes.
     */
    private static String proxyPort;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private OneFragment one;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server's address.
        server = ApiServer.start(0);
        proxyPort = System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.setProperty("http.proxyPort", proxyPort);
    }

    @Before
    public void setUp() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        one = (OneFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Each test starts from a filled home tab, or from whatever is there after six seconds if
        // the replies never arrive.
        awaitHome(one);
    }

    @After
    public void tearDown() {
        // Drains tasks still on the main looper, such as late replies, so they don't spill into
        // the next test.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until done, for six seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of a 20 ms sleep and a looper drain make the six-second cap. The sleep lets
        // request threads run, and the drain delivers the callbacks they posted. Timing out does
        // not fail, so callers assert afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits until the three replies have filled the home tab. */
    static void awaitHome(OneFragment one) throws InterruptedException {
        // Done means the waiting popup is closed and both data2 and bannerList have entries.
        await(() -> !one.popupWindow.isShowing() && !one.data2.isEmpty() && !one.bannerList.isEmpty());
    }

    /** The texts of the visible views under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, so texts of its children never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first in child order, so the list follows the view tree's order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private String startedPid() {
        // Robolectric hands back the oldest launch not yet read, so successive calls check
        // successive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("pid");
    }

    private OneFragment.OneAdapter.OneView bound(int position) {
        // Builds a card holder with view type 1 and binds it by adapter position, outside
        // RecyclerView's own layout, so any position can be checked.
        OneFragment.OneAdapter.OneView holder = one.homeAdapter2.onCreateHolder(one.rvOne2, 1);
        one.homeAdapter2.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void homeLoads() {
        assertFalse(one.popupWindow.isShowing());
        assertEquals(View.VISIBLE, one.rvOne2.getVisibility());
        assertEquals(Arrays.asList("蜀香火锅", "茶语奶茶", "好邻居便利店"), texts(one.rvOne1));
        assertEquals(Arrays.asList("●○○"), texts(one.banner));
        // One header row plus five data rows.
        assertEquals(1 + 5, one.homeAdapter2.getItemCount());
        // layBanner's parent is the first child of rvOne2, so the banner sits in the header row.
        assertEquals(one.layBanner.getParent(), one.rvOne2.getChildAt(0));
    }

    @Test
    public void cardsShowTheirProjectAndOpenIt() {
        // Position 1 is the first data row, because position 0 is the header.
        OneFragment.OneAdapter.OneView card = bound(1);
        assertEquals(Arrays.asList("蜀香火锅", "川味火锅连锁，总部全程扶持", "品牌老店", "总部扶持", "免费培训", "128", "20~50万"),
                texts(card.itemView));
        assertEquals(Arrays.asList("茶语奶茶", "新式茶饮，小店快开", "小本创业", "86", "5~10万"), texts(bound(2).itemView));
        assertEquals(Arrays.asList("热门项目", "稳定回报"), texts(bound(3).itemView).subList(2, 4));
        assertEquals(View.GONE, bound(5).layHome2.getVisibility());
        // Clicking the first card opens DetailActivity with that project's id.
        card.layHome2.performClick();
        assertEquals("101", startedPid());
        // Rebinding a used holder to another row must replace every text, leaving nothing from the
        // first project.
        one.homeAdapter2.onBindViewHolder(card, 2);
        assertEquals(texts(bound(2).itemView), texts(card.itemView));
    }

    @Test
    public void bannerOpensThePageShown() {
        one.banner.performClick();
        assertEquals("101", startedPid());
        // After three seconds of looper time the banner shows its next page, so the same click now
        // opens 102.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        one.banner.performClick();
        assertEquals("102", startedPid());
    }

    @Test
    public void pullToRefreshRunsTheRequestsAgain() throws Exception {
        // Cleared so the count below covers only the refresh's requests.
        ApiServer.seen.clear();
        // SwipeRefreshLayout keeps its listener in a private field, and reading it by reflection
        // lets the test fire onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        one.smrl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(one.smrl)).onRefresh();
        assertTrue(one.data1.isEmpty());
        one.banner.performClick();
        awaitHome(one);
        assertEquals(3, ApiServer.seen.size());
        assertEquals(3, one.homeAdapter1.getItemCount());
        assertEquals(1 + 5, one.homeAdapter2.getItemCount());
        // The spinner is still on right after the data arrives and is off one second later.
        assertTrue(one.smrl.isRefreshing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(one.smrl.isRefreshing());
    }

    @Test
    public void repliesAfterLeavingAreDropped() throws InterruptedException {
        // Emptying bannerList makes awaitHome wait for the new replies started next.
        one.bannerList.clear();
        one.dataBanner();
        one.dataBrand();
        // The activity is destroyed while both requests are in flight; their replies, delivered
        // afterwards, must leave the popup closed and throw nothing.
        controller.pause().stop().destroy();
        awaitHome(one);
        assertFalse(one.popupWindow.isShowing());
    }

    @Test
    public void brandReplyWithAnotherCodeClosesTheWaitingPopup() throws Exception {
        // A second server on a free loopback port answers every path with code 0.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("{\"code\":0}".getBytes());
            exchange.close();
        });
        other.start();
        // Swapped in for dataBrand's request only and restored afterwards, so the class server
        // still serves later tests.
        String port = System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
        one.dataBrand();
        await(() -> !one.popupWindow.isShowing());
        other.stop(0);
        System.setProperty("http.proxyPort", port);
        assertFalse(one.popupWindow.isShowing());
    }

    private List<String> post(String url) throws InterruptedException {
        // Records onFailure messages and a finish marker in call order; onResponse records nothing
        // but throws when the reply has no code.
        List<String> calls = new ArrayList<>();
        MyHttpUtils.post(activity, url, new HashMap<String, String>(), new MyHttpCallBack() {
            public void onFinish() {
                calls.add("finish");
            }

            public void onResponse(String result) throws JSONException {
                new JSONObject(result).getInt("code");
            }

            public void onFailure(String error_msg) {
                calls.add(error_msg);
            }
        });
        // Waiting for finish also covers the onFailure call, which always comes first.
        await(() -> calls.contains("finish"));
        return calls;
    }

    @Test
    public void failedStatusAndBadReplyReachOnFailureThenOnFinish() throws InterruptedException {
        // A missing path gives status 404. The banner path answers 200 with a body lacking code,
        // so onResponse throws and the JSONException text reaches onFailure.
        assertEquals(Arrays.asList("HTTP 404", "finish"), post("http://appapi.jmw.com.cn/missing.php"));
        assertEquals(Arrays.asList("org.json.JSONException: No value for code", "finish"),
                post("http://appapi.jmw.com.cn/bannerApi.php?version=2"));
    }
}
