/*
 * Shows picked credential images as local file paths, followed by one trailing cell for adding a
 * picture. The list is capped at six: the last position always gets view type 1, the add cell, and
 * the other positions get type 2, an image with a delete button. The add cell shows how many slots
 * are left. While the list is non-null and under six, tapping it calls the listener; otherwise it
 * shows a toast. Deleting removes the path from the shared list and redraws all rows.
 */
package com.yk.billlist.adapter

import android.content.Context
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ixrarex.yike.widget.dialog.YkChooseImageDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.yk.billlist.R

import java.io.File

class BillCredentialsAdapter(context: Context, list: ArrayList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context = context
    /**
     * Shared with the caller, and the delete button removes entries from it directly.
     */
    var list = list
    private var listener: OnClickChoosePicListener? = null

    private var chooseImageDialog: YkChooseImageDialog? = null

    fun setOnClickChoosePicListener(listener: OnClickChoosePicListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType != 1) {
            LayoutInflater.from(context).inflate(R.layout.bill_item_credentials, parent, false).let {
                holder = CredentialsViewHolder(it)
            }
        } else {
            LayoutInflater.from(context).inflate(R.layout.bill_item_credentials_hint, parent, false).let {
                holder = ChoosePicViewHolder(it)
            }
        }
        return holder as RecyclerView.ViewHolder
    }


    override fun getItemCount(): Int {
        // A null or empty list still gives one item, the add cell. Three paths give four items:
        // positions 0 to 2 are images and position 3 is the add cell.
        return if (list != null && list!!.size > 0) {
            list!!.size + 1
        } else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position is type 1, so every image position is below the list size.
        return if (itemCount - 1 == position) {
            1
        } else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChoosePicViewHolder) {
            // Remaining slots are six minus the path count. Two paths show 4, and a null list
            // shows 6.
            val format = String.format(context.getString(R.string.bill_upload_documents_num_limit), (6 - (list?.size ?: 0)))
            holder.mTxtNum.text = format
            // The add cell is hidden when the list is null or already holds six paths.
            if (list != null && list!!.size < 6) {
                holder.item.visibility = View.VISIBLE
            } else {
                holder.item.visibility = View.GONE
            }
            holder.item.setOnClickListener {
                if (list != null && list!!.size < 6) {
                    listener?.choosePic()
                } else {
                    // The toast tells the user that at most six credential images can be uploaded.
                    Toast.makeText(context, "上传凭证最多6张", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (holder is CredentialsViewHolder) {
            if (list!!.size > 0) {
                val path = list!!.get(position)
                val uri = Uri.fromFile(File(path))
                holder.sdPic.setImageURI(uri)
                holder.mIvDelete.setOnClickListener {
                    // Removes the position captured at bind time. notifyDataSetChanged then
                    // rebinds every row, so each delete listener captures its current position
                    // again.
                    var cancel = list?.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * item is the whole add-cell view, used for both its visibility and its clicks.
     */
    class ChoosePicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item = itemView
        var mTxtNum = itemView.findViewById(R.id.tv_pic_num) as TextView
    }

    class CredentialsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sdPic = itemView.findViewById<SimpleDraweeView>(R.id.sd_view)
        var mIvDelete = itemView.findViewById<ImageView>(R.id.iv_delete)
    }

    interface OnClickChoosePicListener {
        fun choosePic()
    }
}
