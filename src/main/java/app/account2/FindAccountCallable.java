/*
 * Runs the bound account-by-id query each time the Maybe from loadAccount is subscribed and maps
 * the first result row into an AccountData. Column positions are looked up by name on the cursor.
 * Each value is read with the getter that matches its field, and the fifteen values are passed to
 * the AccountData constructor in table order. The cursor is opened and closed within each call,
 * while the query object lives as long as this callable.
 */
package app.account2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sn.library.account.AccountData;

import java.util.concurrent.Callable;

public class FindAccountCallable implements Callable<AccountData> {
    public final AccountDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FindAccountCallable(AccountDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The query is released only on finalization, not after call. The same bound statement
     * therefore serves every run of the Maybe.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public AccountData call() throws Exception {
        // The false argument means the cursor is not copied into memory first, and null means no
        // cancellation signal is used.
        Cursor _cursor = DBUtil.query(AccountDaoImpl.getDatabase(dao), statement, false, null);
        try {
            // Indices are resolved by column name, so the physical column order of the table does
            // not matter here. A missing column makes getColumnIndexOrThrow throw before any row
            // is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
            int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
            int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
            int _cursorIndexOfJti = CursorUtil.getColumnIndexOrThrow(_cursor, "jti");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
            int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            AccountData _result;
            // Only the first row is read, and any further rows the query returns are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpAccess_token;
                // A column stored as SQL NULL comes back as null from getString, so a null written
                // by the insertion adapter reads back as null.
                _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
                final String _tmpAvatar_url;
                _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                final int _tmpExpires_in;
                _tmpExpires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
                final String _tmpFull_name;
                _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
                final String _tmpJti;
                _tmpJti = _cursor.getString(_cursorIndexOfJti);
                final String _tmpPhone_number;
                _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpPlatform;
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                final String _tmpRefresh_token;
                _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
                final String _tmpScope;
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
                final String _tmpToken_type;
                _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
                final long _tmpUser_id;
                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                final String _tmpOpenId;
                _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                // The argument order must match the AccountData constructor's parameter order;
                // swapping two String values here would still compile but would silently mix up
                // fields.
                _result = new AccountData(_tmpId,_tmpAccess_token,_tmpAvatar_url,_tmpCategory,_tmpExpires_in,_tmpFull_name,_tmpJti,_tmpPhone_number,_tmpPlatform,_tmpRefresh_token,_tmpScope,_tmpToken_type,_tmpUser_id,_tmpUsername,_tmpOpenId);
            } else {
                // No matching row gives null, which Maybe.fromCallable turns into an empty completion.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if reading a column or building the object
            // throws; the query itself is not released here.
            _cursor.close();
        }
    }
}
