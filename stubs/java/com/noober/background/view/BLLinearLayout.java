package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for BackgroundLibrary's BLLinearLayout (the library is not served): a plain LinearLayout; the app's
 * layouts give it an ordinary android:background.
 */
public class BLLinearLayout extends LinearLayout {
  public BLLinearLayout(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
