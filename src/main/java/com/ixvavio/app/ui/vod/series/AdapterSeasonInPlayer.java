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

import java.util.List;

/**
 * The seasons menu of the series player. The selected row is drawn highlighted, and takes focus
 * while the seasons menu is the current one.
 */
public class AdapterSeasonInPlayer extends RecyclerView.Adapter<AdapterSeasonInPlayer.SeasonViewHolder> {
    // VodZalPlayer's MENU_SEAS value
    private static final String MENU_SEAS = "menu_seas";
    private Context mContext;
    private List<Integer> seasons;
    private SeasonCallback seasonCallback;
    private String currentView;
    private int selectSeason;

    public AdapterSeasonInPlayer(Context mContext, List<Integer> seasons, SeasonCallback seasonCallback) {
        this.mContext = mContext;
        this.seasons = seasons;
        this.seasonCallback = seasonCallback;
    }

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is the phone layout, every other device type uses the TV layout
        int layout = LavanaApp.getDeviceType(mContext) == 0 ? R.layout.item_season_phone : R.layout.item_season_tv;
        return new SeasonViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        Integer season = seasons.get(position);
        holder.tv_season_name.setText("Season " + season);
        holder.tv_season_name.setBackground(ContextCompat.getDrawable(mContext, position == selectSeason
                ? R.drawable.item_channel_style_focused : R.drawable.item_channel_style_normal));
        // Moving focus onto a row lets the player switch to that season's episodes.
        holder.tv_season_name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                seasonCallback.seasonFocused(season, holder.getAdapterPosition());
        });
        if (position == selectSeason && MENU_SEAS.equals(currentView))
            holder.tv_season_name.requestFocus();
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    /**
     * Applies on the next bind, so the caller redraws the list after it.
     */
    public void setSelectSeason(int selectSeason) {
        this.selectSeason = selectSeason;
    }

    class SeasonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_season_name)
        TextView tv_season_name;

        SeasonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_season_name)
        void clicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            seasonCallback.seasonClicked(seasons.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    public interface SeasonCallback {
        void seasonClicked(Integer season, int position);

        void seasonFocused(Integer season, int position);
    }
}
