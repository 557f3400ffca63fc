/*
 * Wires a LiveZalPlayer screen to its layout with ButterKnife: the constructor looks up each
 * required view by resource id, casts it, stores it in a field of the target, and installs a
 * debounced click listener on fifteen of those views, each forwarding to one no-argument method on
 * the target. The binding keeps its own references to those fifteen clicked views so that unbind
 * can still detach their listeners after it has nulled the target's fields. The call order is
 * construct once after the layout exists, then unbind exactly once; a second unbind throws.
 */
package com.ixvavio.app.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

/**
 * Writes straight into fields of LiveZalPlayer, so those fields must not be private for this
 * same-package class to assign them.
 */
public class LiveZalPlayer_ViewBinding implements Unbinder {
  /**
   * The screen being bound; it is non-null from construction until unbind, and unbind sets it to
   * null so a repeated unbind can detect it.
   */
  private LiveZalPlayer target;

  /**
   * Each of these fields holds the same view object as the matching target field, kept separately
   * because unbind clears the target's fields before it removes listeners.
   */
  private View linearSmallDialogInfoClickView;

  private View linearSmallDialogFavoriteClickView;

  private View linearSmallDialogViewModeClickView;

  private View leftClickView;

  private View rightClickView;

  private View tvImageClickView;

  private View searchImageClickView;

  private View settingImageClickView;

  private View exitImageClickView;

  private View linearRebootClickView;

  private View linearShowEpgClickView;

  private View linearAspectRatioClickView;

  private View linearRestAppClickView;

  private View linearClearDiskClickView;

