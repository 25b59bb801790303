// Stand-in for the SQL persistence library's delete/update adapter (Room's
// EntityDeletionOrUpdateAdapter, shrunk to d.t.b): a shared statement for one entity type.
package d.t;

public abstract class b_2<T> extends h_2 {

    public b_2(RoomDatabase database) {
        super(database);
    }
}
