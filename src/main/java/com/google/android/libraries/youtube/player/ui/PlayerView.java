/*
 * FrameLayout that creates its own VideoSurface as its first child; FrameLayout's inherited
 * addView(View, LayoutParams) fulfils OverlayContainer, so overlays added later draw above the
 * surface.
 */
package com.google.android.libraries.youtube.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.OverlayContainer;
import unnamed.VideoSurface;

public class PlayerView extends FrameLayout implements OverlayContainer {
  public VideoSurface videoSurface;

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoSurface = new VideoSurface(context);
    addView(videoSurface);
  }
}
