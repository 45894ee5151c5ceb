/*
 * Exercises the admin screens and the request client against the API replacement. AdminActivity
 * lists categories of the type picked in its spinner, checks the name and the picked image before
 * adding a category, and opens AddContentActivity for a tapped row. AddContentActivity pastes,
 * clears and posts a status text. APIRequestManager must pass each kind of failure to onError
 * along with the request type it was given. Native graphics mode makes the test bitmap encode to
 * real PNG bytes for the upload.
 */
package com.garnofen.ig.activity;

import static com.garnofen.ig.ApiTestSupport.addCategory;
import static com.garnofen.ig.ApiTestSupport.post;
import static com.garnofen.ig.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnofen.ig.APICallingPackage.Class.APIRequestManager;
import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;
import com.garnofen.ig.ApiTestSupport;
import com.garnofen.ig.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminTest {

    @Rule
    public final ApiTestSupport api = new ApiTestSupport();

    /**
     * Assumes the row at that position is laid out, so callers wait for its holder first.
     */
    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void adminListsCategoriesByTypeAndAddsOneWithItsImage() throws Exception {
        addCategory("Boss", "1");
        addCategory("Love", "2");
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_category);
        // The spinner starts on type "1", so only "Boss" of the two categories is listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Boss", rowName(list, 0));
        ((Spinner) activity.findViewById(R.id.spin_type)).setSelection(1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && rowName(list, 0).equals("Love"));

        activity.findViewById(R.id.btn_add_content).performClick();
        // The name is checked before the image, so the empty form reports only the missing name.
        assertEquals("Please Enter Category Name", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Romantic");
        activity.findViewById(R.id.btn_add_content).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());

        File picked = File.createTempFile("picked", ".png");
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream output = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        // Hands the picked file straight to the activity under request code 71, so the test
        // depends on that matching the code the activity picks images with.
        activity.onActivityResult(71, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        activity.findViewById(R.id.btn_add_content).performClick();
        // The upload finishes on a request thread, so the test polls the type "2" category list
        // until the new name appears.
        waitUntil(() -> {
            try {
                return post(Config.CATEGORY_API, "{\"type\":\"2\"}").contains("Romantic");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The type "2" array holds "Love" at 0 and the new "Romantic" at 1. Its image field is the
        // file name the server then serves the upload under.
        JSONObject added = new JSONObject(post(Config.CATEGORY_API, "{\"type\":\"2\"}")).getJSONArray("categorys").getJSONObject(1);
        HttpURLConnection served = (HttpURLConnection) new URL(Config.CATEGORYIMAGE + added.getString("image")).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals((byte) 0xFF, (byte) served.getInputStream().read());

        // Position 0 is "Love", the second category added, so both its id and its type are "2", as
        // the extras show.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main_chat_view).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("catType"));
        assertEquals("2", opened.getStringExtra("catID"));
    }

    @Test
    public void addContentPastesClearsAndAddsTheText() throws Exception {
        addCategory("Boss", "1");
        // The extras give the category the new texts go into; "1" is the "Boss" category added
        // just before.
        AddContentActivity activity = Robolectric.buildActivity(AddContentActivity.class,
                new Intent().putExtra("catType", "1").putExtra("catID", "1")).setup().get();
        EditText field = activity.findViewById(R.id.et_title);
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "Pasted text"));
        activity.findViewById(R.id.tv_paste).performClick();
        assertEquals("Pasted text", field.getText().toString());
        activity.findViewById(R.id.tv_clear_text).performClick();
        assertEquals("", field.getText().toString());
        activity.findViewById(R.id.btn_add_content).performClick();
        assertEquals("Please enter content", ShadowToast.getTextOfLatestToast());

        field.setText("Never give up");
        activity.findViewById(R.id.btn_add_content).performClick();
        waitUntil(() -> "Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add clears the field, and the text must then appear in the first page of
        // ten for category 1.
        assertEquals("", field.getText().toString());
        assertTrue(post(Config.USER_STATUS, "{\"category_id\":\"1\",\"start\":0,\"limit\":10}").contains("Never give up"));
    }

    @Test
    public void clientReportsErrorsWithTheirRequestType() throws Exception {
        List<String> errors = new ArrayList<>();
        // getResult records its entries with a "result" prefix, so the final list proves that no
        // call reached the success path.
        ResponseManager responseManager = new ResponseManager() {
            @Override
            public void getResult(Context context, String requestType, String message, JSONObject response) {
                errors.add("result " + requestType);
            }

            @Override
            public void onError(Context context, String requestType, String message) {
                errors.add(requestType);
            }
        };
        AddContentActivity activity = Robolectric.buildActivity(AddContentActivity.class).setup().get();
        APIRequestManager client = new APIRequestManager(activity);
        // A path the replacement does not serve must end in onError.
        client.callAPI(Config.BASE_URL + "unknown", new JSONObject(), activity, activity, "not found", false, responseManager);
        waitUntil(() -> errors.size() == 1);
        // Adding a category first makes its image URL exist, so the next call is answered, but
        // with a body that is not JSON.
        addCategory("Boss", "1");
        client.callAPI(Config.CATEGORYIMAGE + "1.jpg", new JSONObject(), activity, activity, "not json", false, responseManager);
        waitUntil(() -> errors.size() == 2);

        // Stopping the server makes the connection itself fail, the third kind of error.
        api.stopServer();
        client.callAPI(Config.CATEGORY_API, new JSONObject(), activity, activity, "refused", true, responseManager);
        waitUntil(() -> errors.size() == 3);
        // Each call is waited for before the next one starts, so the errors arrive in call order.
        assertEquals("[not found, not json, refused]", errors.toString());
    }
}
