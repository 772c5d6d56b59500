package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.face.FaceItem;

/**
 * Room DAO of the local face table `face` (AppDatabase.faceDao(); implemented by FaceDao_Impl).
 */
@Dao
public interface FaceDao {
    /** Newest first: the face pickers take the first item as the face just added. */
    @Query("SELECT * FROM face ORDER BY time_add DESC")
    List<FaceItem> getAll();

    @Query("SELECT * FROM face WHERE img_sign = :sign LIMIT 1")
    FaceItem findBySign(String sign);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FaceItem face);

    @Update
    void update(FaceItem face);

    @Delete
    void delete(FaceItem face);
}
