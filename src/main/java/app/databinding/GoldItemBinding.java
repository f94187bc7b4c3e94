/*
 * Binds an already-inflated view tree holding two images, four text views and a divider, checking
 * each one by id. There is no inflate method, so the caller creates the view itself and passes its
 * root to bind. bind either returns a holder with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLView;

public final class GoldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView goldNumText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BLView dividerView;

  private GoldItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView goldIcon,
      @NonNull ImageView typeIcon, @NonNull TextView actionText, @NonNull TextView descText,
      @NonNull TextView goldNumText, @NonNull TextView titleText, @NonNull BLView dividerView) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.typeIcon = typeIcon;
    this.actionText = actionText;
    this.descText = descText;
    this.goldNumText = goldNumText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the item root. Children are searched below it, and the cast at the
   * end requires a LinearLayout.
   */
  @NonNull
  public static GoldItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gold;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView goldNumText = ViewBindings.findChildViewById(rootView, id);
      if (goldNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The generic lookup result is cast to BLView at this assignment. A view_divider of another
      // class throws ClassCastException rather than taking the missing-id path.
      BLView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Every reference passed here is non-null, matching the @NonNull fields, so a partly bound
      // instance is never returned.
      return new GoldItemBinding((LinearLayout) rootView, goldIcon, typeIcon, actionText, descText,
          goldNumText, titleText, dividerView);
    }
    // For a root that has every view except view_divider, id is R.id.view_divider here, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
