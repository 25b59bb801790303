package app.database.dao;

import androidx.lifecycle.LiveData;

import app.model.ImageMetrics;

import java.util.List;

/**
 * Saved images in `save_table`, keyed for the app by documentId.
 */
public interface MemeDao {
    LiveData<List<ImageMetrics>> getSavedImages();

    ImageMetrics getSave(String documentId);

    void insertSave(ImageMetrics metrics);

    void deleteSave(String documentId);
}
