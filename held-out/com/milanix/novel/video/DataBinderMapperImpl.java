/*
 * Turns an Android layout resource id plus an inflated root view, or an array of root views, into
 * the matching generated binding object, and turns a string key into an int through a shared
 * lookup map. A static table first maps each R.layout id to a local id from 1 to 72. The
 * single-view path validates the root's tag against the expected "layout/<name>_0" string and
 * constructs the binding. The array path does the same only for the twelve view_* layouts. Layouts
 * absent from the table produce null, while a present layout with a missing or mismatched tag
 * throws instead of returning null.
 */
package com.milanix.novel.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.widget.bk.BKFrameLayout;
import com.common.marketing.ui.MarketingAdView;
import com.c.ui.widget.SimpleListHorizonViewPage;
import com.selvato.d;
import com.selvato.p;
import com.lookup.LayoutIdMap;
import com.databinding.ActivityMovieSearchBinding;
import com.databinding.ActivityVideoSearchBinding;
import com.databinding.FragmentMovieDetailBinding;
import com.databinding.ItemArticle1Binding;
import com.databinding.ItemArticleListBinding;
import com.databinding.ItemArticleMovieRecommendBinding;
import com.databinding.ItemHistoryMovieBinding;
import com.databinding.ItemMovie1Binding;
import com.databinding.ItemMovie2Binding;
import com.databinding.ItemMovie3Binding;
import com.databinding.ItemMovie4Binding;
import com.databinding.ItemMovie5Binding;
import com.databinding.ItemMovie6Binding;
import com.databinding.ItemMovie7Binding;
import com.databinding.ItemMovieBlockBinding;
import com.databinding.ItemMovieCategory1Binding;
import com.databinding.ItemMovieCategoryBinding;
import com.databinding.ItemMovieDetailLabelBinding;
import com.databinding.ItemMovieGeneralBinding;
import com.databinding.ItemMovieLabel1Binding;
import com.databinding.ItemMovieLineDetailBinding;
import com.databinding.ItemMovieLineDialogBinding;
import com.databinding.ItemMovieLinePopupBinding;
import com.databinding.ItemMovieListBinding;
import com.databinding.ItemMovieNavlinkBinding;
import com.databinding.ItemMovieRankingBinding;
import com.databinding.ItemMovieReportBinding;
import com.databinding.ItemMovieSearchBinding;
import com.databinding.ItemMovieSearchHistoryBinding;
import com.databinding.ItemMovieSearchHotKeyBinding;
import com.databinding.ItemMovieSearchSuggestBinding;
import com.databinding.ItemMovieSection2Binding;
import com.databinding.ItemMovieSection3Binding;
import com.databinding.ItemMovieSection4Binding;
import com.databinding.ItemMovieSectionBinding;
import com.databinding.ItemMovieSubCate2Binding;
import com.databinding.ItemMovieSubCate3Binding;
import com.databinding.ItemMovieSubCateBinding;
import com.databinding.ItemMovieTabBinding;
import com.databinding.ItemMovieTagBinding;
import com.databinding.ItemMovieTipBinding;
import com.databinding.ItemMovieTopicBinding;
import com.databinding.ItemShelfMovieBinding;
import com.databinding.ItemShelfMovieSelectBinding;
import com.databinding.ItemShelfVideoBinding;
import com.databinding.ItemShelfVideoSelectBinding;
import com.databinding.ItemVideo1Binding;
import com.databinding.ItemVideo2Binding;
import com.databinding.ItemVideoBlockBinding;
import com.databinding.ItemVideoFavorBinding;
import com.databinding.ItemVideoGeneralBinding;
import com.databinding.ItemVideoGroupBinding;
import com.databinding.ItemVideoLineDialogBinding;
import com.databinding.ItemVideoLinePopupBinding;
import com.databinding.ItemVideoListBinding;
import com.databinding.ItemVideoSearchBinding;
import com.databinding.ItemVideoSearchHistoryBinding;
import com.databinding.ItemVideoSearchHotKeyBinding;
import com.databinding.ItemVideoSearchSuggestBinding;
import com.databinding.ItemVideoTabBinding;
import com.databinding.ViewArticleCommentBinding;
import com.databinding.ViewArticleCommentDetailBinding;
import com.databinding.ViewArticleCommentReplyBinding;
import com.databinding.ViewArticleCommentReplySubBinding;
import com.databinding.ViewMovieCommentBinding;
import com.databinding.ViewMovieCommentDetailBinding;
import com.databinding.ViewMovieCommentReplyBinding;
import com.databinding.ViewMovieCommentReplySubBinding;
import com.databinding.ViewVideoCommentBinding;
import com.databinding.ViewVideoCommentDetailBinding;
import com.databinding.ViewVideoCommentReplyBinding;
import com.databinding.ViewVideoCommentReplySubBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so every instance behaves the same; all shared state is the static
 * LAYOUT_IDS table, which is filled once when the class is initialised and is only read afterwards
 * by b and c.
 */
