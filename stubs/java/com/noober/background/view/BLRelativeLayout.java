package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for BackgroundLibrary's BLRelativeLayout (the library is not served): a plain RelativeLayout; the app's
 * layouts give it an ordinary android:background.
 */
public class BLRelativeLayout extends RelativeLayout {
  public BLRelativeLayout(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
