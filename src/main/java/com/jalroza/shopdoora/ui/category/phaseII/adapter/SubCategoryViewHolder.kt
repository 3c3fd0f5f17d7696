/*
 * Sealed base for RecyclerView holders whose item view is a view binding's root.
 */
package com.jalroza.shopdoora.ui.category.phaseII.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class SubCategoryViewHolder(binding: ViewBinding, listener: SubCategoryInterface?) :
    RecyclerView.ViewHolder(binding.root)