public class DataBinderMapperImpl extends d {

    /**
     * Keys are R.layout resource ids and values are local ids 1 to 72, each used once. Because
     * SparseIntArray.get returns 0 for a missing key, 0 is kept free to mean "not a layout of this
     * mapper", and both b and c rely on that by testing for a value above zero.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // The initial capacity of 72 equals the number of put calls below, so filling the table
        // never needs to grow the backing arrays; adding a layout means adding a put, raising this
        // number, and adding the matching switch case in b and, for view_* layouts, in c.
        SparseIntArray sparseIntArray = new SparseIntArray(72);
        LAYOUT_IDS = sparseIntArray;
        // Entries are listed in ascending order of layout name, and local ids follow that order,
        // for example item_movie_category gets 16 and item_movie_category1 gets 17. Any new local
        // id must also land in the right block of 50 used by b.
        sparseIntArray.put(R.layout.activity_movie_search, 1);
        sparseIntArray.put(R.layout.activity_video_search, 2);
        sparseIntArray.put(R.layout.fragment_movie_detail, 3);
        sparseIntArray.put(R.layout.item_article1, 4);
        sparseIntArray.put(R.layout.item_article_list, 5);
        sparseIntArray.put(R.layout.item_article_movie_recommend, 6);
        sparseIntArray.put(R.layout.item_history_movie, 7);
        sparseIntArray.put(R.layout.item_movie1, 8);
        sparseIntArray.put(R.layout.item_movie2, 9);
        sparseIntArray.put(R.layout.item_movie3, 10);
        sparseIntArray.put(R.layout.item_movie4, 11);
        sparseIntArray.put(R.layout.item_movie5, 12);
        sparseIntArray.put(R.layout.item_movie6, 13);
        sparseIntArray.put(R.layout.item_movie7, 14);
        sparseIntArray.put(R.layout.item_movie_block, 15);
        sparseIntArray.put(R.layout.item_movie_category, 16);
        sparseIntArray.put(R.layout.item_movie_category1, 17);
        sparseIntArray.put(R.layout.item_movie_detail_label, 18);
        sparseIntArray.put(R.layout.item_movie_general, 19);
        sparseIntArray.put(R.layout.item_movie_label1, 20);
        sparseIntArray.put(R.layout.item_movie_line_detail, 21);
        sparseIntArray.put(R.layout.item_movie_line_dialog, 22);
        sparseIntArray.put(R.layout.item_movie_line_popup, 23);
        sparseIntArray.put(R.layout.item_movie_list, 24);
        sparseIntArray.put(R.layout.item_movie_navlink, 25);
        sparseIntArray.put(R.layout.item_movie_ranking, 26);
        sparseIntArray.put(R.layout.item_movie_report, 27);
        sparseIntArray.put(R.layout.item_movie_search, 28);
        sparseIntArray.put(R.layout.item_movie_search_history, 29);
        sparseIntArray.put(R.layout.item_movie_search_hot_key, 30);
        sparseIntArray.put(R.layout.item_movie_search_suggest, 31);
        sparseIntArray.put(R.layout.item_movie_section, 32);
        sparseIntArray.put(R.layout.item_movie_section2, 33);
        sparseIntArray.put(R.layout.item_movie_section3, 34);
        sparseIntArray.put(R.layout.item_movie_section4, 35);
        sparseIntArray.put(R.layout.item_movie_sub_cate, 36);
        sparseIntArray.put(R.layout.item_movie_sub_cate2, 37);
        sparseIntArray.put(R.layout.item_movie_sub_cate3, 38);
        sparseIntArray.put(R.layout.item_movie_tab, 39);
        sparseIntArray.put(R.layout.item_movie_tag, 40);
        sparseIntArray.put(R.layout.item_movie_tip, 41);
        sparseIntArray.put(R.layout.item_movie_topic, 42);
        sparseIntArray.put(R.layout.item_shelf_movie, 43);
        sparseIntArray.put(R.layout.item_shelf_movie_select, 44);
        sparseIntArray.put(R.layout.item_shelf_video, 45);
        sparseIntArray.put(R.layout.item_shelf_video_select, 46);
        sparseIntArray.put(R.layout.item_video1, 47);
        sparseIntArray.put(R.layout.item_video2, 48);
        sparseIntArray.put(R.layout.item_video_block, 49);
        sparseIntArray.put(R.layout.item_video_favor, 50);
        sparseIntArray.put(R.layout.item_video_general, 51);
        sparseIntArray.put(R.layout.item_video_group, 52);
        sparseIntArray.put(R.layout.item_video_line_dialog, 53);
        sparseIntArray.put(R.layout.item_video_line_popup, 54);
        sparseIntArray.put(R.layout.item_video_list, 55);
        sparseIntArray.put(R.layout.item_video_search, 56);
        sparseIntArray.put(R.layout.item_video_search_history, 57);
        sparseIntArray.put(R.layout.item_video_search_hot_key, 58);
        sparseIntArray.put(R.layout.item_video_search_suggest, 59);
        sparseIntArray.put(R.layout.item_video_tab, 60);
        // Local ids 61 to 72 are the view_* layouts; these twelve are the only ones c can build,
        // and b builds them by wrapping its single view in a one-element array.
        sparseIntArray.put(R.layout.view_article_comment, 61);
        sparseIntArray.put(R.layout.view_article_comment_detail, 62);
        sparseIntArray.put(R.layout.view_article_comment_reply, 63);
        sparseIntArray.put(R.layout.view_article_comment_reply_sub, 64);
        sparseIntArray.put(R.layout.view_movie_comment, 65);
        sparseIntArray.put(R.layout.view_movie_comment_detail, 66);
        sparseIntArray.put(R.layout.view_movie_comment_reply, 67);
        sparseIntArray.put(R.layout.view_movie_comment_reply_sub, 68);
        sparseIntArray.put(R.layout.view_video_comment, 69);
        sparseIntArray.put(R.layout.view_video_comment_detail, 70);
        sparseIntArray.put(R.layout.view_video_comment_reply, 71);
        sparseIntArray.put(R.layout.view_video_comment_reply_sub, 72);
    }

    /**
     * Creates a new list on every call with exactly two entries, in this order: the androidx
     * library's baseAdapters DataBinderMapperImpl first, then a fresh instance of this same class.
     * Since ArrayList keeps insertion order, a caller walking the list sees the library mapper
     * before this one.
     */
    @Override
    public final List<d> a() {
        // Capacity 2 matches the two add calls, so the list is created at its final size.
        ArrayList<d> result = new ArrayList<d>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A new instance is created here rather than returning this, which has no effect on
        // lookups because all state lives in the static LAYOUT_IDS table.
        result.add(new com.milanix.novel.video.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one inflated root view into a binding in three stages: translate the resource id to
     * a local id, require a non-null tag, then pick a block and a case to check the tag and call
     * the binding's constructor. Example: R.layout.item_movie2 maps to 9, (9 - 1) / 50 is 0, case
     * 9 compares the tag with "layout/item_movie2_0", and on a match returns a new
     * ItemMovie2Binding. An id not in the table returns null without reading the view at all.
     */
    @Override
    public final p b(View view, int layoutId) {
        // A resource id that was never put in LAYOUT_IDS yields 0 here, not an exception, which is
        // what makes the following check meaningful.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only positive local ids proceed; 0 (unknown layout) skips straight to the final return
        // null, so the view's tag is never read for layouts this class does not own.
        if (localizedLayoutId > 0) {
            // The tag check runs before the block and case selection, so any known layout with a
            // null tag fails with this RuntimeException, never with the IllegalArgumentException
            // used for a wrong tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // local ids are handled in blocks of 50
            switch((localizedLayoutId - 1) / 50) {
            // Block 0 covers local ids 1 to 50. Worked bounds: id 1 gives 0 / 50 = 0 and id 50
            // gives 49 / 50 = 0, while id 51 gives 50 / 50 = 1 and lands in the next block.
            case 0:
                switch(localizedLayoutId) {
                case 1: {
                    // The constant string is the receiver of equals, so a tag that is not a String
                    // simply fails the comparison and leads to the IllegalArgumentException below
                    // instead of a ClassCastException or NullPointerException.
                    if ("layout/activity_movie_search_0".equals(tag)) {
                        return new ActivityMovieSearchBinding(view);
                    }
                    // The received tag is appended through string concatenation, so the message
                    // shows the tag's toString value, which helps tell a wrong layout apart from a
                    // wrong variant suffix.
                    throw new IllegalArgumentException("The tag for activity_movie_search is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_video_search_0".equals(tag)) {
                        return new ActivityVideoSearchBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_search is invalid. Received: " + tag);
                }
                // This is the one layout whose binding is assembled field by field in this method;
                // every other case hands just the view, or a one-element array, to the binding's
                // constructor.
                case 3: {
                    if ("layout/fragment_movie_detail_0".equals(tag)) {
                        // the views are mapped here and handed to the binding's constructor
                        Object[] bindings = p.i(view, 18, FragmentMovieDetailBinding.viewsWithIds);
                        // Each element is cast to the widget type expected at that index; a view
                        // of a different class at that index throws ClassCastException, while a
                        // null element passes the cast and is handed on as null.
                        MarketingAdView marketingAdView = (MarketingAdView) bindings[13];
                        TextView textView7 = (TextView) bindings[7];
                        BKFrameLayout bkFrameLayout = (BKFrameLayout) bindings[16];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[9];
                        FrameLayout frameLayout11 = (FrameLayout) bindings[11];
                        TextView textView10 = (TextView) bindings[10];
                        RecyclerView recyclerView14 = (RecyclerView) bindings[14];
                        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                        SimpleListHorizonViewPage viewPage = (SimpleListHorizonViewPage) bindings[12];
                        FrameLayout frameLayout15 = (FrameLayout) bindings[15];
                        FrameLayout frameLayout6 = (FrameLayout) bindings[6];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView17 = (TextView) bindings[17];
                        TextView textView1 = (TextView) bindings[1];
                        // Constructor arguments are not in index order, for example bindings[13]
                        // is first and bindings[1] is last, so the order must match the
                        // constructor's parameter list exactly. Swapping two TextView arguments
                        // still compiles but wires the wrong views.
                        FragmentMovieDetailBinding binding = new FragmentMovieDetailBinding(view, marketingAdView,
                                textView7, constraintLayout, recyclerView14, recyclerView8, viewPage, frameLayout15,
                                frameLayout6, textView4, textView5, textView3, textView2, textView17, textView1);
                        // -1L sets all 64 bits of the flag field before any further setup; it is
                        // overwritten with 2L a few steps later.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // These five fields are read from the freshly built binding, so the
                        // constructor must already have assigned them, otherwise setTag throws a
                        // NullPointerException.
                        binding.firstBoundView.setTag(null);
                        binding.secondBoundView.setTag(null);
                        binding.thirdBoundView.setTag(null);
                        binding.fourthBoundView.setTag(null);
                        binding.fifthBoundView.setTag(null);
                        // Runs after the tags are cleared and before the flag is reset; the steps
                        // here keep that exact order, so moving this call changes what the binding
                        // sees when it runs.
                        binding.q(view);
                        // The write to dirtyFlags happens while holding the binding's own monitor,
                        // so any other code that also synchronizes on this binding observes the
                        // value 2L rather than a stale one.
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        // Called last, after the flag holds 2L; the binding is returned only once
                        // this call completes, and an exception from it propagates out of b
                        // without returning a binding.
                        binding.o();
                        return binding;
                    }
                    // Reached when the tag is non-null but differs from
                    // "layout/fragment_movie_detail_0", so none of the assembly steps above run
                    // for a mismatched view.
                    throw new IllegalArgumentException("The tag for fragment_movie_detail is invalid. Received: " + tag);
                }
                // From here on each case follows one pattern: exact tag match returns a new
                // binding built from the single view, anything else throws
                // IllegalArgumentException naming the layout.
                case 4: {
                    if ("layout/item_article1_0".equals(tag)) {
                        return new ItemArticle1Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_article1 is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/item_article_list_0".equals(tag)) {
                        return new ItemArticleListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_article_movie_recommend_0".equals(tag)) {
                        return new ItemArticleMovieRecommendBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_movie_recommend is invalid. Received: " + tag);
                }
                // Local id 7 comes from item_history_movie, which sorts between the item_article*
                // entries and the item_movie* entries in the table.
                case 7: {
                    if ("layout/item_history_movie_0".equals(tag)) {
                        return new ItemHistoryMovieBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_movie is invalid. Received: " + tag);
                }
                // Ids 8 to 14 cover item_movie1 to item_movie7; each digit variant has its own tag
                // string and binding class, so a view inflated from item_movie3 passed with the id
                // of item_movie2 fails here.
                case 8: {
                    if ("layout/item_movie1_0".equals(tag)) {
                        return new ItemMovie1Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie1 is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/item_movie2_0".equals(tag)) {
                        return new ItemMovie2Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie2 is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_movie3_0".equals(tag)) {
                        return new ItemMovie3Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie3 is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/item_movie4_0".equals(tag)) {
                        return new ItemMovie4Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie4 is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_movie5_0".equals(tag)) {
                        return new ItemMovie5Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie5 is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/item_movie6_0".equals(tag)) {
                        return new ItemMovie6Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie6 is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/item_movie7_0".equals(tag)) {
                        return new ItemMovie7Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie7 is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/item_movie_block_0".equals(tag)) {
                        return new ItemMovieBlockBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_block is invalid. Received: " + tag);
                }
                // Cases 16 and 17 differ only by a trailing 1 in the layout name, so the tag
                // comparison is what keeps an item_movie_category1 view from being bound as
                // item_movie_category.
                case 16: {
                    if ("layout/item_movie_category_0".equals(tag)) {
                        return new ItemMovieCategoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_category is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/item_movie_category1_0".equals(tag)) {
                        return new ItemMovieCategory1Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_category1 is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/item_movie_detail_label_0".equals(tag)) {
                        return new ItemMovieDetailLabelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_detail_label is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/item_movie_general_0".equals(tag)) {
                        return new ItemMovieGeneralBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_general is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/item_movie_label1_0".equals(tag)) {
                        return new ItemMovieLabel1Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_label1 is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/item_movie_line_detail_0".equals(tag)) {
                        return new ItemMovieLineDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_line_detail is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/item_movie_line_dialog_0".equals(tag)) {
                        return new ItemMovieLineDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_line_dialog is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/item_movie_line_popup_0".equals(tag)) {
                        return new ItemMovieLinePopupBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_line_popup is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/item_movie_list_0".equals(tag)) {
                        return new ItemMovieListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_list is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/item_movie_navlink_0".equals(tag)) {
                        return new ItemMovieNavlinkBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_navlink is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/item_movie_ranking_0".equals(tag)) {
                        return new ItemMovieRankingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_ranking is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/item_movie_report_0".equals(tag)) {
                        return new ItemMovieReportBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_report is invalid. Received: " + tag);
                }
                // Case 28 is the item-level movie search layout; the activity-level one is local
                // id 1, and the two tags differ in their prefix, so each only matches its own
                // view.
                case 28: {
                    if ("layout/item_movie_search_0".equals(tag)) {
                        return new ItemMovieSearchBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_search is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/item_movie_search_history_0".equals(tag)) {
                        return new ItemMovieSearchHistoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_search_history is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/item_movie_search_hot_key_0".equals(tag)) {
                        return new ItemMovieSearchHotKeyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_search_hot_key is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/item_movie_search_suggest_0".equals(tag)) {
                        return new ItemMovieSearchSuggestBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_search_suggest is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/item_movie_section_0".equals(tag)) {
                        return new ItemMovieSectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_section is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/item_movie_section2_0".equals(tag)) {
                        return new ItemMovieSection2Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_section2 is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/item_movie_section3_0".equals(tag)) {
                        return new ItemMovieSection3Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_section3 is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/item_movie_section4_0".equals(tag)) {
                        return new ItemMovieSection4Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_section4 is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/item_movie_sub_cate_0".equals(tag)) {
                        return new ItemMovieSubCateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_sub_cate is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/item_movie_sub_cate2_0".equals(tag)) {
                        return new ItemMovieSubCate2Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_sub_cate2 is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/item_movie_sub_cate3_0".equals(tag)) {
                        return new ItemMovieSubCate3Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_sub_cate3 is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/item_movie_tab_0".equals(tag)) {
                        return new ItemMovieTabBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_tab is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/item_movie_tag_0".equals(tag)) {
                        return new ItemMovieTagBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_tag is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/item_movie_tip_0".equals(tag)) {
                        return new ItemMovieTipBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_tip is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/item_movie_topic_0".equals(tag)) {
                        return new ItemMovieTopicBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_topic is invalid. Received: " + tag);
                }
                // Ids 43 to 46 are the shelf layouts, alternating plain and _select variants for
                // movie and video.
                case 43: {
                    if ("layout/item_shelf_movie_0".equals(tag)) {
                        return new ItemShelfMovieBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_shelf_movie is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/item_shelf_movie_select_0".equals(tag)) {
                        return new ItemShelfMovieSelectBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_shelf_movie_select is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/item_shelf_video_0".equals(tag)) {
                        return new ItemShelfVideoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_shelf_video is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/item_shelf_video_select_0".equals(tag)) {
                        return new ItemShelfVideoSelectBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_shelf_video_select is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/item_video1_0".equals(tag)) {
                        return new ItemVideo1Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video1 is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/item_video2_0".equals(tag)) {
                        return new ItemVideo2Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video2 is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/item_video_block_0".equals(tag)) {
                        return new ItemVideoBlockBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_block is invalid. Received: " + tag);
                }
                // The last case of block 0: id 50 gives (50 - 1) / 50 = 0, so it must stay here,
                // while id 51 moves to block 1.
                case 50: {
                    if ("layout/item_video_favor_0".equals(tag)) {
                        return new ItemVideoFavorBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_favor is invalid. Received: " + tag);
                }
                }
                // Every local id from 1 to 50 has a case that either returns or throws, so this
                // break is reached only if a new id in that range is added to the table without a
                // matching case, which then makes b return null.
                break;
            // Block 1 covers local ids 51 to 100, but only 51 to 72 exist; id 72 gives (72 - 1) /
            // 50 = 1. An id of 101 or more would give block 2, which has no case and falls through
            // to return null.
            case 1:
                switch(localizedLayoutId) {
                // First case of block 1; id 51 gives 50 / 50 = 1, which is why it is not listed in
                // block 0.
                case 51: {
                    if ("layout/item_video_general_0".equals(tag)) {
                        return new ItemVideoGeneralBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_general is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/item_video_group_0".equals(tag)) {
                        return new ItemVideoGroupBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_group is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/item_video_line_dialog_0".equals(tag)) {
                        return new ItemVideoLineDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_line_dialog is invalid. Received: " + tag);
                }
                case 54: {
                    if ("layout/item_video_line_popup_0".equals(tag)) {
                        return new ItemVideoLinePopupBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_line_popup is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/item_video_list_0".equals(tag)) {
                        return new ItemVideoListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/item_video_search_0".equals(tag)) {
                        return new ItemVideoSearchBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_search is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/item_video_search_history_0".equals(tag)) {
                        return new ItemVideoSearchHistoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_search_history is invalid. Received: " + tag);
                }
                case 58: {
                    if ("layout/item_video_search_hot_key_0".equals(tag)) {
                        return new ItemVideoSearchHotKeyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_search_hot_key is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/item_video_search_suggest_0".equals(tag)) {
                        return new ItemVideoSearchSuggestBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_search_suggest is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/item_video_tab_0".equals(tag)) {
                        return new ItemVideoTabBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_tab is invalid. Received: " + tag);
                }
                // For the view_* layouts the single view is wrapped in a new one-element array and
                // passed to the array constructor, so b(view, id) returns the same binding type
                // that c(new View[]{view}, id) would.
                case 61: {
                    if ("layout/view_article_comment_0".equals(tag)) {
                        return new ViewArticleCommentBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_article_comment is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/view_article_comment_detail_0".equals(tag)) {
                        return new ViewArticleCommentDetailBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_article_comment_detail is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/view_article_comment_reply_0".equals(tag)) {
                        return new ViewArticleCommentReplyBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_article_comment_reply is invalid. Received: " + tag);
                }
                case 64: {
                    if ("layout/view_article_comment_reply_sub_0".equals(tag)) {
                        return new ViewArticleCommentReplySubBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_article_comment_reply_sub is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/view_movie_comment_0".equals(tag)) {
                        return new ViewMovieCommentBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_movie_comment is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/view_movie_comment_detail_0".equals(tag)) {
                        return new ViewMovieCommentDetailBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_movie_comment_detail is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/view_movie_comment_reply_0".equals(tag)) {
                        return new ViewMovieCommentReplyBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_movie_comment_reply is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/view_movie_comment_reply_sub_0".equals(tag)) {
                        return new ViewMovieCommentReplySubBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_movie_comment_reply_sub is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/view_video_comment_0".equals(tag)) {
                        return new ViewVideoCommentBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_video_comment is invalid. Received: " + tag);
                }
                case 70: {
                    if ("layout/view_video_comment_detail_0".equals(tag)) {
                        return new ViewVideoCommentDetailBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_video_comment_detail is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/view_video_comment_reply_0".equals(tag)) {
                        return new ViewVideoCommentReplyBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_video_comment_reply is invalid. Received: " + tag);
                }
                // Last case of the table; there is no break after this inner switch, but case 1 is
                // the final outer case, so an unmatched id here also falls out to return null.
                case 72: {
                    if ("layout/view_video_comment_reply_sub_0".equals(tag)) {
                        return new ViewVideoCommentReplySubBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_video_comment_reply_sub is invalid. Received: " + tag);
                }
                }
            }
        }
        // Reached for a layout id not in LAYOUT_IDS, or for a table entry whose local id has no
        // case; callers get null rather than an exception in both situations.
        return null;
    }

    /**
     * Builds a binding from several root views, but only for local ids 61 to 72; any other known
     * layout, such as item_movie1 with local id 8, matches no case and returns null, even though b
     * would build it from a single view.
     */
    @Override
    public final p c(View[] views, int layoutId) {
        // An empty array returns null before the table lookup or any tag check; a null array is
        // not guarded and throws a NullPointerException when its length is read.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the remaining elements are not checked here
            // and the whole array is passed unchanged to the binding's constructor.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No blocks of 50 here, because only twelve local ids, all in block 1, are handled on
            // this path.
            switch(localizedLayoutId) {
            // Same tag rule as in b: the tag must equal "layout/view_article_comment_0" exactly,
            // otherwise an IllegalArgumentException carrying the received tag is thrown.
            case 61: {
                if ("layout/view_article_comment_0".equals(tag)) {
                    return new ViewArticleCommentBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_article_comment is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/view_article_comment_detail_0".equals(tag)) {
                    return new ViewArticleCommentDetailBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_article_comment_detail is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/view_article_comment_reply_0".equals(tag)) {
                    return new ViewArticleCommentReplyBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_article_comment_reply is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/view_article_comment_reply_sub_0".equals(tag)) {
                    return new ViewArticleCommentReplySubBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_article_comment_reply_sub is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/view_movie_comment_0".equals(tag)) {
                    return new ViewMovieCommentBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_movie_comment is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/view_movie_comment_detail_0".equals(tag)) {
                    return new ViewMovieCommentDetailBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_movie_comment_detail is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/view_movie_comment_reply_0".equals(tag)) {
                    return new ViewMovieCommentReplyBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_movie_comment_reply is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/view_movie_comment_reply_sub_0".equals(tag)) {
                    return new ViewMovieCommentReplySubBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_movie_comment_reply_sub is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/view_video_comment_0".equals(tag)) {
                    return new ViewVideoCommentBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_video_comment is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/view_video_comment_detail_0".equals(tag)) {
                    return new ViewVideoCommentDetailBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_video_comment_detail is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/view_video_comment_reply_0".equals(tag)) {
                    return new ViewVideoCommentReplyBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_video_comment_reply is invalid. Received: " + tag);
            }
            // Highest local id in the table; like every case here it either returns a binding
            // built from the full array or throws.
            case 72: {
                if ("layout/view_video_comment_reply_sub_0".equals(tag)) {
                    return new ViewVideoCommentReplySubBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_video_comment_reply_sub is invalid. Received: " + tag);
            }
            }
        }
        // Reached for unknown layouts and for known layouts outside 61 to 72, so a null result
        // does not by itself mean the layout is unknown to LAYOUT_IDS.
        return null;
    }

    /**
     * Maps a string key to an int by reading LayoutIdMap.IDS, returning 0 both for a null key and
     * for a key with no entry. Callers therefore cannot tell a missing key from one whose stored
     * value is 0.
     */
    @Override
    public final int d(String key) {
        // A null key returns 0 without consulting the map at all.
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.IDS.get(key);
        // The lookup result is an Integer, so the null check is required before unboxing;
        // returning a null Integer as an int would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
}
