/*
 * Room database declaration whose only data access goes through the FaceDao returned by faceDao().
 */
package com.lorlabex.yingpai.db;

import dao.FaceDao;

import androidx.room.RoomDatabase;

/**
 * 数据库
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract FaceDao faceDao();
}
