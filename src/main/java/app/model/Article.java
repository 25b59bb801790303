/*
 * Data holder for one article, passed between Android components as a Parcelable. The no-argument
 * constructor leaves every field at its default. writeToParcel writes the sixteen fields as
 * fourteen strings, then an int and a long. The Parcel constructor reads them back in exactly that
 * sequence. CREATOR is the static hook Android uses to rebuild single instances and arrays from a
 * parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import b.f.d.p.d_2;

/**
 * An article document of collection `Article`: a title, eight paragraphs, the storage path of its
 * image, the author, ratings and an Amazon link.
 */
public class Article implements Parcelable {

    @d_2
    public String id;

    public String title;
    public String article1;
    public String article2;
    public String article3;
    public String article4;
    public String article5;
    public String article6;
    public String article7;
    public String article8;
    public String imagePath;
    public String authorName;
    public String ratings;
    public String amazonLink;
    public int likesCount;
    public long timestamp;

    public Article() {}

    /**
     * Read order must mirror writeToParcel.
     */
    public Article(Parcel src) {
        this.id = src.readString();
        this.title = src.readString();
        this.article1 = src.readString();
        this.article2 = src.readString();
        this.article3 = src.readString();
        this.article4 = src.readString();
        this.article5 = src.readString();
        this.article6 = src.readString();
        this.article7 = src.readString();
        this.article8 = src.readString();
        this.imagePath = src.readString();
        this.authorName = src.readString();
        this.ratings = src.readString();
        this.amazonLink = src.readString();
        // The read type must match the write type as well as the position. Reading likesCount as a
        // string, or skipping a read, would shift every later value.
        this.likesCount = src.readInt();
        this.timestamp = src.readLong();
    }

    @Override
    public int describeContents() {
        // 0 because only strings, an int and a long are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be added both here and in the Parcel constructor, at the same
        // position in each.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(article1);
        dest.writeString(article2);
        dest.writeString(article3);
        dest.writeString(article4);
        dest.writeString(article5);
        dest.writeString(article6);
        dest.writeString(article7);
        dest.writeString(article8);
        dest.writeString(imagePath);
        dest.writeString(authorName);
        dest.writeString(ratings);
        dest.writeString(amazonLink);
        dest.writeInt(likesCount);
        dest.writeLong(timestamp);
    }

    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {

        @Override
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator expects.
            return new Article[i];
        }

    };
}
