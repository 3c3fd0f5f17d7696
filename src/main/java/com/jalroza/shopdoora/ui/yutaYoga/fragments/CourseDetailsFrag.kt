/*
 * Collects the first page of a new course and keeps every value in the view model, not in the
 * fragment. Each edit, toggle or description change calls checkCourseRequirements, which enables
 * Next and reports the current values to the host through ITextChange. Next creates the course on
 * the server once and records its id, and each later press only asks the host to move on.
 * Description entries live in two view model lists, one for the request and one for display, which
 * are always added to, edited and removed at the same index.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.databinding.FragmentCourseDetailBinding
import com.jalroza.shopdoora.model.CourseLocalVideo
import com.jalroza.shopdoora.model.CreateCourseDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.YutaYogaViewModel
import com.jalroza.shopdoora.ui.yutaYoga.adapter.CourseDescriptionAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.CourseDescriptionFooter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.CourseDetailDescriptionOnClick
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showSnackBar
import kotlin.jvm.internal.Ref

/**
 * First page of the course entry: name, duration, price, promotion, cover, bind course and the
 * description (text only, or text and video entries). Next creates the course and hands its id
 * to the exercise page through the shared view model.
 */
class CourseDetailsFrag : BaseFragment<FragmentCourseDetailBinding>(), CourseDetailDescriptionOnClick {

    /**
     * Holds all form state, so every listener below writes into it and the values outlive the
     * fragment's view; which owner the instance is scoped to depends on the two providers.
     */
    val viewModel: YutaYogaViewModel by createViewModelLazy(
        YutaYogaViewModel::class,
        CourseDetailsViewModelStoreProvider(this),
        CourseDetailsViewModelFactoryProvider(this)
    )

    /**
     * Set in onAttach and cleared in onDetach, so every call goes through ?. and is skipped while
     * the fragment is detached.
     */
    private var iTextChange: ITextChange? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var descriptionAdapter: CourseDescriptionAdapter

    /**
     * The host must implement this: afterTextChange receives the form's values after each
     * requirement check, and onButtonNextClick asks the host to go to the next page.
     */
    interface ITextChange {
        fun afterTextChange(
            courseName: String,
            price: String,
            courseDuration: String,
            bindCourseDuration: String,
            bindCourse: Boolean
        )

        fun onButtonNextClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ITextChange makes attaching fail, with a message naming
        // that host.
        iTextChange = try {
            context as ITextChange
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ITextChange Listener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        iTextChange = null
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseDetailBinding {
        return FragmentCourseDetailBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentCourseDetailBinding) {
        // lateinit: createCourse shows and hides it, so it has to exist before Next can be
        // pressed.
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        descriptionAdapter = CourseDescriptionAdapter(this)
        binding.includeCourseContent.includeCourseDescription.rcCourseDetailDescription.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer row always follows the description rows and gets this fragment as its
            // callback, which is how the add actions reach openLinkDialog.
            adapter = ConcatAdapter(descriptionAdapter, CourseDescriptionFooter(this@CourseDetailsFrag))
        }
        // Setting isChecked in code does not fire the click listeners, so the matching mode is
        // applied by the explicit call below.
        binding.includeCourseContent.includeCourseDescription.rbTextOnly.isChecked = true
        setDescriptionMode(true)
        binding.includeCourseContent.discountView.visibility = View.GONE
        binding.includeCourseContent.btnDeletePromotion.visibility = View.GONE
        binding.includeBindCourses.bindCourseContentContainer.visibility = View.GONE
        // With all fields empty the name check fails, so Next starts disabled.
        checkCourseRequirements(binding.imgBtnNext)
    }

