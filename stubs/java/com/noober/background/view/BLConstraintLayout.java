package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for BackgroundLibrary's BLConstraintLayout (the library is not served): a plain ConstraintLayout; the app's
 * layouts give it an ordinary android:background.
 */
public class BLConstraintLayout extends ConstraintLayout {
  public BLConstraintLayout(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