  private View tvHelpClickView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up anywhere in
   * the activity's window; the content view must already be set, or the first required lookup
   * fails.
   */
  @UiThread
  public LiveZalPlayer_ViewBinding(LiveZalPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view; each required lookup throws if the id is absent under
   * source or the view is not of the requested class, so a layout that drops or retypes any of
   * these ids fails here rather than later with a null field.
   */
  @UiThread
  public LiveZalPlayer_ViewBinding(final LiveZalPlayer target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the found view long enough to cast it for the
    // target field, remember it for unbind, and attach its listener.
    View view;
    // The quoted text is used only in the exception message to name which field could not be
    // bound.
    target.zalPlayerLoadingView = Utils.findRequiredViewAsType(source, R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.zalPlayerProgressBar, "field 'progressBar'", ProgressBar.class);
    target.subMenu = Utils.findRequiredViewAsType(source, R.id.frame_SubMenu, "field 'subMenu'", FrameLayout.class);
    target.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", RelativeLayout.class);
    target.tv_CategoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryNameSubMenu, "field 'tv_CategoryName'", TextView.class);
    target.rv_channels = Utils.findRequiredViewAsType(source, R.id.rv_channelsSubMenu, "field 'rv_channels'", RecyclerView.class);
    target.smallDialog = Utils.findRequiredViewAsType(source, R.id.frame_smallDialog, "field 'smallDialog'", FrameLayout.class);
    target.tv_smallDialog_Channel_Info = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_Info, "field 'tv_smallDialog_Channel_Info'", TextView.class);
    target.tv_smallDialog_ChannelName = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_ChannelName, "field 'tv_smallDialog_ChannelName'", TextView.class);
    target.img_smallDialog_favorite = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_favorite, "field 'img_smallDialog_favorite'", ImageView.class);
    target.tv_smallDialog_Channel_AddToFavorites = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_AddToFavorites, "field 'tv_smallDialog_Channel_AddToFavorites'", TextView.class);
    target.img_smallDialog_ViewMode = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_ViewMode, "field 'img_smallDialog_ViewMode'", ImageView.class);
    target.tv_smallDialog_Channel_ViewMode = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_ViewMode, "field 'tv_smallDialog_Channel_ViewMode'", TextView.class);
    // Clickable views are found untyped first, then cast; the message names both the field and the
    // click method, since both depend on this id.
    view = Utils.findRequiredView(source, R.id.linear_smallDialog_Info, "field 'linear_smallDialog_Info' and method 'showChannelInfo'");
    target.linear_smallDialog_Info = Utils.castView(view, R.id.linear_smallDialog_Info, "field 'linear_smallDialog_Info'", LinearLayout.class);
    // Must be saved before the next view is looked up, because the local variable is overwritten
    // for the next clickable view.
    linearSmallDialogInfoClickView = view;
    // DebouncingOnClickListener runs doClick for the first click and drops further clicks on any
    // debounced view until the main thread re-enables clicks, so a fast double tap calls
    // showChannelInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChannelInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite' and method 'updateFavoriteState'");
    target.linear_smallDialog_Favorite = Utils.castView(view, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite'", LinearLayout.class);
    linearSmallDialogFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateFavoriteState();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_smallDialog_ViewMode, "field 'linear_smallDialog_ViewMode' and method 'switchViewMode'");
    target.linear_smallDialog_ViewMode = Utils.castView(view, R.id.linear_smallDialog_ViewMode, "field 'linear_smallDialog_ViewMode'", LinearLayout.class);
    linearSmallDialogViewModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchViewMode();
      }
    });
    // The left and right images each call a separate target method, categoriesOnLeft and
    // categoriesOnRight, rather than one method with a direction argument.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'left' and method 'categoriesOnLeft'");
    target.left = Utils.castView(view, R.id.img_left, "field 'left'", ImageView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoriesOnLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'right' and method 'categoriesOnRight'");
    target.right = Utils.castView(view, R.id.img_right, "field 'right'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoriesOnRight();
      }
    });
    // The channel info card and channel number views are bound as plain fields with no listener;
    // the target is responsible for showing and filling them.
    target.channel_info_root = Utils.findRequiredViewAsType(source, R.id.channel_info_root, "field 'channel_info_root'", CardView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    target.channelNumView = Utils.findRequiredViewAsType(source, R.id.channelNumView, "field 'channelNumView'", FrameLayout.class);
    target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    // In the settings bar, each icon image is clickable and bound to an action, while the text
    // label bound after it has no listener, so taps register only on the image.
    view = Utils.findRequiredView(source, R.id.img_tv_settings, "field 'tvImage' and method 'showTvGuide'");
    target.tvImage = Utils.castView(view, R.id.img_tv_settings, "field 'tvImage'", ImageView.class);
    tvImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTvGuide();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_tv_setting, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search_settings, "field 'searchImage' and method 'showAppSearch'");
    target.searchImage = Utils.castView(view, R.id.img_search_settings, "field 'searchImage'", ImageView.class);
    searchImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAppSearch();
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.tv_search_setting, "field 'searchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_setting_settings, "field 'settingImage' and method 'showAppSetting'");
    target.settingImage = Utils.castView(view, R.id.img_setting_settings, "field 'settingImage'", ImageView.class);
    settingImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAppSetting();
      }
    });
    target.settingText = Utils.findRequiredViewAsType(source, R.id.tv_setting_setting, "field 'settingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_exit_settings, "field 'exitImage' and method 'exitApp'");
    target.exitImage = Utils.castView(view, R.id.img_exit_settings, "field 'exitImage'", ImageView.class);
    exitImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitApp();
      }
    });
    target.exitText = Utils.findRequiredViewAsType(source, R.id.tv_exit_setting, "field 'exitText'", TextView.class);
    // From here to customizeSettingsView are display-only views: the search field and result list,
    // the help panel texts, and the settings container, none with a click handler here.
    target.tv_message_setting = Utils.findRequiredViewAsType(source, R.id.tv_message_setting, "field 'tv_message_setting'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", LinearLayout.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
    target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
    target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", LinearLayout.class);
    // Each row of the customize settings panel is a LinearLayout whose whole area is clickable and
    // forwards to one target method.
    view = Utils.findRequiredView(source, R.id.linearReboot, "field 'linearReboot' and method 'reboot'");
    target.linearReboot = Utils.castView(view, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
    linearRebootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reboot();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearShowEPG, "field 'linearShowEPG' and method 'showEPG'");
    target.linearShowEPG = Utils.castView(view, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
    linearShowEpgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEPG();
      }
    });
    // The two checkboxes get no listener here; tapping their enclosing rows calls showEPG or
    // reboot, and any checkbox state change is left to those methods.
    target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
    target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linearAspectRatio, "field 'linearAspectRatio' and method 'showAspectRatio'");
    target.linearAspectRatio = Utils.castView(view, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
    linearAspectRatioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAspectRatio();
      }
    });
    // The row field named linearRestApp is bound to the target's SignOut method, so the field name
    // and the called method differ.
    view = Utils.findRequiredView(source, R.id.linearRestApp, "field 'linearRestApp' and method 'SignOut'");
    target.linearRestApp = Utils.castView(view, R.id.linearRestApp, "field 'linearRestApp'", LinearLayout.class);
    linearRestAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearClearDisk, "field 'linearClearDisk' and method 'clearDisk'");
    target.linearClearDisk = Utils.castView(view, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
    linearClearDiskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearDisk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    tvHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
    // The last lookup; if any earlier required view is missing, the constructor throws before this
    // field and the remaining listeners are set, leaving the target partly bound.
    target.playerActivity = Utils.findRequiredViewAsType(source, R.id.playerActivity, "field 'playerActivity'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing, so a second call sees null
    // and throws instead of clearing twice.
    LiveZalPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field assigned in the constructor back to null so the target no longer holds
    // views from the layout after unbinding.
    target.zalPlayerLoadingView = null;
    target.progressBar = null;
    target.subMenu = null;
    target.settingView = null;
    target.tv_CategoryName = null;
    target.rv_channels = null;
    target.smallDialog = null;
    target.tv_smallDialog_Channel_Info = null;
    target.tv_smallDialog_ChannelName = null;
    target.img_smallDialog_favorite = null;
    target.tv_smallDialog_Channel_AddToFavorites = null;
    target.img_smallDialog_ViewMode = null;
    target.tv_smallDialog_Channel_ViewMode = null;
    target.linear_smallDialog_Info = null;
    target.linear_smallDialog_Favorite = null;
    target.linear_smallDialog_ViewMode = null;
    target.left = null;
    target.right = null;
    target.channel_info_root = null;
    target.tv_channel_name = null;
    target.channel_info_logo = null;
    target.tv_group_name = null;
    target.tv_VideoSize = null;
    target.channelNumView = null;
    target.tv_channel_number = null;
    target.tvImage = null;
    target.tvText = null;
    target.searchImage = null;
    target.searchText = null;
    target.settingImage = null;
    target.settingText = null;
    target.exitImage = null;
    target.exitText = null;
    target.tv_message_setting = null;
    target.tv_time = null;
    target.searchView = null;
    target.ed_search = null;
    target.rv_search = null;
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
    target.playerActivity = null;

    // Removes each debounced listener, whose anonymous class captures the target, so the views
    // stop calling into the target and no longer keep it reachable; the view references are then
    // dropped as well.
    linearSmallDialogInfoClickView.setOnClickListener(null);
    linearSmallDialogInfoClickView = null;
    linearSmallDialogFavoriteClickView.setOnClickListener(null);
    linearSmallDialogFavoriteClickView = null;
    linearSmallDialogViewModeClickView.setOnClickListener(null);
    linearSmallDialogViewModeClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    tvImageClickView.setOnClickListener(null);
    tvImageClickView = null;
    searchImageClickView.setOnClickListener(null);
    searchImageClickView = null;
    settingImageClickView.setOnClickListener(null);
    settingImageClickView = null;
    exitImageClickView.setOnClickListener(null);
    exitImageClickView = null;
    linearRebootClickView.setOnClickListener(null);
    linearRebootClickView = null;
    linearShowEpgClickView.setOnClickListener(null);
    linearShowEpgClickView = null;
    linearAspectRatioClickView.setOnClickListener(null);
    linearAspectRatioClickView = null;
    linearRestAppClickView.setOnClickListener(null);
    linearRestAppClickView = null;
    linearClearDiskClickView.setOnClickListener(null);
    linearClearDiskClickView = null;
    // The help text view is the last of the fifteen clicked views; any clickable view added to the
    // constructor needs a matching pair of lines here.
    tvHelpClickView.setOnClickListener(null);
    tvHelpClickView = null;
  }
}
