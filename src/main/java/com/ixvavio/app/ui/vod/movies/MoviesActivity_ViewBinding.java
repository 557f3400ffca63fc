/*
 * Connects MoviesActivity's annotated fields to its views. The constructor finds each required
 * view by id in the source view and assigns it to the matching field. It also hooks the search
 * icon's click to showSearch through a debouncing listener. The one-argument form searches the
 * window's decor view, so it must run after setContentView. unbind reverses this by nulling the
 * fields and detaching the click listener, and it may run only once.
 */
package com.ixvavio.app.ui.vod.movies;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

public class MoviesActivity_ViewBinding implements Unbinder {
  private MoviesActivity target;

  private View imgSearchMoviesView;

  @UiThread
  public MoviesActivity_ViewBinding(MoviesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviesActivity_ViewBinding(final MoviesActivity target, View source) {
    this.target = target;

    View view;
    target.rv_Movies = Utils.findRequiredViewAsType(source, R.id.rv_Movies, "field 'rv_Movies'", RecyclerView.class);
    target.rv_MoviesCategories = Utils.findRequiredViewAsType(source, R.id.rv_MoviesCategories, "field 'rv_MoviesCategories'", RecyclerView.class);
    // Found as a plain View first because the same view serves as the field and as the click
    // source for showSearch.
    view = Utils.findRequiredView(source, R.id.img_search_movies, "field 'img_search_movies' and method 'showSearch'");
    target.img_search_movies = Utils.castView(view, R.id.img_search_movies, "field 'img_search_movies'", ImageView.class);
    // Kept so unbind can remove the click listener after the activity's field has been nulled.
    imgSearchMoviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearch();
      }
    });
    target.ed_search_movies = Utils.findRequiredViewAsType(source, R.id.ed_search_movies, "field 'ed_search_movies'", EditText.class);
    target.rv_search_movies = Utils.findRequiredViewAsType(source, R.id.rv_search_movies, "field 'rv_search_movies'", RecyclerView.class);
    target.linearMoviesSearch = Utils.findRequiredViewAsType(source, R.id.linearMoviesSearch, "field 'linearMoviesSearch'", LinearLayout.class);
    target.imgMovies = Utils.findRequiredViewAsType(source, R.id.imgMovies, "field 'imgMovies'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Movies = null;
    target.rv_MoviesCategories = null;
    target.img_search_movies = null;
    target.ed_search_movies = null;
    target.rv_search_movies = null;
    target.linearMoviesSearch = null;
    target.imgMovies = null;

    imgSearchMoviesView.setOnClickListener(null);
    imgSearchMoviesView = null;
  }
}
