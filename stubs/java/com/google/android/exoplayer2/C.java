// Stand-in for the ExoPlayer library (2.9-era API): keeps the calls the app makes, does no decoding
// and no network.
package com.google.android.exoplayer2;

public final class C {
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

    private C() {
    }
}
