/*
 * Plain holder of fourteen public fields for a stored media entry: dimensions, size, rank, counts,
 * url, document id and timestamp.
 */
package app.model;

public class ImageMetrics {
    public int count;
    public int rank;
    public String label;
    public int width;
    public int height;
    public String title;
    public long size;
    public int saveId;
    public int imageOrVideo;
    public String url;
    public int likesCount;
    public int shareCount;
    public String documentId;
    public long timestamp;


}
