/*
 * Binds the dialog_general layout, a ConstraintLayout holding title, content, cancel and agree
 * texts plus two divider views. By default inflate creates the tree without attaching it. bind
 * resolves the six children in order and throws a NullPointerException for the first one that is
 * absent. The binding holds no state beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class GeneralDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * This is a plain View, so any view type with the id view_line satisfies the lookup. The same
   * holds for the second divider.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private GeneralDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull TextView titleText,
      @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent. The root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching happens afterwards, so
    // the layout root is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup and is reported by its id.
    int id;
    // id is reassigned before each lookup, so the error path knows which one failed.
    missingId: {
      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root must be a ConstraintLayout for
      // this cast.
      return new GeneralDialogBinding((ConstraintLayout) rootView, agreeText, cancelText,
          contentText, titleText, firstDivider, secondDivider);
    }
    // Runs only after a break. For example, a layout lacking view_line2 passes five lookups and
    // then reports view_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
