// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components.loading;

import com.iptv.player.components.ComponentView;

public class LoadingView extends ComponentView {
    public LoadingView() {
        super("Loading");
    }
}
