/*
 * Binds the activity_postjdchoosefeetype layout: two LinearLayout options, an included title bar
 * wrapped in a TitleBarBinding, and two TextViews, under a BLLinearLayout root. inflate builds the
 * tree unattached, optionally adds it to parent, and delegates to bind. bind finds ll_buycount,
 * ll_buyvip, ll_title, tv_title and tv_title1 in that order, building the nested title binding
 * between them, and throws for the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miguan.jzzp.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostJdChooseFeeTypeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llBuycount;

  @NonNull
  public final LinearLayout llBuyvip;

  @NonNull
  public final TitleBarBinding llTitle;

  /**
   * Found by searching the whole tree under the outer root, not through llTitle.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private PostJdChooseFeeTypeBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llBuycount, @NonNull LinearLayout llBuyvip,
      @NonNull TitleBarBinding llTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.llBuycount = llBuycount;
    this.llBuyvip = llBuyvip;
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
  public static PostJdChooseFeeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostJdChooseFeeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_postjdchoosefeetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostJdChooseFeeTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      // The two option containers are checked before the title, so a missing ll_buyvip is reported
      // without the title layout ever being bound.
      id = R.id.ll_buycount;
      LinearLayout llBuycount = ViewBindings.findChildViewById(rootView, id);
      if (llBuycount == null) {
        break missingId;
      }

      id = R.id.ll_buyvip;
      LinearLayout llBuyvip = ViewBindings.findChildViewById(rootView, id);
      if (llBuyvip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Binding the included title also requires the title layout's own views, and failures there
      // throw from TitleBarBinding.bind.
      TitleBarBinding binding_llTitle = TitleBarBinding.bind(llTitle);

      // Reached only once the title binding exists; e.g. with ll_title present but tv_title
      // absent, the message names tv_title.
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

      // The root cast requires a BLLinearLayout.
      return new PostJdChooseFeeTypeBinding((BLLinearLayout) rootView, llBuycount, llBuyvip,
          binding_llTitle, tvTitle, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
