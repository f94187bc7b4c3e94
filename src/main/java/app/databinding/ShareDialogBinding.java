/*
 * Binds the dialog_share layout. inflate builds the views, adds the root to a parent if asked, and
 * hands the root to bind. bind looks up each of the three required text views by id and wraps them
 * with the root in one holder whose fields never change. If an id is missing, bind stops at the
 * first missing one and throws an error naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

/**
 * Typed references for dialog_share: the two share targets (a WeChat chat, the WeChat timeline)
 * and the cancel row. The root is a LinearLayout.
 */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView timelineText;

  @NonNull
  public final TextView cancelText;

  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView wechatText,
      @NonNull TextView timelineText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.wechatText = wechatText;
    this.timelineText = timelineText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, and attaching is done by hand below. A true flag needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id. The order (wechat, timeline, cancel) decides which view is reported when several
    // are absent.
    missingId: {
      id = R.id.tv_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView timelineText = ViewBindings.findChildViewById(rootView, id);
      if (timelineText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ShareDialogBinding((LinearLayout) rootView, wechatText, timelineText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
