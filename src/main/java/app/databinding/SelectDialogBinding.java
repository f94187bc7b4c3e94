/*
 * Binds layout_select_dialog, giving typed access to a RecyclerView, two SelectView children, five
 * BLTextView children, a LinearLayout and a divider view. inflate creates the tree with or without
 * a parent. bind then resolves the ten child ids in sorted order, and either returns a fully
 * populated binding or throws naming the first id it could not find. The fields are final and
 * public, so callers read them directly instead of calling findViewById again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.SelectView;

public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * bind only finds this RecyclerView; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView jobArea;

  @NonNull
  public final SelectView jobType;

  @NonNull
  public final SelectView salaryType;

  @NonNull
  public final BLTextView tvArea;

  @NonNull
  public final BLTextView tvOver;

  @NonNull
  public final BLTextView tvReset;

  @NonNull
  public final BLTextView tvSalary;

  @NonNull
  public final BLTextView tvType;

  private SelectDialogBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull LinearLayout bottomLl, @NonNull RecyclerView jobArea, @NonNull SelectView jobType,
      @NonNull SelectView salaryType, @NonNull BLTextView tvArea, @NonNull BLTextView tvOver,
      @NonNull BLTextView tvReset, @NonNull BLTextView tvSalary, @NonNull BLTextView tvType) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLl = bottomLl;
    this.jobArea = jobArea;
    this.jobType = jobType;
    this.salaryType = salaryType;
    this.tvArea = tvArea;
    this.tvOver = tvOver;
    this.tvReset = tvReset;
    this.tvSalary = tvSalary;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the resource are not applied, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done explicitly below so bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // A layout that lacks both job_type and tv_over fails on job_type, because job_type is checked
    // fourth and tv_over seventh; once job_type is added, the next run would report tv_over.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.job_area;
      // findChildViewById is generic, so no cast is written; a view with this id but another class
      // fails with ClassCastException at this assignment.
      RecyclerView jobArea = ViewBindings.findChildViewById(rootView, id);
      if (jobArea == null) {
        break missingId;
      }

      id = R.id.job_type;
      SelectView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.salary_type;
      SelectView salaryType = ViewBindings.findChildViewById(rootView, id);
      if (salaryType == null) {
        break missingId;
      }

      id = R.id.tv_area;
      BLTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_over;
      BLTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BLTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      BLTextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_type;
      BLTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters; the root must be a LinearLayout
      // or the cast throws.
      return new SelectDialogBinding((LinearLayout) rootView, bottomDivider, bottomLl, jobArea,
          jobType, salaryType, tvArea, tvOver, tvReset, tvSalary, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
