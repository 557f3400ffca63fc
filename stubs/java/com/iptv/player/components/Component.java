// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components;

import androidx.lifecycle.ViewModel;

public class Component<V extends ComponentView, P extends ViewModel> {
    private final V view;

    public Component(V view, P presenter) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
