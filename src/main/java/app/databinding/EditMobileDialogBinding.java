/*
 * Wraps the layout_editmobile_dialog view tree: a phone entry field, a description label and a
 * save text view under a BLLinearLayout root. Both inflate paths end in bind. bind returns the
 * holder only when all three views are found, and otherwise throws naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class EditMobileDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLEditText phoneEditText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final BLTextView saveText;

  private EditMobileDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLEditText phoneEditText, @NonNull TextView descText, @NonNull BLTextView saveText) {
    this.rootView = rootView;
    this.phoneEditText = phoneEditText;
    this.descText = descText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    // Returns the BLLinearLayout reference that bind was given, which is the same object the
    // caller inflated or passed in.
    return rootView;
  }

  @NonNull
  public static EditMobileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editmobile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMobileDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_phone;
      BLEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout only after all three children are found. A wrong root
      // type therefore raises ClassCastException, not the missing-view exception.
      return new EditMobileDialogBinding((BLLinearLayout) rootView, phoneEditText, descText,
          saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
