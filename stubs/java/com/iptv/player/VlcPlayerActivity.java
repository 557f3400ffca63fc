// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iptv.player.components.Component;

import java.util.List;

/** Builds its own screen: the URL it is told to play, as text, above the components' views. */
public abstract class VlcPlayerActivity extends AppCompatActivity {
    private TextView urlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        urlView = new TextView(this);
        urlView.setTextColor(Color.WHITE);
        column.addView(urlView);
        for (Component component : getComponents()) {
            column.addView(component.getView().createView(this));
        }
        FrameLayout screen = new FrameLayout(this);
        screen.setBackgroundColor(Color.BLACK);
        screen.addView(column);
        setContentView(screen);
    }

    public abstract List<Component> getComponents();

    /** Nothing is rendered, so the size has nothing to scale. */
    public void setScreenSize(SurfaceSize surfaceSize) {
    }

    public void setAndPlay(String url) {
        urlView.setText(url);
    }
}
