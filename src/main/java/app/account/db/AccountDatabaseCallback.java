package app.account.db;

import androidx.room.RoomDatabase;

import b.v.b.c_2;
import b.v.b.e_2;
import b.v.x;
import b.x.a.b_2;

import com.sn.library.db.SNDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 账户表的建表、打开与结构校验回调
 */
public class AccountDatabaseCallback extends x.a_2 {

    /**
     * Owner whose callback lists and opened-database slot are read and written by the methods
     * below.
     */
    public final SNDatabase_Impl database;

    public AccountDatabaseCallback(final SNDatabase_Impl database, final int version) {
        super(version);

        this.database = database;
    }

    @Override
    public void a(final b_2 db) {
        // Column names, types and NOT NULL flags here must match the expected table built in g, or
        // g reports a mismatch.
        db.b("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, " +
                "`access_token` TEXT, " +
                "`avatar_url` TEXT, " +
                "`category` INTEGER NOT NULL, " +
                "`expires_in` INTEGER NOT NULL, " +
                "`full_name` TEXT, " +
                "`jti` TEXT, " +
                "`phone_number` TEXT, " +
                "`platform` TEXT, " +
                "`refresh_token` TEXT, " +
                "`scope` TEXT, " +
                "`token_type` TEXT, " +
                "`user_id` INTEGER NOT NULL, " +
                "`username` TEXT, " +
                "`openId` TEXT, " +
                "PRIMARY KEY(`id`))");

        // IF NOT EXISTS and INSERT OR REPLACE let this run again without failing while keeping a
        // single row with id 42.
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'e8949258e802df92c816221f7875db0d')");
    }

    @Override
    public void b(final b_2 db) {
        // The table is dropped before the drop callbacks run, so they see the database without it.
        db.b("DROP TABLE IF EXISTS `account`");
        // A null callback list means none are registered; the count is taken once, before the
        // loop.
        if (SNDatabase_Impl.getDropCallbacksToCheck(this.database) != null) {
            final int _size = SNDatabase_Impl.getDropCallbacksToCount(this.database).size();

            for (int i = 0; i < _size; i++) {
                ((RoomDatabase.b_2) SNDatabase_Impl.getDropCallbacksToRead(this.database).get(i)).b(db);
            }
        }
    }

    @Override
    public void c(final b_2 db) {
        if (SNDatabase_Impl.getCreateCallbacksToCheck(this.database) != null) {
            final int _size = SNDatabase_Impl.getCreateCallbacksToCount(this.database).size();

            for (int i = 0; i < _size; i++) {
                ((RoomDatabase.b_2) SNDatabase_Impl.getCreateCallbacksToRead(this.database).get(i)).a(db);
            }
        }
    }

    @Override
    public void d(final b_2 db) {
        // Stored first, so the invalidation tracker and the open callbacks run against the
        // recorded database.
        SNDatabase_Impl.setOpenedDatabase(this.database, db);
        SNDatabase_Impl.initInvalidationTracker(this.database, db);
        if (SNDatabase_Impl.getOpenCallbacksToCheck(this.database) != null) {
            final int _size = SNDatabase_Impl.getOpenCallbacksToCount(this.database).size();

            for (int i = 0; i < _size; i++) {
                ((RoomDatabase.b_2) SNDatabase_Impl.getOpenCallbacksToRead(this.database).get(i)).c(db);
            }
        }
    }

    @Override
    public void e(final b_2 db) {
    }

    @Override
    public void f(final b_2 db) {
        c_2.a(db);
    }

    @Override
    public x.b_2 g(final b_2 db) {
        // Capacity 15 matches the fifteen columns of the CREATE statement.
        final HashMap<String, e_2.a_2> _columns = new HashMap<>(15);
        // The boolean is true exactly for the NOT NULL columns (id, category, expires_in,
        // user_id), and the 1 after it marks id as the only primary key column.
        _columns.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columns.put("access_token", new e_2.a_2("access_token", "TEXT", false, 0, null, 1));
        _columns.put("avatar_url", new e_2.a_2("avatar_url", "TEXT", false, 0, null, 1));
        _columns.put("category", new e_2.a_2("category", "INTEGER", true, 0, null, 1));
        _columns.put("expires_in", new e_2.a_2("expires_in", "INTEGER", true, 0, null, 1));
        _columns.put("full_name", new e_2.a_2("full_name", "TEXT", false, 0, null, 1));
        _columns.put("jti", new e_2.a_2("jti", "TEXT", false, 0, null, 1));
        _columns.put("phone_number", new e_2.a_2("phone_number", "TEXT", false, 0, null, 1));
        _columns.put("platform", new e_2.a_2("platform", "TEXT", false, 0, null, 1));
        _columns.put("refresh_token", new e_2.a_2("refresh_token", "TEXT", false, 0, null, 1));
        _columns.put("scope", new e_2.a_2("scope", "TEXT", false, 0, null, 1));
        _columns.put("token_type", new e_2.a_2("token_type", "TEXT", false, 0, null, 1));
        _columns.put("user_id", new e_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columns.put("username", new e_2.a_2("username", "TEXT", false, 0, null, 1));
        _columns.put("openId", new e_2.a_2("openId", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeys = new HashSet<>(0);
        final HashSet<e_2.d_2> _indices = new HashSet<>(0);
        final e_2 _infoAccount = new e_2("account", _columns, _foreignKeys, _indices);
        final e_2 _existingAccount = e_2.a(db, "account");
        // An unequal description fails validation, and the message carries both the expected and
        // the found descriptions.
        if (!_infoAccount.equals(_existingAccount)) {
            return new x.b_2(false, "account(com.sn.library.account.AccountData).\n Expected:\n" + _infoAccount + "\n" + " Found:\n" + _existingAccount);
        }
        return new x.b_2(true, null);
    }

}
