/*
 * Click handler for MovieDetailActivity. Kind 0 calls the loader's load and then the view model's
 * loadDetail, and any other kind finishes the activity.
 */
package com.movie.detail.callbacks;

import android.view.View;

import com.milanix.novel.video.ui.detail.MovieDetailActivity;

public final class MovieDetailClickListener implements View.OnClickListener {

    public final int kind;

    public final MovieDetailActivity activity;

    public MovieDetailClickListener(MovieDetailActivity movieDetailActivity, int kind) {
        this.kind = kind;
        this.activity = movieDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MovieDetailActivity movieDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                movieDetailActivity.getLoader().load();
                movieDetailActivity.getViewModel().loadDetail();
                break;
            // Every kind other than 0, negative values included, closes the screen.
            default:
                movieDetailActivity.finish();
                break;
        }
    }
}
