/*
 * Lets an admin type or paste a text message and post it as content into one category. The
 * category type and id arrive as intent extras in onCreate and are kept in fields that AddContent
 * later copies into the request body. The add button checks the text field and calls AddContent,
 * which hands a JSON object to APIRequestManager with this activity as the ResponseManager. The
 * reply comes back through getResult, which clears the field on success. The paste and clear
 * buttons only change the text field.
 */
package com.garnofen.ig.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garnofen.ig.APICallingPackage.Class.APIRequestManager;
import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.APICallingPackage.Constants;
import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;
import com.garnofen.ig.R;
import com.garnofen.ig.databinding.ActivityAddContentBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContentActivity extends AppCompatActivity implements ResponseManager {

    ActivityAddContentBinding binding;
    AddContentActivity activity;
    /**
     * Both start empty but onCreate replaces them with the intent extras, which are null when the
     * launching intent did not carry them.
     */
    String catTYPE = "";
    String catID = "";

    private APIRequestManager apiRequestManager;
    private ResponseManager responseManager;
    private ClipboardManager clipBoard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_content);
        activity = this;
        responseManager = this;
        apiRequestManager = new APIRequestManager(activity);

        Intent intent = getIntent();
        // These keys must match the ones AdminCatListAdapter puts on the intent when a category
        // row is tapped.
        catTYPE = intent.getStringExtra("catType");
        catID = intent.getStringExtra("catID");
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);


        Log.d("SSSSSSS", "onCreate: " + catTYPE + " " + catID);

        binding.btnAddContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentText = binding.etTitle.getText().toString();
                // Only an exactly empty field is rejected, so text made only of spaces, e.g. "  ",
                // is still sent as the message.
                if (contentText.equals("")) {
                    Toast.makeText(activity, "Please enter content", Toast.LENGTH_SHORT).show();

                } else {
                    AddContent(true, contentText);
                }
            }
        });

        binding.tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasteText();
            }
        });

        binding.tvClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etTitle.setText("");
            }
        });
    }


    private void PasteText() {
        // The whole clipboard read is wrapped so that a missing clip, an empty item list or an
        // item without text only prints a stack trace and leaves the field as it was.
        try {
            if (!(clipBoard.hasPrimaryClip())) {
                String textInDocument = clipBoard.getPrimaryClip().getItemAt(0).getText().toString();
                binding.etTitle.setText(textInDocument);
            } else if (!(clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                String textInDocument = clipBoard.getPrimaryClip().getItemAt(0).getText().toString();
                binding.etTitle.setText(textInDocument);
            } else {
                ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                String textInDocument = item.getText().toString();
                binding.etTitle.setText(textInDocument);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the add-content payload with empty title and image, the typed text as message, and
     * the category type and id taken from the intent. JSON errors are only printed, and then no
     * request is sent.
     */
    private void AddContent(boolean progress_status, String value) {
        try {
            JSONObject object = new JSONObject();
            object.put("title", "");
            object.put("type", catTYPE);
            object.put("image", "");
            object.put("message", value);
            object.put("category_id", catID);
            // The add button always passes true for progress_status, which is handed on unchanged
            // to the request manager.
            apiRequestManager.callAPI(Config.ADMIN_ADD_CONTENT, object, activity, activity, Constants.ATTITUDECATEGORYADMIN, progress_status, responseManager);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getResult(Context mContext, String requestType, String s, JSONObject response) {
        Log.d("SSSSSSS", "getResult: " + response);

        try {
            // Any status other than "success" is ignored without a message, and a reply lacking
            // "status" throws into the catch below, so the field keeps its text in both cases.
            if (response.getString("status").equals("success")) {
                Toast.makeText(mContext, "Added Successfully", Toast.LENGTH_SHORT).show();
                binding.etTitle.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed requests get no handling, so the user sees no message and the typed text stays in the
     * field for another try.
     */
    @Override
    public void onError(Context mContext, String requestType, String s) {

    }
}
