package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for BackgroundLibrary's BLEditText (the library is not served): a plain EditText; the app's
 * layouts give it an ordinary android:background.
 */
public class BLEditText extends EditText {
  public BLEditText(Context context) {
    super(context);
  }

  /**
   * Unlike the library's view, bl_ attributes in attrs draw no background here.
   */
  public BLEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
