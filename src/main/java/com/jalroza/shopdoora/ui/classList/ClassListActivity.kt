/*
 * Shows the list of classes from ClassListViewModel in a RecyclerView backed by a GroupieAdapter,
 * and lets the user add, edit and delete classes through dialogs. Each row is a ClassListAdapter
 * built with this activity as its ClassListListener, so a row's edit or delete action comes back
 * to onEdit or onDelete and opens the matching dialog. Every view model call returns LiveData of a
 * Resource that the activity observes, switching on LOADING, ERROR and SUCCESS. After a successful
 * create, update or delete, getClassList runs again so the list is reloaded.
 */
package com.jalroza.shopdoora.ui.classList

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityClassListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.classList.adapter.ClassListAdapter
import com.jalroza.shopdoora.ui.classList.model.ClassCreate
import com.jalroza.shopdoora.ui.classList.model.ClassList
import com.jalroza.shopdoora.ui.classList.model.DeleteClass
import com.jalroza.shopdoora.util.LoadingDialog
import com.xwray.groupie.GroupieAdapter

class ClassListActivity : AppCompatActivity(), ClassListListener {
    /**
     * Set in onCreate before any view is read; it is lateinit, so any access before that throws.
     */
    private lateinit var binding: ActivityClassListBinding
    private val viewModel: ClassListViewModel by viewModels()
    /**
     * Created in onCreate before getClassList, because the LOADING and result branches of that
     * observer show and hide it.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadingDialog = LoadingDialog(this)
        getClassList()
        onClickEvents()
    }

    /**
     * Each call asks the view model again and registers another observer, scoped to this
     * activity's lifecycle, on the LiveData it returns; a SUCCESS rebuilds the whole list rather
     * than updating rows.
     */
    private fun getClassList() {
        viewModel.getClassList().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // SUCCESS is taken to carry a non-null list; null data here throws a
                    // NullPointerException.
                    initRecentRecycler((resource.data!!).toClassListAdapter())
                }
            }
        }
    }

    /**
     * A fresh GroupieAdapter is made and swapped in on each load, so earlier rows are dropped, not
     * merged.
     */
    private fun initRecentRecycler(showCategory: List<ClassListAdapter>) {
        val adapter = GroupieAdapter()
        adapter.addAll(showCategory)

        binding.recClassList.apply {
            // Tells the RecyclerView that its own size does not change when items change, letting
            // it skip relayout.
            setHasFixedSize(true)
            this.adapter = adapter
        }
    }

    private fun onClickEvents() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.floatAddClass.setOnClickListener {
            addNewClassDialog()
        }
    }

    private fun addNewClassDialog() {
        val dialog = Dialog(this)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false) //none-dismiss when touching outside Dialog

            // set the custom dialog layout
            setContentView(R.layout.dialog_add_new_class)
            // Stretches the dialog to the full screen width while its height follows the content.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }


        val classTIL = dialog.findViewById<TextInputLayout>(R.id.classTIL)
        val classTIL1 = dialog.findViewById<TextInputLayout>(R.id.classTIL1)
        val className = dialog.findViewById<TextInputEditText>(R.id.et_className)
        val classFee = dialog.findViewById<TextInputEditText>(R.id.et_classAmt)
        val dialogCancel = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)
        val cancel = dialog.findViewById<Button>(R.id.tv_dialogCancel)
        val okay = dialog.findViewById<Button>(R.id.tv_dialogOkay)

        dialogCancel.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        okay.setOnClickListener {
            // Only the first failing rule shows an error, in this order: empty fee, empty name,
            // fee not an Int. With both fields blank only "Enter Fee" appears; a fee of "12.5" or
            // "abc" passes the first two checks and gets "Enter a valid Fee".
            when {
                classFee.text.toString().trim().isEmpty() -> {
                    classTIL1.isErrorEnabled = true
                    classTIL1.error = "Enter Fee"
                }
                className.text.toString().trim().isEmpty() -> {
                    classTIL.isErrorEnabled = true
                    classTIL.error = "Enter Name"
                }
                classFee.text.toString().trim().toIntOrNull() == null -> {
                    classTIL1.isErrorEnabled = true
                    classTIL1.error = "Enter a valid Fee"
                }
                else -> {

                    // toInt cannot throw here, because the previous branch already turned away any
                    // fee that toIntOrNull could not parse.
                    val data = ClassCreate(
                        className.text.toString().trim(),
                        classFee.text.toString().trim().toInt(),
                    )

                    // The dialog stays open on ERROR so the user can retry; LOADING falls to else,
                    // so no loading dialog shows while the create request runs. Each tap on OK
                    // adds a new observer.
                    viewModel.createClass(data).observe(this@ClassListActivity) { resource ->
                        when (resource.status) {
                            Resource.Status.ERROR -> {
                                Toast.makeText(this@ClassListActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                            }
                            Resource.Status.SUCCESS -> {
                                Toast.makeText(this@ClassListActivity, resource.data!!.message.toString(), Toast.LENGTH_SHORT).show()
                                // Reload the list before closing so the new class appears.
                                getClassList()
                                dialog.dismiss()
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
     * Wraps each ClassList in a row item that reports edits and deletes back to this activity.
     */
    private fun List<ClassList>.toClassListAdapter(): List<ClassListAdapter> {
        return this.map { ClassListAdapter(it, this@ClassListActivity) }
    }

    override fun onEdit(classList: ClassList) {
        showEditDialog(classList)
    }

    /**
     * Receives only the class id from the row; the user confirms before anything is sent.
     */
    override fun onDelete(deleteClass: Int) {
        showDeleteDialog(deleteClass)
    }

    /**
     * Asks for confirmation first; only YES wraps the id in DeleteClass and sends it, and a
     * successful delete reloads the list. It is non-cancelable, so the user must pick YES or No.
     */
    private fun showDeleteDialog(deleteClassId: Int) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.apply {
            setTitle("Are you sure?")
            setIcon(R.drawable.ic_info)
            setMessage("Your data will be lost")
            setCancelable(false)
            setPositiveButton("YES") { _, _ ->
                val dc = DeleteClass(deleteClassId)
                viewModel.deleteClass(dc).observe(this@ClassListActivity) { resource ->
                    when (resource.status) {
                        Resource.Status.ERROR -> {
                            Toast.makeText(this@ClassListActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS -> {
                            Toast.makeText(this@ClassListActivity, resource.data!!.message.toString(), Toast.LENGTH_SHORT).show()
                            getClassList()
                        }
                        else -> {}
                    }
                }
            }
            // No only closes the dialog; nothing is sent.
            setNegativeButton("No") { _, _ ->
            }
        }
        // Create the AlertDialog
        val alert = alertDialog.create()

        // Show the Alert Dialog box
        alert.show()
    }

    /**
     * Reuses the add-class layout, retitled and prefilled with the row's name and fee, and runs
     * the same validation as the add dialog before sending an update.
     */
    private fun showEditDialog(classList: ClassList) {
        val dialog = Dialog(this)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false) //none-dismiss when touching outside Dialog

            // set the custom dialog layout
            setContentView(R.layout.dialog_add_new_class)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }


        val classTIL = dialog.findViewById<TextInputLayout>(R.id.classTIL)
        val title = dialog.findViewById<TextView>(R.id.txt_class_title)
        val classTIL1 = dialog.findViewById<TextInputLayout>(R.id.classTIL1)
        val className = dialog.findViewById<TextInputEditText>(R.id.et_className)
        val classFee = dialog.findViewById<TextInputEditText>(R.id.et_classAmt)
        val dialogCancel = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)
        val cancel = dialog.findViewById<Button>(R.id.tv_dialogCancel)
        val okay = dialog.findViewById<Button>(R.id.tv_dialogOkay)


        title.text = "Edit Class"
        className.setText(classList.name)
        // The fee is written as its decimal text so the user edits the current value, e.g. 500
        // shows as "500".
        classFee.setText(classList.fee.toString())

        dialogCancel.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        okay.setOnClickListener {
            when {
                classFee.text.toString().trim().isEmpty() -> {
                    classTIL1.isErrorEnabled = true
                    classTIL1.error = "Enter Fee"
                }
                className.text.toString().trim().isEmpty() -> {
                    classTIL.isErrorEnabled = true
                    classTIL.error = "Enter Name"
                }
                classFee.text.toString().trim().toIntOrNull() == null -> {
                    classTIL1.isErrorEnabled = true
                    classTIL1.error = "Enter a valid Fee"
                }
                else -> {

                    // Arguments go in ClassList's constructor order of fee, id, name; the id comes
                    // from the edited row so the update targets the same class.
                    val data = ClassList(
                        classFee.text.toString().trim().toInt(),
                        classList.id,
                        className.text.toString().trim(),
                    )

                    // Same result handling as the create path: ERROR keeps the dialog open, while
                    // SUCCESS shows the response message, reloads the list and closes the dialog.
                    viewModel.updateClass(data).observe(this@ClassListActivity) { resource ->
                        when (resource.status) {
                            Resource.Status.ERROR -> {
                                Toast.makeText(this@ClassListActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                            }
                            Resource.Status.SUCCESS -> {
                                Toast.makeText(this@ClassListActivity, resource.data!!.message.toString(), Toast.LENGTH_SHORT).show()
                                getClassList()
                                dialog.dismiss()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        dialog.show()
    }
}
