// Stand-in for the SQL support library's database interface (SupportSQLiteDatabase, shrunk to
// d.v.a.b); its one implementation is d.v.a.f.a.
package d.v.a;

public interface b_2 {
}
