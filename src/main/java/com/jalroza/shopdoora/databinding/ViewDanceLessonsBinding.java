/*
 * Binds a layout made of an expand button, a nested scroll area, a day list and an included
 * exercise section, keeping a typed reference to each. The inflate overloads produce the tree and
 * pass its root to bind. bind looks up seven IDs in order. For the included section it hands the
 * found view to ViewExerciseLayoutBinding.bind, so that section's children are reached through a
 * nested binding object rather than through fields of this class.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewDanceLessonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final ConstraintLayout exerciseRoot;

  /**
   * A binding object rather than a View; callers go through it to reach the included section's
   * children.
   */
  @NonNull
  public final ViewExerciseLayoutBinding includeExercise;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout rcContainer;

  @NonNull
  public final RecyclerView rcDays;

  @NonNull
  public final View view5;

  private ViewDanceLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnExpand, @NonNull ConstraintLayout exerciseRoot,
      @NonNull ViewExerciseLayoutBinding includeExercise, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout rcContainer, @NonNull RecyclerView rcDays, @NonNull View view5) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.exerciseRoot = exerciseRoot;
    this.includeExercise = includeExercise;
    this.nestedScroll = nestedScroll;
    this.rcContainer = rcContainer;
    this.rcDays = rcDays;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanceLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanceLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root; attachment, if asked for,
    // happens through addView next and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dance_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanceLessonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExpand;
      ImageButton btnExpand = (ImageButton) rootView.findViewById(id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.exerciseRoot;
      ConstraintLayout exerciseRoot = (ConstraintLayout) rootView.findViewById(id);
      if (exerciseRoot == null) {
        break missingId;
      }

      id = R.id.includeExercise;
      // Looked up as a plain View and handed to the nested bind call; any exception that call
      // throws propagates out of this method, since nothing here catches it.
      View includeExercise = rootView.findViewById(id);
      if (includeExercise == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later ID is missing, this nested binding is
      // discarded along with the thrown exception.
      ViewExerciseLayoutBinding binding_includeExercise = ViewExerciseLayoutBinding.bind(includeExercise);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rcContainer;
      LinearLayout rcContainer = (LinearLayout) rootView.findViewById(id);
      if (rcContainer == null) {
        break missingId;
      }

      id = R.id.rcDays;
      RecyclerView rcDays = (RecyclerView) rootView.findViewById(id);
      if (rcDays == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      return new ViewDanceLessonsBinding((ConstraintLayout) rootView, btnExpand, exerciseRoot,
          binding_includeExercise, nestedScroll, rcContainer, rcDays, view5);
    }
    // id holds the first ID whose lookup failed; for instance, with nestedScroll and rcDays both
    // absent, the message names nestedScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
