/*
 * Feeds a RecyclerView one plain ImageView per wallpaper in list, and reports taps and long
 * presses with that wallpaper and its current position. The list is used as passed in, so whoever
 * changes it must notify the adapter.
 */
package com.melretix.wallpaper.app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melretix.wallpaper.app.data.Wallpaper

class WallpaperAdapter(
    val list: ArrayList<Wallpaper>,
    val onClick: (Wallpaper, Int) -> Unit,
    val onLongClick: (Wallpaper, Int) -> Unit
) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        /**
         * adjustViewBounds keeps each image's aspect ratio as its height follows the cell width.
         */
        image.adjustViewBounds = true
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wall = list[position]
        holder.image.setImageURI(wall.image)
        // The position is read when the click happens, so it stays correct after earlier rows are
        // removed.
        holder.image.setOnClickListener { onClick(wall, holder.adapterPosition) }
        holder.image.setOnLongClickListener {
            onLongClick(wall, holder.adapterPosition)
            true
        }
    }

    override fun getItemCount() = list.size
}
