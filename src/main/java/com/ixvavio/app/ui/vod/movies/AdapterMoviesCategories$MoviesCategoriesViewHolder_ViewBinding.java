/*
 * Binds a MoviesCategoriesViewHolder to its item views. The name TextView and the item
 * LinearLayout are found by id and stored in the holder. Debounced clicks on the layout go to the
 * holder's clicked method. unbind clears both fields and the listener, and throws if called again
 * because it nulls target first.
 */
package com.ixvavio.app.ui.vod.movies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

public class AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesCategories.MoviesCategoriesViewHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's field is cleared.
   */
  private View linearCategoryView;

  @UiThread
  public AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding(
      AdapterMoviesCategories.MoviesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    // Fetched as a plain View because the same view is both cast into a field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", LinearLayout.class);
    linearCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMoviesCategories.MoviesCategoriesViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movie_category_name_item = null;
    target.linear_movie_category_item = null;

    // Detaching the listener releases the reference it holds to the old holder.
    linearCategoryView.setOnClickListener(null);
    linearCategoryView = null;
  }
}
