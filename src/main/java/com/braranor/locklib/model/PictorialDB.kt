/*
 * Defines the Room database over the pictorial table and lazily builds one shared instance on the
 * application context.
 */
package com.braranor.locklib.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PictorialItem::class], version = 1, exportSchema = false)
abstract class PictorialDB : RoomDatabase() {
    abstract fun getPictorialDao(): PictorialDao

    companion object {
        @Volatile
        private var db: PictorialDB? = null

        /** One database per process; the receiver, the view and the provider query it on the main thread. */
        fun getDB(context: Context): PictorialDB = db ?: synchronized(this) {
            // The repeat check inside the lock stops two threads that both saw null from building
            // two databases; Volatile makes the stored instance visible to them.
            db ?: Room.databaseBuilder(context.applicationContext, PictorialDB::class.java, "pictorial.db")
                .allowMainThreadQueries()
                .build()
                .also { db = it }
        }
    }
}
