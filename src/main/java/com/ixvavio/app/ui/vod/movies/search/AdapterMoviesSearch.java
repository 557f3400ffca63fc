package com.ixvavio.app.ui.vod.movies.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Movie cards for the search screen. The filter always starts from the full list given at
 * construction, so each typed text narrows that list, not the previous result.
 */
public class AdapterMoviesSearch extends RecyclerView.Adapter<AdapterMoviesSearch.MoviesSearchViewHolder> implements Filterable {
    private List<MoviesModel> allMovies;
    private List<MoviesModel> movies;
    private Context mContext;
    private MoviesSearchCallback callback;

    public AdapterMoviesSearch(List<MoviesModel> movies, Context mContext, MoviesSearchCallback callback) {
        this.allMovies = movies;
        this.movies = movies;
        this.mContext = mContext;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MoviesSearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // device type 0 uses the phone layout, everything else the TV layout
        int layout = LavanaApp.getDeviceType(mContext) == 0 ? R.layout.item_movie_phone : R.layout.item_movie_tv;
        return new MoviesSearchViewHolder(LayoutInflater.from(mContext).inflate(layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesSearchViewHolder holder, int position) {
        MoviesModel movie = movies.get(position);
        holder.movieLinear.getBackground().setAlpha(200);
        holder.movieName.setText(movie.getName());
        holder.movieName.setSelected(true);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(mContext).load(movie.getStreamIcon()).apply(requestOptions).into(holder.movieImage);
        holder.imgMovieFav.setVisibility(movie.getFavorite() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text.toString().toLowerCase();
                List<MoviesModel> found = new ArrayList<>();
                for (MoviesModel movie : allMovies) {
                    if (movie.getName() != null && movie.getName().toLowerCase().contains(query))
                        found.add(movie);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence text, FilterResults results) {
                movies = (List<MoviesModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class MoviesSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;

        @BindView(R.id.movieImage)
        ImageView movieImage;

        @BindView(R.id.movieName)
        TextView movieName;

        @BindView(R.id.imgMovieFav)
        ImageView imgMovieFav;

        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        MoviesSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayer() {
            callback.SearchMoviesCliced(movies.get(getAdapterPosition()));
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean setFavorite() {
            callback.SearchMoviesLongCliced(movies.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }
    }

    public interface MoviesSearchCallback {
        void SearchMoviesCliced(MoviesModel movie);

        void SearchMoviesLongCliced(MoviesModel movie, int position);
    }
}
