/*
 * Gives typed access to the item_myorder layout: name, pay price and pay time texts under a
 * BLLinearLayout root. inflate loads it against a parent without attaching and passes the root to
 * bind. bind finds the three texts in order and builds the instance only when all exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemMyOrderBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  public final TextView tvName;

  public final TextView tvPayprice;

  public final TextView tvPaytime;

  private ItemMyOrderBinding(BLLinearLayout rootView, TextView tvName, TextView tvPayprice,
      TextView tvPaytime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPayprice = tvPayprice;
    this.tvPaytime = tvPaytime;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attaching to the check below; the parent still provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyOrderBinding bind(View rootView) {
    // A missing view leaves the block with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payprice;
      TextView tvPayprice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayprice == null) {
        break missingId;
      }

      id = R.id.tv_paytime;
      TextView tvPaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytime == null) {
        break missingId;
      }

      // All three fields are TextView, so the argument order here alone decides which view lands
      // in which field.
      return new ItemMyOrderBinding((BLLinearLayout) rootView, tvName, tvPayprice, tvPaytime);
    }
    // Example: a missing tv_paytime is reached last, after tv_name and tv_payprice were found, and
    // is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
