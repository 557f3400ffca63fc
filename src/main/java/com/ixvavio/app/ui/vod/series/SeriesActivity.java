package com.ixvavio.app.ui.vod.series;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.series.SeriesModel;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;
import com.ixvavio.app.ui.SeriesViewModel;
import com.ixvavio.app.ui.vod.VodZalPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Series screen with two states (categories, the series of one category), tracked in currentView
 * so the back key can step back through them.
 */
public class SeriesActivity extends AppCompatActivity implements AdapterSeriesCategories.ICategoriesCallback, AdapterSeries.SeriesCallback {

    private static final String CATEGORIES = "categories";
    private static final String SERIES = "series";
    @BindView(R.id.imgSeries)
    ImageView imgSeries;
    @BindView(R.id.tv_series_title)
    TextView tv_series_title;
    @BindView(R.id.rv_SeriesCategories)
    RecyclerView rv_SeriesCategories;
    @BindView(R.id.rv_Series)
    RecyclerView rv_Series;

    private String currentView;
    private int deviceType;

    private List<SeriesCategoriesModel> categories = new ArrayList<>();
    private List<SeriesModel> series = new ArrayList<>();

    SeriesViewModel viewModel;
    private AdapterSeriesCategories adapterSeriesCategories;
    private AdapterSeries adapterSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device type 0 uses the phone layout, 1 and 2 use the TV layout
        deviceType = LavanaApp.getDeviceType(this);
        setContentView(deviceType == 0 ? R.layout.activity_series_phone : R.layout.activity_series_tv);
        ButterKnife.bind(this);

        viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
        viewModel.getSeriesCategoryLiveData().observe(this, this::onSeriesCategoriesResponse);

        // Both adapters keep these same lists, which are refilled in place.
        rv_SeriesCategories.setLayoutManager(new LinearLayoutManager(this));
        rv_SeriesCategories.setHasFixedSize(true);
        adapterSeriesCategories = new AdapterSeriesCategories(this, categories, this);
        rv_SeriesCategories.setAdapter(adapterSeriesCategories);

        // Phones get a 3-column grid; TV layouts get 4.
        rv_Series.setLayoutManager(new GridLayoutManager(this, deviceType == 0 ? 3 : 4));
        rv_Series.setHasFixedSize(true);
        adapterSeries = new AdapterSeries(series, this, this);
        rv_Series.setAdapter(adapterSeries);

        showCategories();
    }

    private void onSeriesCategoriesResponse(List<SeriesCategoriesModel> seriesCategoriesModels) {
        if (seriesCategoriesModels != null) {
            categories.clear();
            categories.addAll(seriesCategoriesModels);
            adapterSeriesCategories.notifyDataSetChanged();
        }
    }

    /**
     * Loads the category's series on a worker thread, then shows the grid; "-1" lists the
     * favourites.
     */
    private void loadSeries(String categoryId, boolean show) {
        new Thread() {
            @Override
            public void run() {
                List<SeriesModel> list = viewModel.getListSeriesByCategoryId(categoryId);
                runOnUiThread(() -> {
                    series.clear();
                    series.addAll(list);
                    adapterSeries.notifyDataSetChanged();
                    if (show)
                        showSeries();
                });
            }
        }.start();
    }

    @Override
    public void clicked(SeriesCategoriesModel model) {
        loadSeries(model.getCategoryId(), true);
    }

    /**
     * On TV the grid beside the list follows the focused category, without leaving the list.
     */
    @Override
    public void CategoryFocused(int position) {
        if (deviceType != 0) {
            loadSeries(categories.get(position).getCategoryId(), false);
            rv_Series.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SeriesCliced(SeriesModel seriesModel) {
        Intent intent = new Intent(this, VodZalPlayer.class);
        intent.putExtra("type", "series");
        intent.putExtra("seriesId", (int) seriesModel.getSeriesId());
        intent.putExtra("categoryId", seriesModel.getCategoryId());
        intent.putExtra("seriesImg", seriesModel.getCover());
        startActivity(intent);
    }

    @Override
    public void SeriesLongCliced(SeriesModel seriesModel, int position) {
        // A favorite value of 1 means already a favorite, so a long press toggles it.
        if (seriesModel.getFavorite() == 1) {
            viewModel.RemoveSeriesFromFavorites(seriesModel);
        } else {
            viewModel.AddSeriesToFavorites(seriesModel);
        }
        adapterSeries.notifyItemChanged(position);
    }

    /**
     * The focused series' name stands in the title.
     */
    @Override
    public void SeriesFocused(SeriesModel seriesModel, Boolean focused, int position) {
        if (focused)
            tv_series_title.setText(seriesModel.getName());
    }

    private void showCategories() {
        currentView = CATEGORIES;
        imgSeries.setVisibility(View.VISIBLE);
        tv_series_title.setText("Series");
        rv_Series.setVisibility(View.GONE);
        // On TV the focused category then shows its series beside the list again.
        rv_SeriesCategories.setVisibility(View.VISIBLE);
        rv_SeriesCategories.requestFocus();
    }

    private void showSeries() {
        currentView = SERIES;
        imgSeries.setVisibility(View.GONE);
        rv_SeriesCategories.setVisibility(View.GONE);
        rv_Series.setVisibility(View.VISIBLE);
        rv_Series.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the grid (shown alone, or on TV beside the categories) returns to the
        // categories; from the categories it leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && (SERIES.equals(currentView) || rv_Series.hasFocus())) {
            showCategories();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
