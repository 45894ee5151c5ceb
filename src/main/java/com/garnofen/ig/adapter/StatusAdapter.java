/*
 * Binds status rows to their message text and turns taps into callbacks. A tap on the text passes
 * the row's current position and model to ListClickedInterface. The copy, share and WhatsApp
 * buttons pass the message text with click type 1, 2 or 3 to CopyOrSharedClickListener, which
 * decides what to do. The caller supplies both listeners and the list, and the adapter holds them
 * as they are.
 */
package com.garnofen.ig.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnofen.ig.R;
import com.garnofen.ig.activity.MainActivity;
import com.garnofen.ig.databinding.ItemStatusListBinding;
import com.garnofen.ig.interfaces.CopyOrSharedClickListener;
import com.garnofen.ig.interfaces.ListClickedInterface;
import com.garnofen.ig.model.StatusModel;

import java.util.List;

/**
 * Status rows: tapping the text reports the row to ListClickedInterface; copy, share and WhatsApp
 * report the text with click type 1, 2 and 3 to CopyOrSharedClickListener.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private MainActivity activity;
    private List<StatusModel> statusModelList;
    private ListClickedInterface listClickedInterface;
    private CopyOrSharedClickListener copyOrSharedClickListener;

    public StatusAdapter(MainActivity activity, List<StatusModel> statusModelList, ListClickedInterface listClickedInterface,
                         CopyOrSharedClickListener copyOrSharedClickListener) {
        this.activity = activity;
        this.statusModelList = statusModelList;
        this.listClickedInterface = listClickedInterface;
        this.copyOrSharedClickListener = copyOrSharedClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the activity's inflater rather than the parent's context. attachToRoot
        // is false since RecyclerView attaches the row itself.
        ItemStatusListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_status_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StatusModel statusModel = statusModelList.get(position);
        // Read once per bind, so the text shown and the text sent by all three buttons are the
        // same string.
        final String text = statusModel.getMessage();
        holder.binding.tvStatus.setText(text);
        // getAdapterPosition is read at tap time, so it reflects moves since binding. It is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.binding.tvStatus.setOnClickListener(v -> listClickedInterface.getPosition(holder.getAdapterPosition(), statusModel));
        holder.binding.tvCopy.setOnClickListener(v -> copyOrSharedClickListener.onClickShowInterstitial(text, 1));
        holder.binding.tvShare.setOnClickListener(v -> copyOrSharedClickListener.onClickShowInterstitial(text, 2));
        holder.binding.tvWhatsapp.setOnClickListener(v -> copyOrSharedClickListener.onClickShowInterstitial(text, 3));
    }

    @Override
    public int getItemCount() {
        return statusModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemStatusListBinding binding;

        public ViewHolder(ItemStatusListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
