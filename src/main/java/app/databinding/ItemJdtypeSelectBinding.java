/*
 * Binds R.layout.item_jdtype_select, one job type cell with an icon and a name, to typed fields.
 * inflate builds the cell against its parent and hands it to bind. bind finds iv_icon, then
 * tv_content, and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miguan.jzzp.R;

/**
 * Holds R.layout.item_jdtype_select: one job type in the grid, its icon above its name.
 */
public final class ItemJdtypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView contentView;

  private ItemJdtypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJdtypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so it takes the parent's layout params. It is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jdtype_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJdtypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress, so a break reports the right missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ItemJdtypeSelectBinding((LinearLayout) rootView, iconView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
