/*
 * Binds a MoviesViewHolder to the views of one movie item. Each required view is found by id, cast
 * to its field type and stored in the holder. The card gets a debounced click that calls
 * openPlayerActivity and a long click that calls SetFavorites. unbind undoes all of this and can
 * run only once: it nulls target first, so a second call throws.
 */
package com.ixvavio.app.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

public class AdapterMovies$MoviesViewHolder_ViewBinding implements Unbinder {
  private AdapterMovies.MoviesViewHolder target;

  /**
   * Kept here so unbind can still detach both card listeners after the holder's fields have been
   * nulled.
   */
  private View itemMovieCardView;

  @UiThread
  public AdapterMovies$MoviesViewHolder_ViewBinding(AdapterMovies.MoviesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
    itemMovieCardView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // open the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // SetFavorites always returns true, which marks the long press as consumed, so no ordinary
        // click follows it.
        return target.SetFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMovies.MoviesViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMovieCard = null;
    target.movieVodImage = null;
    target.movieVodName = null;
    target.imgVodMovieFav = null;
    target.movieLinear = null;

    // Removing the listeners drops the anonymous classes that still hold the old target.
    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
