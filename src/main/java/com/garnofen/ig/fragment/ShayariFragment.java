/*
 * Shows a list of categories fetched from the category endpoint with type "2", and opens a detail
 * screen for a chosen one. onCreateView registers this fragment as the response callback and sends
 * the first request through initViews; a swipe refresh sends the same request. Each successful
 * response builds a new CategoryAdapter over the parsed list, so rows are replaced, not appended,
 * and no shared list needs clearing.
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
import com.garnofen.ig.databinding.FragmentShayariBinding;
import com.garnofen.ig.model.CategoryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShayariFragment extends Fragment implements ResponseManager {

    private FragmentShayariBinding binding;
    private APIRequestManager apiRequestManager;
    private ResponseManager responseManager;
    /**
     * Null until the first response is parsed; each later response replaces it.
     */
    private CategoryAdapter atAdapter;
    private MainActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws unless the host is MainActivity.
        activity= (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_shayari, container, false);
        responseManager=this;
        // Built before initViews, which sends the first request through it.
        apiRequestManager= new APIRequestManager(activity);
        initViews();
        return binding.getRoot();
    }

    public void initViews() {
        // true shows the loader for the first load; a refresh passes false since its spinner is
        // showing.
        callCategory(true);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> callCategory(false));

    }

    private void callCategory(boolean showLoader) {
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("type","2");
            // start and limit are empty strings; the whole list comes in one response.
            jsonObject.put("start","");
            jsonObject.put("limit","");
            // The Constants tag comes back as reciever_tag and is ignored by both callbacks.
            apiRequestManager.callAPI(Config.CATEGORY_API, jsonObject,
                    activity, activity, Constants.SHAYARICATEGORYTYPE,showLoader,responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getResult(Context context, String reciever_tag, String message, JSONObject response_body) {

        binding.swipeRefreshLayout.setRefreshing(false);
        binding.rvCategory.setVisibility(View.VISIBLE);
        binding.tvNoDataFound.setVisibility(View.GONE);
        try {
            // A missing "categorys" key throws, and the catch keeps whatever adapter was set
            // before.
            JSONArray jsonArray= response_body.getJSONArray("categorys");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CategoryModel>>(){}.getType();
            List<CategoryModel> modelList = gson.fromJson(jsonArray.toString(), listType);
            // The fragment is passed to the adapter so that a chosen category can reach
            // CallCategoryDetails.
            atAdapter = new CategoryAdapter(activity,modelList,this);
            binding.rvCategory.setAdapter(atAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No adapter yet if the first response could not be parsed.
        if (atAdapter != null) {
            atAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Context context, String reciever_tag, String message) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // The old adapter stays attached but hidden until a later success replaces it.
        binding.rvCategory.setVisibility(View.GONE);
        binding.tvNoDataFound.setVisibility(View.VISIBLE);
    }

    /**
     * path becomes the detail screen's request type and catName its title.
     */
    public void CallCategoryDetails(String categoryID, int path,String catName) {
        CategoryDetailsFragment detailsFragment= new CategoryDetailsFragment(categoryID,path,catName);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // On the back stack, so Back returns from the detail screen to this list.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.drawer, detailsFragment);
        fragmentTransaction.commit();
    }
}
