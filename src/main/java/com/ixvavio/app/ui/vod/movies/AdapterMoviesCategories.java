/*
 * Supplies a RecyclerView with movie category rows, using the phone or TV layout chosen by device
 * type. Each row shows only its category name. Its background switches between focused and normal
 * drawables as focus moves. A click sends the category at the holder's current position to the
 * ICategoriesCallback given to the constructor.
 */
package com.ixvavio.app.ui.vod.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;

import java.util.List;

public class AdapterMoviesCategories extends RecyclerView.Adapter<AdapterMoviesCategories.MoviesCategoriesViewHolder> {
    /**
     * The caller's list is stored as given; binding, the item count and clicked all index into it.
     */
    private List<MoviesCategoriesModel> categories;
    private Context mContext;
    private ICategoriesCallback iCategoriesCallback;


    AdapterMoviesCategories(Context context, List<MoviesCategoriesModel> categories,ICategoriesCallback iCategoriesCallback) {
        this.mContext = context;
        this.categories = categories;
        this.iCategoriesCallback =   iCategoriesCallback;
    }

    @NonNull
    @Override
    public MoviesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // device type 0 uses the phone layout, everything else the TV layout
        switch (LavanaApp.getDeviceType(mContext)){
            case 0:
                return new MoviesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movies_categories_phone,viewGroup,false));

            case 1:
            case 2:
                return new MoviesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movies_categories_tv,viewGroup,false));

            default:
                return new MoviesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_movies_categories_tv,viewGroup,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesCategoriesViewHolder holder, int position) {
        MoviesCategoriesModel category = categories.get(position);
        holder.tv_movie_category_name_item.setText(category.getCategoryName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * An inner class, so it can use mContext, categories and iCategoriesCallback.
     */
    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;

        @BindView(R.id.linear_movie_category_item)
        LinearLayout linear_movie_category_item;

        MoviesCategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The listener is attached once per holder because it depends only on focus, not on
            // which category is bound.
            linear_movie_category_item.setOnFocusChangeListener((view, hasFocus) -> {
                if(hasFocus){
                    // The drawable is fetched again on every focus change; on loss of focus the
                    // normal style is restored.
                    linear_movie_category_item.setBackground(mContext.getDrawable(R.drawable.item_channel_style_focused));
                }else{
                    linear_movie_category_item.setBackground(mContext.getDrawable(R.drawable.item_channel_style_normal));
                }
            });
        }

        @OnClick(R.id.linear_movie_category_item)
        void clicked(){
            // Forwards the category at the holder's current adapter position, if it is known.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            iCategoriesCallback.clicked(categories.get(getAdapterPosition()));
        }
    }

    /**
     * Implemented by the host to respond to a selected category.
     */
    public interface ICategoriesCallback{
        void clicked(MoviesCategoriesModel category);
    }
}
