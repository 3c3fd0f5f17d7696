/*
 * Binds the check_recommend_list_item layout, a LinearLayout root holding a single CheckBox, to a
 * typed field. inflate builds the layout and passes the root to bind. bind finds the CheckBox
 * under R.id.chk_recommend and returns a binding, or throws if it is missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class CheckRecommendListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkRecommend;

  private CheckRecommendListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkRecommend) {
    this.rootView = rootView;
    this.chkRecommend = chkRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout itself; attachment then
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.check_recommend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRecommendListItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chk_recommend;
      CheckBox chkRecommend = rootView.findViewById(id);
      if (chkRecommend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new CheckRecommendListItemBinding((LinearLayout) rootView, chkRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
