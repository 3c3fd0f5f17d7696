/*
 * Binds a layout whose root is a ConstraintLayout and exposes its list, cancel and notes views as
 * non-null fields. inflate builds the tree and calls bind. bind either finds all three children by
 * id, checking recChatList, then tvCancel, then txtNotes, or throws naming the first one that is
 * absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recChatList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txtNotes;

  private BottomChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recChatList, @NonNull TextView tvCancel, @NonNull TextView txtNotes) {
    this.rootView = rootView;
    this.recChatList = recChatList;
    this.tvCancel = tvCancel;
    this.txtNotes = txtNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's own root. If
    // attachToParent is true, parent must be non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.bottom_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChatHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recChatList;
      RecyclerView recChatList = rootView.findViewById(id);
      if (recChatList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = rootView.findViewById(id);
      if (txtNotes == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise ClassCastException is
      // thrown, and only after all three lookups have succeeded.
      return new BottomChatHistoryBinding((ConstraintLayout) rootView, recChatList, tvCancel,
          txtNotes);
    }
    // For example, if recChatList is present but tvCancel is not, id still holds the tvCancel id
    // here, and the message ends in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
