package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.hideKeyboard
import okhttp3.MultipartBody

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction, FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    /**
     * These three old* fields keep the last upload's arguments for the retry tap on tvErrorImg.
     */
    private var isOldVideo: Boolean = false
    private var oldCrop: Boolean = false
    private var oldFile: MultipartBody.Part? = null
    private var tagArray: MutableList<Tag> = ArrayList()

    private fun setUpInputEvents() {
        binding.infoView.etSku.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The SKU is stored even when empty, with no validation.
                getViewModel().sku = p0.toString()
            }
        })

        binding.infoView.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutName.error = ""
                    binding.infoView.txtInputLayoutName.isErrorEnabled = true
                } else {
                    binding.infoView.txtInputLayoutName.isErrorEnabled = false
                    // The name is stored only when it is non-empty, so clearing the field keeps
                    // the last name in the view model while the error is shown.
                    getViewModel().productName = p0.toString()
                }
                // Runs on every change, including the error case, so the next button can react to
                // both states.
                checkRequirements(binding.btnNextInfo)
            }
        })

        binding.infoView.etDisplayPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.infoView.txtInputLayoutPrice.error = ""
                    // An empty price resets productPrice to 0.0 but leaves productDisplayPrice
                    // unchanged.
                    getViewModel().productPrice = 0.0
                } else {
                    // A leading zero is rejected, so "0" and "0.5" both show this error and leave
                    // productPrice and productDisplayPrice at their previous values.
                    if (p0.subSequence(0, 1).contains("0")) {
                        binding.infoView.txtInputLayoutPrice.error = "Price format not correct"
                        binding.infoView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        getViewModel().productDisplayPrice = p0.toString()
                        binding.infoView.txtInputLayoutPrice.isErrorEnabled = false
                        getViewModel().productPrice = p0.toString().toDouble()
                        // Currency set-up is skipped when the price is fixed.
                        if (!getViewModel().hasFixedPrice) {
                            setUpCurrency()
                        }
                        getViewModel().totalPrice =
                            calculateDiscount(getViewModel().productPrice, getViewModel().percent)
                        // With a price range, the crossed-out original shows fromPrice ~ toPrice
                        // instead of productPrice.
                        binding.infoView.tvOriginPrice.text =
                            if (getViewModel().hasFromToPrice) getFinalFormat(getViewModel().fromPrice) + " ~ " + getFinalFormat(
                                getViewModel().toPrice
                            ) else getFinalFormat(
                                getViewModel().productPrice
                            )
                        binding.infoView.tvTotalPrice.text =
                            if (getViewModel().hasFromToPrice) getFinalFormat(getViewModel().totalFromPriceForDiscount) + " ~ " + getFinalFormat(
                                getViewModel().totalToPriceForDiscount
                            )
                            else getFinalFormat(
                                getViewModel().totalPrice
                            )
                        // The strike-through flag is OR'd in and is never cleared here, so it
                        // stays once any valid price is entered.
                        binding.infoView.tvOriginPrice.paintFlags =
                            binding.infoView.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                checkRequirements(binding.btnNextInfo)
            }
        })

        binding.infoView.etFromPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // An entry of exactly "0" gets "Required" here instead of the format error below.
                if (p0.isNullOrEmpty() || p0.toString() == "0") {
                    binding.infoView.txtInputLayoutFromPrice.error = "Required"
                    binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = true
                } else {
                    if (p0.subSequence(0, 1).contains("0")) {
                        binding.infoView.txtInputLayoutFromPrice.error = "Price format not correct"
                        binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = true
                    } else {
                        // fromPrice must stay strictly below toPrice. Otherwise toPrice is moved
                        // to fromPrice + 500; for example, typing 1200 while toPrice is 1000 makes
                        // toPrice 1700.
                        if (p0.toString().toInt() < getViewModel().toPrice) {
                            getViewModel().fromPrice = p0.toString().toInt()
                            if (!getViewModel().hasFixedPrice) {
                                setUpCurrency()
                            }
                            binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = false
                        } else {
                            // Push the upper bound above the new lower bound
                            getViewModel().fromPrice = p0.toString().toInt()
                            getViewModel().toPrice = getViewModel().fromPrice + 500
                            // setText fires the etToPrice watcher, which sees 1700 > 1200, accepts
                            // it and may call setUpCurrency a second time.
                            binding.infoView.etToPrice.setText(getViewModel().toPrice.toString())
                            if (!getViewModel().hasFixedPrice) {
                                setUpCurrency()
                            }
                            binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = false
                        }
                    }
                }

                checkRequirements(binding.btnNextInfo)
            }
        })

        binding.infoView.etToPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty() || p0.toString() == "0") {
                    binding.infoView.txtInputLayoutToPrice.error = "Required"
                    binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                } else {
                    if (p0.subSequence(0, 1).contains("0")) {
                        binding.infoView.txtInputLayoutToPrice.error = "Price format not correct"
                        binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                    } else {
                        // toPrice must be strictly above fromPrice. On failure the view model
                        // keeps its old toPrice and only the error is shown.
                        if (p0.toString().toInt() > getViewModel().fromPrice) {
                            getViewModel().toPrice = p0.toString().toInt()
                            if (!getViewModel().hasFixedPrice) {
                                setUpCurrency()
                            }
                            binding.infoView.txtInputLayoutToPrice.isErrorEnabled = false
                        } else {
                            binding.infoView.txtInputLayoutToPrice.error =
                                "To Price သည် From price ထက်ပို ရမည်။"
                            binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                        }
                    }
                }

                checkRequirements(binding.btnNextInfo)
            }
        })

        // Retries the upload with the file, crop and video flags from the last attempt.
        binding.tvErrorImg.setOnClickListener {
            uploadImage(
                oldFile,
                oldCrop,
                isOldVideo
            )
        }

        binding.infoView.edtTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val str = p0.toString()
                // A trailing space or comma completes the tag
                if ((str.length > 1 && str.endsWith(" ")) || str.endsWith(",")) {
                    val tagStr = str.substring(0, str.length - 1)
                    // New tags entered here always get id 0.
                    val tag = Tag(0, tagStr)
                    tagArray.add(tag)
                    getViewModel().selectedTags.postValue(tagArray)
                    // Clearing fires this watcher again with empty text, which matches neither
                    // ending, so the handler does not repeat.
                    p0?.clear()
                    hideKeyboard()
                }
            }
        })
    }

}
