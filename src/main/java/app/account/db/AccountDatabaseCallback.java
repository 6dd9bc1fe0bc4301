/*
 * Supplies Room's open helper with the schema of one `account` table and Room's master row holding
 * the identity hash. createAllTables and onValidateSchema describe the same fifteen columns and
 * must change together. dropAllTables, onCreate and onOpen each forward to the callbacks list that
 * the shared database object exposes, and onOpen also hands that object the opened connection.
 */
package app.account.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sn.library.db.SNDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 账户表的建表、打开与结构校验回调
 */
public class AccountDatabaseCallback extends RoomOpenHelper.Delegate {

    /**
     * Shared database object; its callbacks list is notified by the lifecycle hooks, and onOpen
     * binds the connection to it.
     */
    public final SNDatabase_Impl database;

    public AccountDatabaseCallback(final SNDatabase_Impl database, final int version) {
        super(version);

        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the expected table built in onValidateSchema, or
        // it reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, " +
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

        // RoomOpenHelper reads the identity hash stored here on open and fails if it differs from
        // the hash it expects. INSERT OR REPLACE keeps a single row under the fixed id, so running
        // creation again overwrites that row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'e8949258e802df92c816221f7875db0d')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // On a destructive migration the table is dropped and each callback in the list is told,
        // before RoomOpenHelper recreates the tables. A null list skips notification, and the
        // list's size is read once, before the loop.
        db.execSQL("DROP TABLE IF EXISTS `account`");
        if (SNDatabase_Impl.getCallbacks(this.database) != null) {
            final int _size = SNDatabase_Impl.getCallbacks(this.database).size();

            for (int i = 0; i < _size; i++) {
                SNDatabase_Impl.getCallbacks(this.database).get(i).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
        if (SNDatabase_Impl.getCallbacks(this.database) != null) {
            final int _size = SNDatabase_Impl.getCallbacks(this.database).size();

            for (int i = 0; i < _size; i++) {
                SNDatabase_Impl.getCallbacks(this.database).get(i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        // These two calls run before any callback's onOpen, so whatever they set on the database
        // is in place when a callback runs.
        SNDatabase_Impl.setOpenedDatabase(this.database, db);
        SNDatabase_Impl.initInvalidationTracker(this.database, db);
        if (SNDatabase_Impl.getCallbacks(this.database) != null) {
            final int _size = SNDatabase_Impl.getCallbacks(this.database).size();

            for (int i = 0; i < _size; i++) {
                SNDatabase_Impl.getCallbacks(this.database).get(i).onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before migrations run, so migration statements
        // don't fire them.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape of the table. The third argument is the NOT NULL flag and the fourth the
        // primary-key position, which is 1 for id and 0 elsewhere. For example, category is
        // INTEGER NOT NULL in the SQL, so it is true here, while avatar_url is nullable TEXT, so
        // false.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(15);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, 1));
        _columns.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        _columns.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        _columns.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, 1));
        _columns.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        _columns.put("jti", new TableInfo.Column("jti", "TEXT", false, 0, null, 1));
        _columns.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columns.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columns.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, 1));
        _columns.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
        _columns.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0, null, 1));
        _columns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columns.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        // The empty sets mean that a table on disk carrying any foreign key or index no longer
        // matches.
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columns, _foreignKeys, _indices);
        // Reads the table as it exists in the file. A missing table gives an empty column set and
        // so fails the comparison.
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
            // The message puts the expected and found descriptions side by side; RoomOpenHelper
            // throws with it and the open is aborted.
            return new RoomOpenHelper.ValidationResult(false, "account(com.sn.library.account.AccountData).\n Expected:\n" + _infoAccount + "\n" + " Found:\n" + _existingAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

}
