/*
 * Writes one AccountData as a row of the account table by filling the fifteen placeholders of an
 * insert statement from the object's getters; Room's EntityInsertionAdapter compiles the statement
 * and calls bind for each entity inserted.
 */
package app.account2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sn.library.account.AccountData;

public class AccountInsertionAdapter extends EntityInsertionAdapter<AccountData> {
    public final AccountDaoImpl dao;

    public AccountInsertionAdapter(AccountDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE means a row that breaks a key or unique constraint of an existing row
        // replaces that row instead of failing, so saving the same account twice overwrites it.
        // The column order here fixes the index each value is bound to in bind.
        return "INSERT OR REPLACE INTO `account` (`id`,`access_token`,`avatar_url`,`category`,`expires_in`,`full_name`,`jti`,`phone_number`,`platform`,`refresh_token`,`scope`,`token_type`,`user_id`,`username`,`openId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AccountData value) {
        // Indices are 1-based and follow the column list, so id is 1 and openId is 15. Each string
        // getter that returns null is bound as SQL NULL, and numeric getters are bound directly
        // with bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getAccess_token() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAccess_token());
        }
        if (value.getAvatar_url() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAvatar_url());
        }
        stmt.bindLong(4, value.getCategory());
        stmt.bindLong(5, value.getExpires_in());
        if (value.getFull_name() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getFull_name());
        }
        if (value.getJti() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getJti());
        }
        if (value.getPhone_number() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getPhone_number());
        }
        if (value.getPlatform() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getPlatform());
        }
        if (value.getRefresh_token() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getRefresh_token());
        }
        if (value.getScope() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getScope());
        }
        if (value.getToken_type() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getToken_type());
        }
        stmt.bindLong(13, value.getUser_id());
        if (value.getUsername() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getUsername());
        }
        if (value.getOpenId() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getOpenId());
        }
    }
}
