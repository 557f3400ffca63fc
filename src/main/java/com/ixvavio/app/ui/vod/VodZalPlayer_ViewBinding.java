/*
 * Connects a VodZalPlayer screen to its layout by finding 21 required views in a given root and
 * storing each on a field of the target: the video surface, title and size labels, season, episode
 * and recorded lists, and a scrolling info panel with paired layout and text rows for release
 * date, genre, plot, cast and director, plus an image and a series container. unbind sets every
 * one of those fields back to null and forgets the target, and throws if run twice.
 */
package com.ixvavio.app.ui.vod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixvavio.app.R;

public class VodZalPlayer_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private VodZalPlayer target;

  @UiThread
  public VodZalPlayer_ViewBinding(VodZalPlayer target) {
    // Searches the whole window, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodZalPlayer_ViewBinding(VodZalPlayer target, View source) {
    // Each lookup below is required: a missing id or a view of another class throws, naming the
    // field in the message.
    this.target = target;

    target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    // The exo player view is stored on playerView, though its layout id is video_view.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", SimpleExoPlayerView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    // Episodes and seasons get separate lists, so each needs its own adapter on the target side.
    target.rv_Episodes = Utils.findRequiredViewAsType(source, R.id.rv_Episodes, "field 'rv_Episodes'", RecyclerView.class);
    target.rv_Seasons = Utils.findRequiredViewAsType(source, R.id.rv_Seasons, "field 'rv_Seasons'", RecyclerView.class);
    // The info panel is a ScrollView; its children below are the LinearLayout rows and their
    // TextViews.
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", ScrollView.class);
    target.movieLinearInfo = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo, "field 'movieLinearInfo'", LinearLayout.class);
    target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
    // Each info item is bound twice, as a row layout and as its text view, so the target can hide
    // a whole row or just set its text.
    target.releasedateLayout = Utils.findRequiredViewAsType(source, R.id.releasedateLayout, "field 'releasedateLayout'", LinearLayout.class);
    target.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
    target.genreLayout = Utils.findRequiredViewAsType(source, R.id.genreLayout, "field 'genreLayout'", LinearLayout.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.plotLayout = Utils.findRequiredViewAsType(source, R.id.plotLayout, "field 'plotLayout'", LinearLayout.class);
    target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.castLayout, "field 'castLayout'", LinearLayout.class);
    target.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
    target.directorLayout = Utils.findRequiredViewAsType(source, R.id.directorLayout, "field 'directorLayout'", LinearLayout.class);
    target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
    // The field is movieVodImage but the layout id is movieImage.
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.rv_recorded = Utils.findRequiredViewAsType(source, R.id.rv_recorded, "field 'rv_recorded'", RecyclerView.class);
    // Last binding; contentOfSeries is a ConstraintLayout.
    target.contentOfSeries = Utils.findRequiredViewAsType(source, R.id.contentOfSeries, "field 'contentOfSeries'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodZalPlayer target = this.target;
    // The local copy lets the target be cleared first and its fields nulled after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, 21 in all; a field added above must also
    // be cleared here.
    target.tv_VideoSize = null;
    target.playerView = null;
    target.tv_channel_name = null;
    target.rv_Episodes = null;
    target.rv_Seasons = null;
    target.layoutInfo = null;
    target.movieLinearInfo = null;
    target.progressInfo = null;
    target.releasedateLayout = null;
    target.releasedate = null;
    target.genreLayout = null;
    target.genre = null;
    target.plotLayout = null;
    target.plot = null;
    target.castLayout = null;
    target.cast = null;
    target.directorLayout = null;
    target.director = null;
    target.movieVodImage = null;
    target.rv_recorded = null;
    target.contentOfSeries = null;
  }
}
