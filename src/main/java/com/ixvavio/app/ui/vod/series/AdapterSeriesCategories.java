/*
 * Lists series categories in a RecyclerView with a phone or TV row layout, and reports row taps
 * and row focus to ICategoriesCallback. Two pieces of adapter state shape each bind.
 * scrollToPosition records the last focused row, and that row asks for focus again when it is
 * rebound. The focus flag makes rows focusable or not. Both setters only store a value, which
 * takes effect the next time rows are bound.
 */
package com.ixvavio.app.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

public class AdapterSeriesCategories extends RecyclerView.Adapter<AdapterSeriesCategories.SeriesCategoriesViewHolder> {
    private Context mContext;
    private List<SeriesCategoriesModel> categories;
    /**
     * This starts at 0, so with focus true, binding row 0 requests focus until another row gains
     * focus or the setter changes it.
     */
    private int scrollToPosition;
    private ICategoriesCallback iCategoriesCallback;
    /**
     * This is a Boolean object that onBindViewHolder unboxes. Passing null to setFocus would throw
     * there at the next bind.
     */
    private Boolean focus = true;

    AdapterSeriesCategories(Context mContext, List<SeriesCategoriesModel> categories, ICategoriesCallback iCategoriesCallback) {
        this.mContext = mContext;
        this.categories = categories;
        this.iCategoriesCallback = iCategoriesCallback;
    }


    @NonNull
    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is the phone layout, every other device type uses the TV layout
        int deviceType = LavanaApp.getDeviceType(this.mContext);
        switch (deviceType) {
            case 0:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_categories_phone, parent, false));
            case 1:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_categories_tv, parent, false));
            case 2:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_categories_tv, parent, false));
            default:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_categories_tv, parent, false));
        }


    }


    @Override
    public void onBindViewHolder(@NonNull SeriesCategoriesViewHolder holder, final int position) {
        // Both branches are needed because holders are recycled, and a row would otherwise keep
        // the focusable state of its previous item.
        if(focus)
            holder.linear_series_category_item.setFocusable(true);
        else
            holder.linear_series_category_item.setFocusable(false);
        final SeriesCategoriesModel category = categories.get(position);
        holder.tv_series_category_name_item.setText(category.getCategoryName());


        // Rebinding replaces the listener, so position is the one from this bind.
        holder.linear_series_category_item.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.linear_series_category_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_focused));
                iCategoriesCallback.CategoryFocused(position);
                // Remembering the focused row lets a later rebind, for example after a data
                // refresh, give focus back to it.
                scrollToPosition = position;
            } else {
                holder.linear_series_category_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal));
            }
        });


        // For example, with scrollToPosition at 3 and focus true, binding row 3 requests focus.
        // Its listener then sets the focused background and calls CategoryFocused(3).
        if(scrollToPosition == position && focus)
            holder.linear_series_category_item.requestFocus();


    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * This only stores the value, with no notify call, so it acts when that row is next bound.
     */
    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    public Boolean getFocus() {
        return focus;
    }

    /**
     * Rows already on screen keep their focusable state until they are rebound.
     */
    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_series_category_item)
        LinearLayout linear_series_category_item;
        @BindView(R.id.tv_series_category_name_item)
        TextView tv_series_category_name_item;

        SeriesCategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_series_category_item)
        void clicked(){
            // The position is read at click time, not taken from bind. A row whose position is
            // unknown, while a data change is pending, ignores the click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The model comes from the click-time position, so it matches the row even after items
            // have moved.
            iCategoriesCallback.clicked(categories.get(getAdapterPosition()));
        }

    }

    public interface ICategoriesCallback {
        void clicked(SeriesCategoriesModel model);
        void CategoryFocused(final int position);
    }
}
