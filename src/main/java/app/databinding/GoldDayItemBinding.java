/*
 * Holds typed references to the three child views of a row layout whose root is a LinearLayout.
 * The only way to get an instance is bind, which must be given the row's root view. It looks up
 * each child by id in a fixed order and passes the results to the private constructor. If any
 * child is missing, it throws instead.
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

public final class GoldDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv_status. Each field here has a different name from its id, so search by id
   * when changing the layout.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView goldNumText;

  private GoldDayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusImage,
      @NonNull TextView dayText, @NonNull TextView goldNumText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.dayText = dayText;
    this.goldNumText = goldNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldDayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run as iv_status, tv_day, tv_gold_num. If both tv_day and tv_gold_num were absent,
      // the message would name only tv_day.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, even after all three children were found.
      return new GoldDayItemBinding((LinearLayout) rootView, ivStatus, tvDay, tvGoldNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
