/*
 * Stores FaceItem records in a Room database and publishes them through the faces LiveData. Every
 * database call runs on the IO dispatcher in viewModelScope. addFace and loadFaces post the full
 * list again, while deleteFace leaves faces unchanged and only calls its callback on the main
 * thread.
 */
package app.raldera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.selvadex.DeviceInfo
import app.face.FaceItem
import com.lorlabex.yingpai.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FacesViewModel : PhotoViewModel() {
    /**
     * Built on first use. fallbackToDestructiveMigration makes Room drop and recreate the tables
     * when the schema version changes and no migration is given.
     */
    private val database by lazy {
        Room.databaseBuilder(
            DeviceInfo.getApplication().applicationContext,
            AppDatabase::class.java,
            "face_db"
        ).fallbackToDestructiveMigration().build()
    }

    val faces by lazy {
        MutableLiveData<List<FaceItem>>()
    }

    fun addFace(face: FaceItem){
        viewModelScope.launch(Dispatchers.IO){
            // A null or non-positive id such as 0 inserts a new row, while an id of 5 updates the
            // existing one.
            if ((face.id ?: 0) > 0){
                database.faceDao().update(face)
            }else {
                database.faceDao().insert(face)
            }
            delay(300)
            faces.postValue(database.faceDao().getAll())
        }
    }

    fun loadFaces() {
        viewModelScope.launch(Dispatchers.IO){
            faces.postValue(database.faceDao().getAll())
        }
    }

    fun deleteFace(face: FaceItem, onComplete: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            database.faceDao().delete(face)
            withContext(Dispatchers.Main) {
                onComplete.invoke()
            }
        }
    }
}
