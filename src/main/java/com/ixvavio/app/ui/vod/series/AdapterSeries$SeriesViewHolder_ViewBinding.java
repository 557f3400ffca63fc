/*
 * Connects a SeriesViewHolder's fields to the views under the given root, sends a tap on the card
 * to openPlayerActivity and a long press to SetFavorites, and unbind undoes all of it. The
 * constructor fills every field before the holder is used. unbind nulls the fields and detaches
 * both listeners, and a second call throws because the target is already gone.
 */
package com.ixvavio.app.ui.vod.series;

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

public class AdapterSeries$SeriesViewHolder_ViewBinding implements Unbinder {
  private AdapterSeries.SeriesViewHolder target;

  /**
   * Kept so unbind can still reach the card and detach its listeners after the holder's fields
   * have been nulled.
   */
  private View itemSeriesCardView;

  @UiThread
  public AdapterSeries$SeriesViewHolder_ViewBinding(AdapterSeries.SeriesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners. If the id is absent, the error message names
    // all three of them.
    view = Utils.findRequiredView(source, R.id.itemSeriesCard, "field 'itemSeriesCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemSeriesCard = Utils.castView(view, R.id.itemSeriesCard, "field 'itemSeriesCard'", CardView.class);
    itemSeriesCardView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has finished
    // being dispatched, so a double tap opens the player once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's result is passed through as is. Returning true marks the long press as
        // consumed.
        return target.SetFavorites();
      }
    });
    target.seriesImage = Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
    target.seriesName = Utils.findRequiredViewAsType(source, R.id.seriesName, "field 'seriesName'", TextView.class);
    target.imgSeriesFav = Utils.findRequiredViewAsType(source, R.id.imgseriesFav, "field 'imgSeriesFav'", ImageView.class);
    target.seriesLinear = Utils.findRequiredViewAsType(source, R.id.seriesLinear, "field 'seriesLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSeries.SeriesViewHolder target = this.target;
    // A null target is the sign of an earlier unbind, so a second call fails at once instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSeriesCard = null;
    target.seriesImage = null;
    target.seriesName = null;
    target.imgSeriesFav = null;
    target.seriesLinear = null;

    // The saved view is used here because target.itemSeriesCard was nulled above.
    itemSeriesCardView.setOnClickListener(null);
    itemSeriesCardView.setOnLongClickListener(null);
    itemSeriesCardView = null;
  }
}
