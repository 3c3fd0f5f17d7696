package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: the first commit's updateSkuListP2, whose success branch calls
// clearImageList(), a member this app has under no name. VariationFragment.kt keeps this
// function without that call (and without its comment); the rest of this piece is merged there.
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.showToast

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {


    private fun updateSkuListP2() {
        getViewModel().updateSkuListP2().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Images are cleared before repopulating, so the rebuilt list for the current
                    // color does not keep stale entries.
                    clearImageList()
                    populateSku(getViewModel().colorPosition)

                }
                Resource.Status.ERROR -> {

                }
                else -> {}
            }
        }
    }
}
