/*
 * Shows InfoSetupResponse entries with title, last-updated date and an HTML description that
 * expands and collapses. bind decodes the description and measures the detail view to find its
 * line count. It shows Read More only when the text exceeds four lines. Delete and edit taps go to
 * the ItemClickListener with the holder's current adapter position; edit also passes the item's
 * id, title, description and serial number.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.RowInfoTermViewBinding
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.util.localDateFormat
import java.util.ArrayList

class InfoListAdapter(
    private val itemList: ArrayList<InfoSetupResponse>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<InfoListAdapter.PromoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val view =
            RowInfoTermViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(
            itemList[position]
        )
    }

    inner class PromoViewHolder(private val binding: RowInfoTermViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is the full display width, with nothing subtracted for space the row uses around
         * the text, so it is only an upper bound for measuring.
         */
        private val expectedWidthOfTextView: Int = itemView.context.resources.displayMetrics.widthPixels
        fun bind(item: InfoSetupResponse) {
            binding.tvItemName.text = item.title
            binding.tvUpdate.text = "Last Updated on " + localDateFormat(item.createdDate)
            // The text is parsed twice. toString drops the first pass's spans, so entity-escaped
            // markup such as &lt;b&gt; becomes real tags that the second pass renders.
            var description: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(item.description)
            }

            description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(description.toString())
            }

            binding.tvInfoDesc.text = description
            binding.tvInfoDetailDesc.text = description
            // Measuring here builds a layout synchronously, so lineCount is valid when it is
            // copied into maxLines below. For example, text wrapping to 7 lines gives maxLines 7.
            binding.tvInfoDetailDesc.measure(makeMeasureSpec(expectedWidthOfTextView, AT_MOST), makeMeasureSpec(0, UNSPECIFIED))

            // The Read More check is posted so that it runs after the view's real layout pass.
            // With 7 lines, 7 > 4 shows Read More; with 3 lines it is gone.
            binding.tvInfoDetailDesc.post {
                binding.tvReadMore.visibility = if(binding.tvInfoDetailDesc.lineCount > 4) View.VISIBLE else View.GONE
            }

            binding.tvInfoDetailDesc.maxLines=binding.tvInfoDetailDesc.lineCount

            // Listeners are set again on every bind because holders are recycled. The two toggles
            // swap between the short tvInfoDesc and the full tvInfoDetailDesc.
            binding.tvReadMore.setOnClickListener {
                binding.tvReadLess.visibility=View.VISIBLE
                binding.tvInfoDesc.visibility=View.GONE
                binding.tvInfoDetailDesc.visibility=View.VISIBLE
                binding.tvReadMore.visibility=View.GONE
            }
            binding.tvReadLess.setOnClickListener {
                binding.tvReadMore.visibility=View.VISIBLE
                binding.tvInfoDesc.visibility=View.VISIBLE
                binding.tvReadLess.visibility=View.GONE
                binding.tvInfoDetailDesc.visibility=View.GONE
            }

            // The position is read at click time, so it reflects moves since binding; it is
            // RecyclerView.NO_POSITION (-1) while the item is being removed.
            binding.ivDelete.setOnClickListener {

                itemClickListener.onDeleteClick(bindingAdapterPosition)

            }
            binding.ivEdit.setOnClickListener {
                itemClickListener.onEditClick(bindingAdapterPosition,item.id,item.title,item.description,item.serNo)

            }
        }
    }

    interface ItemClickListener {
        fun onDeleteClick(position: Int)
        fun onEditClick(position: Int,id:Int,title:String,desc:String,seqNo:Int)
    }
}
