package action

import android.content.Context
import androidx.room.Room
import app.face.FaceItem
import com.lorlabex.yingpai.db.AppDatabase

/**
 * Looks the uploaded face sign up among the stored faces (table `face`, sign column unique).
 * Returns the stored face when this sign is already saved, so the caller refreshes that row instead
 * of adding a second one; null when the sign is new. Blocking: call it off the main thread.
 */
fun registerFace(ctx: Context, faceCode: String): FaceItem? {
    val database = Room.databaseBuilder(ctx.applicationContext, AppDatabase::class.java, "face_db")
        .fallbackToDestructiveMigration()
        .build()
    return try {
        database.faceDao().findBySign(faceCode)
    } finally {
        database.close()
    }
}
