/*
 * Binds layout_showimage, a RelativeLayout root with an ImageView, a plain LinearLayout, a
 * BLLinearLayout and an included title bar. inflate builds the tree and calls bind, which resolves
 * four ids and constructs the binding, or throws naming the first missing id. Field names do not
 * follow the ids: showImage is iv_show, bottomLayout is ll_bottom, shareQrLayout is ll_share_qr
 * and titleLayout wraps ll_title. Searching the layout for a field name will not find it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

public final class ShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BLLinearLayout shareQrLayout;

  @NonNull
  public final ImageView showImage;

  /**
   * Built from the view with id ll_title by TitleBarBinding.bind, so this is a binding and not a
   * View.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  private ShowImageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull BLLinearLayout shareQrLayout, @NonNull ImageView showImage,
      @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.shareQrLayout = shareQrLayout;
    this.showImage = showImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the resource are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView below, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_showimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // The first check is iv_show for showImage, so a layout missing both iv_show and ll_title
    // reports iv_show.
    missingId: {
      id = R.id.iv_show;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_qr;
      BLLinearLayout shareQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareQrLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // This binding is created before the constructor runs and is stored in titleLayout.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      // The root must be a RelativeLayout; any other class fails at this cast after all four
      // lookups succeed.
      return new ShowImageBinding((RelativeLayout) rootView, bottomLayout, shareQrLayout, showImage,
          binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
