package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BackgroundLibrary's BLFrameLayout (the library is not served): a plain FrameLayout; the app's
 * layouts give it an ordinary android:background.
 */
public class BLFrameLayout extends FrameLayout {
  public BLFrameLayout(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
