package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for BackgroundLibrary's BLView (the library is not served): a plain View; the app's
 * layouts give it an ordinary android:background.
 */
public class BLView extends View {
  public BLView(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
