package com.ixvavio.app.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;

import java.util.List;

/**
 * The episodes menu of the series player. The list is the caller's own, refilled in place, so
 * the caller notifies this adapter after changing it.
 */
public class AdapterEpisodesInPlayer extends RecyclerView.Adapter<AdapterEpisodesInPlayer.EpisodeViewHolder> {
    // VodZalPlayer's MENU_EPIS value
    private static final String MENU_EPIS = "menu_epis";
    private Context mContext;
    private List<EpisodeModel> episodes;
    private SeasonCallback seasonCallback;
    private String currentView;
    /**
     * True while the list holds one season's episodes, so a row can be marked as selected.
     */
    private boolean seasons = true;
    private int selectedEpisode;

    public AdapterEpisodesInPlayer(Context mContext, List<EpisodeModel> episodes, SeasonCallback seasonCallback) {
        this.mContext = mContext;
        this.episodes = episodes;
        this.seasonCallback = seasonCallback;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is the phone layout, every other device type uses the TV layout
        int layout = LavanaApp.getDeviceType(mContext) == 0 ? R.layout.item_episode_phone : R.layout.item_episode_tv;
        return new EpisodeViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        EpisodeModel episode = episodes.get(position);
        holder.tv_episode_name.setText(episode.getTitle());
        boolean selected = seasons && position == selectedEpisode;
        holder.tv_episode_name.setBackground(ContextCompat.getDrawable(mContext, selected
                ? R.drawable.item_channel_style_focused : R.drawable.item_channel_style_normal));
        if (selected && MENU_EPIS.equals(currentView))
            holder.tv_episode_name.requestFocus();
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    public void setSeasons(boolean seasons) {
        this.seasons = seasons;
    }

    /**
     * Applies on the next bind, so the caller redraws the list after it.
     */
    public void setSelectedEpisode(int selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_episode_name)
        TextView tv_episode_name;

        EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The clicked row becomes the selected one; the player is given the episode and its season.
         */
        @OnClick(R.id.tv_episode_name)
        void clicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            EpisodeModel episode = episodes.get(getAdapterPosition());
            selectedEpisode = getAdapterPosition();
            notifyDataSetChanged();
            seasonCallback.episodeClicked(episode, episode.getSeason());
        }
    }

    public interface SeasonCallback {
        void episodeClicked(EpisodeModel episode, int selectedSeason);
    }
}
