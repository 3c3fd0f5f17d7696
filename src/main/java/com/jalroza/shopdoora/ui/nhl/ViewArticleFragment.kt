/*
 * Shows one article with its comments, and lets the user edit or delete the article and create,
 * edit, delete, like or unlike comments. When the view is created, it copies the article id from
 * the hosting NHLEntryActivity into the view model, loads the article detail and wires the click
 * handlers. The first successful detail load draws the article and then loads the comment list,
 * which becomes a GroupieAdapter of CommentListAdapter rows that report actions back through
 * CommentListener. Every request returns a Resource LiveData observed with the view lifecycle, and
 * an ERROR status finishes the hosting activity. The send button depends on commentId: zero
 * creates a comment, and any other value updates the comment picked in onEditComment.
 */
package com.jalroza.shopdoora.ui.nhl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.github.irshulx.EditorListener
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentViewArticleBinding
import com.jalroza.shopdoora.model.ArticleDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.nhl.adapter.CommentListAdapter
import com.jalroza.shopdoora.ui.nhl.listener.CommentListener
import com.jalroza.shopdoora.ui.nhl.model.CommentCreate
import com.jalroza.shopdoora.ui.nhl.model.CommentsList
import com.jalroza.shopdoora.ui.nhl.model.DeleteComment
import com.jalroza.shopdoora.ui.nhl.model.LikeComment
import com.jalroza.shopdoora.ui.nhl.model.RemoveLikeComment
import com.jalroza.shopdoora.ui.nhl.model.UpdateComment
import com.jalroza.shopdoora.ui.productEntry.VideoPlayerActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.localDateTimeFormat
import com.jalroza.shopdoora.util.showToast
import com.xwray.groupie.GroupieAdapter

/**
 * Tag used by every Log call in this fragment.
 */
private const val TAG = "TAGGGGO"

/**
 * Implements CommentListener, so each comment row sends its like, unlike, edit and delete actions
 * back here, and this fragment passes them to the view model.
 */
