/*
 * Turns R.layout.activity_sign into an object with typed references to its views under a
 * FrameLayout root. inflate creates the tree, attaches it only on request, and passes the root to
 * bind, which looks up each id in turn. Seven views are wrapped one by one in GoldDayItemBinding
 * and one in TitleBarBinding, and the instance is built only after all lookups succeed. A missing
 * view stops the sequence with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class ActivitySignBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout adContainer;

  /**
   * item1 through item7 each hold their own GoldDayItemBinding wrapper for the view under the
   * matching id R.id.item1 to R.id.item7, bound in that numeric order.
   */
  public final GoldDayItemBinding item1;

  public final GoldDayItemBinding item2;

  public final GoldDayItemBinding item3;

  public final GoldDayItemBinding item4;

  public final GoldDayItemBinding item5;

  public final GoldDayItemBinding item6;

  public final GoldDayItemBinding item7;

  public final TitleBarBinding llTitle;

  public final TextView tvGoldNum;

  public final TextView tvHasSign;

  /**
   * Looked up under R.id.tv_sign and typed as ImageView, so the message for a missing view names
   * tv_sign.
   */
  public final ImageView ivSign;

  private ActivitySignBinding(FrameLayout rootView, LinearLayout adContainer,
      GoldDayItemBinding item1, GoldDayItemBinding item2, GoldDayItemBinding item3,
      GoldDayItemBinding item4, GoldDayItemBinding item5, GoldDayItemBinding item6,
      GoldDayItemBinding item7, TitleBarBinding llTitle, TextView tvGoldNum, TextView tvHasSign,
      ImageView ivSign) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.llTitle = llTitle;
    this.tvGoldNum = tvGoldNum;
    this.tvHasSign = tvHasSign;
    this.ivSign = ivSign;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySignBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's own layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static ActivitySignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout params. The addView
    // call below then needs that parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySignBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failed id. If item4 is
    // missing, the bindings already made for item1 to item3 are dropped and the message names
    // item4.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The field keeps this wrapper rather than the found view; the same step repeats for item2
      // to item7.
      GoldDayItemBinding binding_item1 = GoldDayItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      GoldDayItemBinding binding_item2 = GoldDayItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      GoldDayItemBinding binding_item3 = GoldDayItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      GoldDayItemBinding binding_item4 = GoldDayItemBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      GoldDayItemBinding binding_item5 = GoldDayItemBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      GoldDayItemBinding binding_item6 = GoldDayItemBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      GoldDayItemBinding binding_item7 = GoldDayItemBinding.bind(item7);

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_has_sign;
      TextView tvHasSign = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSign == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast of the root to FrameLayout
      // can still throw ClassCastException here.
      return new ActivitySignBinding((FrameLayout) rootView, adContainer, binding_item1,
          binding_item2, binding_item3, binding_item4, binding_item5, binding_item6,
          binding_item7, binding_llTitle, tvGoldNum, tvHasSign, ivSign);
    }
    // getResourceName gives the package:type/entry form, so the item4 case yields a message ending
    // in ":id/item4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
