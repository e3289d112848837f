// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the video view. Nothing is rendered; it holds the player and, when the layout
// names one with app:controller_layout_id, inflates that controller layout into itself.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int controller = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "controller_layout_id", 0);
        if (controller != 0) LayoutInflater.from(context).inflate(controller, this, true);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
