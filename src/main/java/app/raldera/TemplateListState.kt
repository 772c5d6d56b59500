package app.raldera

import app.model.Template
import app.model.UserData

/**
 * The list state the producers post (TemplateListViewModel, search, topic and user pages) as a
 * TemplateResult, which the list screens read: Kotlin callers name what they set, Java callers
 * pass all six values and a mask of the ones left at their defaults (bit 0 isRefresh ... bit 5 ext).
 */
class TemplateListState(
    isRefresh: Boolean = false,
    noMoreData: Boolean = false,
    totalCount: Int = 0,
    data: List<Template>? = null,
    errMsg: String? = null,
    ext: UserData? = null,
) : TemplateResult(isRefresh, noMoreData, totalCount, data, errMsg, ext, 0) {
    constructor(
        isRefresh: Boolean, noMoreData: Boolean, totalCount: Int, data: List<Template>?, errMsg: String?,
        ext: UserData?, mask: Int,
    ) : this(
        isRefresh && mask and 1 == 0, noMoreData && mask and 2 == 0, if (mask and 4 != 0) 0 else totalCount,
        if (mask and 8 != 0) null else data, if (mask and 16 != 0) null else errMsg, if (mask and 32 != 0) null else ext,
    )
}
