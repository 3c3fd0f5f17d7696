/*
 * Drives a fixed four-page banner editor in which each page shows either a stored banner loaded by
 * URL or an upload placeholder, together with a link-type spinner and edit and delete buttons.
 * onBindViewHolder picks a bind variant from how many banners bannersInfo holds (0 to 4), so the
 * first N pages show stored banners and the pages after them stay open for upload. The host pushes
 * state through updateImage, fakeUpdateImage, removeImage, notifyUser and editImage. These set
 * adapter-wide fields (the pending bitmap, the target page in position, image sizes and the
 * spinner alert) and then rebind only the target page. Each holder compares its
 * bindingAdapterPosition with that shared target to decide whether to show the pending bitmap,
 * clear it or flag its spinner, and user actions go back to the host through OnBannerAction.
 */
package com.jalroza.shopdoora.ui.banner

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentBannerSetupBinding
import com.jalroza.shopdoora.databinding.ViewBannerBtnsBinding
import com.jalroza.shopdoora.model.BannersInfo
import com.jalroza.shopdoora.model.response.MultipleBannerListResponseItem
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showLog

/**
 * The page count stays fixed by MAX_ITEM however many banners exist, and bannerType 2 only changes
 * the page label.
 */
class BannerRcAdapter(private val onBannerAction: OnBannerAction, private val bannerType: Int) : RecyclerView.Adapter<BannerRcAdapter.BannerVH>() {

    /**
     * -1 means no spinner alert. Any other value makes setupSpinner style and shake the target
     * page and skip preselecting the stored link type. Only updateImage and notifyUser set it.
     */
    private var notifySpinnerPosition = -1
    /**
     * Holds the last spinner index picked on any page; all pages share it, so it reflects
     * whichever page changed last.
     */
    var selectingPosition = 0
    /**
     * Names the page that the adapter-wide bitmap, base64 and sizes belong to; -1 means none. This
     * is not the bind position: onBindViewHolder passes this field to every holder it binds.
     */
    private var position = -1
    /**
     * Replaced only through addBanners. Its bannerList size selects the bind variant, and its
     * bannerLinkList fills every page's spinner.
     */
    private var bannersInfo: BannersInfo = BannersInfo()
    /**
     * Reassigned in each holder's init, so it always points at the buttons of the most recently
     * created holder.
     */
    private lateinit var mergBinding: ViewBannerBtnsBinding
    /**
     * Like mergBinding, it is overwritten by every new holder and refers to the last one created.
     */
    private lateinit var tempBinding: FragmentBannerSetupBinding
    /**
     * Holds the pending image for the page in position; null means nothing is pending. When that
     * page rebinds without showing it, setupBannerViews(false) sets it back to null.
     */
    private var bitmap: Bitmap? = null
    private var editBitmap: Bitmap? = null

    /**
     * Holds the size of the pending image, which bindImg prints and compares against sWidth x
     * sHeight.
     */
    private var imgWidth: Int = 0
    private var imgHeight: Int = 0

    /**
     * Sets the expected banner size. bindImg flags any image whose width or height differs, and
     * the update methods replace these defaults with the caller's values.
     */
    private var sWidth: Int = 1152
    private var sHeight: Int = 408

    /**
     * Holds the encoded image that some pages pass back through onBannerDelete. It stays empty
     * until updateImage or editImage sets it.
     */
    private var base64 = ""

    companion object {
        //maximum view pagers
        private const val MAX_ITEM = 4
    }

    private var selectedSpinnerId = 0

    /**
     * Represents one page. Because a holder is rebound whenever its page changes, every bind
     * method resets visibility, listeners and spinner contents on each call.
     */
    inner class BannerVH(private val binding: FragmentBannerSetupBinding) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var bannerLinkList: ArrayList<String>
        private lateinit var bannerLinkIdList: ArrayList<Int>
        /**
         * Binds the button views inside the same page root, so both bindings refer to one view
         * tree.
         */
        private val mergBinding: ViewBannerBtnsBinding = ViewBannerBtnsBinding.bind(binding.root)

        init {
            this@BannerRcAdapter.mergBinding = mergBinding
            tempBinding = binding
        }

