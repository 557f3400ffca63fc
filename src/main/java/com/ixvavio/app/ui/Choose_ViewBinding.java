/*
 * Binds the Choose screen's views into its fields and routes clicks on ten of them to its handler
 * methods, following the Butter Knife Unbinder pattern. The constructor looks up each view by
 * resource id and casts it to the field's type. For clickable views it also keeps the view here,
 * so that unbind can later detach its listener. unbind is meant to run once: it nulls all twenty
 * bound fields on the target and removes the ten listeners so they stop referring to it.
 */
package com.ixvavio.app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

/**
 * Implementing Unbinder lets the owner release every binding with a single unbind call.
 */
public class Choose_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private Choose target;

  /**
   * Only views that get a click listener are kept here, so unbind can still remove the listener
   * after the target's own fields have been nulled.
   */
  private View linearLiveView;
  private View linearMoviesView;
  private View linearSeriesView;
  private View imgSettingChooseView;
  private View linearRebootView;
  private View linearShowEPGView;
  private View linearAspectRatioView;
  private View linearRestAppView;
  private View linearClearDiskView;
  private View tvHelpView;

  /**
   * Binds against the window's decor view, so the target's layout must already be set on its
   * window; otherwise the required lookups below throw.
   */
  @UiThread
  public Choose_ViewBinding(Choose target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field and method from its description
   * string, when the id is absent from source or the view has the wrong type; a layout change that
   * drops or retypes one of these ids therefore fails at bind time.
   */
  @UiThread
  public Choose_ViewBinding(final Choose target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearLive, "field 'live' and method 'GoLive'");
    target.live = Utils.castView(view, R.id.linearLive, "field 'live'", LinearLayout.class);
    linearLiveView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on a later main-thread post, so a quick second click on any of these views can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMovies, "field 'movies' and method 'GoMovies'");
    target.movies = Utils.castView(view, R.id.linearMovies, "field 'movies'", LinearLayout.class);
    linearMoviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSeries, "field 'series' and method 'GoSeries'");
    target.series = Utils.castView(view, R.id.linearSeries, "field 'series'", LinearLayout.class);
    linearSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoSeries();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting_choose, "field 'img_setting_choose' and method 'showCustomizeSettings'");
    target.img_setting_choose = Utils.castView(view, R.id.img_setting_choose, "field 'img_setting_choose'", ImageView.class);
    imgSettingChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCustomizeSettings();
      }
    });
    // Display-only views get no listener and are not kept in this class, so unbind only nulls them
    // on the target.
    target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", LinearLayout.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
    target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
    target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearReboot, "field 'linearReboot' and method 'reboot'");
    target.linearReboot = Utils.castView(view, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
    linearRebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reboot();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearShowEPG, "field 'linearShowEPG' and method 'showEPG'");
    target.linearShowEPG = Utils.castView(view, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
    linearShowEPGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEPG();
      }
    });
    // The two checkboxes are bound as plain fields; their rows, not the boxes themselves, carry
    // the EPG and reboot click handlers.
    target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
    target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linearAspectRatio, "field 'linearAspectRatio' and method 'showAspectRatio'");
    target.linearAspectRatio = Utils.castView(view, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
    linearAspectRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAspectRatio();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearRestApp, "field 'linearRestApp' and method 'SignOut'");
    target.linearRestApp = Utils.castView(view, R.id.linearRestApp, "field 'linearRestApp'", LinearLayout.class);
    linearRestAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearClearDisk, "field 'linearClearDisk' and method 'clearDisk'");
    target.linearClearDisk = Utils.castView(view, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
    linearClearDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearDisk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Choose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live = null;
    target.movies = null;
    target.series = null;
    target.img_setting_choose = null;
    target.help_View = null;
    target.tv_device = null;
    target.tv_OS_Version = null;
    target.tv_Date = null;
    target.tv_App_Version = null;
    target.tv_userName = null;
    target.tv_password = null;
    target.customizeSettingsView = null;
    target.linearReboot = null;
    target.linearShowEPG = null;
    target.checkboxEPG = null;
    target.checkboxReboot = null;
    target.linearAspectRatio = null;
    target.linearRestApp = null;
    target.linearClearDisk = null;
    target.tv_help = null;

    // Each anonymous listener holds the target, so leaving one attached would keep the screen
    // reachable from its views.
    linearLiveView.setOnClickListener(null);
    linearLiveView = null;
    linearMoviesView.setOnClickListener(null);
    linearMoviesView = null;
    linearSeriesView.setOnClickListener(null);
    linearSeriesView = null;
    imgSettingChooseView.setOnClickListener(null);
    imgSettingChooseView = null;
    linearRebootView.setOnClickListener(null);
    linearRebootView = null;
    linearShowEPGView.setOnClickListener(null);
    linearShowEPGView = null;
    linearAspectRatioView.setOnClickListener(null);
    linearAspectRatioView = null;
    linearRestAppView.setOnClickListener(null);
    linearRestAppView = null;
    linearClearDiskView.setOnClickListener(null);
    linearClearDiskView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
