/*
 * Holds typed references to fourteen required views of R.layout.activity_about, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes it to bind. bind searches for each id
 * in alphabetical order of field name and either builds the binding or throws a
 * NullPointerException naming the first id absent from the tree. All fields are final and set
 * once, so later changes to the tree do not update them.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imgBack;

  /**
   * line1 to line4 are plain View references, so their lookups can fail only when the id is
   * absent, never because of a type mismatch.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tempCkUpdate;

  @NonNull
  public final TextView tempInfo;

  @NonNull
  public final TextView tempVer;

  /**
   * Declared as ImageView. If a view of another type carries id tv_refresh, bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView tvRefresh;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtVer;

  /**
   * Arguments come in the same order as the fields and as the lookups in bind. Many share the
   * TextView type, so swapping two would still compile but would store the wrong view in each
   * field.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView imgBack, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull ProgressBar progress, @NonNull TextView tempCkUpdate,
      @NonNull TextView tempInfo, @NonNull TextView tempVer, @NonNull ImageView tvRefresh,
      @NonNull TextView txtInfo, @NonNull TextView txtLastUpdate, @NonNull TextView txtVer) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgBack = imgBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.progress = progress;
    this.tempCkUpdate = tempCkUpdate;
    this.tempInfo = tempInfo;
    this.tempVer = tempVer;
    this.tvRefresh = tvRefresh;
    this.txtInfo = txtInfo;
    this.txtLastUpdate = txtLastUpdate;
    this.txtVer = txtVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Written only on the break paths. The success path returns inside the block, so the lines
    // after it see an assigned id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and this order decides which id is
      // reported when several are missing. For example, if btn_update and txt_ver are both absent,
      // btn_update is named.
      Button btnUpdate = rootView.findViewById(R.id.btn_update);
      if (btnUpdate == null) {
        id = R.id.btn_update;
        break missingId;
      }

      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }

      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        id = R.id.line1;
        break missingId;
      }

      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        id = R.id.line2;
        break missingId;
      }

      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        id = R.id.line3;
        break missingId;
      }

      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        id = R.id.line4;
        break missingId;
      }

      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      TextView tempCkUpdate = rootView.findViewById(R.id.temp_ck_update);
      if (tempCkUpdate == null) {
        id = R.id.temp_ck_update;
        break missingId;
      }

      TextView tempInfo = rootView.findViewById(R.id.temp_info);
      if (tempInfo == null) {
        id = R.id.temp_info;
        break missingId;
      }

      TextView tempVer = rootView.findViewById(R.id.temp_ver);
      if (tempVer == null) {
        id = R.id.temp_ver;
        break missingId;
      }

      ImageView tvRefresh = rootView.findViewById(R.id.tv_refresh);
      if (tvRefresh == null) {
        id = R.id.tv_refresh;
        break missingId;
      }

      TextView txtInfo = rootView.findViewById(R.id.txt_info);
      if (txtInfo == null) {
        id = R.id.txt_info;
        break missingId;
      }

      TextView txtLastUpdate = rootView.findViewById(R.id.txt_last_update);
      if (txtLastUpdate == null) {
        id = R.id.txt_last_update;
        break missingId;
      }

      TextView txtVer = rootView.findViewById(R.id.txt_ver);
      if (txtVer == null) {
        id = R.id.txt_ver;
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all fourteen lookups have succeeded.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnUpdate, imgBack, line1, line2,
          line3, line4, progress, tempCkUpdate, tempInfo, tempVer, tvRefresh, txtInfo, txtLastUpdate,
          txtVer);
    }
    // Turns the int id back into its package:id/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
