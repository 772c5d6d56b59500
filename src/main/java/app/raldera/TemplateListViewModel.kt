/*
 * Loads pages of templates from the network by topic or by category, with offset marking where the
 * page starts. requestTemplate runs its call on an IO coroutine and posts a TemplateListState to
 * liveData itself. The other two methods only start the call and pass the view model and offset to
 * their success and failure handler objects.
 */
package app.raldera

import android.fast.http.api.Data
import android.fast.http.api.DataList
import android.fast.http.api.Resp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.Template
import app.model.UserData
import app.net.ApiFactory
import app.network.TypeToken
import network.api
import network.await
import network.requestApi

class TemplateListViewModel : ViewModel() {
    /**
     * Created on first access. Updates below use postValue because they come from a background
     * thread.
     */
    val liveData by lazy { MutableLiveData<TemplateResult>() }

    fun loadTemplatePage(
        topicId: String,
        offset: Int
    ) {
        val type = object : TypeToken<Resp<DataList<Template>, UserData>>() {}.type
            ?: throw IllegalArgumentException("Can't get return type of ${Resp::class.java}")
        ApiFactory.INSTANCE
            .api(type) {
                params(UserTemplateParams(topicId, offset))
                success(TemplateListHandler(this@TemplateListViewModel, offset))
                fail(ErrorCallback(this@TemplateListViewModel, offset))
            }
    }

    fun requestTemplate(
        categoryId: String,
        offset: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = try {
                val call = ApiFactory.INSTANCE
                    .requestApi {
                        params(CategoryTemplateListParams(categoryId, offset))
                    }
                val type = object : TypeToken<Resp<DataList<Template>, UserData>>() {}.type
                    ?: throw IllegalArgumentException("Can't get return type of ${Resp::class.java}")
                await(call, type) as Resp<DataList<Template>, UserData>
            } catch (e: Throwable) {
                null
            }

            // When there was no response at all, errMsg falls back to an empty string. isRefresh
            // is true only for the first page, at offset 0.
            if (resp == null || resp.isSuccessful.not()) {
                val message = resp?.errUserMsg
                liveData.postValue(
                    TemplateListState(
                        isRefresh = offset == 0,
                        errMsg = resp?.errUserMsg ?: ""
                    )
                )
                return@launch
            }
            // 填入作者信息
            resp.res?.datas?.forEach {
                // Each template's author is looked up in the users map in ext by its ownerUserId.
                // A template with no matching entry gets null.
                it.author = resp.ext?.users?.get(it.ownerUserId)
            }
            // A page with fewer than 20 templates ends paging, so 12 items at offset 40 give
            // noMoreData true. A missing list counts as 0 items.
            liveData.postValue(
                TemplateListState(
                    isRefresh = offset == 0,
                    noMoreData = (resp.res?.datas?.size ?: 0) < 20,
                    totalCount = resp.res?.count ?: 0,
                    data = resp.res?.datas
                )
            )
        }
    }

    fun loadTemplateDataList(
        topicId: String,
        offset: Int
    ) {
        val type = object : TypeToken<Data<DataList<Template>>>() {}.type
            ?: throw IllegalArgumentException("Can't get return type of ${Data::class.java}")
        ApiFactory.INSTANCE
            .api(type) {
                params(TopicTemplateListParams(topicId, offset))
                success(TemplateResponseHandler(this@TemplateListViewModel, offset, 1))
                fail(ErrorStateHandler(this@TemplateListViewModel, offset, 1))
            }
    }
}
