/*
 * Gives typed access to the five required views of the dance level and style screen: an add
 * button, a list, and a toggle group with two buttons. inflate builds
 * R.layout.activity_dance_level_style without attaching it, optionally adds it to parent, and
 * passes the root to bind. bind looks the views up in field order. It either constructs the
 * binding with all five or throws, naming the first one it could not find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class ActivityDanceLevelStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatAddLevel;

  @NonNull
  public final RecyclerView recLevelStyle;

  /**
   * The two MaterialButton fields below are separate lookups over the whole tree, so bind does not
   * check that they sit inside this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleLevel;

  @NonNull
  public final MaterialButton toggleStyle;

  private ActivityDanceLevelStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatAddLevel, @NonNull RecyclerView recLevelStyle,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull MaterialButton toggleLevel,
      @NonNull MaterialButton toggleStyle) {
    this.rootView = rootView;
    this.floatAddLevel = floatAddLevel;
    this.recLevelStyle = recLevelStyle;
    this.toggleButton = toggleButton;
    this.toggleLevel = toggleLevel;
    this.toggleStyle = toggleStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceLevelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceLevelStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout parameters while keeping root as the
    // returned view.
    View root = inflater.inflate(R.layout.activity_dance_level_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceLevelStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the message. If both recLevelStyle and toggleLevel are absent, id still
    // holds recLevelStyle when the break fires, so only that one is named.
    missingId: {
      id = R.id.float_add_level;
      FloatingActionButton floatAddLevel = rootView.findViewById(id);
      if (floatAddLevel == null) {
        break missingId;
      }

      id = R.id.recLevelStyle;
      RecyclerView recLevelStyle = rootView.findViewById(id);
      if (recLevelStyle == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleLevel;
      MaterialButton toggleLevel = rootView.findViewById(id);
      if (toggleLevel == null) {
        break missingId;
      }

      id = R.id.toggleStyle;
      MaterialButton toggleStyle = rootView.findViewById(id);
      if (toggleStyle == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the ConstraintLayout cast is the last check on
      // the root.
      return new ActivityDanceLevelStyleBinding((ConstraintLayout) rootView, floatAddLevel,
          recLevelStyle, toggleButton, toggleLevel, toggleStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
