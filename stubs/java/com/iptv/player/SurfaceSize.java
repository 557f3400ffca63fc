// Stand-in for the video player library (com.iptv.player) that PlayerActivity extends: no decoding.
package com.iptv.player;

public enum SurfaceSize {
    SURFACE_FILL
}
