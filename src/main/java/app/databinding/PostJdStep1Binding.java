/*
 * Gives typed access to the activity_postjdstep1 screen under a FrameLayout root. The screen holds
 * a city search field, a left icon, a nested title bar binding, a list, several text and BL-styled
 * views and a submit container. inflate creates the tree without attaching it unless asked, then
 * passes it to bind. bind looks up eleven ids in a fixed order and hands the ll_title subtree to
 * TitleBarBinding.bind. It returns an unchanging holder or throws for the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguan.jzzp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class PostJdStep1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLEditText cityEditText;

  @NonNull
  public final ImageView leftIcon;

  /**
   * This binding holds its own references into the ll_title subtree, so title-bar views are
   * reached as titleLayout's fields.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final BLTextView areaText;

  @NonNull
  public final BLTextView cityText;

  @NonNull
  public final TextView moreJobText;

  @NonNull
  public final BLTextView onlineText;

  /**
   * The view is bound from id tv_submit as a BLLinearLayout. The field type, not the id, sets what
   * callers can do with it.
   */
  @NonNull
  public final BLLinearLayout submitLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleOnlineText;

  private PostJdStep1Binding(@NonNull FrameLayout rootView, @NonNull BLEditText cityEditText,
      @NonNull ImageView leftIcon, @NonNull TitleBarBinding titleLayout,
      @NonNull RecyclerView listRecycler, @NonNull BLTextView areaText,
      @NonNull BLTextView cityText, @NonNull TextView moreJobText, @NonNull BLTextView onlineText,
      @NonNull BLLinearLayout submitLayout, @NonNull TextView titleText,
      @NonNull TextView titleOnlineText) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.leftIcon = leftIcon;
    this.titleLayout = titleLayout;
    this.listRecycler = listRecycler;
    this.areaText = areaText;
    this.cityText = cityText;
    this.moreJobText = moreJobText;
    this.onlineText = onlineText;
    this.submitLayout = submitLayout;
    this.titleText = titleText;
    this.titleOnlineText = titleOnlineText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostJdStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is returned unattached and
    // without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostJdStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // because the addView call dereferences it.
    View root = inflater.inflate(R.layout.activity_postjdstep1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostJdStep1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_city;
      BLEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Only the view's existence is checked here. It is passed on uncast, and
      // TitleBarBinding.bind decides what it must contain.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Title bar children are checked by TitleBarBinding.bind. A failure there surfaces as
      // that class's exception.
      TitleBarBinding titleLayout = TitleBarBinding.bind(llTitle);

      id = R.id.rv_list;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.tv_area;
      BLTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      BLTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_morejob;
      TextView moreJobText = ViewBindings.findChildViewById(rootView, id);
      if (moreJobText == null) {
        break missingId;
      }

      id = R.id.tv_online;
      BLTextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // The lookup's generic result is cast to BLLinearLayout on assignment. If tv_submit is some
      // other view type, a ClassCastException is thrown instead of reaching the missing-id
      // message.
      BLLinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_online;
      TextView titleOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (titleOnlineText == null) {
        break missingId;
      }

      // Construction happens only after all eleven lookups succeed, so every field of a returned
      // instance is non-null.
      return new PostJdStep1Binding((FrameLayout) rootView, cityEditText, leftIcon, titleLayout,
          listRecycler, areaText, cityText, moreJobText, onlineText, submitLayout, titleText,
          titleOnlineText);
    }
    // id was last set by the failed lookup. For example, it is R.id.tv_area when et_city, iv_left,
    // ll_title and rv_list were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
