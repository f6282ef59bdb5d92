/*
 * Holds the views of the comic reader container layout: the navigation and action buttons, the
 * catalog panel, the top, bottom and menu bars, the reader view, and the chapter and download
 * texts. bind looks up each required id under the given root in a fixed order. It builds the
 * binding only when all of them are present, and otherwise throws a NullPointerException naming
 * the first id that is missing. inflate creates the layout, optionally attaches it and calls bind.
 * It then fills a second set of public fields that give other names to some bound views, and looks
 * up the close, hide, mask, retry and download-hint views. Only inflate sets those extra fields,
 * so a binding obtained from bind alone leaves them all null.
 */
package com.welbeno.reader.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbeno.app.R;
import com.belvalix.lib.comic.ui.CatalogView;
import com.belvalix.lib.comic.ui.ComicReaderView;
import com.viewbind.RootBinding;
import com.wrapper.ViewUtils;

public final class ComicReaderBinding implements RootBinding {

    @NonNull
    public final ImageView btnCatalog;

    @NonNull
    public final ImageView btnComment;

    @NonNull
    public final ImageView btnDetail;

    @NonNull
    public final ImageView btnDownload;

    @NonNull
    public final ImageView btnFavor;

    @NonNull
    public final ImageView btnFeedback;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView btnPrev;

    @NonNull
    public final ImageView btnShare;

    /**
     * Also reachable as catalogView once inflate has run.
     */
    @NonNull
    public final CatalogView catalog;

    @NonNull
    public final LinearLayout lytBottom;

    @NonNull
    public final FrameLayout lytMenu;

    @NonNull
    public final LinearLayout lytTop;

    /**
     * Also reachable as readerView once inflate has run.
     */
    @NonNull
    public final ComicReaderView reader;

    /**
     * Also reachable as tvTitle once inflate has run.
     */
    @NonNull
    public final TextView txtChapter;

    /**
     * Also reachable as tvDownloadHint once inflate has run.
     */
    @NonNull
    public final TextView txtDownload;

    /**
     * Takes the views in field declaration order and stores each one unchanged; bind, its caller
     * here, has already checked that none is null.
     */
    public ComicReaderBinding(
        @NonNull ImageView btnCatalog,
        @NonNull ImageView btnComment,
        @NonNull ImageView btnDetail,
        @NonNull ImageView btnDownload,
        @NonNull ImageView btnFavor,
        @NonNull ImageView btnFeedback,
        @NonNull ImageView btnNext,
        @NonNull ImageView btnPrev,
        @NonNull ImageView btnShare,
        @NonNull CatalogView catalog,
        @NonNull LinearLayout lytBottom,
        @NonNull FrameLayout lytMenu,
        @NonNull LinearLayout lytTop,
        @NonNull ComicReaderView reader,
        @NonNull TextView txtChapter,
        @NonNull TextView txtDownload
    ) {
        this.btnCatalog = btnCatalog;
        this.btnComment = btnComment;
        this.btnDetail = btnDetail;
        this.btnDownload = btnDownload;
        this.btnFavor = btnFavor;
        this.btnFeedback = btnFeedback;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.btnShare = btnShare;
        this.catalog = catalog;
        this.lytBottom = lytBottom;
        this.lytMenu = lytMenu;
        this.lytTop = lytTop;
        this.reader = reader;
        this.txtChapter = txtChapter;
        this.txtDownload = txtDownload;
    }

    /** The names the container view uses (title, hint, reader, catalog) and its close/hide/mask/retry views. */
    public TextView tvTitle, tvDownloadHint;
    /**
     * inflate finds these with findViewById and does no null check, so each one is null if the
     * layout has no view with that id.
     */
    public View btnClose, btnHide, viewMask, btnRetry;
    public FrameLayout lytDownloadHint;
    /**
     * These aliases point at the same objects as reader and catalog, so a change made through
     * either name affects one view.
     */
    public ComicReaderView readerView;
    public CatalogView catalogView;

