// Stand-in for the SQL support library's framework database (FrameworkSQLiteDatabase, shrunk to
// d.v.a.f.a): wraps an android.database.sqlite database.
package d.v.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a implements d.v.a.b_2 {
    public final SQLiteDatabase c;

    public a(SQLiteDatabase database) {
        this.c = database;
    }
}
