/*
 * The fragment edits an existing course in place. onViewCreate reads the course id from
 * EditCourseActivity and loads the detail, and setupPage fills the fields. setupPage also sorts
 * the descriptions into either the single text field or the shown list, and resets the view
 * model's old, text-old, new and delete lists. Dialog saves and deletions then change
 * shownDescriptionList together with those view-model lists. checkCourseRequirements copies the
 * name and duration into the view model and enables Next only when the page is complete. A
 * successful updateCourseDetail then tells the host activity through NextClick.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.databinding.FragmentCourseDetailBinding
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showSnackBar
import kotlin.jvm.internal.Ref

/**
 * First page of the course editor: loads the course, lets its fields and descriptions change and
 * sends them as one update (old entries as Edit, added ones as New, removed ones as Delete).
 */
class EditCourseDetailFrag : BaseFragment<FragmentCourseDetailBinding>(),
    EditCourseDescriptionListAdapter.ItemClickListener {

    /**
     * The view model is created through createViewModelLazy with the store and factory providers
     * given here. This fragment writes the course id, the fields and the description lists into
     * it, and updateCourseDetail reads them from there.
     */
    val viewModel: EditCourseViewModel by createViewModelLazy(
        EditCourseViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )

    /**
     * Held only between onAttach and onDetach; it is called with ?. so a result that arrives after
     * detach does nothing.
     */
    private var nextClick: NextClick? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var descriptionAdapter: EditCourseDescriptionListAdapter

    /** Entries shown in the description list: the loaded ones still kept, then the added ones. */
    private val shownDescriptionList = ArrayList<PreviewCourseDetail.Description>()

    interface NextClick {
        fun onNextClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NextClick; otherwise attaching fails with a ClassCastException
        // that names the context.
        nextClick = try {
            context as NextClick
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NextClick Listener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        nextClick = null
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseDetailBinding {
        return FragmentCourseDetailBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentCourseDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // The id must be read from the host before getCourseDetail runs; a host that is not
        // EditCourseActivity makes this cast throw.
        viewModel.courseId = (requireActivity() as EditCourseActivity).courseId
        // The adapter shares shownDescriptionList, so changes to that list show after
        // notifyDataSetChanged.
        descriptionAdapter = EditCourseDescriptionListAdapter(shownDescriptionList, this)
        binding.includeCourseContent.includeCourseDescription.rcCourseDetailDescription.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = descriptionAdapter
        }
        // Promotion controls are always hidden on this page. The bind-course block starts hidden,
        // and setupPage shows it only for a course with a bound course.
        binding.includeCourseContent.discountView.visibility = View.GONE
        binding.includeCourseContent.btnAddPromotion.visibility = View.GONE
        binding.includeCourseContent.btnDeletePromotion.visibility = View.GONE
        binding.includeBindCourses.root.visibility = View.GONE
        // Next stays disabled until checkCourseRequirements finds every required field filled.
        binding.imgBtnNext.isEnabled = false
        getCourseDetail()
    }

    override fun onClickEvents() {
        val description = binding.includeCourseContent.includeCourseDescription
        binding.imgBtnNext.setOnClickListener { updateCourse() }
        description.rbTextOnly.setOnClickListener { setDescriptionMode(true) }
        description.rbTextVideo.setOnClickListener { setDescriptionMode(false) }
        description.btnItemAddTextVideo.setOnClickListener { openLinkDialog(null) }
        binding.includeCourseHeader.ivContainer.setOnClickListener { openGallery() }
    }

    override fun changesListeners() {
        val content = binding.includeCourseContent
        content.etCourseName.addTextChangedListener(CourseNameWatcher(content, this))
        content.etDuration.addTextChangedListener(CourseDurationWatcher(content, this))
        // A price that does not parse is stored as 0.0, but Next checks only that the price text
        // is not empty.
        content.etPrice.afterChanges {
            viewModel.coursePrice = it.toDoubleOrNull() ?: 0.0
            content.tvOriginPrice.text = "Ks ${viewModel.coursePrice.getFinalFormat()}"
            checkCourseRequirements(binding = binding.imgBtnNext)
        }
        content.includeCourseDescription.etAddText.afterChanges {
            viewModel.textOnly = it
            checkCourseRequirements(binding = binding.imgBtnNext)
        }
    }

    private fun getCourseDetail() {
        viewModel.getCourseDetail(viewModel.courseId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A success is assumed to carry data; a null would throw here.
                    setupPage(it.data!!)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}", false)
                }
            }
        }
    }

    private fun setupPage(data: PreviewCourseDetail) {
        viewModel.previewCourseData = data
        // A missing bind id becomes 0, which means no bound course.
        viewModel.bindCourseID = data.bindCourseId ?: 0
        val content = binding.includeCourseContent
        content.etCourseName.setText(data.name)
        content.etDuration.setText(data.durationInDays.toString())
        // The fraction of the price is dropped, and a null price leaves the field empty.
        content.etPrice.setText(data.price?.toLong()?.toString() ?: "")
        Glide.with(this).load(data.imgPath).into(binding.includeCourseHeader.ivCourseCover)
        if (viewModel.bindCourseID != 0) {
            binding.includeBindCourses.root.visibility = View.VISIBLE
            binding.includeBindCourses.switchBindCourses.isChecked = true
            binding.includeBindCourses.tvBindCourseInfo.text = data.bindCourse.name
            binding.includeBindCourses.etCourseDay.setText(data.courseAvailableDays.toString())
        }
        val descriptions = data.description ?: listOf()
        // All lists are cleared first, so loading again does not duplicate entries.
        viewModel.oldDescriptionList.clear()
        viewModel.textOldDescriptionList.clear()
        viewModel.newDescriptionList.clear()
        viewModel.deleteDescriptionList.clear()
        shownDescriptionList.clear()
        // A course whose single entry has no clip was made as text only.
        val textOnly = descriptions.size == 1 && descriptions[0].clipUrl.isNullOrEmpty()
        // In text-only mode the single entry goes to textOldDescriptionList and into the text
        // field, and the shown list stays empty. Otherwise every entry is both old and shown. One
        // entry with a clip, or two clipless entries, both use list mode.
        if (textOnly) {
            viewModel.textOldDescriptionList.addAll(descriptions)
            content.includeCourseDescription.etAddText.setText(descriptions[0].text)
        } else {
            viewModel.oldDescriptionList.addAll(descriptions)
            shownDescriptionList.addAll(descriptions)
        }
        content.includeCourseDescription.rbTextOnly.isChecked = textOnly
        content.includeCourseDescription.rbTextVideo.isChecked = !textOnly
        // Setting isChecked does not trigger the buttons' click listeners, so the mode is applied
        // here directly.
        setDescriptionMode(textOnly)
    }

    /**
     * Switching modes hides the other mode's views but keeps its data, so entries and text are
     * still there when switching back.
     */
    private fun setDescriptionMode(textOnly: Boolean) {
        viewModel.isText = textOnly
        val description = binding.includeCourseContent.includeCourseDescription
        description.txtInputText.visibility = if (textOnly) View.VISIBLE else View.GONE
        description.rcCourseDetailDescription.visibility = if (textOnly) View.GONE else View.VISIBLE
        description.btnItemAddTextVideo.visibility = if (textOnly) View.GONE else View.VISIBLE
        descriptionAdapter.notifyDataSetChanged()
        checkCourseRequirements(binding = binding.imgBtnNext)
    }

    /**
     * Next needs a name, a duration, a price and a description.
     */
    fun checkCourseRequirements(binding: View) {
        // The View parameter hides the binding property, so this.binding is needed for the fields.
        // The name and duration reach the view model only through this method.
        val content = this.binding.includeCourseContent
        viewModel.courseName = content.etCourseName.text.toString()
        viewModel.courseDuration = content.etDuration.text.toString()
        val hasDescription = if (viewModel.isText) viewModel.textOnly.isNotEmpty()
        else shownDescriptionList.isNotEmpty()
        // The duration must parse as an Int and the price text must not be empty. A duration of
        // "30" passes, while "3.5" or "" keeps Next disabled.
        binding.isEnabled = viewModel.courseName.isNotEmpty() && viewModel.courseDuration.toIntOrNull() != null &&
                content.etPrice.text.toString().isNotEmpty() && hasDescription
    }

    private fun updateCourse() {
        // Each tap observes a new update result. On success the host moves on through onNextClick;
        // on error the page stays as it is.
        viewModel.updateCourseDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.data!!.message)
                    nextClick?.onNextClick()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}", false)
                }
            }
        }
    }

    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for this request other than an OK with a URI shows a message and keeps the
        // current cover.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK && data?.data != null) {
                viewModel.courseCoverPhoto = data.data
                viewModel.base64 = ImageUtil.base64Encoder(requireContext(), viewModel.courseCoverPhoto!!)
                binding.includeCourseHeader.ivCourseCover.setImageURI(viewModel.courseCoverPhoto)
            } else {
                binding.root.showSnackBar("No Photo Selected")
            }
        }
    }

    /**
     * Adds a new text and video entry, or changes the given one in place.
     */
    private fun openLinkDialog(editing: PreviewCourseDetail.Description?) {
        // The dialog cannot be dismissed by back or an outside tap; only save, cancel and close
        // end it.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val pcDialog = CourseLinkDialogBinding.inflate(layoutInflater)
        dialog.setContentView(pcDialog.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These holders are handed to VideoLinkInputHandler. Save takes the clip from url.element,
        // which starts as the edited entry's clip or empty.
        val url = Ref.ObjectRef<String>().apply { element = editing?.clipUrl ?: "" }
        val id = Ref.ObjectRef<String>().apply { element = "" }
        val inputHandler = VideoLinkInputHandler(pcDialog, url, id, this)
        pcDialog.vvDialogThumbnail.addReadyListener(VideoLinkReadyListener(pcDialog, this))
        pcDialog.etVideoLink.afterChanges { inputHandler(it) }
        pcDialog.etDialogAddText.setText(editing?.text)
        // The link is filled in after the watcher is attached, so an existing clip runs through
        // the input handler as soon as the dialog opens.
        pcDialog.etVideoLink.setText(editing?.clipUrl)
        pcDialog.btnDialogSave.setOnClickListener {
            val text = pcDialog.etDialogAddText.text.toString()
            // Save is refused only when both the link and the text are empty; either one alone is
            // enough.
            if (url.element.isNullOrEmpty() && text.isEmpty()) {
                pcDialog.txtInputVideoLink.error = "Please check video link"
                return@setOnClickListener
            }
            // The edited entry is the same object held in shownDescriptionList and in its
            // view-model list, so changing it in place carries the change into the update without
            // adding it again.
            if (editing != null) {
                editing.text = text
                editing.clipUrl = url.element
            } else {
                // New entries carry id 0 and clipId 0. Their seqNo is one past the largest shown:
                // shown seqNos 1, 2 and 5 give 6, an empty list gives 1, and a null seqNo counts
                // as 0.
                val description = PreviewCourseDetail.Description(
                    clipId = 0,
                    clipUrl = url.element,
                    courseId = viewModel.courseId,
                    id = 0,
                    seqNo = (shownDescriptionList.maxOfOrNull { it.seqNo ?: 0 } ?: 0) + 1,
                    text = text
                )
                viewModel.newDescriptionList.add(description)
                shownDescriptionList.add(description)
            }
            descriptionAdapter.notifyDataSetChanged()
            checkCourseRequirements(binding = binding.imgBtnNext)
            dialog.dismiss()
        }
        pcDialog.btnDialogCancel.setOnClickListener { dialog.dismiss() }
        pcDialog.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onItemClick(position: Int, productID: Int) {
    }

    override fun onVideoItemClick(position: Int, link: String) {
    }

    override fun onEditClick(position: Int, description: PreviewCourseDetail.Description) {
        openLinkDialog(description)
    }

    override fun onDeleteClick(position: Int) {
        // newDescriptionList.remove returns false for an entry that was loaded rather than added,
        // which is what picks the branch below.
        val description = shownDescriptionList.removeAt(position)
        // A loaded entry is sent for deletion; an added one is only dropped.
        if (viewModel.newDescriptionList.remove(description).not()) {
            viewModel.oldDescriptionList.remove(description)
            viewModel.deleteDescriptionList.add(description)
        }
        // Removing the last shown entry in list mode disables Next again.
        descriptionAdapter.notifyDataSetChanged()
        checkCourseRequirements(binding = binding.imgBtnNext)
    }
}
