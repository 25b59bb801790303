// Stand-in for the SQL support library's framework statement (FrameworkSQLiteStatement, shrunk to
// d.v.a.f.e): wraps a compiled android.database.sqlite statement.
package d.v.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class e_2 {
    /** The statement, for binding. */
    public final SQLiteProgram c;
    /** The statement, for running. */
    public final SQLiteStatement d;

    public e_2(SQLiteStatement statement) {
        this.c = statement;
        this.d = statement;
    }

    /** Runs an UPDATE or DELETE; returns the number of rows changed. */
    public int a() {
        return d.executeUpdateDelete();
    }
}
