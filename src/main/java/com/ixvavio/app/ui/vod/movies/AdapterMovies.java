/*
 * Supplies a RecyclerView with movie cards, inflating the phone or TV item layout according to the
 * device type. Each bind fills the card from the MoviesModel at that position: the name, a poster
 * loaded by Glide, and a favourite marker. It also gives the card focus animations that raise and
 * enlarge it. Clicks and long clicks look up the movie at the holder's current adapter position
 * and pass it to the MoviesCallback given to the constructor.
 */
package com.ixvavio.app.ui.vod.movies;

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
import com.ixvavio.app.data.model.movies.MoviesModel;

import java.util.List;

public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.MoviesViewHolder> {
    /**
     * The caller's list is stored as given; getItemCount, binding and both click handlers all read
     * it directly.
     */
    private List<MoviesModel> movies;
    private Context mContext;
    private MoviesCallback moviesCallback;

    protected AdapterMovies(List<MoviesModel> movies, Context mContext, MoviesCallback moviesCallback) {
        this.movies = movies;
        this.mContext = mContext;
        this.moviesCallback =  moviesCallback;
    }

    @NonNull
    @Override
    public MoviesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // device type 0 uses the phone layout, everything else the TV layout
        switch (LavanaApp.getDeviceType(mContext)){
            case 0:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_phone,viewGroup,false));

            case 1:
            case 2:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_tv,viewGroup,false));

            default:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movie_tv,viewGroup,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesViewHolder holder, int position) {
        MoviesModel movieVod = movies.get(position);
        // An alpha of 200 out of 255 leaves the row background about 78% opaque.
        holder.movieLinear.getBackground().setAlpha(200);
        holder.movieVodName.setText(movieVod.getName());
        // Selection matters only if the layout uses marquee ellipsizing; such text scrolls only
        // while it is selected.
        holder.movieVodName.setSelected(true);
        // Poster options: centre-cropped, the default icon shown while loading, both original and
        // transformed images cached on disk, loaded at high priority.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(mContext).load(movieVod.getStreamIcon()).apply(requestOptions).into(holder.movieVodImage);

        // An ofFloat call with one value animates from the card's current value. On focus-in the
        // elevation goes to 20 and the scale to 1.2 over 200 ms.
        ObjectAnimator cardElevationAnimation = ObjectAnimator.ofFloat(holder.itemMovieCard,"cardElevation",20);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(holder.itemMovieCard,"scaleX",1.2f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(holder.itemMovieCard,"scaleY",1.2f);

        cardElevationAnimation.setDuration(200);
        animatorScaleX.setDuration(200);
        animatorScaleY.setDuration(200);

        // Focus-out returns the card to elevation 0 and scale 1, starting from wherever focus-in
        // left it.
        ObjectAnimator cardElevationAnimation2 = ObjectAnimator.ofFloat(holder.itemMovieCard,"cardElevation",0);
        ObjectAnimator animatorScaleX2 = ObjectAnimator.ofFloat(holder.itemMovieCard,"scaleX",1f);
        ObjectAnimator animatorScaleY2 = ObjectAnimator.ofFloat(holder.itemMovieCard,"scaleY",1f);

        cardElevationAnimation2.setDuration(200);
        animatorScaleX2.setDuration(200);
        animatorScaleY2.setDuration(200);

        // Both sets are rebuilt on every bind, and the listener below replaces the previous one,
        // so a recycled card animates with the current bind's animators.
        final AnimatorSet focusInAnimation = new AnimatorSet();
        focusInAnimation.play(cardElevationAnimation).with(animatorScaleX).with(animatorScaleY);

        final AnimatorSet focusOutAnimation = new AnimatorSet();
        focusOutAnimation.play(cardElevationAnimation2).with(animatorScaleX2).with(animatorScaleY2);


        holder.itemMovieCard.setOnFocusChangeListener((view, b) -> {
            if(b){
                focusInAnimation.start();
            }else{
                focusOutAnimation.start();
            }
        });

        // Only the value 1 shows the marker. Any other value hides it with INVISIBLE, which keeps
        // its space in the layout.
        if(movieVod.getFavorite()==1){
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        }else{
            holder.imgVodMovieFav.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * An inner, non-static class, so its handlers can reach movies and moviesCallback.
     */
    class MoviesViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;

        @BindView(R.id.movieImage)
        ImageView movieVodImage;

        @BindView(R.id.movieName)
        TextView movieVodName;

        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;

        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        MoviesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Creates the generated binding, which fills the @BindView fields and attaches the
            // click and long-click handlers.
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity(){
           // NO_POSITION means the holder has no current adapter position, for example while its
           // item is being removed, so the click is dropped.
           if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
           moviesCallback.MoviesCliced(movies.get(getAdapterPosition()));
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites(){
            // This returns true even when no position is known, so the long press is always
            // consumed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            // Passes the movie together with its current adapter position.
            moviesCallback.MoviesLongCliced(movies.get(getAdapterPosition()),getAdapterPosition());
            return true;
        }
    }

    /**
     * Implemented by the host, which decides what a click or a long click on a movie does.
     */
    public interface MoviesCallback{
        void MoviesCliced(MoviesModel movie);

        void MoviesLongCliced(MoviesModel movie,int position);
    }
}
