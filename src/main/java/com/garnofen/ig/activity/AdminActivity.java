/*
 * Admin screen for creating categories and browsing the existing ones by type. A spinner picks one
 * of two types, mapped to the codes "1" and "2". Each selection records the code in selectedType,
 * stores it in AdminCatListAdapter.TYPE and requests that type's category list, which getResult
 * loads into arrayList, the same list the adapter renders. Adding a category needs a name and an
 * image. The image button checks storage permissions and opens a picker, and onActivityResult
 * turns the chosen image into a Base64 JPEG string kept in imageBase64. addCategory then posts the
 * name, the type code and the image, and its reply is only logged.
 */
package com.garnofen.ig.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garnofen.ig.APICallingPackage.Class.APIRequestManager;
import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.APICallingPackage.Constants;
import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;
import com.garnofen.ig.R;
import com.garnofen.ig.databinding.ActivityAdminBinding;
import com.garnofen.ig.model.CategoryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminActivity extends AppCompatActivity implements ResponseManager {

    AdminActivity activity;
    ActivityAdminBinding binding;
    private AdminCatListAdapter atAdapter;
    private APIRequestManager apiRequestManager;
    private ResponseManager responseManager;
    /**
     * The same list instance is handed to atAdapter, so getResult refills it in place and then
     * notifies the adapter instead of building a new list.
     */
    List<CategoryModel> arrayList;
    private Uri filePath;
    /**
     * Stays empty until an image is read successfully, and the add button refuses to submit while
     * it is empty. A later pick that fails with an IOException keeps the previous value.
     */
    String imageBase64 = "";
    /**
     * Request code that onActivityResult matches to recognise the result coming back from the
     * image picker.
     */
    private final int PICK_IMAGE_REQUEST = 71;
    String fileURL = "";
    String[] permissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};

    /**
     * Spinner labels; in onItemSelected their positions 0 and 1 map to type codes 1 and 2.
     */
    String[] typeCat = {"Attitude", "Shayri"};
    /**
     * Type code sent with a new category; it starts at 1 to match the spinner's first entry.
     */
    int selectedType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin);
        activity = this;
        arrayList = new ArrayList<>();

        responseManager = this;
        apiRequestManager = new APIRequestManager(activity);

        /*Spinner Adapter*/
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, typeCat);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinType.setAdapter(typeAdapter);

        atAdapter = new AdminCatListAdapter(activity, arrayList);
        binding.rvCategory.setAdapter(atAdapter);
        /*OnItem Selected*/
        binding.spinType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to code 2 and any other position to code 1, e.g. picking
                // "Shayri" loads categories of type "2". A spinner also reports its initial
                // selection, so type 1 is loaded when the screen opens.
                if (position == 1) {
                    selectedType = 2;
                    callCategory(false, "2");
                } else {
                    callCategory(false, "1");
                    selectedType = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnAddContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = binding.etTitle.getText().toString();
                // The name is checked before the image, so only one message shows at a time, and a
                // request is made only when both are present.
                if (title.equals("")) {
                    Toast.makeText(activity, "Please Enter Category Name", Toast.LENGTH_SHORT).show();
                } else {
                    if (imageBase64.equals("")) {
                        Toast.makeText(activity, "Please Select Image", Toast.LENGTH_SHORT).show();

                    } else {
                        addCategory(title, String.valueOf(selectedType), imageBase64);

                    }
                }
            }
        });

        binding.btnChooseImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // On Android M and later runtime permissions must be checked first. Below M they
                // are granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions();
                } else {
                    chooseImage();
                }
            }
        });

    }

    /**
     * Collects every storage permission not yet granted. If any are missing it requests them and
     * returns false without opening the picker, so the picker opens here only when all are already
     * granted.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 100 comes back with the permission result. The picker is not opened
            // from this call.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        chooseImage();
        return true;
    }

    private void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from this activity's own picker that carries a content Uri is
        // handled. Cancelling the picker leaves the preview and imageBase64 unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            filePath = data.getData();
            try {
                // Decodes the full-size image from the content resolver. If it cannot be read, the
                // IOException skips both the preview and the encoding.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                binding.imgView.setImageBitmap(bitmap);
                if (filePath != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encodes at JPEG quality 100 whatever the source format was, so the
                    // uploaded bytes are a JPEG even when a PNG was picked.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] image = stream.toByteArray();
                    // Base64.DEFAULT wraps its output with line breaks, so the string sent as
                    // "image" contains newlines.
                    imageBase64 = Base64.encodeToString(image, Base64.DEFAULT);
                    Log.d("FILE PATH", "onActivityResult: " + filePath);
                    Log.d("FILE PATH", "onActivityResult: " + imageBase64);

                } else {
                    Log.d("SJSJS", "onActivityResult: 1");
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts a new category with the given name, type code ("1" or "2") and Base64 image, showing
     * progress during the request.
     */
    public void addCategory(String title, String cat, String base64) {
        try {
            JSONObject object = new JSONObject();
            object.put("name", title);
            object.put("type", cat);
            object.put("image", base64);
            // Tagged ATTITUDECATEGORYTYPE so getResult takes its else branch and only logs the
            // reply. The category list is not reloaded after an add.
            apiRequestManager.callAPI(Config.ADMIN_ADD_CATEGORY, object, activity, activity, Constants.ATTITUDECATEGORYTYPE, true, responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callCategory(boolean status_progress, String type) {
        try {

            // Set before the request so that rows tapped afterwards open AddContentActivity with
            // this type. Being static, it is shared by every adapter instance.
            AdminCatListAdapter.TYPE = type;

            JSONObject object = new JSONObject();
            object.put("type", type);
            // Start and limit are sent as empty strings, and the request runs without a progress
            // indicator because the spinner passes false.
            object.put("start", "");
            object.put("limit", "");
            apiRequestManager.callAPI(Config.CATEGORY_API, object, activity, activity, Constants.ATTITUDECATEGORYADMIN, status_progress, responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getResult(Context mContext, String requestType, String s, JSONObject response) {
        try {
            if (requestType.equals(Constants.ATTITUDECATEGORYADMIN)) {
                try {
                    // The list is cleared before parsing. If "categorys" is missing or malformed,
                    // the exception is caught and the adapter is still notified, so an empty list
                    // is shown.
                    arrayList.clear();
                    JSONArray jsonArray = response.getJSONArray("categorys");
                    List<CategoryModel> categoryModels = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<CategoryModel>>() {
                    }.getType());
                    arrayList.addAll(categoryModels);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                atAdapter.notifyDataSetChanged();
            } else {
                // Replies to the add-category request land here; a missing "status" throws into
                // the outer catch and nothing is logged.
                String status = response.getString("status");
                Log.d("RESPONSEEEEE", response + status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Context mContext, String requestType, String s) {
        // Errors from both the list and the add requests are only logged, so the screen shows
        // nothing when a request fails.
        Log.d("RESPONSEEEEE", "" + s);

    }
}