    @NonNull
    public static ComicReaderBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // the parent, and bind needs that root; attaching afterwards gives the same hierarchy.
        View root = inflater.inflate(R.layout.layout_comic_reader_container, parent, false);
        // When attach is true, parent must be non-null, because addView is called on it.
        if (attach) parent.addView(root);
        ComicReaderBinding b = bind(root);
        b.tvTitle = b.txtChapter;
        b.tvDownloadHint = b.txtDownload;
        b.readerView = b.reader;
        b.catalogView = b.catalog;
        // bind has already required lyt_download to exist, so this lookup keeps that view; the
        // other four ids are never checked.
        b.lytDownloadHint = root.findViewById(R.id.lyt_download);
        b.btnClose = root.findViewById(R.id.btn_close);
        b.btnHide = root.findViewById(R.id.btn_hide);
        b.viewMask = root.findViewById(R.id.view_mask);
        b.btnRetry = root.findViewById(R.id.btn_retry);
        return b;
    }

    /**
     * Fails fast on a layout that lacks any of the 18 required ids; bottom_menu and lyt_download
     * are checked but not passed to the constructor.
     */
    @NonNull
    public static ComicReaderBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so when a lookup fails the exception
        // below reports exactly that id; the checks stop at the first miss.
        int i = R.id.bottom_menu;
        if (((LinearLayout) ViewUtils.findChildViewById(view, R.id.bottom_menu)) != null) {
            i = R.id.btn_catalog;
            ImageView catalogButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_catalog);
            if (catalogButton != null) {
                i = R.id.btn_comment;
                ImageView commentButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_comment);
                if (commentButton != null) {
                    i = R.id.btn_detail;
                    ImageView detailButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_detail);
                    if (detailButton != null) {
                        i = R.id.btn_download;
                        ImageView downloadButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_download);
                        if (downloadButton != null) {
                            i = R.id.btn_favor;
                            ImageView favorButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_favor);
                            if (favorButton != null) {
                                i = R.id.btn_feedback;
                                ImageView feedbackButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_feedback);
                                if (feedbackButton != null) {
                                    i = R.id.btn_next;
                                    ImageView nextButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_next);
                                    if (nextButton != null) {
                                        i = R.id.btn_prev;
                                        ImageView prevButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_prev);
                                        if (prevButton != null) {
                                            i = R.id.btn_share;
                                            ImageView shareButton = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_share);
                                            if (shareButton != null) {
                                                i = R.id.catalog;
                                                CatalogView catalogView = (CatalogView) ViewUtils.findChildViewById(view, R.id.catalog);
                                                if (catalogView != null) {
                                                    i = R.id.lyt_bottom;
                                                    LinearLayout bottomLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.lyt_bottom);
                                                    if (bottomLayout != null) {
                                                        i = R.id.lyt_download;
                                                        // lyt_download must also exist here, but only
                                                        // inflate keeps a reference to it.
                                                        if (((FrameLayout) ViewUtils.findChildViewById(view, R.id.lyt_download)) != null) {
                                                            i = R.id.lyt_menu;
                                                            FrameLayout menuLayout = (FrameLayout) ViewUtils.findChildViewById(view, R.id.lyt_menu);
                                                            if (menuLayout != null) {
                                                                i = R.id.lyt_top;
                                                                LinearLayout topLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.lyt_top);
                                                                if (topLayout != null) {
                                                                    i = R.id.reader;
                                                                    ComicReaderView comicReaderView = (ComicReaderView) ViewUtils.findChildViewById(view, R.id.reader);
                                                                    if (comicReaderView != null) {
                                                                        i = R.id.txt_chapter;
                                                                        TextView chapterText = (TextView) ViewUtils.findChildViewById(view, R.id.txt_chapter);
                                                                        if (chapterText != null) {
                                                                            i = R.id.txt_download;
                                                                            TextView downloadText = (TextView) ViewUtils.findChildViewById(view, R.id.txt_download);
                                                                            if (downloadText != null) {
                                                                                // The root itself must be a FrameLayout, or this
                                                                                // cast throws ClassCastException.
                                                                                FrameLayout rootLayout = (FrameLayout) view;
                                                                                // Argument order follows the constructor, not the
                                                                                // lookup order: the nine buttons come first, then
                                                                                // catalog, the three layouts, the reader and the two
                                                                                // texts.
                                                                                return new ComicReaderBinding(catalogButton, commentButton, detailButton, downloadButton, favorButton, feedbackButton, nextButton, prevButton, shareButton, catalogView, bottomLayout, menuLayout, topLayout, comicReaderView, chapterText, downloadText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_next is absent, every earlier lookup succeeded and i equals
        // R.id.btn_next, so the message ends with that id's full name in getResourceName's
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
