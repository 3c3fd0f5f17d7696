/*
 * Shows one reward product picked from the activity-scoped RewardViewModel, with its stock state,
 * discounted price, points and redemption history. onCreateView copies the selected reward's
 * fields into local state, renders them, wires the buttons and attaches the history adapter.
 * onResume then asks the view model for the reward detail and refills the history list that the
 * adapter shares. The edit icon, the product-detail button and the delete icon each pass work back
 * through the shared view model or out to a product entry activity.
 */
package com.jalroza.shopdoora.ui.reward

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentRewardDetailBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.reward.adapter.RewardHistoryListAdapter
import com.jalroza.shopdoora.ui.reward.data.RewardViewModel
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalFormat
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.localDateFormat
import com.jalroza.shopdoora.util.numberFormat

class RewardDetailFragment : Fragment() {

    private lateinit var binding: FragmentRewardDetailBinding
    private lateinit var rewardHistoryListAdapter: RewardHistoryListAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharePref: AppSharedPreference
    /**
     * Scoped to the activity, so the list, currentPosition, rewardProductId and mode written here
     * are the same values other fragments of that activity read and write.
     */
    private val viewModel: RewardViewModel by activityViewModels()

    /**
     * Copies of the selected reward, filled by getData; the defaults only matter if setupView ran
     * without it.
     */
    private var url: String? = ""
    private var name: String? = ""
    private var point = 0
    private var percent = 0
    private var amount = 0.0
    private var startDate: String? = ""
    private var endDate: String? = ""
    private var qty = 0
    private var price = 0.0
    private var totalPrice = 0.0

    /**
     * The adapter keeps this same instance, so it is cleared and refilled in place rather than
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private var historyList = ArrayList<Reward.ProductRewardHistory>()

    companion object {
        const val TAG = "RewardDetailFragment"
        fun newInstance() = RewardDetailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: binding and the helpers must exist first, getData must fill the
        // fields setupView reads, and the adapter must be attached before onResume's fetch
        // delivers history.
        binding = FragmentRewardDetailBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharePref = AppSharedPreference(requireContext())
        Log.i("TAGAGAGAGA", "onResume: ")
        getData()
        setupView()
        setupClickEvent()
        setupHistoryAdapter()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so history is fetched again after coming back from the product
        // entry screen.
        getRewardDetail()
    }

    /**
     * Requires currentPosition to be a valid index into rewardList, or the first lookup throws. It
     * also stores the product id on the view model, where getDestination later reads it.
     */
    private fun getData() {
        val position = viewModel.currentPosition
        viewModel.rewardProductId = viewModel.rewardList[position].productId
        this.url = viewModel.rewardList[position].url
        this.name = viewModel.rewardList[position].name
        this.price = viewModel.rewardList[position].originalPrice
        this.qty = viewModel.rewardList[position].qty
        this.point = viewModel.rewardList[position].point
        this.percent = viewModel.rewardList[position].rewardPercent
        this.amount = viewModel.rewardList[position].fixedAmount
        this.startDate = viewModel.rewardList[position].startDate
        this.endDate = viewModel.rewardList[position].endDate
    }

