/*
 * Deletes every account row inside a transaction when the Completable from clear is subscribed.
 */
package app.account2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class ClearAccountsCallable implements Callable<Void> {
    public final AccountDaoImpl dao;

    public ClearAccountsCallable(AccountDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        // The shared statement is released in finally, so it returns to the pool even when the
        // delete throws.
        SupportSQLiteStatement deleteStatement = AccountDaoImpl.getDeleteAdapter(dao).acquire();
        AccountDaoImpl.getDatabase(dao).beginTransaction();
        try {
            deleteStatement.executeUpdateDelete();
            AccountDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return null;
        } finally {
            // If setTransactionSuccessful has not run, ending the transaction rolls the delete
            // back.
            AccountDaoImpl.getDatabase(dao).endTransaction();
            AccountDaoImpl.getDeleteAdapter(dao).release(deleteStatement);
        }
    }
}
