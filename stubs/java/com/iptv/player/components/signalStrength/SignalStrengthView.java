// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components.signalStrength;

import com.iptv.player.components.ComponentView;

public class SignalStrengthView extends ComponentView {
    public SignalStrengthView() {
        super("Signal");
    }
}
