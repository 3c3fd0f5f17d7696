/*
 * An AndroidViewModel scoped to the application, with no members of its own.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class SubCategoriesViewModel(application: Application) : AndroidViewModel(application) {
}
