/*
 * Holds article list state and passes page and search requests to ArticleRepository. Paged lists
 * are fetched by explicit page number, while search is driven by writing text into query, which
 * feeds the searchArticlesList pipeline.
 */
package com.jalroza.shopdoora.ui.main.nhl

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.jalroza.shopdoora.model.Article
import com.jalroza.shopdoora.model.PopularArticle
import com.jalroza.shopdoora.model.SearchArticle
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.nhl.data.ArticleRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class ArticleEntryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ArticleRepository(application)

    var pageSize = 10
    var articleList: ArrayList<Article> = arrayListOf()

    /**
     * Uses the shared pageSize field, so changing pageSize affects every later call.
     */
    fun getArticlesList(pageNumber: Int) = repository.getArticleList(pageNumber, pageSize)
    fun getPopularArticlesList(pageNumber: Int, pageSize: Int) = repository.getPopularArticleList(
        pageNumber,
        pageSize
    )

    val query = MutableLiveData<String>()

    /**
     * Waits 500 ms after the last query change and drops repeated queries. When a new query
     * arrives, it cancels the running repository search. The flow is collected only while the
     * LiveData is observed.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    val searchArticlesList = query
        .asFlow()
        .debounce(500)
        .distinctUntilChanged()
        .transformLatest { searchQuery ->
            emitAll(repository.getSearchList(searchQuery)
                .asFlow())
        }.asLiveData()
}
