/*
 * Shows the statuses of one category page by page, opens a detail screen for a tapped item, and
 * copies or shares item text with an interstitial ad on every fifth such action. Each request
 * sends path as "type", LIMITSTART as "start", LIMITEND as "limit" and the category id. getResult
 * clears the rows only when LIMITSTART is 0, appends the page and moves LIMITSTART on by 10. The
 * loading flag gates the scroll listener, so scrolling sends no second page request until the
 * pending one answers through getResult or onError.
 */
package com.garnofen.ig.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnofen.ig.APICallingPackage.Class.APIRequestManager;
import com.garnofen.ig.APICallingPackage.Config;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryDetailsFragment extends Fragment implements CopyOrSharedClickListener, ListClickedInterface, ResponseManager {


    private FragmentPopularBinding binding;
    private APIRequestManager apiRequestManager;
    private ResponseManager responseManager;
    private MainActivity activity;
    private StatusAdapter statusAdapter;
    InterstitialAd interstitialAd;
    /**
     * These three scroll readings are written and read only inside onScrolled.
     */
    private int visibleItemCount;
    private int pastVisiblesItems;
    private int totalItemCount;
    int path=0;
    /**
     * True while the scroll listener may ask for another page.
     */
    private boolean loading = true;
    /**
     * Offset sent as "start"; while it is 0 the next response replaces the rows instead of adding
     * to them.
     */
    private int LIMITSTART = 0;
    /**
     * Sent as "limit"; it stays 10, matching the step of 10 used when a page arrives.
     */
    private int LIMITEND = 10;
    int clickCount = 0;

    /**
     * Rows shared with statusAdapter; changed in place and followed by notifyDataSetChanged.
     */
    ArrayList<StatusModel> arrStatus = new ArrayList<>();
    String categoryID;
    String catName;
    /**
     * Used when the system recreates the fragment; the values come back from its arguments.
     */
    public CategoryDetailsFragment(){
    }

    /**
     * path is sent as the request "type", and catName is shown as the header title. They are
     * also kept as arguments, so a recreated fragment has them too.
     */
    public CategoryDetailsFragment(String categoryID,int path,String catName){
        this.categoryID=categoryID;
        this.path=path;
        this.catName=catName;
        Bundle arguments=new Bundle();
        arguments.putString("categoryID",categoryID);
        arguments.putInt("path",path);
        arguments.putString("catName",catName);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity= (MainActivity) context;
        // Reading from the arguments covers both a new instance and one the system recreated. The
        // no-argument constructor alone sets no arguments, so requireArguments would throw; an
        // instance must come from the three-argument constructor or be restored from one.
        categoryID=requireArguments().getString("categoryID");
        path=requireArguments().getInt("path");
        catName=requireArguments().getString("catName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_popular, container, false);
        responseManager=this;
        apiRequestManager= new APIRequestManager(activity);
        initViews();
        // A fresh ad is made and loaded for each view, and onDestroyView destroys it.
        FBInterstitialAdsINIT();

        // The header in the shared layout is shown and titled with the category name, and its back
        // button hands off to the activity.
        binding.head.head.setVisibility(View.VISIBLE);
        binding.head.tvHeaderTitle.setText(catName);
        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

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
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at offset 0, so getResult clears the rows. For example, after
                // three pages LIMITSTART is 30; the refresh sends start 0, and its 10 rows replace
                // the 30 and set LIMITSTART to 10.
                LIMITSTART=0;
                LIMITEND=10;
                callPopular(false);
            }
        });
        //rvStatus
        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 1);
        binding.rvStatus.setLayoutManager(mLayoutManager);
        binding.rvStatus.setItemAnimator(new DefaultItemAnimator());
        binding.rvStatus.setHasFixedSize(false);
        binding.rvStatus.setNestedScrollingEnabled(false);
        arrStatus.clear();
        // The fragment and a reference to onClickShowInterstitial go to the adapter, so item taps
        // and copy/share actions come back here.
        statusAdapter = new StatusAdapter(activity, arrStatus,this, this::onClickShowInterstitial);
        binding.rvStatus.setAdapter(statusAdapter);

        binding.rvStatus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: 10 rows, first visible position 6, 4 children on screen: 4 + 6
                        // = 10 >= 10, so the next page is requested. loading is cleared first so
                        // further scroll events during the request send nothing.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            // No full-screen loader for page requests; the bottom bar set just
                            // above stands in for it.
                            callPopular(false);
                        }
                    }
                }

            }
        });


    }

    private void callPopular(boolean showLoader) {
        JSONObject jsonObject= new JSONObject();
        try {
            // type goes as a string of path, while start and limit go as numbers.
            jsonObject.put("type",String.valueOf(path));
            jsonObject.put("start",LIMITSTART);
            jsonObject.put("limit",LIMITEND);
            jsonObject.put("category_id",categoryID);
            // Config.USER_STATUS serves as both the endpoint and the receiver tag.
            apiRequestManager.callAPI(Config.USER_STATUS, jsonObject,
                    activity, activity, Config.USER_STATUS,showLoader,responseManager);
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
            if (LIMITSTART == 0) {
                arrStatus.clear();
            }

            JSONArray jsonArray = response_body.getJSONArray("status");
            if (jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<StatusModel>>() {
                }.getType();
                List<StatusModel> modelList = gson.fromJson(jsonArray.toString(), listType);
                arrStatus.addAll(modelList);
                // The offset moves by 10 whatever the page size; a page of 7 rows at offset 20
                // still moves it to 30.
                LIMITSTART = LIMITSTART + 10;
                loading = true;
            } else {
                // An empty page stops scroll loading until a later non-empty response (such as
                // after a refresh) or an error sets loading back to true.
                loading = false;
                Toast.makeText(activity, activity.getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A parse failure leaves LIMITSTART and loading as they were before this response.
            e.printStackTrace();
        }
        // Runs on success, empty page and parse failure, and hides the bottom bar in each case.
        statusAdapter.notifyDataSetChanged();
        binding.prLoadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Context context, String reciever_tag, String message) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // Unlike the category screens, an error leaves the current rows on screen, and a later
        // scroll may ask for the page again.
        binding.prLoadingBar.setVisibility(View.GONE);
        loading = true;
    }

    @Override
    public void getPosition(int position, StatusModel statusModel) {
        // Only the message text is passed on, under the key "StatusAttitude".
        Intent i= new Intent(activity,DetailedActivity.class);
        i.putExtra("StatusAttitude",statusModel.getMessage());
        startActivity(i);
    }
    @Override
    public void onClickShowInterstitial(String text, int type_click) {
        // The count rises to 5, shows the ad and resets to 0, so it never passes 5. For example,
        // the fifth copy or share attempts an ad, and the sixth counts as 1 again.
        if (clickCount <= 5) {
            clickCount = clickCount + 1;
        }
        Log.d("TAG_INSTER", "onClickShowInterstitial: " + clickCount);

        if (clickCount == 5) {
            showInterstitial();
            // Reset happens even when no ad was ready, so a missed ad waits another five actions.
            clickCount = 0;
        }
        // Values 1 to 3 pick copy, share to any app or WhatsApp; any other value only counts
        // toward the ad.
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
        interstitialAd= new InterstitialAd(getActivity(),getResources().getString(R.string.InterstialID));
        interstitialAd.loadAd();
    }
    private void showInterstitial() {
        // If the ad has not finished loading, the action goes through with no ad. After a show, a
        // new ad is created and loaded for the next time.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            FBInterstitialAdsINIT();
        }
    }

}
