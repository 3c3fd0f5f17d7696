package com.jalroza.shopdoora.ui.orderDetail

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.util.posLocalDateFormat

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    private var customerName: String? = null
    private var customerAddress: String? = null
    private var appName: String? = null

    /**
     * Fills both the delivery view and the student view from orderDetail.studentInfo. In each
     * view, tapping tvG10Info stores the matching id in grade10DetailId before it navigates. Score
     * orders use scroeInfo and the result-request screen. Other orders use ceritificateInfo and
     * the G10 screen.
     */
    private fun getStudentInfo() {
        binding.viewDeliveryDetail.apply {
            tvAddress.text = viewModel.orderDetail.studentInfo.address
            tvPhone.text = viewModel.orderDetail.studentInfo.phoneNumber
            tvG10Info.setOnClickListener {
                if (viewModel.scroeOrder) {
                    viewModel.grade10DetailId = viewModel.scroeInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10ResultRequestFragment)
                } else {
                    viewModel.grade10DetailId = viewModel.ceritificateInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10Fragment)
                }
            }
            layoutLandMartOrd.isVisible = false
        }
        binding.viewStudentDetail.apply {
            // Class orders show the blog section, education and class name, and hide tvG10Info.
            // All other orders hide the class parts and show tvG10Info instead.
            if (viewModel.classOrder) {
                blobLy.isVisible = true
                txtStudentEducation.text = viewModel.orderDetail.studentInfo.education
                txtClassName.text = viewModel.orderDetail.classInfo.name
                actionAccess.isChecked = viewModel.orderDetail.classInfo.blogAccess
                tvG10Info.isVisible = false
            } else {
                cartClass.isVisible = false
                blobLy.isVisible = false
                txtStudentEducation.isVisible = false
                tvG10Info.isVisible = true
            }
            txtAddress.text = viewModel.orderDetail.studentInfo.address
            txtStudentName.text = viewModel.orderDetail.studentInfo.studentName
            txtStudentDob.text = viewModel.orderDetail.studentInfo.birthday
            // Score orders hide NRC and birthday. For other orders, the raw birthday set above is
            // rewritten by posLocalDateFormat.
            if (viewModel.scroeOrder) {
                txtStudentNrc.isVisible = false
                txtStudentDob.isVisible = false
            } else {
                txtStudentNrc.text = viewModel.orderDetail.studentInfo.nrc
                txtStudentDob.posLocalDateFormat(viewModel.orderDetail.studentInfo.birthday)
            }
            txtStudentAddress.text = viewModel.orderDetail.studentInfo.address
            txtStudentPhone.text = viewModel.orderDetail.studentInfo.phoneNumber
            tvG10Info.setOnClickListener {
                if (viewModel.scroeOrder) {
                    viewModel.grade10DetailId = viewModel.scroeInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10ResultRequestFragment)
                } else {
                    viewModel.grade10DetailId = viewModel.ceritificateInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10Fragment)
                }
            }
        }
    }

    private fun getUserInfo(
        userId: Int,
        orderCancel: Boolean = false
    ) {
        viewModel.getProfile(userId).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    // While loading, the voucher button is also hidden when appName is "NHL". On
                    // error or success, only isDeleted decides.
                    binding.btnVoucher.visibility = if (appName == "NHL" || viewModel.orderDetail.isDeleted) View.GONE else View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.btnVoucher.visibility = if (viewModel.orderDetail.isDeleted) View.GONE else View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    binding.btnVoucher.visibility = if (viewModel.orderDetail.isDeleted) View.GONE else View.VISIBLE
                    val profileResponse = res.data as ProfileResponse?
                    val name = profileResponse?.name ?: viewModel.deliveryInfo.name
                    // If the delivery phone is null, this falls back to the profile phone, and
                    // throws if res.data is null.
                    val ph = viewModel.deliveryInfo.phNo ?: res.data!!.phoneNo
                    // The literal string "null" counts as missing, the same as null. The address
                    // then comes from the profile, or is empty.
                    val add = if (viewModel.deliveryInfo.address == null || viewModel.deliveryInfo.address == "null") {
                        if (res.data != null) {
                            res.data.address ?: ""
                        } else {
                            ""
                        }
                    } else {
                        viewModel.deliveryInfo.address
                    }
                    val cityId: Int
                    val cityName: String?
                    if (viewModel.deliveryInfo.cityName == null || viewModel.deliveryInfo.cityName == "null") {
                        // With no delivery city, cityId comes from the profile. It defaults to 0,
                        // which matches neither city check below, so the township is dropped.
                        cityId = profileResponse?.cityId ?: 0
                        cityName = if (res.data != null) {
                            res.data.cityName ?: ""
                        } else {
                            ""
                        }
                    } else {
                        cityId = viewModel.deliveryInfo.cityId ?: 0
                        cityName = viewModel.deliveryInfo.cityName
                    }
                    // The township is only part of the address for cities 104 and 260
                    val township: String? = if (viewModel.deliveryInfo.townshipName == null || viewModel.deliveryInfo.townshipName == "null") {
                        if (cityId == 104 || cityId == 260) {
                            if (res.data != null) {
                                res.data.townName ?: ""
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        if (cityId == 104 || cityId == 260) {
                            viewModel.deliveryInfo.townshipName
                        } else {
                            ""
                        }
                    }

                    // For example, add "No. 5", township "T" and city "C" give "No. 5, T, C". With
                    // an empty township they give "No. 5, C".
                    customerName = "$name ($ph)"
                    customerAddress =
                        if (township.isNullOrEmpty()) {
                            "$add, $cityName"
                        } else {
                            "$add, $township, $cityName"
                        }
                    // For a cancelled order, only the cancel notice is filled, after customerName
                    // and customerAddress are set. The delivery phone, name and photo are left as
                    // they are.
                    if (orderCancel) {
                        binding.viewNotification.tvCancelByUser.text = "- by ${res.data!!.name}"
                        binding.viewNotification.tvCancel.text =
                            if ((res.data as ProfileResponse).userTypeName == "Seller") {
                                "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u101b\u1031\u102c\u1004\u103a\u1038\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a"
                            } else {
                                "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u1040\u101a\u103a\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a"
                            }
                        return@observe
                    }
                    // Unlike ph above, an empty delivery phone here also falls back to the profile
                    // phone.
                    binding.viewDeliveryDetail.tvPhone.text = if (viewModel.deliveryInfo.phNo.isNullOrEmpty()) {
                        res.data!!.phoneNo
                    } else {
                        viewModel.deliveryInfo.phNo
                    }
                    binding.viewDeliveryDetail.tvCustomerName.text =
                        if (viewModel.deliveryInfo.name.isNullOrEmpty()) {
                            res.data!!.name
                        } else {
                            viewModel.deliveryInfo.name
                        }
                    // Shows ic_photo_preview when the profile image cannot be loaded.
                    Glide.with(requireContext())
                        .load(res.data!!.url)
                        .error(R.drawable.ic_photo_preview)
                        .fitCenter()
                        .into(binding.viewDeliveryDetail.ivOrderDetailUserImage)
                }

                else -> {
                }
            }
        }
    }

}
