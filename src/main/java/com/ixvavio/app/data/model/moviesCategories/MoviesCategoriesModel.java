package com.ixvavio.app.data.model.moviesCategories;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.ixvavio.app.data.model.CategoryModel;

/**
 * A movie category, as the panel sends it and the moviesCategory table stores it.
 */
@Entity(tableName = "moviesCategory")
public class MoviesCategoriesModel extends CategoryModel {

    public MoviesCategoriesModel() {
    }

    @Ignore
    public MoviesCategoriesModel(@NonNull String categoryId, String categoryName, int parentId) {
        super(categoryId, categoryName, parentId);
    }
}
