/*
 * Binds the customer screen, whose root is a DrawerLayout containing a back button, two
 * LinearLayouts, a CheckBox, two text views, a FragmentContainerView and an included section.
 * inflate builds activity_customer and passes its root to bind. bind takes the root itself as the
 * drawer, then checks the remaining ids in order and throws on the first one not found. The
 * included section is exposed as its own NavDrawerMemberListBinding rather than as a plain view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView: bind stores the root under both fields, so this drawer
   * is the screen's root, not a child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCustomerList;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * Binding built over the included view with id includeSh, not that view itself.
   */
  @NonNull
  public final NavDrawerMemberListBinding includeSh;

  @NonNull
  public final LinearLayout linearDown;

  @NonNull
  public final LinearLayout memberListHeader;

  @NonNull
  public final FragmentContainerView navHostCustomer;

  @NonNull
  public final CheckBox toggleSubDetail;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityCustomerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutCustomerList, @NonNull ImageButton imgBtnBack,
      @NonNull NavDrawerMemberListBinding includeSh, @NonNull LinearLayout linearDown,
      @NonNull LinearLayout memberListHeader, @NonNull FragmentContainerView navHostCustomer,
      @NonNull CheckBox toggleSubDetail, @NonNull TextView tvCustomerTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayoutCustomerList = drawerLayoutCustomerList;
    this.imgBtnBack = imgBtnBack;
    this.includeSh = includeSh;
    this.linearDown = linearDown;
    this.memberListHeader = memberListHeader;
    this.navHostCustomer = navHostCustomer;
    this.toggleSubDetail = toggleSubDetail;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout's own root; any requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root itself, so no lookup or null check is needed; a root that is not a
      // DrawerLayout throws ClassCastException here, before any id is checked.
      DrawerLayout drawerLayoutCustomerList = (DrawerLayout) rootView;

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.includeSh;
      // Checked for presence as a plain View, then wrapped by the nested binding's bind on the
      // next line.
      View includeSh = rootView.findViewById(id);
      if (includeSh == null) {
        break missingId;
      }
      NavDrawerMemberListBinding binding_includeSh = NavDrawerMemberListBinding.bind(includeSh);

      id = R.id.linearDown;
      LinearLayout linearDown = rootView.findViewById(id);
      if (linearDown == null) {
        break missingId;
      }

      id = R.id.memberListHeader;
      LinearLayout memberListHeader = rootView.findViewById(id);
      if (memberListHeader == null) {
        break missingId;
      }

      id = R.id.navHostCustomer;
      FragmentContainerView navHostCustomer = rootView.findViewById(id);
      if (navHostCustomer == null) {
        break missingId;
      }

      id = R.id.toggle_Sub_Detail;
      // Declared as CheckBox, so a view under this id that is not a CheckBox throws
      // ClassCastException from the generic findViewById.
      CheckBox toggleSubDetail = rootView.findViewById(id);
      if (toggleSubDetail == null) {
        break missingId;
      }

      id = R.id.tv_customerTitle;
      TextView tvCustomerTitle = rootView.findViewById(id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one made at the start, so it cannot fail once this
      // line is reached.
      return new ActivityCustomerBinding((DrawerLayout) rootView, drawerLayoutCustomerList,
          imgBtnBack, binding_includeSh, linearDown, memberListHeader, navHostCustomer,
          toggleSubDetail, tvCustomerTitle, tvTitle);
    }
    // Only reached by a break, so id holds the id not found, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
