/*
 * Shared base type for adapters' item comparison callbacks.
 */
package com.jalroza.shopdoora.ui.base

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffUtil<T> : DiffUtil.ItemCallback<T>()
