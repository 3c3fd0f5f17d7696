/*
 * Lets the user write a new article or edit an existing one, with a title, a rich-text body in the
 * editor and a cover photo. Images come from the gallery under request code 1000, and imgId
 * decides whether the result becomes a body image or the cover. Both kinds are uploaded through
 * viewModel.fileUpload, and the returned URL is kept in imgUrl; the cover's URL also goes to
 * viewModel.coverUrl. Posting requires coverUrl, HTML-encodes the editor content and calls
 * createArticle. State is shared with the hosting activity through the activity-scoped
 * ArticleViewModel.
 */
package com.jalroza.shopdoora.ui.nhl.create

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.github.irshulx.EditorListener
import com.github.irshulx.models.EditorTextStyle
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentCreateArticleBinding
import com.jalroza.shopdoora.model.ArticleDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.nhl.ArticleViewModel
import com.jalroza.shopdoora.ui.productEntry.VideoPlayerActivity
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.FileUtils
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * In edit mode the fields start from the "Detail" argument; otherwise they start empty. Every
 * upload and the post observe LiveData tied to viewLifecycleOwner.
 */
class CreateArticleFragment : BaseFragment<FragmentCreateArticleBinding>() {
    // 1 = image inserted into the article body, 2 = cover photo
    private var imgId = 0
    /**
     * Set in inits. Every upload and post observer calls it, so inits must run before any of them
     * fire.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * activityViewModels scopes this to the activity, so articleId, coverUrl, title and
     * contentHtml are shared with anything else in the same activity that uses ArticleViewModel.
     */
    private val viewModel: ArticleViewModel by activityViewModels()
    /**
     * URL of the most recent successful upload. The editor's onUpload callback hands it back to
     * the editor as the image source.
     */
    var imgUrl = ""
    /**
     * Holds the latest text reported by the editor's onTextChanged callback.
     */
    private var checkText = ""
    /**
     * Either "New" or whatever the "Edit" argument holds. Only the exact value "Edit" loads an
     * existing article.
     */
    private var isEdit = "New"
    /**
     * Reads the mode argument, fills the fields in edit mode and installs the back-press
     * confirmation.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressDialog()
                }
            }
        // getString falls back to "New" when the key is missing. If arguments itself is null,
        // toString on the null result yields "null", which is still not "Edit", so the screen is
        // treated as new.
        isEdit = arguments?.getString("Edit", "New").toString()
        // Touching the title hides the formatting toolbar. Returning false lets the EditText still
        // handle the touch for focus and cursor placement.
        binding.etArticleTitle.setOnTouchListener { _, _ ->
            binding.tools.visibility = View.GONE
            false
        }
        if (isEdit == "Edit") {
            // Edit mode requires a "Detail" parcelable; the !! throws if it is absent.
            val detail = arguments?.getParcelable<ArticleDetail>("Detail")
            setUpData(detail!!)
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // While active, every back press goes through backPressDialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Copies id and cover URL into the view model so that an edited article passes the post
     * button's cover check without a new upload. It also shows the cover preview and hides
     * txtOnlyShow.
     */
    private fun setUpData(detail: ArticleDetail) {
        binding.etArticleTitle.setText(detail.title)
        binding.ivContainer.visibility = View.VISIBLE
        binding.txtOnlyShow.visibility = View.GONE
        viewModel.articleId = detail.id
        viewModel.coverUrl = detail.coverPhotoUrl
        imgUrl = detail.coverPhotoUrl
        Glide.with(requireContext()).load(detail.coverPhotoUrl)
            .placeholder(R.drawable.ic_preview_picture)
            .fitCenter()
            .into(binding.imgCover)
        // The flag-taking fromHtml overload exists from API 24. Older devices use the
        // single-argument form.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(detail.contentHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(detail.contentHtml)
        }
        // Content is saved entity-encoded (see the post button), so fromHtml(...).toString()
        // decodes it back to markup. For example, "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>",
        // which render then parses.
        binding.editor.render(spanned.toString())
    }

    /**
     * Not cancelable, so the user must pick a button. YES finishes the whole activity, not just
     * this fragment; No only closes the dialog.
     */
    private fun backPressDialog() {
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be lost")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { dialog, which ->
            this.requireActivity().finish()
        }
        builder.setNegativeButton("No") { dialog, which ->
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Wires the toolbar, the editor callbacks, the cover upload and clear actions, and the post
     * button.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        binding.txtOnlyShow.setOnClickListener {
            binding.txtOnlyShow.visibility = View.GONE
            binding.tools.visibility = View.VISIBLE
        }
        // imgId must be set before the picker opens, because onActivityResult reads it to route
        // the picked image to the cover branch.
        binding.viewUpload.setOnClickListener {
            imgId = 2
            checkPermissions()
        }
        // The preview views and viewModel.coverUrl are reset here, and imgUrl is left as it
        // was.
        binding.imgBtnClearCover.setOnClickListener {
            viewModel.coverUrl = ""
            binding.imgCover.setImageURI(null)
            binding.viewUpload.visibility = View.VISIBLE
            binding.ivContainer.visibility = View.GONE
        }
        // The style buttons below pass an EditorTextStyle to updateTextStyle; the list buttons
        // call insertList instead.
        binding.editorLayout.actionTitle.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.H1)
        }

        binding.editorLayout.actionVideo.setOnClickListener {
            showDialogBox()
        }
        binding.editorLayout.actionBody.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.NORMAL)
        }
        binding.editorLayout.actionHeading.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.H2)
        }
        binding.editorLayout.actionBold.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.BOLD)
        }
        binding.editorLayout.actionItalic.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.ITALIC)
        }
        binding.editorLayout.actionIndent.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.INDENT)
        }
        binding.editorLayout.actionOutdent.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.OUTDENT)
        }
        binding.editorLayout.actionBulleted.setOnClickListener {
            // false is passed for the bulleted list and true for the numbered one.
            binding.editor.insertList(false)
        }
        binding.editorLayout.actionUnorderedNumbered.setOnClickListener {
            binding.editor.insertList(true)
        }
        binding.editorLayout.actionBlockquote.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE)
        }
        binding.editorLayout.actionInsertLink.setOnClickListener {
            binding.txtOnlyShow.visibility = View.GONE
            binding.editor.insertLink()
        }
        binding.editorLayout.actionInsertImage.setOnClickListener {
            binding.txtOnlyShow.visibility = View.GONE
            this.imgId = 1
            this.checkPermissions()
        }

        binding.editor.setOnClickListener {
            binding.tools.visibility = View.VISIBLE
            binding.txtOnlyShow.visibility = View.GONE
        }
        // Receives the string the editor reports for a video block, which is the link stored by
        // insertImageForVideo, and opens VideoPlayerActivity with it as the "url" extra.
        binding.editor.setWatchListener {
            val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
            intent.putExtra("url", it)
            startActivity(intent)
        }
        binding.editor.setEditorListener(object : EditorListener {
            // uploadImage sets imgUrl before calling insertImage, so the URL handed back here
            // belongs to the image just uploaded. The post button is re-enabled on the main
            // dispatcher once the editor has the URL.
            override fun onUpload(image: Bitmap?, uuid: String?) {
                if (image != null) {
                    Log.i("TAGGGGO", "onUpload LO:  " + uuid)
                    GlobalScope.launch(Dispatchers.Main) {
                        binding.editor.onImageUploadComplete(imgUrl, uuid)
                        binding.imgBtnPost.isEnabled = true
                    }

                    Log.i("TAGGGGO", "onUpload: $imgUrl $image")
                }
            }

            // Every macro gets the same inflated layout, whatever its name, props or index.
            override fun onRenderMacro(
                name: String?,
                props: MutableMap<String, Any>?,
                index: Int
            ): View {
                return layoutInflater.inflate(
                    R.layout.layout_authored_by,
                    null
                )
            }

            override fun onTextChanged(editText: EditText?, text: Editable?) {
                checkText = text.toString()
            }

        })
        binding.btnBack.setOnClickListener {
            // Goes through the dispatcher, so the confirmation callback registered in onViewCreate
            // handles it.
            requireActivity().onBackPressed()
        }
        binding.imgBtnPost.setOnClickListener {
            // The cover URL is set by a successful cover upload or by setUpData. An empty or null
            // value blocks posting with a snackbar.
            if (viewModel.coverUrl.isNullOrEmpty()) {
                view?.let { it.showSnackBar("Upload Cover Photo First", true) }
                return@setOnClickListener
            }
            viewModel.title = binding.etArticleTitle.text.toString()
            val contentAsHTML: String = binding.editor.contentAsHTML
            // Escapes the editor HTML before saving. For example, "<b>" is stored as "&lt;b&gt;",
            // which setUpData relies on when decoding.
            viewModel.contentHtml = TextUtils.htmlEncode(contentAsHTML)
            // Each tap calls createArticle and observes the returned LiveData. LOADING shows the
            // loading dialog, and ERROR only hides it, with no message.
            viewModel.createArticle().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // A SUCCESS with null data hides the dialog and stays on this screen.
                        if (it.data != null) {
                            Toast.makeText(
                                requireContext(),
                                it.data.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                            // After a successful post this opens MainActivity and deletes the
                            // app's cache directory and everything in it.
                            startActivity(Intent(requireContext(), MainActivity::class.java))
                            requireContext().cacheDir.deleteRecursively()
                        }
                    }
                }

            }
        }
    }

    /**
     * Non-cancelable dialog that asks for a YouTube link. Okay stays enabled only while the text
     * passes isYoutubeUrl.
     */
    private fun showDialogBox() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_youtube_link)
        val window = dialog.window
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val etLink = dialog.findViewById<EditText>(R.id.et_videoLink)
        val tilLink = dialog.findViewById<TextInputLayout>(R.id.videoTIL)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_dialogCancel)
        val tvOkay = dialog.findViewById<TextView>(R.id.tv_dialogOkay)
        val imgBtnClose = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)
        // Runs on every edit. A failing link shows the layout error and disables Okay.
        etLink.afterChanges {
            if (isYoutubeUrl(it)) {
                tilLink.isErrorEnabled = false
                tvOkay.isEnabled = true
            } else if (!isYoutubeUrl(it)) {
                tilLink.error = "Youtube link မှားယွင်းနေပါသည်"
                tvOkay.isEnabled = false
            }
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        imgBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        tvOkay.setOnClickListener {
            // Only whitespace counts as empty here, so a blank link shows an error and keeps the
            // dialog open.
            if (etLink.text.toString().trim().isEmpty()) {
                tilLink.error = "Fill Youtube Link"
                return@setOnClickListener
            }
            // The link's id is placed into a thumbnail path ending in "/0.jpg". For example, an id
            // of "abc123" produces a path ending in "abc123/0.jpg". The thumbnail and the raw link
            // are then inserted as a video block.
            val thumbnailUrl = displayThumbnail(etLink.text.toString())
            val youTubeId = getYouTubeId(etLink.text.toString())
            binding.txtOnlyShow.visibility = View.GONE
            Log.i("TAGGGGO", "showDialogBox: $youTubeId")
            binding.editor.insertImageForVideo(thumbnailUrl, etLink.text.toString())
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Runs before the click wiring uses loadingDialog.
     */
    override fun inits(binding: FragmentCreateArticleBinding) {
        loadingDialog = LoadingDialog(requireActivity())

    }

    private fun getYouTubeId(youTubeUrl: String): String {
        val pattern: String = "(?<=youtu(be|.be)/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(youTubeUrl)
        //if any pattern is Matching found then return dynamic youtube url id
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }

    /**
     * Calls getYouTubeId twice, once for the log and once for the returned path.
     */
    private fun displayThumbnail(text: String): String {
        Log.i("TAGGGGO", "displayThumbnail: ${getYouTubeId(text)}")
        return "https://img.youtube.com/vi/" + getYouTubeId(text) + "/0.jpg"
    }

    private fun isYoutubeUrl(youTubeURl: String): Boolean {
        return if (youTubeURl.isNotEmpty() && youTubeURl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+".toRegex())) {
            true
        } else false
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateArticleBinding {
        return FragmentCreateArticleBinding.inflate(inflater, container, false)
    }

    /**
     * The gallery opens at once only when checkAndRequest reports the permissions are already
     * held. Otherwise the request is made with code 1000 and nothing else happens here.
     */
    private fun checkPermissions() {
        val requiredPermissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val isGranted =
            PermissionHandler.checkAndRequest(requireActivity(), requiredPermissions, 1000)
        if (isGranted) {
            openGallery()
        }
    }

    /**
     * Request code 1000 is the one onActivityResult handles. The type filter limits the picker to
     * images.
     */
    private fun openGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        startActivityForResult(intent, 1000)
    }

    /**
     * Builds a multipart part named "File" from the file that FileUtils resolves for the URI, with
     * the content resolver's MIME type. The !! throws when the resolver reports no type.
     */
    private fun prepareFile(postUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(requireContext(), postUri)
        val mType: String = requireActivity().contentResolver.getType(postUri)!!
        val requestFile =
            file.asRequestBody(mType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }

    /**
     * Only request code 1000 is handled. Any non-OK result, such as a cancel, shows "No Photo
     * Selected".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The !! assumes an OK result always carries data.
                    val imageUri = data!!.data
                    when (imgId) {
                        1 -> {
                            // Failures for body images, such as a missing MIME type or null
                            // bitmap, are caught, printed and told to the user.
                            try {
                                val selectedImageBitmap: Bitmap? = MediaStore.Images.Media.getBitmap(
                                    requireActivity().contentResolver,
                                    imageUri
                                )
                                // imgUrl is cleared before the upload, so a failed upload leaves
                                // it empty rather than holding an earlier image's URL.
                                imgUrl = ""
                                val filePart = prepareFile(imageUri!!)
                                uploadImage(filePart, selectedImageBitmap!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                requireContext().showToast("Something was Wrong")
                            }
                        }
                        else -> {
                            // This branch covers imgId 2 and any other value besides 1. The local
                            // URI is shown as the preview right away while the upload runs.
                            // prepareFile is outside any try here, so its failures propagate.
                            binding.ivContainer.visibility = View.VISIBLE
                            binding.viewUpload.visibility = View.GONE
                            uploadImage1(prepareFile(imageUri!!))
                            binding.imgCover.setImageURI(imageUri)
                        }
                    }
                } else {
                    val root = binding.root
                    root.showSnackBar("No Photo Selected")
                }
            }
        }
    }

    /**
     * Uploads the cover into the "Article" folder. On success the URL is stored both in imgUrl and
     * in viewModel.coverUrl, which is what lets the post button proceed.
     */
    private fun uploadImage1(file: MultipartBody.Part) {
        // Post stays disabled while an upload runs and is re-enabled when it finishes.
        binding.imgBtnPost.isEnabled = false
        // The folder name is sent as its own multipart part alongside the file.
        val folderName = DensityUtil.createPartFromString(
            "Article"
        )
        viewModel.fileUpload(file, folderName).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.imgBtnPost.isEnabled = true
                    requireContext().showToast("Something was Wrong")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The !! throws if a SUCCESS arrives without data or URL.
                    imgUrl = it.data?.url!!
                    viewModel.coverUrl = it.data.url
                    binding.imgBtnPost.isEnabled = true
                    showLog(this, it.data.toString())

                }
            }
        }
    }

    /**
     * Uploads a body image and inserts the bitmap into the editor only after SUCCESS. That order
     * ensures imgUrl already holds the new URL when the editor's onUpload callback asks for it.
     */
    private fun uploadImage(file: MultipartBody.Part, bitmap: Bitmap) {
        binding.imgBtnPost.isEnabled = false
        val folderName = DensityUtil.createPartFromString(
            "Article"
        )
        // ERROR re-enables posting and shows a toast, and nothing is inserted into the editor.
        viewModel.fileUpload(file, folderName).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.imgBtnPost.isEnabled = true
                    requireContext().showToast("Something was Wrong")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.imgBtnPost.isEnabled = true
                    imgUrl = it.data?.url!!
                    binding.editor.insertImage(bitmap)
                    showLog(this, it.data.toString())

                }
            }
        }
    }
}
