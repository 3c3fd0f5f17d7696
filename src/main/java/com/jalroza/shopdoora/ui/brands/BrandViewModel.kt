/*
 * Holds the form state for viewing, creating and editing a brand, and turns it into repository
 * calls. The list and delete requests go straight to BrandRepository and return its LiveData.
 * upsertBrand builds a CreateBrand from the fields and sends it as a create or an update. Callers
 * set the image, text and isEdit fields first, because upsertBrand reads them only once its
 * LiveData is observed.
 */
package com.jalroza.shopdoora.ui.brands

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.CreateBrand
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class BrandViewModel (application: Application) : AndroidViewModel(application) {
  private val repository = BrandRepository(application)

  var coverImgId = 0
  var imgId = 0
  var id = 0
  var isEdit = false
  var brandList = ArrayList<Brand>()
  var isDetail = true
  var coverPhoto = ""
  var imgPhoto = ""
  var brandName = ""
  var brandDes = ""
  var facebookLink = ""
  var messengerLink = ""
  var brand = Brand()
  var base64 = ""

  fun getBrandList(): MutableLiveData<Resource<ArrayList<Brand>>> {
    return repository.getBrandList()
  }

  fun deleteBrand(id: Int): MutableLiveData<Resource<MessageResponse>> {
    return repository.deleteBrand(id)
  }

  fun upsertBrand(): LiveData<Resource<InfoResponse>> {
    // The block runs on the IO dispatcher once the returned LiveData has an active observer,
    // emitting loading first and then exactly one success or error.
    return liveData(Dispatchers.IO) {
      emit(Resource.loading(null))
      try {
        // Both image payloads pair the stored image id with its photo content, and both always
        // declare a jpg extension.
        var coverImage = CreateBrand.CoverImage(
          imageId = coverImgId,
          imageContent = coverPhoto,
          extension = "jpg"
        )

        var logoImage = CreateBrand.LogoImage(
          imageId = imgId,
          imageContent = imgPhoto,
          extension = "jpg"
        )


        // Fall back to the existing brand's name when none was entered
        if(brandName.isEmpty())
          brandName = brand.name

        val body = CreateBrand(
          id = brand.id,
          brandName,
          brandDes,
          coverImage = coverImage,
          logoImage = logoImage,
          facebookLink,
          messengerLink
        )

        Log.i("TAGAGAGAAGAGAGA", "upsertBrand: "+facebookLink+" "+ messengerLink)

        // isEdit picks updateBrand over createBrand, and either way the body carries brand.id.
        val data =
          if (isEdit)
            repository.ecommerceAuth.updateBrand(body)
          else
            repository.ecommerceAuth.createBrand(body)

        emit(Resource.success(data))
      } catch (exception: HttpException) {

        // HTTP failures take their message from ErrorHandler reading the error body, while any
        // other exception reports its localized message.
        emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), data = null))
      }catch (e: Exception){
        emit(Resource.error(e.localizedMessage, data = null))
      }
    }
  }

}
