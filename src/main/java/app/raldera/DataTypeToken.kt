package app.raldera

import android.fast.http.api.Data
import app.model.VideoTask
import app.network.TypeToken

/** 请求结果数据类型：Data<VideoTask> */
class ResultDataTypeToken : TypeToken<Data<VideoTask>>()
