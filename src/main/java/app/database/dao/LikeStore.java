package app.database.dao;

import androidx.lifecycle.LiveData;

import app.model.MediaStats;

import java.util.List;

/**
 * Liked images in `like_table`, keyed for the app by documentId.
 */
public interface LikeStore {
    LiveData<List<MediaStats>> getLikedImages();

    MediaStats getLike(String documentId);

    void insertLike(MediaStats stats);

    void deleteLike(String documentId);
}
