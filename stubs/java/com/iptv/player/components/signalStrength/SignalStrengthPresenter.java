// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components.signalStrength;

import androidx.lifecycle.ViewModel;

public class SignalStrengthPresenter extends ViewModel {
    public SignalStrengthPresenter() {
    }
}
