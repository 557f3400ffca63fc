/*
 * Shows series as cards in a RecyclerView, choosing a phone or TV item layout from the device
 * type. Each card is filled with the name, cover image and favorite marker of its SeriesModel.
 * Taps, long presses and focus changes are reported to the host through SeriesCallback. On focus a
 * card enlarges and raises its elevation, and on losing focus it returns to normal size. The
 * adapter keeps the caller's list reference, so any change to that list needs a RecyclerView
 * notify call to be shown.
 */
package com.ixvavio.app.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.series.SeriesModel;

import java.util.List;

public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.SeriesViewHolder> {
    /**
     * This list backs every position. getItemCount, onBindViewHolder and the holder's handlers all
     * index into it.
     */
    private List<SeriesModel> series;
    private Context mContext;
    private SeriesCallback seriesCallback;

    AdapterSeries(List<SeriesModel> series, Context mContext, SeriesCallback seriesCallback){
        this.series = series;
        this.mContext = mContext;
        this.seriesCallback = seriesCallback;
    }


    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 0 is the phone layout, every other device type uses the TV layout
        int deviceType = LavanaApp.getDeviceType(this.mContext);
        switch (deviceType) {
            case 0:
                return new SeriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_phone, parent, false));
            case 1:
                return new SeriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_tv, parent, false));
            case 2:
                return new SeriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_tv, parent, false));
            default:
                return new SeriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_series_tv, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final SeriesViewHolder holder, final int position) {

        // The focus listener below captures both model and position, so its reports match the item
        // from this bind.
        final SeriesModel model = series.get(position);
        holder.seriesName.setText(model.getName());
        // A TextView only runs a marquee while it is selected, in case the layout sets marquee
        // ellipsizing.
        holder.seriesName.setSelected(true);

        // The placeholder shows until the cover arrives. DiskCacheStrategy.ALL stores both the
        // source image and the cropped result, so a rebind can skip the network.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Glide cancels any earlier load into the same ImageView. A recycled holder therefore
        // never ends up showing the previous item's cover.
        Glide
                .with(mContext)
                .load(model.getCover())
                .apply(options)
                .into(holder.seriesImage);


        // grow the elevation and "pop up"
        ObjectAnimator elevationGrow = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 20);
        // With a single value, each animator runs from the card's current value to the target. For
        // example, a card caught halfway through shrinking grows from about 1.1 to 1.2 rather than
        // jumping.
        ObjectAnimator scaleGrowX = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1.2f);
        ObjectAnimator scaleGrowY = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1.2f);
        // All six animators last 200 ms, and each set plays its three together, so scale and
        // elevation finish at the same moment.
        elevationGrow.setDuration(200);
        scaleGrowX.setDuration(200);
        scaleGrowY.setDuration(200);

        //shrink the elevation and restore position
        ObjectAnimator elevationShrink = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 0);
        ObjectAnimator scaleShrinkX = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1);
        ObjectAnimator scaleShrinkY = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1);
        elevationShrink.setDuration(200);
        scaleShrinkX.setDuration(200);
        scaleShrinkY.setDuration(200);


        final AnimatorSet focusInSet = new AnimatorSet();
        focusInSet.play(elevationGrow).with(scaleGrowX).with(scaleGrowY);

        final AnimatorSet focusOutSet = new AnimatorSet();
        focusOutSet.play(elevationShrink).with(scaleShrinkX).with(scaleShrinkY);

        // Setting the listener on every bind replaces the one left by the holder's previous item.
        // Focus reports therefore always name the model currently shown.
        holder.itemSeriesCard.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                seriesCallback.SeriesFocused(model,Boolean.TRUE,position);
                focusInSet.start();
            }else {
                seriesCallback.SeriesFocused(model,Boolean.FALSE,position);
                focusOutSet.start();
            }
        });


        // Only the value 1 shows the marker, and any other value, such as 0, hides it. INVISIBLE
        // keeps the marker's space, so the layout does not shift when favorites change.
        if(model.getFavorite() == 1)
            holder.imgSeriesFav.setVisibility(View.VISIBLE);
        else
            holder.imgSeriesFav.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    /**
     * This is an inner class so its handlers can read the adapter's series list and seriesCallback
     * directly.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemSeriesCard)
        CardView itemSeriesCard;
        @BindView(R.id.seriesImage)
        ImageView seriesImage;
        @BindView(R.id.seriesName)
        TextView seriesName;
        @BindView(R.id.imgseriesFav)
        ImageView imgSeriesFav;
        @BindView(R.id.seriesLinear)
        LinearLayout seriesLinear;


        SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the @BindView fields and attaches the tap and long-press handlers
            // below.
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.itemSeriesCard)
        void openPlayerActivity(){
            // getAdapterPosition reads the position at click time, unlike the position captured in
            // onBindViewHolder. A card whose position is unknown ignores the click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            seriesCallback.SeriesCliced(series.get(getAdapterPosition()));
        }

        /**
         * Every path returns true, so the long press is consumed and no ordinary tap fires after
         * it.
         */
        @OnLongClick(R.id.itemSeriesCard)
        boolean SetFavorites(){
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            // The position is the one at long-press time, which the host can use to refresh that
            // single card.
            seriesCallback.SeriesLongCliced(series.get(getAdapterPosition()),getAdapterPosition());
            return  true;
        }

    }

    /**
     * The host implements these. SeriesFocused receives both focus gain and focus loss through the
     * Boolean.
     */
    public interface SeriesCallback{
        void SeriesCliced(SeriesModel series);
        void SeriesLongCliced(SeriesModel series ,int position);
        void SeriesFocused(SeriesModel series , Boolean focused , int position);
    }
}
