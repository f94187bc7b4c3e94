package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for BackgroundLibrary's BLScrollView (the library is not served): a plain ScrollView; the app's
 * layouts give it an ordinary android:background.
 */
public class BLScrollView extends ScrollView {
  public BLScrollView(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
