/*
 * Binds layout_single_select_dialog to typed fields: a title text, a SelectView, a bottom divider,
 * and a bottom row with reset and over buttons. The one-argument inflate delegates to the
 * three-argument one. That method inflates without attaching, attaches afterwards if asked, and
 * passes the root to bind. bind resolves six children in order and returns the binding, or throws
 * a NullPointerException naming the first id it could not find.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.SelectView;

public final class SingleSelectDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as SelectView, so the view with the id select_view must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SelectView selectView;

  @NonNull
  public final BLTextView overButton;

  @NonNull
  public final BLTextView resetButton;

  @NonNull
  public final TextView titleText;

  private SingleSelectDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout bottomLayout,
      @NonNull SelectView selectView, @NonNull BLTextView overButton,
      @NonNull BLTextView resetButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.selectView = selectView;
    this.overButton = overButton;
    this.resetButton = resetButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, and
    // bind casts that root.
    View root = inflater.inflate(R.layout.layout_single_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // Lookups start with the bottom divider and end with the title, so a missing title is reported
    // only after the other five are found.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_over;
      BLTextView overButton = ViewBindings.findChildViewById(rootView, id);
      if (overButton == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BLTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a BLLinearLayout root. Any other root type fails this cast after every lookup has
      // passed.
      return new SingleSelectDialogBinding((BLLinearLayout) rootView, bottomDivider, bottomLayout,
          selectView, overButton, resetButton, titleText);
    }
    // Example: if bottom_ll is missing, the message names bottom_ll and select_view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
