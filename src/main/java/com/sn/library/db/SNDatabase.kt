/*
 * Gives lazy, process-wide access to one Room database file named sn.db through a double-checked
 * singleton, and exposes account data through its dao.
 */
package com.sn.library.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.account2.AccountService

/**
 *
 * Describe:产品数据库: 单例
 */
abstract class SNDatabase : RoomDatabase() {
    abstract val dao: AccountService

    companion object {
        @Volatile
        private var instance: SNDatabase? = null

        fun getDatabase(context: Context): SNDatabase? {
            if (instance == null) {
                synchronized(SNDatabase::class) {
                    // another thread may have built it while this one waited
                    if (instance == null) {
                        val builder = Room.databaseBuilder(
                            context.applicationContext,
                            SNDatabase::class.java,
                            "sn.db"
                        )
                        // When the schema version changes and no migration is given, Room drops
                        // and recreates the tables, so stored rows are lost.
                        builder.fallbackToDestructiveMigration()
                        instance = builder.build()
                    }
                }
            }
            return instance
        }
    }
}
