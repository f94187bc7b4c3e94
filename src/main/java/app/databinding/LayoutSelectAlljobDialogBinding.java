/*
 * Turns R.layout.layout_select_alljob_dialog into an object with typed references to its views
 * under a LinearLayout root. inflate creates the tree, adds it to a parent only on request and
 * passes the root to bind. bind looks up each id in a fixed order and wraps the two views under
 * R.id.default_sort and R.id.time_sort in separate SelectChildBinding instances. It builds the
 * object only after the last lookup; the first id not found is reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;
import com.template.jzzp.view.SelectView;

public final class LayoutSelectAlljobDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type under R.id.bottom_divider satisfies the lookup.
   */
  public final View bottomDivider;

  public final LinearLayout bottomLl;

  /**
   * defaultSort and timeSort share the SelectChildBinding type but wrap different included views,
   * so each must be present under its own id.
   */
  public final SelectChildBinding defaultSort;

  public final FrameLayout flArea;

  public final FrameLayout flSort;

  public final FrameLayout flType;

  public final RecyclerView jobArea;

  /**
   * Typed as SelectView, so the element under R.id.job_type must be that class; otherwise the
   * assignment in bind throws ClassCastException.
   */
  public final SelectView jobType;

  public final LinearLayout llSort;

  public final SelectChildBinding timeSort;

  public final TextView tvArea;

  public final BLTextView tvOver;

  public final BLTextView tvReset;

  public final TextView tvSort;

  public final TextView tvType;

  private LayoutSelectAlljobDialogBinding(LinearLayout rootView, View bottomDivider,
      LinearLayout bottomLl, SelectChildBinding defaultSort, FrameLayout flArea, FrameLayout flSort,
      FrameLayout flType, RecyclerView jobArea, SelectView jobType, LinearLayout llSort,
      SelectChildBinding timeSort, TextView tvArea, BLTextView tvOver, BLTextView tvReset,
      TextView tvSort, TextView tvType) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLl = bottomLl;
    this.defaultSort = defaultSort;
    this.flArea = flArea;
    this.flSort = flSort;
    this.flType = flType;
    this.jobArea = jobArea;
    this.jobType = jobType;
    this.llSort = llSort;
    this.timeSort = timeSort;
    this.tvArea = tvArea;
    this.tvOver = tvOver;
    this.tvReset = tvReset;
    this.tvSort = tvSort;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectAlljobDialogBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params stay unresolved against any container.
    return inflate(inflater, null, false);
  }

  public static LayoutSelectAlljobDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_alljob_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSelectAlljobDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set just before each lookup, so a break leaves it on the failed id. If fl_area and
    // tv_over are both missing, only fl_area is reported because it is checked first.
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

      id = R.id.default_sort;
      View defaultSort = ViewBindings.findChildViewById(rootView, id);
      if (defaultSort == null) {
        break missingId;
      }
      // The field stores this wrapper; the found view itself is not kept, and the same happens for
      // time_sort below.
      SelectChildBinding binding_defaultSort = SelectChildBinding.bind(defaultSort);

      id = R.id.fl_area;
      FrameLayout flArea = ViewBindings.findChildViewById(rootView, id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.fl_sort;
      FrameLayout flSort = ViewBindings.findChildViewById(rootView, id);
      if (flSort == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.job_area;
      RecyclerView jobArea = ViewBindings.findChildViewById(rootView, id);
      if (jobArea == null) {
        break missingId;
      }

      id = R.id.job_type;
      SelectView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.time_sort;
      View timeSort = ViewBindings.findChildViewById(rootView, id);
      if (timeSort == null) {
        break missingId;
      }
      SelectChildBinding binding_timeSort = SelectChildBinding.bind(timeSort);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view; the root cast can still throw
      // ClassCastException.
      return new LayoutSelectAlljobDialogBinding((LinearLayout) rootView, bottomDivider, bottomLl,
          binding_defaultSort, flArea, flSort, flType, jobArea, jobType, llSort, binding_timeSort,
          tvArea, tvOver, tvReset, tvSort, tvType);
    }
    // getResourceName returns the package:type/entry form, so the fl_area case gives a message
    // ending in ":id/fl_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
