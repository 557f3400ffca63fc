/*
 * Connects the Login activity to its layout: one constructor looks up the two text fields, the
 * login button and the progress bar in the window's decor view and stores them on the activity,
 * and wires the button to loginClicked through a debounced listener. unbind clears those
 * references and detaches the listener, and may run only once.
 */
package com.ixvavio.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvavio.app.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View tvLoginView;

  @UiThread
  public Login_ViewBinding(Login target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.ed_userName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'ed_userName'", EditText.class);
    target.ed_Password = Utils.findRequiredViewAsType(source, R.id.ed_Password, "field 'ed_Password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Login, "field 'tv_Login' and method 'loginClicked'");
    target.tv_Login = Utils.castView(view, R.id.tv_Login, "field 'tv_Login'", TextView.class);
    tvLoginView = view;
    // The debouncing listener stops rapid repeated taps from each starting a login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
    target.loginLoadingView = Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // A second unbind throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_userName = null;
    target.ed_Password = null;
    target.tv_Login = null;
    target.loginLoadingView = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
