/*
 * Signs a user in and routes them onward: it picks a phone or TV layout, binds the views,
 * subscribes to the login LiveData of a shared LiveViewModel, and can log in at once from saved
 * credentials. Each login result arrives through onLoginResponse, which toggles the progress bar
 * and either shows an error toast, opens the update dialog, or saves the returned credentials and
 * expiry date and starts the Choose screen. The observer is attached before any login call so no
 * status is missed, and the credentials written here are the ones read back on the next launch.
 */
package com.ixvavio.app.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.login.LoginResponse;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.Choose;
import com.ixvavio.app.ui.LiveViewModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

public class Login extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.ed_userName)
    EditText ed_userName;
    @BindView(R.id.ed_Password)
    EditText ed_Password;
    @BindView(R.id.tv_Login)
    TextView tv_Login;
    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;

    /**
     * Set only when getDeviceType returns 0, 1 or 2; any other value leaves it null and sets no
     * layout.
     */
    public  String device_type;
    private PreferencesHelper helper;
    private String userName;
    /**
     * Holds the saved password at startup and is overwritten with the field text on every login
     * attempt.
     */
    private String Password;
    private  LiveViewModel viewModel;
    public static final String TV = "tv" ;
    public static final String MOBILE = "mobile" ;
    public static final String TABLET = "tablet" ;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        int deviceType = LavanaApp.getDeviceType(this);

        // Type 0 gets the phone layout; both 1 and 2 share the TV layout and the TV label.
        switch (deviceType) {
            case 0:
                device_type = MOBILE;
                setContentView(R.layout.activity_login_phone);
                break;
            case 1:
            case 2:
                device_type = TV;
                setContentView(R.layout.activity_login_tv);
                break;
        }

        // Must follow setContentView, since binding looks up the views in the layout that was just
        // set.
        ButterKnife.bind(this);
        helper = LavanaApp.getPreferencesHelper();

        // pay attention to use ViewModelProviders.of()
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        // subscribe to login results
        viewModel.getLoginLiveData().observe(this, this::onLoginResponse);

        userName=helper.getUserName();
        Password=helper.getPassword();
        ed_Password.setText(Password);
        ed_userName.setText(userName);
        // Auto-login goes through loginClicked, which re-reads the fields, so saved empty strings
        // still fail validation instead of reaching the server.
        if (userName!=null && Password!=null){
            loginClicked();
        }

        Fabric.with(this, new Crashlytics());
    }

    private void onLoginResponse(Resource<LoginResponse> resource) {
        // A null resource is ignored; a SUCCESS with null data also does nothing, leaving the
        // progress bar as it is.
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        onLoginSuccess(resource.data);
                    }
                    break;
                case ERROR:
                    onLoginError(resource.message);
                    break;
                case LOADING:
                    onLoginLoading();
                    break;
            }

        }
    }


    private void onLoginLoading() {
        loginLoadingView.setVisibility(View.VISIBLE);
    }

    private void onLoginError(String errorMessage) {
        // Hides the spinner before the toast so a failed attempt can be retried from a clean
        // screen.
        loginLoadingView.setVisibility(View.GONE);
        MDToast mdToast = MDToast.makeText(this, errorMessage, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
        mdToast.show();
    }

    private void onLoginSuccess(LoginResponse loginResponse) {
        loginLoadingView.setVisibility(View.GONE);
        String downloadUrl = loginResponse.getUpdate();
        String newestVersion = loginResponse.getVersion();
        String installedVersion = "1.5.1" ;
        // Only an exact string match with the fixed installed version lets the user in; any other
        // value, whether older or newer, shows the update dialog instead.
        if( newestVersion.equals(installedVersion)) {
            String username=loginResponse.getUserInfo().getUsername();
            String password=loginResponse.getUserInfo().getPassword();
            String expirationDate=loginResponse.getUserInfo().getExpDate();

            // Stores what the server returned, not what was typed, so the next onCreate auto-logs
            // in with these values.
            helper.setUserName(username);
            helper.setPassword(password);
            helper.setExpirationDate(expirationDate);

            openZalPlayer();
        }else{
            openUpdateDialog(downloadUrl,newestVersion);
        }

    }

    private void openUpdateDialog(String newestVersionUrl,String newestVersion){
        AlertDialog alertDialog = new AlertDialog.Builder(Login.this)
                .setTitle("New version of Lavana : "+newestVersion)
                .setMessage("UPDATE NOW")
                .setIcon(R.drawable.logo)
                .setPositiveButton("UPDATE",null)
                .create();
        // The button only exists once the dialog is shown, so its listener is set here; replacing
        // the default handler keeps the dialog from closing itself on tap.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = ((AlertDialog)dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Opens the download URL with whatever app handles it, then closes this
                       // screen so the user cannot skip the update.
                       startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(newestVersionUrl)));
                        finish();
                    }
                });
            }
        });

        alertDialog.show();
    }

    private void openZalPlayer() {
                    Intent zalPlayerIntent=new Intent(this,Choose.class);
                    startActivity(zalPlayerIntent);
                    // Finishing removes the login screen from the back stack, so Back from Choose
                    // does not return here.
                    this.finish();
    }

    private void login(String userName,String password) {
        viewModel.login(userName,password);
    }

    @OnClick(R.id.tv_Login)
    void loginClicked(){
        userName=ed_userName.getText().toString();
        Password=ed_Password.getText().toString();
        // Username is checked first, so only one field error shows at a time and the request is
        // sent only when both are non-empty.
        if(TextUtils.isEmpty(userName)){
            ed_userName.setError("Empty UserName Field");
        }
        else if(TextUtils.isEmpty(Password)){
            ed_Password.setError("Empty Password Field");
        }else
            login(userName,Password);
    }
}
