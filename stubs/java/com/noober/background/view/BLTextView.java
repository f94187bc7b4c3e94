package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for BackgroundLibrary's BLTextView (the library is not served): a plain TextView; the app's
 * layouts give it an ordinary android:background.
 */
public class BLTextView extends TextView {
  public BLTextView(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
