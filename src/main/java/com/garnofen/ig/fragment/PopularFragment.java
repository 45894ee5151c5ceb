/*
 * Shows popular statuses from one request, with no paging, and copies or shares their text like
 * the category detail screen, with an interstitial on every fifth action. onCreateView wires this
 * fragment as the response callback, sends the request through initViews and loads an ad. Each
 * response builds a new StatusAdapter over the freshly parsed list, so a swipe refresh replaces
 * the rows instead of adding to them. A tapped item opens DetailedActivity with its message.
 */
package com.garnofen.ig.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garnofen.ig.APICallingPackage.Class.APIRequestManager;
import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.APICallingPackage.Constants;
import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;
import com.garnofen.ig.OtherImp.Utils;
import com.garnofen.ig.R;
import com.garnofen.ig.activity.DetailedActivity;
import com.garnofen.ig.activity.MainActivity;
import com.garnofen.ig.adapter.StatusAdapter;
import com.garnofen.ig.databinding.FragmentPopularBinding;
import com.garnofen.ig.interfaces.CopyOrSharedClickListener;
import com.garnofen.ig.interfaces.ListClickedInterface;
import com.garnofen.ig.model.StatusModel;
import com.facebook.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment implements ListClickedInterface, CopyOrSharedClickListener, ResponseManager {

    private FragmentPopularBinding binding;
    private APIRequestManager apiRequestManager;
    private ResponseManager responseManager;
    private MainActivity activity;
    private StatusAdapter statusAdapter;
    /**
     * Created in onCreateView and replaced after each show; onDestroyView destroys the current
     * one.
     */
    InterstitialAd interstitialAd;

    /**
     * Counts copy and share actions toward the next interstitial, from 0 to 5.
     */
    int clickCount = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity= (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_popular, container, false);
        responseManager=this;
        apiRequestManager= new APIRequestManager(activity);
        // The request goes out before the ad is created; the two do not depend on each other.
        initViews();

        FBInterstitialAdsINIT();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // onCreateView loads a new one when the view comes back.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    public void initViews() {
        callPopular(true);
        // A refresh sends the same request; the new response replaces the adapter.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> callPopular(false));

    }

    private void callPopular(boolean showLoader) {
        JSONObject jsonObject= new JSONObject();
        try {
            // All four fields go as empty strings, so no type, page or category narrows the list.
            jsonObject.put("type","");
            jsonObject.put("start","");
            jsonObject.put("limit","");
            jsonObject.put("category_id","");
            // The Constants tag comes back as reciever_tag; the callbacks here ignore it.
            apiRequestManager.callAPI(Config.POPULARLIST_API, jsonObject,
                    activity, activity, Constants.POPULARSTATUSLISTTYPE,showLoader,responseManager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getResult(Context context, String reciever_tag, String message, JSONObject response_body) {

        binding.swipeRefreshLayout.setRefreshing(false);
        binding.rvStatus.setVisibility(View.VISIBLE);
        binding.tvNoDataFound.setVisibility(View.GONE);
        try {
            // This endpoint's rows sit under "memes", not under "status" as on the detail screen.
            JSONArray jsonArray= response_body.getJSONArray("memes");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<StatusModel>>(){}.getType();
            List<StatusModel> modelList = gson.fromJson(jsonArray.toString(), listType);

            // A new adapter over the parsed list replaces the old one, and its rows with it.
            statusAdapter = new StatusAdapter(activity,modelList,this, this::onClickShowInterstitial);
            binding.rvStatus.setAdapter(statusAdapter);
        } catch (Exception e) {
            // On a parse failure the previous adapter and its rows stay on screen.
            e.printStackTrace();
        }
        // No adapter yet if the first response could not be parsed.
        if (statusAdapter != null) {
            statusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Context context, String reciever_tag, String message) {
    binding.swipeRefreshLayout.setRefreshing(false);
        // The list is hidden but its adapter stays, so a later success can show fresh rows.
        binding.rvStatus.setVisibility(View.GONE);
        binding.tvNoDataFound.setVisibility(View.VISIBLE);
    }


    @Override
    public void getPosition(int position, StatusModel statusModel) {
        Intent i= new Intent(activity,DetailedActivity.class);
        // Only the message text is passed, under the key "StatusAttitude".
        i.putExtra("StatusAttitude",statusModel.getMessage());
        startActivity(i);
    }

    @Override
    public void onClickShowInterstitial(String text, int type_click) {

        // The count runs 1 to 5; on 5 an ad is attempted and the count resets to 0, so it never
        // passes 5.
        if (clickCount <= 5) {
            clickCount = clickCount + 1;
        }
        Log.d("TAG_INSTER", "onClickShowInterstitial: " + clickCount);

        if (clickCount == 5) {
            showInterstitial();
            clickCount = 0;
        }
        // 1 copies, 2 shares to any app and 3 shares to WhatsApp; other values only count toward
        // the ad.
        if (type_click == 1) {
            Utils.CopyText(text, activity);
        } else if (type_click == 2) {
            Utils.ShareTextToAllSocial(text, activity);
        } else if (type_click == 3) {
            Utils.ShareOnWhatsApp(text, activity);
        }
    }
    public void FBInterstitialAdsINIT()
    {
        // Called from onCreateView and after each show, so a new ad is loading once the last one
        // is used.
        interstitialAd= new InterstitialAd(getActivity(),getResources().getString(R.string.InterstialID));
        interstitialAd.loadAd();
    }
    private void showInterstitial() {
        // Without a loaded ad the action goes through and nothing is shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            FBInterstitialAdsINIT();
        }
    }
}
