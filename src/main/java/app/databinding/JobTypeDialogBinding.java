/*
 * Binds the layout_postjd_select_dialog tree under a LinearLayout root: a SelectView, a bottom bar
 * with reset and over text views, and a divider. The one-argument inflate passes a null parent and
 * no attach; the three-argument form inflates the tree and calls bind. bind verifies each child in
 * turn and builds an unchanging holder, or throws for the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.SelectView;

public final class JobTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as a plain View, so any view class under bottom_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Each id is searched from the root on its own. Whether the text views are nested inside
   * bottomLayout does not change how bind finds them.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SelectView jobTypeSelect;

  @NonNull
  public final BLTextView overText;

  @NonNull
  public final BLTextView resetText;

  private JobTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull LinearLayout bottomLayout, @NonNull SelectView jobTypeSelect,
      @NonNull BLTextView overText, @NonNull BLTextView resetText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.jobTypeSelect = jobTypeSelect;
    this.overText = overText;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are not applied until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_postjd_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTypeDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // Because the target is a plain View, this lookup fails only when the id is absent, never
      // because of the view's type.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.job_type;
      SelectView jobTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_over;
      BLTextView overText = ViewBindings.findChildViewById(rootView, id);
      if (overText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BLTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      return new JobTypeDialogBinding((LinearLayout) rootView, bottomDivider, bottomLayout,
          jobTypeSelect, overText, resetText);
    }
    // This line is reached only through a break, with id set to the failing lookup. For example,
    // id is R.id.tv_over when bottom_divider, bottom_ll and job_type were found but tv_over is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