    private fun setupView() {
        Glide.with(this)
            .load(url)
            .into(binding.ivPhoto)
        binding.tvName.text = name
        // Provisional text; every branch of the discount check below rewrites tvPrice, and the
        // first two rewrite tvOriginPrice.
        binding.tvPrice.text = decimalFormat(price) + " Ks"
        binding.tvOriginPrice.text = decimalFormat(price) + " Ks"
        binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPoint.text = point.toString()
        binding.tvDate.text = localDateFormat(startDate) + " - " + localDateFormat(endDate)
        binding.tvQty.text = "In Stock : $qty"

        // Three stock tiers: 0 shows "Out of Stock" greyed and disabled, 1 to 9 enabled but
        // unchecked, 10 or more enabled and checked. A negative qty falls into the middle tier.
        if (qty == 0) {
            binding.tvQty.isEnabled = false
            binding.tvQty.text = "Out of Stock"
            binding.tvQty.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.textGray)
            )
            // Grey out the photo when the item is out of stock
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            binding.ivPhoto.colorFilter = ColorMatrixColorFilter(matrix)
        } else if (qty < 10) {
            binding.tvQty.isEnabled = true
            binding.tvQty.isChecked = false
            binding.tvQty.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
            val matrix = ColorMatrix()
            // reset gives the identity matrix, so the photo is shown in full colour.
            matrix.reset()
            binding.ivPhoto.colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            binding.tvQty.isEnabled = true
            binding.tvQty.isChecked = true
            binding.tvQty.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
            val matrix = ColorMatrix()
            matrix.reset()
            binding.ivPhoto.colorFilter = ColorMatrixColorFilter(matrix)
        }

        // A percentage wins over a fixed amount when both are set. For example, price 10000 with
        // 15 percent shows "15% Off" and 8500 Ks. With a fixed amount of 2500 and no percentage it
        // shows "2,500 Ks Off" and 7500 Ks, if numberFormat groups digits.
        if (percent > 0) {
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = "$percent% Off"
            binding.tvPrice.text = numberFormat(calculateDiscount(price, percent)) + " Ks"
            binding.tvOriginPrice.visibility = View.VISIBLE
            binding.tvOriginPrice.text = numberFormat(price) + " Ks"
            binding.tvOriginPrice.paintFlags =
                binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else if (amount > 0) {
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = numberFormat(amount) + " Ks Off"
            binding.tvPrice.text = numberFormat(price - amount) + " Ks"
            binding.tvOriginPrice.visibility = View.VISIBLE
            binding.tvOriginPrice.text = numberFormat(price) + " Ks"
            binding.tvOriginPrice.paintFlags =
                binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvPercent.visibility = View.GONE
            binding.tvOriginPrice.visibility = View.GONE
            binding.tvPrice.text = numberFormat(price) + " Ks"
        }

        // Hides the points label for zero or negative points, overriding the text set above.
        if (point > 0) {
            binding.tvPoint.visibility = View.VISIBLE
            binding.tvPoint.text = point.toString()
        } else {
            binding.tvPoint.visibility = View.GONE
        }
    }

    /**
     * Called only after a successful fetch, so the empty label reflects the server's history, not
     * the initial empty list.
     */
    private fun validateView() {
        if (historyList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
    }

    private fun setupClickEvent() {
        binding.btnBack.setOnClickListener {
            // popBackStack returns false when this fragment is the only entry, and navigateUp is
            // then tried instead.
            if (!findNavController().popBackStack()) {
                findNavController().navigateUp()
            }
        }
        binding.btnProductDetail.setOnClickListener {
            checkPermissions()
        }

        binding.ivEdit.setOnClickListener {
            // Set on the shared view model before navigating, so the destination can read which
            // mode it was opened in.
            viewModel.mode = "UPDATE"
            findNavController().navigate(R.id.action_rewardDetailFragment_to_rewardFragment)
        }
        binding.ivDelete.setOnClickListener {
            deleteReward()
        }
    }

    private fun checkPermissions() {
        val PERMISSIONS = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // Proceeds only if the permissions are already held. Otherwise the request goes out with
        // code 1000. A later grant only reaches onRequestPermissionsResult, which shows a toast,
        // so the user must tap again to open the product.
        if (PermissionHandler.checkAndRequest(
                requireActivity(),
                PERMISSIONS,
                1000
            )
        ) {
            getDestination()
        } else {
            Toast.makeText(requireContext(), "Need Permission", Toast.LENGTH_SHORT).show()
        }

    }

    private fun getDestination() {
        // An unset preference does not equal the string, so it takes the second activity. Both
        // branches send the same "info" bundle: the product id, mode EDIT and source REWARD.
        if (sharePref.getValueString("app_name") == "KKAGold") {
            val intent = Intent(requireContext(), ProductEntryActivity::class.java)
            val bundle = Bundle()

            bundle.apply {
                putInt("id", viewModel.rewardProductId)
                putString("mode", "EDIT")
                putString("source", "REWARD")
            }

            intent.putExtra("info", bundle)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), ProductEntryPhase2Activity::class.java)
            val bundle = Bundle()

            bundle.apply {
                putInt("id", viewModel.rewardProductId)
                putString("mode", "EDIT")
                putString("source", "REWARD")
            }

            intent.putExtra("info", bundle)
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1000) {
            // One toast per permission result, so the two requested permissions can produce two
            // toasts in a row.
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        getContext(),
                        "Please give required permissions",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        getContext(),
                        "Got permissions",
                        Toast.LENGTH_LONG
                    ).show()

                }
            }
        }
    }

    private fun calculateDiscount(price: Double, percent: Int): Double {

        // Dividing by the Float 100.0f widens it to Double. Price 12345 at 10 percent gives a
        // discount of 1234.5 and a result of 11110.5, which decimalPlace then formats.
        val discount: Double = price / 100.0f * percent
        val result = price - discount
        return decimalPlace(result)
    }

    private fun setupHistoryAdapter() {
        // Passes the same historyList instance that getRewardDetail later refills.
        rewardHistoryListAdapter = RewardHistoryListAdapter(historyList)
        binding.rvRewardHistory.adapter = rewardHistoryListAdapter
    }

    private fun getRewardDetail() {
        // The observer is tied to the view lifecycle, so it stops delivering once the view is
        // destroyed.
        viewModel.getRewardDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progress.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    // The double-bang throws if a SUCCESS arrives with null data.
                    val history = it.data!!.productRewardHistory
                    historyList.clear()
                    historyList.addAll(history)
                    // The whole list was replaced, so the adapter is fully rebound.
                    rewardHistoryListAdapter.notifyDataSetChanged()
                    validateView()
                }
            }

        }
    }

    private fun deleteReward() {
        // The loading dialog covers the request. On success the dialog is only hidden, and the
        // screen and the history stay as they were.
        viewModel.deleteReward().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                }
            }
        }
    }

}
