/*
 * Renders category rows for the admin screen, each with a remote image and a name, and opens
 * AddContentActivity for the tapped category. It shows the list it was constructed with, which
 * AdminActivity refills in place before notifying it. The static TYPE holds the type code
 * AdminActivity last requested and is passed on together with the row's id when a row is tapped.
 */
package com.garnofen.ig.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnofen.ig.APICallingPackage.Config;
import com.garnofen.ig.R;
import com.garnofen.ig.databinding.ItemCategoryListBinding;
import com.garnofen.ig.model.CategoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdminCatListAdapter extends RecyclerView.Adapter<AdminCatListAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<CategoryModel> categoryModelList;
    private Context context;
    int path = 0;

    /**
     * Static so AdminActivity can set it without holding a reference to the adapter; it defaults
     * to "1", the first spinner type.
     */
    public static String TYPE = "1";

    public AdminCatListAdapter(Context context, List<CategoryModel> categoryModelList) {
        this.context = context;
        this.categoryModelList = categoryModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ItemCategoryListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_category_list, parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoryModel categoryModel = categoryModelList.get(position);
        String image = categoryModel.getImage();
        // The image URL is Config.CATEGORYIMAGE followed by the model's image value. Glide caches
        // both the source and the resized image on disk, so rebinding a row does not refetch it.
        Glide.with(context).load(Config.CATEGORYIMAGE + image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imAttitudeImage);
        holder.binding.tvName.setText(categoryModel.getName());
        holder.binding.llMainChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddContentActivity.class);
                // TYPE is read when the row is tapped, not when it is bound, so it reflects the
                // latest spinner selection. The extra keys must match those AddContentActivity
                // reads.
                intent.putExtra("catType",TYPE);
                intent.putExtra("catID",categoryModel.getId());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return (categoryModelList == null) ? 0 : categoryModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryListBinding binding;

        public ViewHolder(ItemCategoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
