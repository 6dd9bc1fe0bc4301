/*
 * Implements AccountService over a Room database table named account, returning RxJava Completable
 * and Maybe values that do no database work until subscribed. Each method wraps a Callable that
 * reaches the database, the insertion adapter or the delete statement through the static getters.
 * The constructor builds the adapter and the delete statement once, so every call on this object
 * shares them.
 */
package app.account2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sn.library.account.AccountData;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class AccountDaoImpl implements AccountService {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AccountData> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public AccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AccountInsertionAdapter(this, database);
        this.deleteAdapter = new AccountDeleteQuery(this, database);
    }

    @Override
    public Completable clear() {
        return Completable.fromCallable(new ClearAccountsCallable(this));
    }

    @Override
    public Completable saveAccount(AccountData accountData) {
        return Completable.fromCallable(new InsertAccountCallable(this, accountData));
    }

    @Override
    public Maybe<AccountData> loadAccount(long user_id) {
        final String _sql = "SELECT * FROM account WHERE id= ?";
        // The pooled query has one argument slot. The id is bound here, when loadAccount is called
        // rather than when the Maybe is subscribed, and FindAccountCallable holds the query from
        // then on.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, user_id);
        return Maybe.fromCallable(new FindAccountCallable(this, statement));
    }

    public static RoomDatabase getDatabase(AccountDaoImpl dao) {
        return dao.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(AccountDaoImpl dao) {
        return dao.insertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteAdapter(AccountDaoImpl dao) {
        return dao.deleteAdapter;
    }
}
