// Stand-in for the ExoPlayer library (2.9-era API): keeps the calls the app makes, does no decoding
// and no network.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
