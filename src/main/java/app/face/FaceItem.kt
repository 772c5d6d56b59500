package app.face

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * One saved face: a row of the Room table `face` (see AppDatabase_Impl) and the face carried by
 * FaceResult / MediaResult. The same class is imported as face.FaceItem, app.model.FaceItem and
 * n4.FaceItem in places.
 *
 * id is null until the row is stored; the placeholder "+" cell of the faces grid is the item
 * built with all defaults (no id).
 */
@Parcelize
@Entity(
    tableName = "face",
    indices = [Index(value = ["face_path"], unique = true), Index(value = ["img_sign"], unique = true)]
)
data class FaceItem(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long? = null,
    /** Time the face was added, in ms. */
    @ColumnInfo(name = "time_add") var live: Long = 0,
    /** Path of the cropped face image. */
    @ColumnInfo(name = "face_path") val faceImg: String = "",
    /** Path of the local copy of the source photo. */
    @ColumnInfo(name = "src_face_path") val originalImg: String = "",
    /** Sign of the uploaded face image on the server. */
    @ColumnInfo(name = "img_sign") val faceSign: String = ""
) : Parcelable {

    /** Cached File of faceImg for the faces grid. */
    @IgnoredOnParcel
    @Ignore
    @Transient
    @JvmField
    var file: File? = null

    /** True for the placeholder "+" cell, which is never stored. */
    val isAddButton: Boolean
        get() = id == null

    fun imagePath(): String = faceImg
}
