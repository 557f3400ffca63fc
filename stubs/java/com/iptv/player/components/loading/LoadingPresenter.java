// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components.loading;

import androidx.lifecycle.ViewModel;

public class LoadingPresenter extends ViewModel {
    public LoadingPresenter() {
    }
}
