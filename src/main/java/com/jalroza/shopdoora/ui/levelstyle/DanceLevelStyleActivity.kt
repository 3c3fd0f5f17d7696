/*
 * Shows dance levels or dance styles in one list, switched by a two-button toggle, and lets the
 * user create, rename or delete entries through dialogs. The activity keeps the mode as a string,
 * and the view model keeps it as a boolean along with the item being edited and the id being
 * deleted. The dialogs read this shared state, so the toggle sets both copies before any dialog
 * opens. Every operation observes LiveData from the view model and, on success, reloads the list
 * for the current mode. Row items call back through LevelStyleListener to start an edit or a
 * delete.
 */
package com.jalroza.shopdoora.ui.levelstyle

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityDanceLevelStyleBinding
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.classList.LevelStyleListener
import com.jalroza.shopdoora.util.showSnackBar
import com.xwray.groupie.GroupieAdapter

class DanceLevelStyleActivity : AppCompatActivity(), LevelStyleListener {

    private lateinit var binding: ActivityDanceLevelStyleBinding
    private val viewModel: DanceViewModel by viewModels()
    /**
     * Mode used by the dialog to choose between level and style calls; it starts as "level" to
     * match the initially checked toggle and viewModel.type being false.
     */
    private var type: String = "level"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDanceLevelStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Levels load first because the level button is checked by default.
        getDanceLevel()
        onClickEvents()
    }

    private fun onClickEvents() {
        // The floating button always opens the dialog in create mode; the dialog itself decides
        // between level and style from the current mode.
        binding.floatAddLevel.setOnClickListener { addNewLevelDialog(true) }

        // The initial check happens before the listener is added, so it fires no callback and
        // triggers no second load.
        binding.toggleButton.check(binding.toggleLevel.id)
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.toggleLevel.id -> {
                        // false means level and true means style; deleteStyleLevel sends this
                        // flag, so it must change together with the string mode.
                        viewModel.type = false
                        type = "level"
                        getDanceLevel()
                    }
                    binding.toggleStyle.id -> {
                        viewModel.type = true
                        type = "style"
                        getDanceStyle()

                    }
                }
            }
        }

    }

    /**
     * When isNew is false, the dialog edits the item that onEdit or onStyleEdit stored in
     * viewModel.level or viewModel.style.
     */
    private fun addNewLevelDialog(isNew: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled by back or an outside tap; only the close button, cancel,
        // or a successful save dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_new_class)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val tvTitle = dialog.findViewById<TextView>(R.id.txt_class_title)
        val classTIL = dialog.findViewById<TextInputLayout>(R.id.classTIL)
        val classTIL1 = dialog.findViewById<TextInputLayout>(R.id.classTIL1)
        val classNameET = dialog.findViewById<TextInputEditText>(R.id.et_className)
        val classAmtET = dialog.findViewById<TextInputEditText>(R.id.et_classAmt)
        val imgBtnClose = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)
        val okText = dialog.findViewById<Button>(R.id.tv_dialogOkay)
        val cancelText = dialog.findViewById<Button>(R.id.tv_dialogCancel)
        // The layout also has an amount field; it is hidden here because levels and styles only
        // have a name.
        classAmtET.visibility = View.GONE
        classTIL1.visibility = View.GONE
        if (type == "level") {
            tvTitle.text = "Create Level"
            classNameET.hint = "Enter Level"
            if (!isNew) {
                classNameET.setText(viewModel.level.name)
                tvTitle.text = "Update Level"
            }

        } else {
            type = "style"
            tvTitle.text = "Create Dance Styles"
            classNameET.hint = "Enter Style"
            if (!isNew) {
                classNameET.setText(viewModel.style.name)
                tvTitle.text = "Edit Dance Styles"
            }
        }



        imgBtnClose.setOnClickListener { dialog.dismiss() }
        cancelText.setOnClickListener { dialog.dismiss() }

        okText.setOnClickListener {
            // Only empty text is rejected; a whitespace-only name such as " " passes the check.
            if (classNameET.text.toString().isEmpty()) {
                classTIL.isErrorEnabled = true
                classTIL.error = "Empty Data"
                return@setOnClickListener
            }
            // Clears an error left from an earlier empty attempt once the name is non-empty.
            classTIL.isErrorEnabled = false


            if (type == "level") {
                if (isNew) {
                    // Each press starts a new request and attaches its own observer, which is tied
                    // to the activity lifecycle.
                    viewModel.createDanceLevel(classNameET.text.toString())
                        .observe(this) { response ->
                            when (response.status) {
                                // Success closes the dialog and refetches the list so the new
                                // entry appears.
                                Resource.Status.SUCCESS -> {
                                    dialog.dismiss()
                                    getDanceLevel()
                                }
                                // On error the dialog stays open so the user can retry; loading
                                // and other statuses are ignored.
                                Resource.Status.ERROR -> {
                                    Toast.makeText(this, "${response.errorMsg}", Toast.LENGTH_SHORT).show()
                                }
                                else -> {}
                            }
                        }
                } else {
                    // The id comes from the level stored by onEdit; only the name is changed.
                    val updateLevel =
                        UpdateLevel(viewModel.level.id, name = classNameET.text.toString())
                    viewModel.updateDanceLevel(updateLevel).observe(this) { response ->
                        when (response.status) {
                            Resource.Status.SUCCESS -> {
                                dialog.dismiss()
                                getDanceLevel()
                            }
                            Resource.Status.ERROR -> {
                                Toast.makeText(this, "${response.errorMsg}", Toast.LENGTH_SHORT).show()
                            }
                            else -> {}
                        }
                    }
                }
            } else if (type == "style") {
                if (isNew) {
                    viewModel.createDanceStyle(classNameET.text.toString())
                        .observe(this) { response ->
                            when (response.status) {
                                Resource.Status.SUCCESS -> {
                                    dialog.dismiss()
                                    getDanceStyle()
                                }
                                Resource.Status.ERROR -> {
                                    Toast.makeText(this, "${response.errorMsg}", Toast.LENGTH_SHORT).show()
                                }
                                else -> {}
                            }
                        }
                } else {
                    // The id comes from the style stored by onStyleEdit; only the name is changed.
                    val updateDanceStyle = UpdateDanceStyle(
                        id = viewModel.style.id,
                        name = classNameET.text.toString()
                    )
                    viewModel.updateDanceStyle(updateDanceStyle).observe(this) { response ->
                        when (response.status) {
                            Resource.Status.SUCCESS -> {
                                getDanceStyle()
                                dialog.dismiss()
                            }
                            Resource.Status.ERROR -> {
                                Toast.makeText(this, "${response.errorMsg}", Toast.LENGTH_SHORT).show()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        dialog.show()
    }

    /**
     * Errors and loading states are ignored here, so a failed fetch leaves the previous list on
     * screen.
     */
    private fun getDanceStyle() {
        viewModel.getDanceStyle().observe(this) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // A null list leaves whatever list is currently shown in place.
                    if (response.data != null) {
                        initStyleRecycler(toStyleAdapter(response.data))
                    }
                }
                else -> {}
            }
        }
    }

    private fun getDanceLevel() {
        viewModel.getDanceLevel().observe(this) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // Same rule as the style list: a null body keeps the current list.
                    if (response.data != null) {
                        initRecentRecycler(toLevelStyleAdapter(response.data))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Wraps each level in a row item that reports edit and delete taps back to this activity.
     */
    private fun toLevelStyleAdapter(levels: List<DanceLevel>): List<LevelStyleAdapter> {
        return levels.map { LevelStyleAdapter(it, this) }
    }

    private fun toStyleAdapter(styles: List<DanceStyle>): List<StyleAdapter> {
        return styles.map { StyleAdapter(it, this) }
    }

    /**
     * Every load builds a new GroupieAdapter and swaps it in, replacing the rows instead of
     * updating them in place.
     */
    private fun initRecentRecycler(adapter: List<LevelStyleAdapter>) {
        val groupAdapter = GroupieAdapter().apply {
            addAll(adapter)
        }

        binding.recLevelStyle.apply {
            setHasFixedSize(true)
            setAdapter(groupAdapter)
        }
    }

    private fun initStyleRecycler(adapter: List<StyleAdapter>) {
        val groupAdapter = GroupieAdapter().apply {
            addAll(adapter)
        }

        binding.recLevelStyle.apply {
            setHasFixedSize(true)
            setAdapter(groupAdapter)
        }
    }

    /**
     * Stores the tapped level so the dialog can prefill its name and later send its id with the
     * update.
     */
    override fun onEdit(levelList: DanceLevel) {
        viewModel.level = levelList
        addNewLevelDialog(false)
    }

    override fun onStyleEdit(styleList: DanceStyle) {
        viewModel.style = styleList
        addNewLevelDialog(false)
    }

    /**
     * Both lists pass only the id. Whether a level or a style is deleted depends on viewModel.type
     * when the user confirms.
     */
    override fun onDelete(id: Int) {
        showDeleteDialog(id)
    }

    private fun showDeleteDialog(id: Int) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle("Are you sure?")
            setIcon(R.drawable.ic_info)
            setMessage("Your data will be lost")
            setCancelable(false)
            setPositiveButton("YES") { _, _ ->
                Log.i("TAGAGAGAA", "showDeleteDialog: " + id + " ")
                // The id is stored on the view model because deleteStyleLevel takes no arguments
                // and reads it from there.
                viewModel.id = id
                viewModel.deleteStyleLevel().observe(this@DanceLevelStyleActivity) { response ->
                    when (response.status) {
                        Resource.Status.SUCCESS -> {
                            // A success response must carry a body, because the !! on data throws
                            // if it is null.
                            Toast.makeText(
                                this@DanceLevelStyleActivity,
                                "${response.data!!.message}",
                                Toast.LENGTH_SHORT
                            ).show()

                            // The list to reload is chosen from the toggle's checked state; the
                            // toggle listener keeps this in step with the mode fields.
                            if (binding.toggleLevel.isChecked) {
                                getDanceLevel()
                            } else {
                                getDanceStyle()
                            }
                        }
                        Resource.Status.ERROR -> {
                            binding.root.showSnackBar(
                                msg = "${response.errorMsg}"
                            )
                        }
                        else -> {}
                    }
                }
            }
            // "No" only closes the dialog; nothing is sent.
            setNegativeButton("No") { _, _ -> }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
