/*
 * Inflates item_vip_menu, a ConstraintLayout-rooted list item, and exposes its selection mark,
 * content area, spacer and four text views as typed fields. inflate creates the item view and
 * hands it to bind. bind looks up seven children in a fixed order and constructs the object
 * through the private constructor only when all are found. The first missing id ends the lookups
 * and is named in the thrown exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;

public final class VipMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_selected; contentLayout comes from rl_content and must be a RelativeLayout.
   */
  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Bound from R.id.top_space as an android.widget.Space. Even this spacer is required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.tv_price, alongside priceUnitText from tv_price_unit. discountText and
   * nameText come from tv_discount and tv_name.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  private VipMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectedImage,
      @NonNull RelativeLayout contentLayout, @NonNull Space topSpace,
      @NonNull TextView discountText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView priceUnitText) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.contentLayout = contentLayout;
    this.topSpace = topSpace;
    this.discountText = discountText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root. For list rows, parent is typically passed
    // with attachToParent false, so the row gets layout params without being added.
    View root = inflater.inflate(R.layout.item_vip_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run iv_selected, rl_content, top_space, tv_discount, tv_name, tv_price,
      // tv_price_unit. A missing tv_name reports after four successful lookups.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a ConstraintLayout, and the arguments
      // follow the lookup order.
      return new VipMenuItemBinding((ConstraintLayout) rootView, ivSelected, rlContent, topSpace,
          tvDiscount, tvName, tvPrice, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
