package com.ixvavio.app.data.model.seriesCategory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.ixvavio.app.data.model.CategoryModel;

/**
 * A series category, as the panel sends it and the seriesCategory table stores it.
 */
@Entity(tableName = "seriesCategory")
public class SeriesCategoriesModel extends CategoryModel {

    public SeriesCategoriesModel() {
    }

    @Ignore
    public SeriesCategoriesModel(@NonNull String categoryId, String categoryName, int parentId) {
        super(categoryId, categoryName, parentId);
    }
}