class ViewArticleFragment : Fragment(), CommentListener {
    private lateinit var binding: FragmentViewArticleBinding
    private lateinit var navController: NavController
    private val viewModel: ArticleViewModel by viewModels()
    /**
     * Id of the comment being edited, or 0 when the send button should create a new comment.
     * onEditComment sets it, and a successful update resets it to 0.
     */
    private var commentId = 0
    /** True once the article has been drawn into the current view. */
    private var detailShown = false
    /**
     * Shown while the article, the comment list and the article delete are LOADING. Comment
     * create, edit, like and delete requests never show it.
     */
    private lateinit var loadingDialog: LoadingDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       binding =  FragmentViewArticleBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        // The host must be an NHLEntryActivity. The id is stored before getArticleDetail runs,
        // because the view model's requests read articleId.
        viewModel.articleId = (activity as NHLEntryActivity?)?.getMyArticleID()!!
        // Reset for each new view, so a recreated view, for example after returning from the edit
        // screen, draws the whole article again instead of only refreshing comments.
        detailShown = false
        getArticleDetail()
        // The edit handler uses navController, which onViewCreated assigns right after this method
        // returns, so it is set before any tap can arrive.
        onClickEvent()
        Log.i(TAG, "getArticleDetail: ${viewModel.articleId}")
        return binding.root
    }

    /**
     * Loads the comments for viewModel.articleId and rebuilds the list. It runs after the first
     * draw and after likes, unlikes, edits and comment creates or deletes. Each call observes a
     * new LiveData.
     */
    private fun getArticleByCommentId() {
        viewModel.getCommentListByArticleId().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val list = it.data!!
                    // The article layout is made visible only after the comments arrive, not when
                    // the detail is drawn.
                    binding.viewArticleLayout.visibility = View.VISIBLE
                    Log.i(TAG, list.toString())
                    // Each load builds a fresh adapter that replaces the whole list. An empty
                    // result gives an empty list.
                    initRecView(list.toCommentListAdapter())
                }
                Resource.Status.ERROR -> {
                    Log.i(TAG, "Error: ${it.errorMsg}")
                    loadingDialog.hideDialog()
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * A new GroupieAdapter is created on every call, so old rows are never merged with new ones.
     */
    private fun initRecView(toCommentListAdapter: List<CommentListAdapter>) {
        val groupAdapter = GroupieAdapter()
        groupAdapter.addAll(toCommentListAdapter)
        binding.includeComment.recCommentList.apply {
            setHasFixedSize(true)
            adapter = groupAdapter
        }
    }

    /**
     * Wraps each comment in a row item that holds the context, this fragment as the listener, and
     * the comment.
     */
    private fun List<CommentsList>.toCommentListAdapter(): List<CommentListAdapter> {
        return this.map {
            CommentListAdapter(
                requireContext(),
                this@ViewArticleFragment,
                it
            )
        }
    }

    private fun onClickEvent() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Passes an "Edit" marker and the detail stored at the first load for this view, which the
        // create screen receives under "Detail".
        binding.ivEdit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("Edit", "Edit")
            bundle.putParcelable(
                "Detail",
                viewModel.articleDetail
            )
            navController.navigate(R.id.action_viewArticleFragment_to_createArticleFragment, bundle)
        }
        binding.ivDelete.setOnClickListener {
            deleteDialog()
        }
        // While a finger is down on the comment box, the parent is told not to intercept touches,
        // so the box can scroll its own text. ACTION_UP hands control back to the parent.
        // Returning false lets the EditText handle the event as usual.
        binding.includeComment.etComment.setOnTouchListener(OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        binding.includeComment.sendComment.setOnClickListener {
            // Blank or whitespace-only input shows an error and sends nothing. Text that passes is
            // sent untrimmed.
            if (binding.includeComment.etComment.text.toString().trim().isEmpty()) {
                binding.includeComment.etComment.error = "Enter Comment"
                return@setOnClickListener
            }
            // A nonzero commentId means the box holds a comment picked in onEditComment, so this
            // send updates that comment instead of creating one.
            if (commentId != 0) {
                val comment = UpdateComment(commentId, binding.includeComment.etComment.text.toString())
                viewModel.editComment(comment).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {

                        }
                        Resource.Status.SUCCESS -> {
                            // Reset before the reload, so the next send creates a comment. An edit
                            // leaves the count unchanged, so only the comment list is reloaded,
                            // not the detail.
                            commentId = 0
                            getArticleByCommentId()
                            binding.includeComment.etComment.setText("")
                        }
                        Resource.Status.ERROR -> {
                            Log.i(TAG, "Error: ${it.errorMsg}")
                            requireActivity().finish()
                        }
                    }
                }
            } else {
                // New comments are tied to the article id copied from the host in onCreateView.
                val comment =
                    CommentCreate(viewModel.articleId, binding.includeComment.etComment.text.toString())
                viewModel.createComment(comment).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {

                        }
                        Resource.Status.SUCCESS -> {
                            Log.i(TAG, it.data!!.toString())
                            // A new comment changes the count. Reloading the detail takes the
                            // already-shown branch, which refreshes both the count and the list.
                            getArticleDetail()
                            binding.includeComment.etComment.setText("")
                        }
                        Resource.Status.ERROR -> {
                            Log.i(TAG, "Error: ${it.errorMsg}")
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Only YES deletes the article; No
     * just closes the dialog.
     */
    private fun deleteDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle("Are you sure?")
        alertDialog.setIcon(R.drawable.ic_info)
        alertDialog.setMessage("Your data will be lost")
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton("YES") { _, _ ->
            bindDelete()
        }
        alertDialog.setNegativeButton("No") { _, _ -> }
        alertDialog.create().show()
    }

    /**
     * On success, shows the server's message, starts MainActivity and then deletes the app's whole
     * cache directory.
     */
    private fun bindDelete() {
        viewModel.deleteArticle().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    response.data!!.apply {
                        showToast(requireActivity(), this.message)
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireContext().cacheDir.deleteRecursively()
                    }
                }
                Resource.Status.ERROR -> {
                    Log.i(TAG, "Error: ${response.errorMsg}")
                    loadingDialog.hideDialog()
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Used for the first draw and as a refresh after a comment is created or deleted. detailShown
     * decides which of the two happens.
     */
    private fun getArticleDetail() {
        Log.i(TAG, "Error: ${viewModel.articleId}")
        viewModel.getArticleById().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The first response for each new view fills in and draws the whole article.
                    // Later calls, after a comment is created or deleted, only reload the comment
                    // list and the comment count.
                    if (!detailShown) {
                        viewModel.articleDetail = it.data!!
                        setDisplayView(viewModel.articleDetail)
                        detailShown = true
                    } else {
                        getArticleByCommentId()
                        // The count comes from the fresh response, not from the stored detail,
                        // which is only replaced on the first load for each view.
                        binding.includeComment.txtTotalComment.text = "${it.data!!.commentCount} comments"
                    }
                }
                Resource.Status.ERROR -> {
                    Log.i(TAG, "Error: ${it.errorMsg}")
                    loadingDialog.hideDialog()
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Starts the comment-list load first, then fills the poster, date, title, like and comment
     * counts, and renders the body.
     */
    private fun setDisplayView(detail: ArticleDetail) {
        getArticleByCommentId()
        Glide.with(requireContext())
            .load(detail.coverPhotoUrl)
            .placeholder(R.drawable.ic_preview_picture)
            .fitCenter()
            .into(binding.articlePoster)

        binding.txtPostDate.text = detail.createdDateTime.localDateTimeFormat()
        binding.txtTopicTitle.text = detail.title
        binding.includeComment.txtLike.text = "${detail.likeCount} Liked"
        binding.includeComment.txtTotalComment.text = "${detail.commentCount} comments"
        // On API 24 and above, flag 0 is the legacy HTML mode. Older versions use the one-argument
        // form. The renderer receives the plain text of the result, because toString drops the
        // spans.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(detail.contentHtml, 0)
        } else {
            Html.fromHtml(detail.contentHtml)
        }
        Log.i(TAG, "setDisplayView: $text")
        // Only onRenderMacro does any work. It inflates layout_authored_by for every macro,
        // whatever its name, props or index, with no parent view.
        binding.renderer.setEditorListener(object : EditorListener {
            override fun onTextChanged(editText: EditText?, text: Editable?) {
            }

            override fun onUpload(image: Bitmap?, uuid: String?) {

            }

            override fun onRenderMacro(
                name: String?,
                props: MutableMap<String, Any>?,
                index: Int
            ): View {
                return layoutInflater.inflate(R.layout.layout_authored_by, null)
            }
        })
        binding.renderer.render(text.toString())
        // The value passed to the watch listener goes to VideoPlayerActivity as the "url" extra.
        binding.renderer.setWatchListener {
            val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
            intent.putExtra("url", it)
            startActivity(intent)
        }
    }

    /**
     * A successful like reloads only the comment list. The article's like count shown at the top
     * is not refreshed.
     */
    override fun onLikeComment(likeComment: LikeComment) {
        viewModel.onLikeComment(likeComment).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    getArticleByCommentId()
                }
                Resource.Status.ERROR -> {
                    Log.i(TAG, "Error: ${it.errorMsg}")
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Works the same as onLikeComment: success reloads only the comment list, and an error
     * finishes the activity.
     */
    override fun onRemoveLikeComment(removeLike: RemoveLikeComment) {
        viewModel.onRemoveLikeComment(removeLike).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    getArticleByCommentId()
                }
                Resource.Status.ERROR -> {
                    Log.i(TAG, "Error: ${it.errorMsg}")
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Makes no request. It only fills and focuses the comment box and stores the id, so the next
     * send updates this comment.
     */
    override fun onEditComment(comment: UpdateComment) {
        binding.includeComment.etComment.setText(comment.text)
        binding.includeComment.etComment.isFocusable = true
        binding.includeComment.etComment.requestFocus()
        commentId = comment.id
    }

    /**
     * Reloads the detail instead of only the comments, so the refresh branch updates both the
     * comment count and the list.
     */
    override fun onDeleteComment(id: Int) {
        Log.i(TAG, "onDeleteComment: $id")
        val comment = DeleteComment(id)
        viewModel.deleteComment(comment).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    getArticleDetail()
                }
                Resource.Status.ERROR -> {
                    Log.i(TAG, "Error: ${it.errorMsg}")
                    requireActivity().finish()
                }
            }
        }
    }
}