        //dismiss all the editable view
        private fun dismissAllEditableViews() {
            // Returns the page to its empty state: the delete controls are hidden and the upload
            // placeholder replaces the photo frame.
            mergBinding.bannerDeleteBtnContainer.visibility = View.GONE
            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
            binding.includeBanner.framePhotoLayout.visibility = View.GONE
        }

        //get delete buttons
        private fun getDeleteView(isBitmap: Boolean = false) {
            // Either value of isBitmap leaves the delete button visible and the edit button
            // hidden.
            mergBinding.bannerDeleteBtnContainer.visibility = View.VISIBLE
            mergBinding.imgBtnBannerEdit.visibility = View.GONE
            if (isBitmap) mergBinding.imgBtnBannerDelete.visibility = View.VISIBLE
            else mergBinding.imgBtnBannerDelete.visibility = View.VISIBLE
        }


        /**
         * Runs for every page after the size-specific bind and installs the edit and upload
         * listeners. The listeners read bindingAdapterPosition at click time, so they report the
         * page's current position.
         */
        fun bindDefaultViews(position: Int, notifySpinnerPosition: Int, bannerList: List<MultipleBannerListResponseItem>) {

            mergBinding.imgBtnBannerEdit.setOnClickListener {
                onBannerAction.onBannerEdit(bindingAdapterPosition)
            }

            // Tapping the empty-page placeholder asks the host to supply an image for this page.
            binding.includeBanner.constraintPhotoInfoLayout.setOnClickListener {
                onBannerAction.onBannerImageUpload(bindingAdapterPosition)
            }

        }

        /**
         * Handles the case where all four pages hold stored banners. Example: with position 2 and
         * a pending bitmap, page 2 shows the bitmap and skips Glide, while pages 0, 1 and 3 load
         * their URLs.
         */
        fun bind(position: Int, bannersList: List<MultipleBannerListResponseItem>) {

            setupSpinner(bannersInfo, notifySpinnerPosition, position)

            // A position of -1 means there is no target page, so the view-mode reset is skipped
            // entirely.
            if (position != -1) {
                //view single banner
                if (position == bindingAdapterPosition && bitmap != null) setupBannerViews(true)
                else setupBannerViews(false)
            }
            // Loads the stored URL unless this page is showing the pending bitmap, so Glide does
            // not replace it.
            if (position != bindingAdapterPosition || bitmap == null) {
                val context = itemView.context
                if (bannersList.isNotEmpty()) {
                    Glide.with(context).load(bannersList[bindingAdapterPosition].url)
                        .fitCenter()
                        .into(binding.includeBanner.ivThumbnailBanner)
                }
            }

            // Any page with a stored banner ends with the photo frame shown, which overrides any
            // placeholder that setupBannerViews(false) has just set.
            if (bannersList.isNotEmpty()) {
                binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE
                getDeleteView()
                mergBinding.imgBtnBannerDelete.setOnClickListener {
                    // bannerList is cast to ArrayList, so the list held in bannersInfo must be one
                    // at runtime. isEmpty false marks a page that has a stored banner.
                    onBannerAction.onBannerDelete(bindingAdapterPosition, bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>, base64, false)
                }
            }

        }

