/*
 * Binds a list of channels to RecyclerView rows. It picks the phone or TV row layout from
 * LavanaApp.getDeviceType, loads each logo with Glide and shows the favourite marker from the
 * channel's flag. Clicks and long presses on a row go back through ChannelsCallback with the
 * channel and its current adapter position; the adapter itself never changes the list or the
 * database.
 */
package com.ixvavio.app.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;

import java.util.List;

/**
 * Channel rows for the live channel list and the search results. The list is kept as passed, so
 * changes to it appear only after the caller notifies the adapter.
 */
public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> {
    private Context mContext;
    /**
     * getItemCount and the click handlers read this list directly, so removing items without
     * notifying the adapter can leave a stale position that is out of range.
     */
    private List<ChannelModel> channels;
    private ChannelsCallback channelsCallback;

    AdapterChannels(Context mContext, List<ChannelModel> channels, ChannelsCallback channelsCallback) {
        this.mContext = mContext;
        this.channels = channels;
        this.channelsCallback = channelsCallback;
    }

    /**
     * getDeviceType queries the UI mode service each time a holder is created, not on each bind.
     */
    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // device type 0 uses the phone layout, everything else the TV layout
        switch (LavanaApp.getDeviceType(mContext)) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_phone, parent, false));
            default:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ChannelModel channel = channels.get(position);
        // Two spaces separate number and name: num 7 and name News gives "7  News".
        holder.tv_channel_item_name.setText(channel.getNum() + "  " + channel.getName());
        // The placeholder shows while the logo loads; DiskCacheStrategy.ALL keeps both the
        // original and the resized image on disk, so rebinding a recycled row does not fetch it
        // again.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(channel.getStreamIcon()).apply(requestOptions).into(holder.img_channel_item_logo);
        // Only a flag of exactly 1 shows the marker; INVISIBLE keeps the row from shifting.
        holder.img_channel_item_fav.setVisibility(channel.getFavorite() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Set on every bind, replacing the listener from the holder's previous row, so a recycled
        // row switches between the focused and normal backgrounds as focus moves.
        holder.linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(ContextCompat.getDrawable(mContext,
                hasFocus ? R.drawable.item_channel_style_focused : R.drawable.item_channel_style_normal)));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.img_channel_item_logo)
        ImageView img_channel_item_logo;
        @BindView(R.id.tv_channel_item_name)
        TextView tv_channel_item_name;
        @BindView(R.id.img_channel_item_fav)
        ImageView img_channel_item_fav;

        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_channel_item)
        void clicked() {
            // A row that is being removed or is not laid out yet reports NO_POSITION; returning
            // early keeps channels.get from receiving -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            channelsCallback.channelClicked(channels.get(getAdapterPosition()), getAdapterPosition());
        }

        @OnLongClick(R.id.linear_channel_item)
        boolean longClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            channelsCallback.channelLongClicked(channels.get(getAdapterPosition()), getAdapterPosition());
            // Consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * position is the adapter position at the time of the press, and it stays valid only until the
     * list is next changed and notified.
     */
    public interface ChannelsCallback {
        void channelClicked(ChannelModel channel, int position);

        void channelLongClicked(ChannelModel channel, int position);
    }
}
