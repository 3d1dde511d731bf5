package com.braranor.locklib.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * In getData and getCacheData, downloaded arrives as text such as "1"; the column's integer
 * affinity converts it, so it matches the stored 1.
 */
@Dao
interface PictorialDao {
    /** Rows of one language, fetch kind (story_id) and download state. */
    @Query("SELECT * FROM pictorial WHERE language = :language AND story_id = :storyId AND downloaded = :downloaded ORDER BY `key`")
    fun getData(language: String, storyId: String, downloaded: String): List<PictorialItem>

    /** Rows of one language and download state that are not of the given fetch kind. */
    @Query("SELECT * FROM pictorial WHERE language = :language AND story_id != :storyId AND downloaded = :downloaded ORDER BY `key`")
    fun getCacheData(language: String, storyId: String, downloaded: String): List<PictorialItem>

    @Query("SELECT COUNT(*) FROM pictorial WHERE language = :language AND downloaded = 1")
    fun getDownLoadNumber(language: String): Int

    /** Downloaded rows of one live fetch. */
    @Query("SELECT * FROM pictorial WHERE language = :language AND story_id = :storyId AND downloaded = 1 ORDER BY `key`")
    fun getNowDownload(language: String, storyId: String): List<PictorialItem>

    /**
     * Takes rows of every language, unlike the other reads.
     */
    @Query("SELECT * FROM pictorial WHERE downloaded = 0 ORDER BY `key`")
    fun getUnDownload(): List<PictorialItem>

    /**
     * Any count above zero means that raw_id is already stored.
     */
    @Query("SELECT COUNT(*) FROM pictorial WHERE raw_id = :rawId")
    fun countRawId(rawId: String?): Int

    /**
     * Returns null when no row has this id; with duplicate ids, LIMIT 1 picks one with no order
     * set.
     */
    @Query("SELECT * FROM pictorial WHERE id = :id LIMIT 1")
    fun queryCacheData(id: String): PictorialItem?

    @Insert
    fun insert(item: PictorialItem)

    @Update
    fun update(item: PictorialItem)

    @Delete
    fun delete(item: PictorialItem)
}
