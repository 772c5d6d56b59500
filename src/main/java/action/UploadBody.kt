package action

import java.io.File

/**
 * Request parameters of Image.add for a local image file: the file goes out as the multipart part
 * "image" (BridgeInterceptor sends File values as file parts); the answer is Data<UploadImage>.
 */
class UploadBody(private val file: File) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(params: MutableMap<String, Any>) {
        params["cmd"] = "Image.add"
        params["image"] = file
    }
}
