// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player.components;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** A component's view: a labelled TextView that the activity shows. */
public abstract class ComponentView {
    private final String label;

    protected ComponentView(String label) {
        this.label = label;
    }

    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(label);
        return view;
    }
}
