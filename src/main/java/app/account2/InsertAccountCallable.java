/*
 * Inserts or replaces one account row inside a transaction when the Completable from saveAccount
 * is subscribed.
 */
package app.account2;

import com.sn.library.account.AccountData;

import java.util.concurrent.Callable;

public class InsertAccountCallable implements Callable<Void> {
    public final AccountDaoImpl dao;
    public final AccountData account;

    public InsertAccountCallable(AccountDaoImpl dao, AccountData account) {
        this.dao = dao;
        this.account = account;
    }

    @Override
    public Void call() throws Exception {
        AccountDaoImpl.getDatabase(dao).beginTransaction();
        try {
            AccountDaoImpl.getInsertionAdapter(dao).insert(account);
            AccountDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return null;
        } finally {
            // If insert throws, setTransactionSuccessful is skipped, and ending the transaction
            // rolls the write back.
            AccountDaoImpl.getDatabase(dao).endTransaction();
        }
    }
}
