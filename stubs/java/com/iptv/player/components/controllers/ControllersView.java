// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components.controllers;

import com.iptv.player.components.ComponentView;

public class ControllersView extends ComponentView {
    public ControllersView() {
        super("Controls");
    }
}
