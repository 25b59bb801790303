// Stand-in for the SQL persistence library's query (Room's RoomSQLiteQuery, shrunk to d.t.g): SQL
// text with its `?` arguments.
package d.t;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class g_2 {
    final String sql;
    private final Object[] args;

    private g_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** A query with argCount `?` arguments, all NULL until bound. */
    public static g_2 a(String sql, int argCount) {
        return new g_2(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Releases the query: its arguments are cleared. */
    public void h() {
        Arrays.fill(args, null);
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else {
                program.bindString(i + 1, (String) arg);
            }
        }
    }
}
