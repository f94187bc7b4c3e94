/*
 * Inflates activity_message and exposes its bottom bar, input field, location tips area, title
 * bar, message list, send button and warning text. Both inflate overloads feed the inflated root
 * into bind. bind looks up seven children in a fixed order and wraps the ll_title child in a
 * TitleBarBinding. It constructs the object only when every id is found; the first missing one
 * ends the lookups and is named in the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class MessageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.bottom_tab as a CardView. inputEdit and sendText come from et_input and
   * tv_send and must be the BL library's edit and text view classes.
   */
  @NonNull
  public final CardView bottomTab;

  @NonNull
  public final BLEditText inputEdit;

  @NonNull
  public final BLFrameLayout locationTipsLayout;

  /**
   * Nested binding built from the ll_title child, not a view of its own.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Bound from R.id.rv_msg; warningText comes from tv_warning.
   */
  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final BLTextView sendText;

  @NonNull
  public final TextView warningText;

  private MessageActivityBinding(@NonNull FrameLayout rootView, @NonNull CardView bottomTab,
      @NonNull BLEditText inputEdit, @NonNull BLFrameLayout locationTipsLayout,
      @NonNull TitleBarBinding titleBar, @NonNull RecyclerView msgList,
      @NonNull BLTextView sendText, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.inputEdit = inputEdit;
    this.locationTipsLayout = locationTipsLayout;
    this.titleBar = titleBar;
    this.msgList = msgList;
    this.sendText = sendText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The optional addView below
    // is the only attaching step.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run bottom_tab, et_input, fl_location_tips, ll_title, rv_msg, tv_send, tv_warning.
      // A missing tv_send, for example, is reported after five successful lookups, and tv_warning
      // is never checked.
      id = R.id.bottom_tab;
      CardView bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.et_input;
      BLEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_location_tips;
      BLFrameLayout flLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (flLocationTips == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is created right after ll_title is found and before rv_msg is searched.
      TitleBarBinding titleBarBinding = TitleBarBinding.bind(llTitle);

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order, and
      // the root is cast to FrameLayout.
      return new MessageActivityBinding((FrameLayout) rootView, bottomTab, etInput,
          flLocationTips, titleBarBinding, rvMsg, tvSend, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
