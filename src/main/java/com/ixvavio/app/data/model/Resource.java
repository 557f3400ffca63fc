/*
 * Carries one state of a network call for LiveData observers. The factory methods fix the status,
 * and only error sets a message, which ResourceCallback builds from the call name and the failure.
 */
package com.ixvavio.app.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A network result with its state: data on SUCCESS, a readable message on ERROR.
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING}

    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * data may carry a value alongside the failure; the callbacks in this document always pass
     * null.
     */
    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
