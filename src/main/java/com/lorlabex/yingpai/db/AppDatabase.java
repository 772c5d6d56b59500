package com.lorlabex.yingpai.db;

import dao.FaceDao;

import routing.KeyframeParser;

/**
 * 数据库
 */
public abstract class AppDatabase extends KeyframeParser {
    /**
     * AppDatabase_Impl keeps a single FaceDao per database instance.
     */
    public abstract FaceDao faceDao();
}
