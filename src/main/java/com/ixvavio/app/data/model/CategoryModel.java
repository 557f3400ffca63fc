package com.ixvavio.app.data.model;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A category as the panel sends it: the live, movie and series category tables each store this
 * shape, through an entity that extends it.
 */
public class CategoryModel {

    @PrimaryKey
    @NonNull
    @Json(name = "category_id")
    private String categoryId;
    @Json(name = "category_name")
    private String categoryName;
    @Json(name = "parent_id")
    private Integer parentId;

    public CategoryModel() {
    }

    public CategoryModel(@NonNull String categoryId, String categoryName, int parentId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
