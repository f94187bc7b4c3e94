/*
 * Binds the activity_postjdchoosetype layout: two RelativeLayout choices ll_offline and ll_online,
 * an included title bar wrapped as a TitleBarBinding, and two TextViews, under a BLLinearLayout
 * root. inflate builds the tree unattached, adds it to parent only when asked, and calls bind,
 * which checks the ids in that order and throws naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostJdChooseTypeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RelativeLayout llOffline;

  @NonNull
  public final RelativeLayout llOnline;

  /**
   * A nested binding, so the title's views are reached through its fields rather than directly on
   * this class.
   */
  @NonNull
  public final TitleBarBinding llTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private PostJdChooseTypeBinding(@NonNull BLLinearLayout rootView,
      @NonNull RelativeLayout llOffline, @NonNull RelativeLayout llOnline,
      @NonNull TitleBarBinding llTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.llOffline = llOffline;
    this.llOnline = llOnline;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostJdChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostJdChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_postjdchoosetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostJdChooseTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      // Example: if ll_offline is present and ll_online is missing, the lookup stops there,
      // ll_title is never bound and the message names ll_online.
      id = R.id.ll_offline;
      RelativeLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.ll_online;
      RelativeLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Binds the included title through TitleBarBinding; any failure inside it throws from that
      // call rather than through the missingId path, and stops the remaining lookups.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLLinearLayout.
      return new PostJdChooseTypeBinding((BLLinearLayout) rootView, llOffline, llOnline,
          binding_llTitle, tvTitle, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
