/*
 * Adapts the movie grid for search. The public constructor splits the caller's list into a full
 * list and a shown copy. getFilter builds the matching subset from the full list on the filter's
 * worker thread, and publishResults refills the shown copy in place and redraws.
 */
package com.ixvavio.app.ui.vod.movies.search;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.ui.vod.movies.AdapterMovies;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie cards for the search screen, drawn as AdapterMovies draws them. The filter always starts
 * from the full list given at construction, so each typed text narrows that list, not the
 * previous result.
 */
public class AdapterMoviesSearch extends AdapterMovies implements Filterable {
    private List<MoviesModel> allMovies;
    // The list the cards show; refilled in place by each filter result.
    private List<MoviesModel> movies;

    public AdapterMoviesSearch(List<MoviesModel> movies, Context mContext, MoviesSearchCallback callback) {
        // The shown list is a fresh copy, so clearing it in publishResults leaves the caller's
        // list, kept as allMovies, untouched.
        this(new ArrayList<>(movies), movies, mContext, callback);
    }

    /**
     * Takes the copy as a parameter so the same list object goes both to super and to movies,
     * since a local cannot be made before super().
     */
    private AdapterMoviesSearch(List<MoviesModel> shown, List<MoviesModel> allMovies, Context mContext, MoviesSearchCallback callback) {
        // Clicks and long presses on a card reach the search screen's callback unchanged, with the
        // same movie and position.
        super(shown, mContext, new MoviesCallback() {
            @Override
            public void MoviesCliced(MoviesModel movie) {
                callback.SearchMoviesCliced(movie);
            }

            @Override
            public void MoviesLongCliced(MoviesModel movie, int position) {
                callback.SearchMoviesLongCliced(movie, position);
            }
        });
        this.movies = shown;
        this.allMovies = allMovies;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Both sides are lowercased, so the match ignores case, and empty text matches
                // every movie. Example: from Alpha and Beta, "AL" finds Alpha, and then "b" finds
                // Beta, because each pass scans allMovies.
                String query = text.toString().toLowerCase();
                List<MoviesModel> found = new ArrayList<>();
                for (MoviesModel movie : allMovies) {
                    if (movie.getName().toLowerCase().contains(query))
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
                // The list is cleared and refilled rather than replaced, because super holds this
                // same list object.
                movies.clear();
                movies.addAll((List<MoviesModel>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public interface MoviesSearchCallback {
        void SearchMoviesCliced(MoviesModel movie);

        void SearchMoviesLongCliced(MoviesModel movie, int position);
    }
}
