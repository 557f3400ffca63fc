// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components.controllers;

import androidx.lifecycle.ViewModel;

public class ControllersPresenter extends ViewModel {
    public ControllersPresenter() {
    }
}
