/*
 * Exercises MainActivity with no server answering, so every home request fails. It covers tab
 * switching, ButterKnife unbinding on destroy, category launches from the header and from the
 * category tab, the error popup and the two info screens. The click helper drains the main looper,
 * so launches and fragment transactions have taken effect before the asserts.
 */
package com.example.myapplication.activity.in;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.example.myapplication.R;
import com.example.myapplication.activity.DetailActivity;
import com.example.myapplication.activity.KindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app as it starts with nothing answering at the proxy port. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private OneFragment one;
    private TwoFragment two;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        one = (OneFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Index 1 is TwoFragment, the second fragment MainActivity adds.
        two = (TwoFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until the failed like_project request has opened the error popup. */
    private PopupWindow awaitErrorPopup() throws InterruptedException {
        // popupWindow2 stays null until a failed request creates it, so its presence marks the
        // failure; after six seconds this returns whatever is there.
        HomeTest.await(() -> one.popupWindow2 != null);
        return one.popupWindow2;
    }

    private void click(View view) {
        // performClick returns true only if a listener ran, so a view left unwired fails here.
        assertTrue(view.performClick());
        // Runs the posted fragment transaction or launch before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private void assertStartedKind(String name, String type) {
        // Each call consumes one launch, in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KindActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(type, intent.getStringExtra("type"));
    }

    @Test
    public void opensOnHomeSwitchesTabsAndUnbindsOnDestroy() throws InterruptedException {
        assertTrue(one.isVisible());
        assertFalse(two.isVisible());
        // The switch goes through MainActivity.onClick, which shows one fragment and hides the
        // other.
        click(activity.findViewById(R.id.tab_two));
        assertTrue(two.isVisible());
        assertFalse(one.isVisible());
        assertEquals("分类", two.tvTitle.getText().toString());
        click(activity.findViewById(R.id.tab_one));
        assertTrue(one.isVisible());
        assertFalse(two.isVisible());

        // Waits for the failing request first, so destroy does not race a reply still in flight.
        awaitErrorPopup();
        controller.pause().stop().destroy();
        // After destroy the bound views read null, showing that both fragments were unbound.
        assertNull(one.rvOne2);
        assertNull(one.smrl);
        assertNull(two.ivRight);
        assertNull(two.linTop);
        try {
            two.unbinder.unbind();
            fail("a second unbind throws");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void headerCategoriesOpenKinds() {
        // The header row is the parent of layBanner, as in HomeTest.
        View head = (View) one.layBanner.getParent();
        click(head.findViewById(R.id.lay_food));
        assertStartedKind("大众美食", "2");
        click(head.findViewById(R.id.lay_hotel));
        assertStartedKind("良选专区", "3");
    }

    @Test
    public void categoryTabEntriesOpenTheirKinds() {
        click(activity.findViewById(R.id.tab_two));
        // Each expected pair is the entry's text or content description and its tag, as
        // TwoFragment.onViewClicked reads them.
        click(activity.findViewById(R.id.lay_two2_2));
        assertStartedKind("超市", "22");
        click(activity.findViewById(R.id.ivRight));
        assertStartedKind("全部分类", "0");
        click(activity.findViewById(R.id.tv_next_kind));
        assertStartedKind("更多分类", "5");
    }

    @Test
    public void failedHomeRequestShowsErrorPopupThatClosesOnItsButton() throws InterruptedException {
        PopupWindow error = awaitErrorPopup();
        // The waiting popup is already closed while the error popup is up.
        assertFalse(one.popupWindow.isShowing());
        assertTrue(error.isShowing());
        View content = error.getContentView();
        assertEquals("网络加载失败，请下拉刷新再次加载", ((TextView) content.findViewById(R.id.tv_popup)).getText().toString());
        // tv_popup1 is the popup's close button.
        click(content.findViewById(R.id.tv_popup1));
        assertFalse(error.isShowing());
    }

    @Test
    public void detailAndKindShowWhatTheyWereHanded() {
        // Both info screens are started directly with hand-built intents, apart from the home tab.
        Intent intent = new Intent(activity, DetailActivity.class).putExtra("pid", "103");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("项目编号：103", ((TextView) detail.findViewById(R.id.tv_info)).getText().toString());
        intent = new Intent(activity, KindActivity.class).putExtra("name", "火锅").putExtra("type", "11");
        KindActivity kind = Robolectric.buildActivity(KindActivity.class, intent).setup().get();
        assertEquals("火锅", ((TextView) kind.findViewById(R.id.tv_info_title)).getText().toString());
        assertEquals("类型：11", ((TextView) kind.findViewById(R.id.tv_info)).getText().toString());
    }
}
