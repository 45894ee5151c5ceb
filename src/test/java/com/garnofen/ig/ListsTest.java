/*
 * Drives MainActivity's lists end to end against the API replacement, which ApiTestSupport starts
 * fresh for each test and which each test fills through the admin URLs before starting the
 * activity. Answers arrive on request threads, so every check polls through waitUntil while the
 * main looper runs. Type "1" categories show under attitude and type "2" under shayari. Tapping a
 * category swaps in CategoryDetailsFragment, which pages statuses ten at a time.
 */
package com.garnofen.ig;

import static com.garnofen.ig.ApiTestSupport.addCategory;
import static com.garnofen.ig.ApiTestSupport.addContent;
import static com.garnofen.ig.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;
import com.garnofen.ig.activity.DetailedActivity;
import com.garnofen.ig.activity.MainActivity;
import com.garnofen.ig.fragment.AttitudeFragment;
import com.garnofen.ig.fragment.CategoryDetailsFragment;

import java.lang.reflect.Field;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Rule
    public final ApiTestSupport api = new ApiTestSupport();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Waits until the list shows rows with these texts, in this order.
     */
    private void waitForRows(int listId, int textId, String... texts) {
        waitUntil(() -> {
            RecyclerView list = list(listId);
            // Comparing the count first means a list still waiting for its answer, or holding old
            // rows, keeps the loop going instead of passing early.
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != texts.length) {
                return false;
            }
            for (int i = 0; i < texts.length; i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // A position with no holder is off screen and unbound, so it is skipped; only rows
                // that are laid out are compared with the expected text.
                if (row != null && !texts[i].equals(((TextView) row.itemView.findViewById(textId)).getText().toString())) {
                    return false;
                }
            }
            return true;
        });
    }

    private View row(int listId, int position) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private void refresh() throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection fires the same callback a pull-down gesture would, with no gesture simulated.
        // If the library renames the field, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    @Test
    public void categoryListsShowTheirTypeRefreshAndShowNoDataWithoutServer() throws Exception {
        addCategory("Boss", "1");
        addCategory("Love", "2");
        start();
        waitForRows(R.id.rv_category, R.id.tv_name, "Boss");
        // Glide keeps the request it made for the image view under this tag, and the request's
        // text names its model, the URL asked for.
        Object imageRequest = row(R.id.rv_category, 0).findViewById(R.id.im_attitude_image)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The first category stored by the replacement gets id 1, so its image is asked for as
        // CATEGORYIMAGE + "1.jpg".
        assertTrue(String.valueOf(imageRequest).contains("model=" + Config.CATEGORYIMAGE + "1.jpg"));
        addCategory("King", "1");
        refresh();
        waitForRows(R.id.rv_category, R.id.tv_name, "Boss", "King");

        activity.findViewById(R.id.tv_shayari).performClick();
        waitForRows(R.id.rv_category, R.id.tv_name, "Love");

        // With the server gone, the refresh request fails, and the screen must swap the list for
        // the no-data view.
        api.stopServer();
        refresh();
        waitUntil(() -> activity.findViewById(R.id.tv_no_data_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(R.id.rv_category).getVisibility());
    }

    @Test
    public void categoryListScrollsWhileARefreshIsPending() throws Exception {
        for (int i = 1; i <= 30; i++) {
            addCategory("Boss " + i, "1");
        }
        start();
        waitUntil(() -> list(R.id.rv_category).getAdapter().getItemCount() == 30);
        // The refresh is fired and the list is scrolled before the answer comes back, so scrolling
        // must work while a reload is pending. The count must still read 30 afterwards.
        refresh();
        list(R.id.rv_category).scrollBy(0, 2000);
        waitUntil(() -> list(R.id.rv_category).getAdapter().getItemCount() == 30);
    }

    @Test
    public void listsTakeAFirstAnswerWithoutTheirArray() {
        start();
        // Each pass opens a status list through the drawer and hands its fragment an answer with
        // no array in it, which must not crash it.
        for (int drawerItem : new int[] {R.id.tv_shayari, R.id.tv_popular}) {
            activity.findViewById(drawerItem).performClick();
            // Commits the drawer click's fragment change now, so the lookup below finds the new
            // fragment and not the one it replaced.
            activity.getSupportFragmentManager().executePendingTransactions();
            ((ResponseManager) activity.getSupportFragmentManager().findFragmentById(R.id.drawer))
                    .getResult(activity, "", "", new JSONObject());
        }
        assertEquals(View.VISIBLE, list(R.id.rv_status).getVisibility());
    }

    @Test
    public void categoryOpensItsStatusesTenAtATimeAndBackReturns() throws Exception {
        addCategory("Boss", "1");
        // Twelve texts in category 1 make one full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            addContent("1", "text " + i);
        }
        start();
        waitForRows(R.id.rv_category, R.id.tv_name, "Boss");
        row(R.id.rv_category, 0).performClick();
        waitUntil(() -> list(R.id.rv_status) != null && list(R.id.rv_status).getAdapter().getItemCount() == 10);
        assertEquals("Boss", ((TextView) activity.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.head).getVisibility());

        // Scrolling far past the end reaches the last row, which asks for the next page: 10 plus
        // the 2 left gives 12.
        list(R.id.rv_status).scrollBy(0, 100000);
        waitUntil(() -> list(R.id.rv_status).getAdapter().getItemCount() == 12);
        // A second scroll to the end asks again, the server has nothing past 12, and the list
        // shows the no-more-data toast instead of growing.
        list(R.id.rv_status).scrollBy(0, 100000);
        waitUntil(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list(R.id.rv_status).getAdapter().getItemCount());

        // Recreating the activity rebuilds the category screen, which loads only its first page
        // again but keeps the category's name in the header.
        controller.recreate();
        activity = controller.get();
        waitUntil(() -> list(R.id.rv_status).getAdapter().getItemCount() == 10);
        assertEquals("Boss", ((TextView) activity.findViewById(R.id.tv_header_title)).getText().toString());
        activity.findViewById(R.id.im_back).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.drawer) instanceof AttitudeFragment);
    }

    @Test
    public void popularListShowsAllTextsNewestFirst() throws Exception {
        addCategory("Boss", "1");
        addCategory("Love", "2");
        addContent("1", "first");
        addContent("2", "second");
        start();
        activity.findViewById(R.id.tv_popular).performClick();
        waitForRows(R.id.rv_status, R.id.tv_status, "second", "first");
    }

    @Test
    public void statusRowCopiesSharesAndOpensTheImageMaker() throws Exception {
        addCategory("Boss", "1");
        addContent("1", "hello");
        start();
        waitForRows(R.id.rv_category, R.id.tv_name, "Boss");
        row(R.id.rv_category, 0).performClick();
        waitForRows(R.id.rv_status, R.id.tv_status, "hello");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawer) instanceof CategoryDetailsFragment);
        View row = row(R.id.rv_status, 0);

        row.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("hello", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves. The WhatsApp intent therefore fails as it would on a phone
        // without the app, and the row shows its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        row.findViewById(R.id.tv_whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());

        // Tapping the text itself opens the image maker and passes the status as the
        // "StatusAttitude" extra.
        row.findViewById(R.id.tv_status).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("hello", detail.getStringExtra("StatusAttitude"));
    }
}
