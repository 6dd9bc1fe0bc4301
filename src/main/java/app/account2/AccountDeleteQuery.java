/*
 * Supplies SQL that deletes every account row; the SharedSQLiteStatement base compiles it and
 * lends it out through acquire and release.
 */
package app.account2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class AccountDeleteQuery extends SharedSQLiteStatement {
    public final AccountDaoImpl dao;

    public AccountDeleteQuery(AccountDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM account";
    }
}
