/*
 * Binds a title bar with back and share images and a title text to typed fields. It has no inflate
 * of its own; bind takes an existing view. Within these bindings it is called on the ll_title view
 * found by three screen bindings. The view passed in must be a FrameLayout, and a missing child
 * throws a NullPointerException naming that child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleText;

  private TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView shareButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Any failure message names iv_back, iv_share or tv_title, never the ll_title view the outer
   * binding passed in.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a FrameLayout, so every screen's ll_title must
      // be one.
      return new TitleBarBinding((FrameLayout) rootView, backButton, shareButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
