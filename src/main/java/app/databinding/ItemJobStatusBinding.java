/*
 * Gives typed access to the item_job_status layout: a top image, a tag container, and texts for
 * area, date, hot label, salary and title under a BLLinearLayout root. inflate always takes a
 * parent, inflates against it without attaching, and passes the root to bind. bind checks seven
 * ids in order and builds the instance only when all are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemJobStatusBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  public final ImageFilterView ivTop;

  /**
   * Only the container itself is referenced; any views inside it are not fields of this binding.
   */
  public final LinearLayout llTag;

  public final TextView tvArea;

  public final BLTextView tvDate;

  public final TextView tvHot;

  public final TextView tvSalary;

  public final TextView tvTitle;

  private ItemJobStatusBinding(BLLinearLayout rootView, ImageFilterView ivTop, LinearLayout llTag,
      TextView tvArea, BLTextView tvDate, TextView tvHot, TextView tvSalary, TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llTag = llTag;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvHot = tvHot;
    this.tvSalary = tvSalary;
    this.tvTitle = tvTitle;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static ItemJobStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent gives the root layout params for that parent. Attaching stays
    // off unless attachToParent is true, in which case the root is added right away.
    View root = inflater.inflate(R.layout.item_job_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemJobStatusBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.iv_top;
      // Declared as ImageFilterView, so the view with id iv_top must be of that class or the
      // assignment fails with ClassCastException.
      ImageFilterView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BLTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a BLLinearLayout root. Four of the seven arguments are TextView, so
      // their order must follow the constructor exactly.
      return new ItemJobStatusBinding((BLLinearLayout) rootView, ivTop, llTag, tvArea, tvDate,
          tvHot, tvSalary, tvTitle);
    }
    // Example: if tv_hot is absent, iv_top through tv_date are found, the search stops, and the
    // message names tv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
