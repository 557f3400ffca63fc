package com.ixvavio.app.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixvavio.app.data.model.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a panel call through LiveData: LOADING at once, then SUCCESS with the reply, or ERROR
 * with a readable message when the call fails or the reply is not 2xx.
 */
class ResourceCallback<T> implements Callback<T> {
    final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
    private final String call;

    /** call names the request in error messages, e.g. "Login". */
    ResourceCallback(String call) {
        this.call = call;
        liveData.postValue(Resource.loading(null));
    }

    @Override
    public void onResponse(@NonNull Call<T> request, @NonNull Response<T> response) {
        if (!response.isSuccessful()) {
            liveData.postValue(Resource.error(call + " failed: " + rejected(response.code()), null));
        } else {
            onBody(response.body());
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> request, @NonNull Throwable t) {
        liveData.postValue(Resource.error(call + " failed: " + t.getMessage(), null));
    }

    String rejected(int code) {
        return "server replied HTTP " + code;
    }

    void onBody(T body) {
        liveData.postValue(Resource.success(body));
    }
}
