/*
 * Shows a list of categories fetched from the category endpoint with type "1", and opens a detail
 * screen for a chosen one. onAttach keeps the host activity, and onCreateView inflates the layout,
 * registers this fragment as the response callback and calls initViews. initViews binds one
 * CategoryAdapter to the shared categoryModelList and sends the first request. Every request,
 * first load or swipe refresh, empties that list, then getResult appends the parsed "categorys"
 * array, or onError swaps the list for the no-data text.
 */
package com.garnofen.ig.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garnofen.ig.APICallingPackage.Class.APIRequestManager;
import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.APICallingPackage.Constants;
import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;
import com.garnofen.ig.R;
import com.garnofen.ig.activity.MainActivity;
import com.garnofen.ig.adapter.CategoryAdapter;
import com.garnofen.ig.databinding.FragmentAttitudeBinding;
import com.garnofen.ig.model.CategoryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttitudeFragment extends Fragment implements ResponseManager {

    private FragmentAttitudeBinding binding;
    private APIRequestManager apiRequestManager;
    private ResponseManager responseManager;
    private CategoryAdapter atAdapter;
    private MainActivity activity;
    /**
     * The one list object the adapter holds; it is cleared and refilled in place, never replaced,
     * so the adapter keeps drawing the current rows.
     */
    List<CategoryModel> categoryModelList=new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is MainActivity; activity is later
        // both the adapter context and the activity arguments of callAPI.
        activity= (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_attitude, container, false);
        responseManager=this;
        // Built before initViews, which sends the first request through it.
        apiRequestManager= new APIRequestManager(activity);
        initViews();
        return binding.getRoot();
    }

    public void initViews() {

        // The field outlives the view, so rows from an earlier view of this instance are dropped
        // before the new adapter is bound.
        categoryModelList.clear();

        atAdapter = new CategoryAdapter(activity,categoryModelList,this);
        binding.rvCategory.setAdapter(atAdapter);
        // true shows the request loader on first load; refreshes pass false because the swipe
        // spinner is already showing.
        callCategory(true);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> callCategory(false));

    }

    private void callCategory(boolean showloader) {
        // Cleared before every request, including refreshes. getResult only appends, so without
        // this a refresh would duplicate rows. The adapter is told at once, so the list never shows
        // rows that are gone while the request is pending.
        categoryModelList.clear();
        atAdapter.notifyDataSetChanged();

        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("type","1");
            // start and limit go as empty strings; this screen asks for no paging.
            jsonObject.put("start","");
            jsonObject.put("limit","");

            // The Constants tag comes back as reciever_tag; getResult and onError here ignore it.
            apiRequestManager.callAPI(Config.CATEGORY_API, jsonObject,
                    activity, activity, Constants.ATTITUDECATEGORYTYPE,showloader,responseManager);
        } catch (JSONException e) {
            // If building the body fails no request is sent, so neither callback runs.
            e.printStackTrace();
        }
    }



    @Override
    public void getResult(Context context, String reciever_tag, String message, JSONObject response_body) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // A success shows the list again even if an earlier onError hid it.
        binding.rvCategory.setVisibility(View.VISIBLE);
        binding.tvNoDataFound.setVisibility(View.GONE);
        try {
            // getJSONArray throws when the key is missing; the catch then leaves the list empty,
            // because callCategory already cleared it.
            JSONArray jsonArray = response_body.getJSONArray("categorys");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CategoryModel>>() {
            }.getType();
            List<CategoryModel> modelList = gson.fromJson(jsonArray.toString(), listType);
            categoryModelList.addAll(modelList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so the adapter redraws whether parsing worked or not.
        atAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Context context, String reciever_tag, String message) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.rvCategory.setVisibility(View.GONE);
        binding.tvNoDataFound.setVisibility(View.VISIBLE);

    }

    /**
     * path becomes the "type" of the detail screen's requests, and catName its header title.
     */
    public void CallCategoryDetails(String categoryID, int path,String catName) {
        CategoryDetailsFragment detailsFragment= new CategoryDetailsFragment(categoryID,path,catName);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // With the transaction on the back stack, Back brings this list back in place of the
        // detail screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.drawer, detailsFragment);
        fragmentTransaction.commit();
    }
}
