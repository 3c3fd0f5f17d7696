/*
 * Gives typed references to the views of the fragment_product_info layout, whose RelativeLayout
 * root holds btnNext_info, a linear progress indicator, an error text tv_error_img and an included
 * section wrapped in its own ProductInfoViewBinding. inflate lays the layout out without attaching
 * and passes the root to bind. bind checks each id in order, throws NullPointerException naming
 * the first view not found, and only then constructs the binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalroza.shopdoora.R;

/**
 * 描述：商品基礎資訊設定
 */
public final class FragmentProductInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnNextInfo;

    /**
     * A nested binding rather than a view, built in bind from the view with id infoView.
     */
    @NonNull
    public final ProductInfoViewBinding infoView;

    @NonNull
    public final LinearProgressIndicator linearProgress;

    @NonNull
    public final TextView tvErrorImg;

    private FragmentProductInfoBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnNextInfo,
            @NonNull ProductInfoViewBinding infoView, @NonNull LinearProgressIndicator linearProgress,
            @NonNull TextView tvErrorImg) {
        this.rootView = rootView;
        this.btnNextInfo = btnNextInfo;
        this.infoView = infoView;
        this.linearProgress = linearProgress;
        this.tvErrorImg = tvErrorImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the layout root is returned for bind; attachment, if
        // requested, is done afterwards by addView.
        View root = inflater.inflate(R.layout.fragment_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductInfoBinding bind(@NonNull View rootView) {
        // Any view that is not found breaks out and reports its resource id.
        int id;
        missingId: {
            id = R.id.btnNext_info;
            MaterialButton btnNextInfo = rootView.findViewById(id);
            if (btnNextInfo == null) {
                break missingId;
            }

            id = R.id.infoView;
            View infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }
            // The nested bind runs before linearProgress and tv_error_img are looked up, so any
            // exception it throws ends this bind first.
            ProductInfoViewBinding binding_infoView = ProductInfoViewBinding.bind(infoView);

            id = R.id.linearProgress;
            LinearProgressIndicator linearProgress = rootView.findViewById(id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.tv_error_img;
            TextView tvErrorImg = rootView.findViewById(id);
            if (tvErrorImg == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all four lookups succeed.
            return new FragmentProductInfoBinding((RelativeLayout) rootView, btnNextInfo, binding_infoView,
                    linearProgress, tvErrorImg);
        }
        // id still holds the id that failed, and getResourceName turns it into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
