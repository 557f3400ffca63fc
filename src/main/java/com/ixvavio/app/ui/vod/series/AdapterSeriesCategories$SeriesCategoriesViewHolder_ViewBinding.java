/*
 * Connects a category row's name text and row layout to the holder, and sends row taps to
 * clicked(). unbind nulls both fields, detaches the tap listener, and throws if called a second
 * time.
 */
package com.ixvavio.app.ui.vod.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

public class AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterSeriesCategories.SeriesCategoriesViewHolder target;

  /**
   * Saved so unbind can detach the listener after the holder's field has been cleared.
   */
  private View linearSeriesCategoryItemView;

  @UiThread
  public AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding(
      AdapterSeriesCategories.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_series_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_series_category_name_item, "field 'tv_series_category_name_item'", TextView.class);
    // The row is required. A missing id raises an error naming both the field and the clicked
    // method.
    view = Utils.findRequiredView(source, R.id.linear_series_category_item, "field 'linear_series_category_item' and method 'clicked'");
    target.linear_series_category_item = Utils.castView(view, R.id.linear_series_category_item, "field 'linear_series_category_item'", LinearLayout.class);
    linearSeriesCategoryItemView = view;
    // Debouncing drops a repeat tap that comes before the previous one has been dispatched.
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
    AdapterSeriesCategories.SeriesCategoriesViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_series_category_name_item = null;
    target.linear_series_category_item = null;

    linearSeriesCategoryItemView.setOnClickListener(null);
    linearSeriesCategoryItemView = null;
  }
}
