/*
 * Holds typed references to the views of the item_buycount layout, so callers can reach them
 * without their own lookups. inflate builds the view tree and hands it to bind. bind finds each
 * required child by id and stops at the first one that is absent, throwing an exception that names
 * it. Otherwise it returns an instance whose final fields never change, and the binding keeps no
 * other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.template.jzzp.view.NumberCounterView;

public final class BuycountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberCounterView numberCounter;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  private BuycountItemBinding(@NonNull RelativeLayout rootView,
                              @NonNull NumberCounterView numberCounter,
                              @NonNull RelativeLayout container, @NonNull TextView discount,
                              @NonNull TextView name, @NonNull TextView price,
                              @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.numberCounter = numberCounter;
    this.container = container;
    this.discount = discount;
    this.name = name;
    this.price = price;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuycountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The addView call
    // below then attaches the view only when asked. With attachToParent true and parent null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_buycount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuycountItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.numberCounter;
      NumberCounterView numberCounter = ViewBindings.findChildViewById(rootView, id);
      if (numberCounter == null) {
        break missingId;
      }

      // The container is the root view itself, cast rather than looked up, so container and
      // getRoot() return the same object. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      return new BuycountItemBinding((RelativeLayout) rootView, numberCounter, container, discount,
          name, price, priceUnit);
    }
    // This line is reached only through a break, so id names the first view that was absent. Ids
    // after that one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
