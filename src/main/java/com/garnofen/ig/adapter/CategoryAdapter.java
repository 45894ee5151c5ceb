/*
 * Binds category rows. Each row loads its image from the API's image path with Glide, shows the
 * name, and on a tap calls CallCategoryDetails on the hosting fragment with the category id, a
 * type number and the name. The fragment passed in picks the type: 1 for an AttitudeFragment, 2
 * otherwise. The list is held, not copied, so later changes show once the caller notifies the
 * adapter.
 */
package com.garnofen.ig.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.R;
import com.garnofen.ig.activity.MainActivity;
import com.garnofen.ig.databinding.ItemCategoryListBinding;
import com.garnofen.ig.fragment.AttitudeFragment;
import com.garnofen.ig.fragment.ShayariFragment;
import com.garnofen.ig.model.CategoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Category rows of the Attitude (type 1) and Shayari (type 2) lists. Tapping a row opens its
 * statuses through the fragment that shows the list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private MainActivity activity;
    private List<CategoryModel> categoryModelList;
    /**
     * The click handler casts this to AttitudeFragment or else to ShayariFragment, so it must be
     * one of the two.
     */
    private Fragment fragment;

    public CategoryAdapter(MainActivity activity, List<CategoryModel> categoryModelList, Fragment fragment) {
        this.activity = activity;
        this.categoryModelList = categoryModelList;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemCategoryListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoryModel categoryModel = categoryModelList.get(position);
        // The image name is appended to Config.CATEGORYIMAGE, so love.png is fetched from the
        // images/ path under the base URL. DiskCacheStrategy.ALL keeps both the original and the
        // resized image on disk.
        Glide.with(activity).load(Config.CATEGORYIMAGE + categoryModel.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imAttitudeImage);
        holder.binding.tvName.setText(categoryModel.getName());
        // The listener captures this row's model at bind time and is set again on every bind, so a
        // recycled row never keeps an earlier category.
        holder.binding.llMainChatView.setOnClickListener(v -> {
            if (fragment instanceof AttitudeFragment) {
                ((AttitudeFragment) fragment).CallCategoryDetails(categoryModel.getId(), 1, categoryModel.getName());
            } else {
                ((ShayariFragment) fragment).CallCategoryDetails(categoryModel.getId(), 2, categoryModel.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryListBinding binding;

        public ViewHolder(ItemCategoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
