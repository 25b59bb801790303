/*
 * Holds an item's url, likes count, caption and timestamp, and implements Parcelable so instances
 * can be placed in Intents and Bundles. writeToParcel and the Parcel constructor must use the same
 * field order (url, likesCount, caption, timestamp); CREATOR rebuilds instances through that
 * constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import b.f.d.p.d_2;
import b.f.d.p.v;

public class Photo implements Parcelable {

    @d_2
    public String caption;

    @v("url")
    public String url;

    @v("likesCount")
    public int likesCount;
    @v("timestamp")
    public long timestamp;

    public Photo() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping the two readString
     * calls would silently exchange url and caption.
     */
    public Photo(Parcel src) {
        this.url = src.readString();
        this.likesCount = src.readInt();
        this.caption = src.readString();
        this.timestamp = src.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(likesCount);
        dest.writeString(caption);
        dest.writeLong(timestamp);
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Photo(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Photo[i];
        }

    };
}