        /**
         * Rebuilds the spinner contents on every call, so a rebound page never keeps the list from
         * an earlier bind.
         */
        private fun setupSpinner(bannersInfo: BannersInfo, notifySpinnerPosition: Int, position: Int) {


            //animation
            if (notifySpinnerPosition != -1 && bindingAdapterPosition == position) {
                binding.bannerSpinnerContainer.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_erro_rounded_corner)
                // Rocks the container 4 degrees one way, back, 4 degrees the other way and back,
                // all within 100 ms.
                val shake: ObjectAnimator = ObjectAnimator.ofFloat(binding.bannerSpinnerContainer, "rotation", 4.0f, 0.0f, -4f, 0.0f, 0.0f)
                shake.duration = 100L
                shake.start()
            } else binding.bannerSpinnerContainer.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_corner)
            // load spinner data
            bannerLinkList = ArrayList()
            bannerLinkIdList = ArrayList()

            // The placeholder entry sits at index 0 with id 0, so real link types start at index
            // 1. With no link list, both lists stay empty and so does the spinner.
            if (!bannersInfo.bannerLinkList.isNullOrEmpty()) {
                bannerLinkIdList.clear()
                bannerLinkList.clear()
                bannerLinkList.add(0, "ရွေးချယ်ပါ")
                bannerLinkIdList.add(0, 0)
                bannersInfo.bannerLinkList.forEachIndexed { _, response ->
                    bannerLinkIdList.add(response.id)
                    bannerLinkList.add(response.name)
                }
            }


            binding.spinnerBannerType.create(array = bannerLinkList, layoutId = R.layout.spinner_item_layout)

            // Preselection runs only when no alert is pending, and it indexes bannerList by this
            // page, so the bind methods pass 0 for pages beyond the list to skip it. The stored
            // bannerLinkId is used directly as the spinner index and is also reported to
            // onSpinnerSelect.
            if (notifySpinnerPosition == -1 && !bannersInfo.bannerList.isNullOrEmpty()) {
                binding.spinnerBannerType.setSelection(bannersInfo.bannerList[bindingAdapterPosition].bannerLinkId)
                onBannerAction.onSpinnerSelect(bindingAdapterPosition, bannersInfo.bannerList[bindingAdapterPosition].bannerLinkId)
            }

            // Reports the selected spinner index, not the matching entry of bannerLinkIdList, as
            // the link type.
            binding.spinnerBannerType.onSelectedItem {
                selectingPosition = it
                onBannerAction.onSpinnerSelect(bindingAdapterPosition, it)
            }

            showLog(this@BannerVH, "spinner $notifySpinnerPosition")
            showLog(this@BannerVH, "ItemView ${bannersInfo.bannerLinkList}")

        }

        private fun disableBannerView() {
            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
            binding.includeBanner.framePhotoLayout.visibility = View.GONE
        }

        //setup banner view
        private fun setupBannerViews(isBitmap: Boolean = false) {

            // Hides any size error left from an earlier bind and shows the frame first. The false
            // branch then reverts to the placeholder.
            binding.includeBanner.txtBannerSizeError.visibility = View.GONE
            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
            binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE
            if (isBitmap) {
                showLog(this, "isBitmap $isBitmap")
                bindImg()
                getDeleteView(isBitmap)
            } else {
                // Clears the adapter-wide bitmap only when this page is the target, so binding
                // another page keeps the pending image.
                if (bindingAdapterPosition == this@BannerRcAdapter.position) bitmap = null
                binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                binding.includeBanner.framePhotoLayout.visibility = View.GONE
            }

        }

        //duo image
        fun bindDuoImage(position: Int, bannerList: List<MultipleBannerListResponseItem>) {
            // Pages 0 and 1 show the two stored banners; pages 2 and 3 are empty and can take an
            // upload.
            when (bindingAdapterPosition) {

                0 -> {

                    setupSpinner(bannersInfo, notifySpinnerPosition, position)
                    val context = itemView.context
                    if (position != -1) {
                        //view single banner
                        if (position == bindingAdapterPosition && bitmap != null) {
                            showLog(this, "Bit $bitmap")
                            setupBannerViews(true)
                        } else {
                            showLog(this, "Bit no $bitmap")
                            setupBannerViews(false)
                        }
                    }
                    // Skips the stored image only while this page shows its pending bitmap.
                    if (position != bindingAdapterPosition || bitmap == null) {
                        //view previous banner
                        Glide.with(context).load(bannerList[0].url).into(binding.includeBanner.ivThumbnailBanner)
                    }
                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                    binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE

                    getDeleteView()
                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), base64, false)
                    }
                }
                // Unlike page 0, this branch has no -1 check: it shows the pending bitmap when
                // this page is the target and one exists, and otherwise loads the stored URL.
                1 -> {

                    setupSpinner(bannersInfo, notifySpinnerPosition, position)

                    if (position == bindingAdapterPosition && bitmap != null) {
                        if (bitmap != null) setupBannerViews(true)
                        else setupBannerViews(false)
                    } else Glide.with(itemView.context).load(bannerList[1].url).into(binding.includeBanner.ivThumbnailBanner)

                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                    binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE
                    getDeleteView()
                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        // Sends an empty base64, whereas page 0 sends the adapter's base64.
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), "", false)
                    }
                }
                else -> {

                    // On an empty page the view is reset to the placeholder first, and the pending
                    // bitmap is shown only if this page is the target.
                    dismissAllEditableViews()

                    // Passing 0 instead of notifySpinnerPosition skips preselection, which would
                    // index past the two stored banners. It also means the error styling appears
                    // whenever this page is the target.
                    setupSpinner(bannersInfo, 0, position)

                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                    binding.includeBanner.framePhotoLayout.visibility = View.GONE
                    // On a target page without a bitmap, the thumbnail is cleared so a removed
                    // image does not remain visible.
                    if (bindingAdapterPosition == position) {
                        if (bitmap != null) {
                            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                            binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE
                            binding.includeBanner.txtBannerSizeError.visibility = View.GONE
                            bindImg()
                            getDeleteView(true)
                        } else {
                            binding.includeBanner.ivThumbnailBanner.setImageBitmap(null) //need to reset bitmap here
                            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                            binding.includeBanner.framePhotoLayout.visibility = View.GONE
                        }
                    }

                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        // isEmpty true marks a page that has no stored banner.
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), base64, true)
                    }

                }
            }
        }

        /**
         * Follows the bindDuoImage pattern for three stored banners: pages 0 to 2 load their
         * bannerList entries and send an empty base64 on delete, and page 3 is the empty upload
         * page.
         */
        fun bindTrioImage(position: Int, bannerList: List<MultipleBannerListResponseItem>) {
            when (bindingAdapterPosition) {
                0 -> {

                    setupSpinner(bannersInfo, notifySpinnerPosition, position)

                    if (position != -1) {
                        //view single banner
                        if (position == bindingAdapterPosition && bitmap != null) setupBannerViews(true)
                        else setupBannerViews(false)
                    }
                    if (position != bindingAdapterPosition || bitmap == null) {
                        //view previous banner
                        Glide.with(itemView.context).load(bannerList[0].url).into(binding.includeBanner.ivThumbnailBanner)
                    }
                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                    binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE

                    getDeleteView()
                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), "", false)
                    }
                }
                1 -> {

                    setupSpinner(bannersInfo, notifySpinnerPosition, position)

                    if (position != -1) {
                        //view single banner
                        if (position == bindingAdapterPosition && bitmap != null) setupBannerViews(true)
                        else setupBannerViews(false)
                    }
                    if (position != bindingAdapterPosition || bitmap == null) Glide.with(itemView.context).load(bannerList[1].url).into(binding.includeBanner.ivThumbnailBanner)
                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                    binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE

                    getDeleteView()
                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), "", false)
                    }
                }
                2 -> {

                    setupSpinner(bannersInfo, notifySpinnerPosition, position)

                    if (position != -1) {
                        //view single banner
                        if (position == bindingAdapterPosition && bitmap != null) setupBannerViews(true)
                        else setupBannerViews(false)
                    }
                    if (position != bindingAdapterPosition || bitmap == null) Glide.with(itemView.context).load(bannerList[2].url).into(binding.includeBanner.ivThumbnailBanner)
                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                    binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE

                    getDeleteView()
                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), "", false)
                    }
                }
                else -> {

                    // Passing 0 stops preselection from reading bannerList[3], which does not
                    // exist when there are three banners.
                    setupSpinner(bannersInfo, 0, position)

                    dismissAllEditableViews()

                    binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                    binding.includeBanner.framePhotoLayout.visibility = View.GONE
                    if (bindingAdapterPosition == position) {
                        if (bitmap != null) {
                            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                            binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE
                            binding.includeBanner.txtBannerSizeError.visibility = View.GONE
                            bindImg()
                            getDeleteView(true)
                        } else {
                            binding.includeBanner.ivThumbnailBanner.setImageBitmap(null) //need to reset bitmap here
                            binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                            binding.includeBanner.framePhotoLayout.visibility = View.GONE
                        }
                    }
                    mergBinding.imgBtnBannerDelete.setOnClickListener {
                        onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), base64, true)
                    }

                }
            }
        }

        /**
         * Page 0 shows the single stored banner, read straight from bannersInfo, and pages 1 to 3
         * take the empty-page path.
         */
        fun bindSingleImage(position: Int) {

            if (bindingAdapterPosition == 0) {

                setupSpinner(bannersInfo, notifySpinnerPosition, position)

                if (position != -1) {
                    //view single banner
                    if (position == bindingAdapterPosition && bitmap != null) setupBannerViews(true)
                    else setupBannerViews(false)
                }
                if (position != bindingAdapterPosition || bitmap == null) {
                    //view previous banner
                    Glide.with(itemView.context).load(bannersInfo.bannerList[0].url).into(binding.includeBanner.ivThumbnailBanner)
                }
                binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE

                getDeleteView()
                mergBinding.imgBtnBannerDelete.setOnClickListener {
                    onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), "", false)
                }
            } else {

                dismissAllEditableViews()

                setupSpinner(bannersInfo, 0, position)

                binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                binding.includeBanner.framePhotoLayout.visibility = View.GONE
                if (bindingAdapterPosition == position) {
                    if (bitmap != null) {
                        binding.includeBanner.constraintPhotoInfoLayout.visibility = View.GONE
                        binding.includeBanner.framePhotoLayout.visibility = View.VISIBLE
                        binding.includeBanner.txtBannerSizeError.visibility = View.GONE
                        bindImg()
                        getDeleteView(true)
                    } else {
                        binding.includeBanner.ivThumbnailBanner.setImageBitmap(null) //need to reset bitmap here
                        binding.includeBanner.constraintPhotoInfoLayout.visibility = View.VISIBLE
                        binding.includeBanner.framePhotoLayout.visibility = View.GONE
                    }
                }
                mergBinding.imgBtnBannerDelete.setOnClickListener {
                    onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), base64, true)
                }
            }
        }

        //bind the uploaded bitmap
        private fun bindImg() {
            binding.includeBanner.txtBannerSize.visibility = View.VISIBLE
            binding.includeBanner.ivThumbnailBanner.setImageBitmap(bitmap)
            binding.includeBanner.txtBannerSize.text = "Selected banner size is ${imgWidth} x${imgHeight} px."
            Log.i("TAGAGAGAGAAG", "bindImg: ${sWidth} ${sHeight} $imgWidth $imgHeight")
            // Example: with the default expected size of 1152 x 408, a 1200 x 408 image shows its
            // size text and the size error, while an exact match leaves the error hidden because
            // callers hide it beforehand.
            if (sWidth != imgWidth || sHeight != imgHeight) {
                binding.includeBanner.txtBannerSizeError.visibility = View.VISIBLE
            }
        }

        //no view
        fun bindNonView(position: Int) {


            // Used when no banners exist. Every page starts as a placeholder, and only the target
            // page may show a pending bitmap with its delete button.
            dismissAllEditableViews()

            // Preselection cannot run here because bannerList is empty.
            setupSpinner(bannersInfo, notifySpinnerPosition, position)

            if (position != -1) {
                //view single banner
                if (position == bindingAdapterPosition && bitmap != null) setupBannerViews(true)
                else setupBannerViews(false)
            }
            mergBinding.imgBtnBannerDelete.setOnClickListener {
                onBannerAction.onBannerDelete(bindingAdapterPosition, (bannersInfo.bannerList as ArrayList<MultipleBannerListResponseItem>), base64, true)
            }
        }
    }

    /**
     * Giving each page its own view type means RecyclerView never reuses one page's holder for a
     * different page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids equal positions; RecyclerView uses them only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
        val binding = FragmentBannerSetupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerVH(binding)
    }

    /**
     * Replaces all server data and rebinds all four pages, which can switch each page to a
     * different bind variant based on the new list size.
     */
    fun addBanners(_bannersInfo: BannersInfo) {
        this.bannersInfo = _bannersInfo
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the banner count, not on the bound position. A list longer than four matches
     * no branch, so the page gets only the default listeners. The target page, not the bound
     * position, is passed to the holder.
     */
    override fun onBindViewHolder(holder: BannerVH, position: Int) {

        // The label is set through tempBinding, which holds the binding of the most recently
        // created holder.
        if (bannerType == 2) tempBinding.txtTypeImg.text = "Ads Image"

        Log.i("BannnerImg", bannersInfo.bannerList.size.toString())
        when (bannersInfo.bannerList.size) {
            0 -> {
                holder.bindNonView(this.position)
                Log.i("BannnerImg", "view 0 ${this.position}")
            }
            1 -> {
                holder.bindSingleImage(this.position)
                Log.i("BannnerImg", "view single ${this.position}")
            }
            2 -> {
                holder.bindDuoImage(this.position, this.bannersInfo.bannerList)
                Log.i("BannnerImg", "view double ${this.position}")
            }
            3 -> {
                holder.bindTrioImage(this.position, this.bannersInfo.bannerList)
                Log.i("BannnerImg", "view triple ${this.position}")
            }
            4 -> {
                holder.bind(this.position, this.bannersInfo.bannerList)
                Log.i("BannnerImg", "view all ${this.position}")
            }
        }

        holder.bindDefaultViews(this.position, notifySpinnerPosition, bannersInfo.bannerList)

    }

    /**
     * Always reports four pages, even when fewer banners are stored.
     */
    override fun getItemCount() = MAX_ITEM

    //update image and notify the particular item
    fun fakeUpdateImage(_bitmap: Bitmap?, tabPosition: Int, width: Int, height: Int, sysWidth: Int, sysHeight: Int) {
        // Stores a pending image and its sizes without changing base64 or the spinner alert, then
        // rebinds only that page.
        this.bitmap = _bitmap
        this.position = tabPosition
        Log.i("TAGGGO", "pos: $tabPosition")
        this.imgHeight = height
        this.imgWidth = width
        this.sWidth = sysWidth
        this.sHeight = sysHeight
        notifyItemChanged(tabPosition)
    }

    fun updateImage(_bitmap: Bitmap?, tabPosition: Int, _base64: String, _spinnerType: Int, width: Int, height: Int, sysWidth: Int, sysHeight: Int) {
        // Works like fakeUpdateImage but also stores base64 and copies _spinnerType into
        // notifySpinnerPosition. Any value other than -1 turns on the target page's error styling
        // and suppresses preselection; for example, updateImage(bmp, 1, s, -1, ...) shows bmp on
        // page 1 with no alert.
        this.bitmap = _bitmap
        this.position = tabPosition
        Log.i("TAGGGO", "pos: $tabPosition")
        this.base64 = _base64
        this.imgHeight = height
        this.imgWidth = width
        this.sWidth = sysWidth
        this.sHeight = sysHeight
        selectedSpinnerId = _spinnerType
        notifySpinnerPosition = _spinnerType
        notifyItemChanged(tabPosition)
    }

    fun removeImage(_position: Int, _bitmap: Bitmap?) {
        // Passing null makes the target page drop its pending image on rebind and fall back to its
        // stored banner or placeholder.
        this.bitmap = _bitmap
        this.position = _position
        notifyItemChanged(_position)
    }

    fun resetPosition(_pos: Int) {
        // Changes the target without rebinding, so the change takes effect at the next bind of any
        // page.
        this.position = _pos
    }

    fun updatePosition(tabPosition: Int) {
        // Same as resetPosition: the target changes with no rebind.
        this.position = tabPosition

    }

    fun notifyUser(index: Int, bitmap: Bitmap?) {
        // Makes index both the alert and the target, so that page gets the error background and
        // the shake. Example: notifyUser(2, null) flags page 2 and rebinds it without a pending
        // image.
        this.notifySpinnerPosition = index
        this.position = index
        this.bitmap = bitmap
        notifyItemChanged(index)
    }

    fun editImage(_bitmap: Bitmap?, tabPosition: Int, _base64: String) {
        // The rebind draws from bitmap, not editBitmap, so this call changes base64 and the target
        // page but not the image shown.
        this.editBitmap = _bitmap
        this.position = tabPosition
        this.base64 = _base64
        notifyItemChanged(tabPosition)
    }

    /**
     * Holds the callbacks to the host; each position argument is the page's bindingAdapterPosition
     * at the time of the event.
     */
    interface OnBannerAction {
        /**
         * isEmpty is true when the call comes from an empty upload page and false from a page with
         * a stored banner.
         */
        fun onBannerDelete(position: Int, bannerList: ArrayList<MultipleBannerListResponseItem>, base64: String = "", isEmpty: Boolean)
        fun onBannerEdit(position: Int)
        fun onBannerImageUpload(position: Int)
        fun onSpinnerSelect(position: Int, linkType: Int)
    }

}
