package com.ixvavio.app.data.model.liveCategories;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.ixvavio.app.data.model.CategoryModel;

/**
 * A live category, as the panel sends it and the category table stores it.
 */
@Entity(tableName = "category")
public class LiveCategoryModel extends CategoryModel {

    public LiveCategoryModel() {
    }

    @Ignore
    public LiveCategoryModel(@NonNull String categoryId, String categoryName, int parentId) {
        super(categoryId, categoryName, parentId);
    }
}
