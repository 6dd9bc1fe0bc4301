/*
 * Supplies SNDatabase's concrete Room database. The open helper runs AccountDatabaseCallback
 * through RoomOpenHelper, the invalidation tracker watches only the account table, and getDao
 * hands out a single AccountDaoImpl. The static helpers expose protected RoomDatabase state to
 * other code.
 */
package com.sn.library.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.account.db.AccountDatabaseCallback;
import app.account2.AccountDaoImpl;
import app.account2.AccountService;

import java.util.HashMap;
import java.util.List;

/**
 * Room 按 "SNDatabase_Impl" 查找的实现：账户表的打开助手、失效跟踪与 dao
 */
public final class SNDatabase_Impl extends SNDatabase {
    private volatile AccountService _accountService;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash is the one AccountDatabaseCallback writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new AccountDatabaseCallback(this, 1), "e8949258e802df92c816221f7875db0d",
                "e8949258e802df92c816221f7875db0d");
        // The configured factory builds the helper under the configured database name with
        // openCallback attached, so every open of the file goes through RoomOpenHelper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty and only "account" is named, so observers are told about changes to
        // that table alone.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "account");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The transaction runs through the RoomDatabase rather than db. endTransaction sits in
            // finally, so the DELETE is rolled back if setTransactionSuccessful is not reached.
            beginTransaction();
            db.execSQL("DELETE FROM `account`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AccountService getDao() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // dao, and the recheck inside synchronized keeps two threads from creating two.
        if (_accountService == null) {
            synchronized (this) {
                if (_accountService == null) {
                    _accountService = new AccountDaoImpl(this);
                }
            }
        }
        return _accountService;
    }

    /**
     * These static helpers reach protected RoomDatabase members on behalf of callers outside its
     * subclasses.
     */
    public static List<? extends RoomDatabase.Callback> getCallbacks(SNDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static void setOpenedDatabase(SNDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
    }

    public static void initInvalidationTracker(SNDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }
}