    override fun onClickEvents() {
        val content = binding.includeCourseContent
        binding.imgBtnNext.setOnClickListener {
            // The course is created once; coming back to this page and pressing next again only
            // moves on.
            if (viewModel.courseID != 0) {
                iTextChange?.onButtonNextClick()
            } else {
                createCourse()
            }
        }
        // Click listeners rather than a checked-change listener, so only the user's taps switch
        // the mode.
        content.includeCourseDescription.rbTextOnly.setOnClickListener { setDescriptionMode(true) }
        content.includeCourseDescription.rbTextVideo.setOnClickListener { setDescriptionMode(false) }
        content.btnAddPromotion.setOnClickListener {
            content.discountView.visibility = View.VISIBLE
            content.btnDeletePromotion.visibility = View.VISIBLE
            content.btnAddPromotion.visibility = View.GONE
        }
        content.btnDeletePromotion.setOnClickListener {
            // Clearing the text runs the etDiscount watcher: "" gives percent 0, so the total goes
            // back to the full price.
            content.etDiscount.setText("")
            content.discountView.visibility = View.GONE
            content.btnDeletePromotion.visibility = View.GONE
            content.btnAddPromotion.visibility = View.VISIBLE
        }
        binding.includeCourseHeader.ivContainer.setOnClickListener { openGallery() }
        binding.includeCourseHeader.imgBtnClearCover.setOnClickListener {
            viewModel.courseCoverPhoto = null
            viewModel.base64 = ""
            // Both the picked uri and its Base64 form are reset, so neither remains in the view
            // model.
            binding.includeCourseHeader.ivCourseCover.setImageDrawable(null)
        }
        binding.includeBindCourses.switchBindCourses.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isBindCourse = isChecked
            binding.includeBindCourses.bindCourseContentContainer.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                // The day field's watcher only runs on edits and switching off blanks
                // bindCourseDuration, so turning the switch on again has to reread text already in
                // the field.
                viewModel.bindCourseDuration = binding.includeBindCourses.etCourseDay.text.toString()
                getBindCourses()
            } else {
                // An id of 0 means no course is bound; with the switch off bindReady is true
                // whatever these hold.
                viewModel.bindCourseID = 0
                viewModel.bindCourseDuration = ""
            }
            checkCourseRequirements(binding.imgBtnNext)
        }
    }

    override fun changesListeners() {
        val content = binding.includeCourseContent
        content.etCourseName.addTextChangedListener(CourseNameWatcher(content, this))
        content.etDuration.addTextChangedListener(CourseDurationWatcher(content, this))
        content.etPrice.afterChanges {
            // Empty or non-numeric text counts as 0.0 in the prices, while Next only checks that
            // the text is not empty.
            viewModel.coursePrice = it.toDoubleOrNull() ?: 0.0
            showPrices()
            checkCourseRequirements(binding.imgBtnNext)
        }
        content.etDiscount.afterChanges {
            // The promotion is optional, so a change here only recomputes prices and does not
            // recheck Next; empty text gives 0 percent.
            viewModel.coursePercent = it.toIntOrNull() ?: 0
            showPrices()
        }
        content.includeCourseDescription.etAddText.afterChanges {
            viewModel.textOnly = it
            checkCourseRequirements(binding.imgBtnNext)
        }
        binding.includeBindCourses.etCourseDay.afterChanges {
            viewModel.bindCourseDuration = it
            checkCourseRequirements(binding.imgBtnNext)
        }
    }

    private fun showPrices() {
        val content = binding.includeCourseContent
        // Double arithmetic, for example price 20000 and 15 percent: 20000 / 100 * 15 = 3000
        // discount and 17000 total.
        viewModel.discount = viewModel.coursePrice / 100 * viewModel.coursePercent
        viewModel.totalPrice = viewModel.coursePrice - viewModel.discount
        content.tvOriginPrice.text = "Ks ${viewModel.coursePrice.getFinalFormat()}"
        content.tvTotalPrice.text = "Ks ${viewModel.totalPrice.getFinalFormat()}"
    }

    private fun setDescriptionMode(textOnly: Boolean) {
        // Switching mode does not clear the other mode's data; isText only picks which of the two
        // counts as the description.
        viewModel.isText = textOnly
        val description = binding.includeCourseContent.includeCourseDescription
        description.txtInputText.visibility = if (textOnly) View.VISIBLE else View.GONE
        description.rcCourseDetailDescription.visibility = if (textOnly) View.GONE else View.VISIBLE
        checkCourseRequirements(binding.imgBtnNext)
    }

    /**
     * Next needs a name, a duration, a price and a description; a bound course also needs its
     * available days.
     */
    fun checkCourseRequirements(btnNext: View) {
        val content = binding.includeCourseContent
        // Every check also copies the name and duration into the view model, so any caller
        // refreshes them.
        viewModel.courseName = content.etCourseName.text.toString()
        viewModel.courseDuration = content.etDuration.text.toString()
        val hasDescription = if (viewModel.isText) viewModel.textOnly.isNotEmpty()
        else viewModel.courseDetailVideoList.isNotEmpty()
        val bindReady = !viewModel.isBindCourse ||
                (viewModel.bindCourseID != 0 && viewModel.bindCourseDuration.isNotEmpty())
        // The duration must parse as an Int ("30" passes, "3.5" or "" does not); the price only
        // has to be non-empty.
        btnNext.isEnabled = viewModel.courseName.isNotEmpty() && viewModel.courseDuration.toIntOrNull() != null &&
                content.etPrice.text.toString().isNotEmpty() && hasDescription && bindReady
        // Sent on every check, whether Next ended up enabled or not.
        iTextChange?.afterTextChange(
            viewModel.courseName,
            content.etPrice.text.toString(),
            viewModel.courseDuration,
            viewModel.bindCourseDuration,
            viewModel.isBindCourse
        )
    }

    private fun createCourse() {
        // Observed for the view's lifetime. Success stores courseId so the next press skips
        // creation, while an error leaves courseID at 0 so pressing Next retries.
        viewModel.createCourseDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A SUCCESS result must carry data, or this line throws.
                    viewModel.courseID = it.data!!.courseId
                    binding.root.showSnackBar(it.data.message)
                    iTextChange?.onButtonNextClick()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}", false)
                }
            }
        }
    }

    private fun getBindCourses() {
        viewModel.getCourses().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The spinner is built from this list's names in the same order, so a spinner
                    // position is also an index into the list.
                    viewModel.bindCOursesList = ArrayList(it.data!!)
                    val spinner = binding.includeBindCourses.spinnerCourses
                    spinner.create(viewModel.bindCOursesList.map { course -> course.name })
                    spinner.onSelectedItem { position ->
                        val course = viewModel.bindCOursesList[position]
                        viewModel.bindCourseID = course.id
                        viewModel.bindCourseName = course.name
                        binding.includeBindCourses.tvBindCourseInfo.text =
                            "${course.name} (${course.durationInDays} days)"
                        checkCourseRequirements(binding.imgBtnNext)
                    }
                }
                // On error no course gets selected, so bindCourseID stays 0 and Next stays
                // disabled while the switch is on.
                Resource.Status.ERROR -> binding.root.showSnackBar("${it.errorMsg}", false)
                else -> {}
            }
        }
    }

    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        // Request code 1000 is the one onActivityResult checks for.
        startActivityForResult(galleryIntent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes pass through untouched.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK && data?.data != null) {
                viewModel.courseCoverPhoto = data.data
                // The whole picked file is read and Base64 encoded as it is, alongside the uri it
                // came from.
                viewModel.base64 = ImageUtil.base64Encoder(requireContext(), viewModel.courseCoverPhoto!!)
                binding.includeCourseHeader.ivCourseCover.setImageURI(viewModel.courseCoverPhoto)
            } else {
                // On cancel or missing data the earlier cover is kept.
                binding.root.showSnackBar("No Photo Selected")
            }
        }
    }

    /**
     * Text and video link dialog: the link is previewed while typed and saved as one description
     * entry.
     */
    private fun openLinkDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val pcDialog = CourseLinkDialogBinding.inflate(layoutInflater)
        dialog.setContentView(pcDialog.root)
        // Full width, with the height fitting the content.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Mutable holders shared with linkHandler, which runs on every edit of the link field;
        // save reads url.element when it is clicked.
        val url = Ref.ObjectRef<String>().apply { element = "" }
        val id = Ref.ObjectRef<String>().apply { element = "" }
        val linkHandler = CourseDialogLinkHandler(pcDialog, url, id, this)
        pcDialog.etVideoLink.afterChanges { linkHandler(it) }
        pcDialog.btnDialogSave.setOnClickListener {
            val text = pcDialog.etDialogAddText.text.toString()
            // Saving is refused only when the link and the text are both empty; either one alone
            // makes an entry.
            if (url.element.isEmpty() && text.isEmpty()) {
                pcDialog.txtInputVideoLink.error = "Please check video link"
                return@setOnClickListener
            }
            // One-based: with two entries present the new one gets 3, and the same number goes
            // into both lists.
            val seqNo = viewModel.courseDetailVideoList.size + 1
            viewModel.courseDetailVideoList.add(
                CreateCourseDetail.DescriptionInfo(0, url.element, seqNo, text)
            )
            viewModel.courseLocalVideoList.add(CourseLocalVideo(0, url.element, seqNo, text))
            descriptionAdapter.setItem(viewModel.courseLocalVideoList)
            // In text and video mode the first saved entry is what can enable Next.
            checkCourseRequirements(binding.imgBtnNext)
            dialog.dismiss()
        }
        // Cancel and close drop the dialog without adding anything.
        pcDialog.btnDialogCancel.setOnClickListener { dialog.dismiss() }
        pcDialog.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun refreshDescriptions() {
        // Sequence numbers follow the list order after any removal.
        viewModel.courseDetailVideoList.forEachIndexed { i, info -> info.seqNo = i + 1 }
        viewModel.courseLocalVideoList.forEachIndexed { i, info -> info.seqNo = i + 1 }
        descriptionAdapter.setItem(viewModel.courseLocalVideoList)
        checkCourseRequirements(binding.imgBtnNext)
    }

    override fun onTextEditDone(bindingAdapterPosition: Int, description: CourseLocalVideo) {
        // The adapter position indexes both lists, since entries are always added and removed in
        // both together; only the text is copied into the request entry.
        viewModel.courseLocalVideoList[bindingAdapterPosition] = description
        viewModel.courseDetailVideoList[bindingAdapterPosition].text = description.text
        refreshDescriptions()
    }

    override fun onTextDelete(bindingAdapterPosition: Int) {
        // Removing the second of three entries makes the third one seqNo 2 after
        // refreshDescriptions.
        viewModel.courseLocalVideoList.removeAt(bindingAdapterPosition)
        viewModel.courseDetailVideoList.removeAt(bindingAdapterPosition)
        refreshDescriptions()
    }

    override fun onTextAdd() {
        openLinkDialog()
    }

    override fun onVideoAdd() {
        openLinkDialog()
    }

    override fun onVideoDelete(bindingAdapterPosition: Int, clipId: Int) {
        // A video entry is removed exactly like a text entry, by position.
        onTextDelete(bindingAdapterPosition)
    }

    override fun onTextAndVideoAdd() {
        // Every add action opens the same link and text dialog.
        openLinkDialog()
    }

    override fun onDialogPickVideo() {
        openLinkDialog()
    }
}
