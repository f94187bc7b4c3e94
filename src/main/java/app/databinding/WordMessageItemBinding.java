/*
 * Binds the item_word_message layout, which holds two sets of views named mine and other, each an
 * ImageFilterView, a container and a BLTextView, under a FrameLayout root. inflate builds the tree
 * unattached, adds it to parent on request, and passes it to bind, which requires all six ids and
 * throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.miguan.jzzp.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordMessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ImageFilterView comes from ConstraintLayout's utils package; the layout must declare that type
   * under this id, since the lookup result is cast to it.
   */
  @NonNull
  public final ImageFilterView ivMineAvatar;

  @NonNull
  public final ImageFilterView ivOtherAvatar;

  /**
   * layoutMine and layoutOther differ in type, RelativeLayout versus LinearLayout, so each id must
   * map to its own container type.
   */
  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final BLTextView tvMineMsg;

  @NonNull
  public final BLTextView tvOtherMsg;

  private WordMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivMineAvatar, @NonNull ImageFilterView ivOtherAvatar,
      @NonNull RelativeLayout layoutMine, @NonNull LinearLayout layoutOther,
      @NonNull BLTextView tvMineMsg, @NonNull BLTextView tvOtherMsg) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.layoutMine = layoutMine;
    this.layoutOther = layoutOther;
    this.tvMineMsg = tvMineMsg;
    this.tvOtherMsg = tvOtherMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind is handed the inflated root, not parent, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.item_word_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordMessageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error message.
    int id;
    missingId: {
      // Avatars are checked before containers and messages; e.g. a missing iv_other_avatar is
      // reported even if layout_mine is missing too.
      id = R.id.iv_mine_avatar;
      ImageFilterView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageFilterView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      RelativeLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.tv_mine_msg;
      BLTextView tvMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsg == null) {
        break missingId;
      }

      id = R.id.tv_other_msg;
      BLTextView tvOtherMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMsg == null) {
        break missingId;
      }

      // All six children exist at this point; the FrameLayout cast on the root can still throw.
      return new WordMessageItemBinding((FrameLayout) rootView, ivMineAvatar, ivOtherAvatar,
          layoutMine, layoutOther, tvMineMsg, tvOtherMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
