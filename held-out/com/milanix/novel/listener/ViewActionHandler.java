package com.milanix.novel.listener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.Ea.H;
import com.app.main.R;
import com.milanix.novel.book.data.BannerItem;
import com.milanix.novel.book.data.Book3;
import com.milanix.novel.book.data.BookBlock;
import com.milanix.novel.book.data.CommentItem;
import com.milanix.novel.book.data.CommentReply;
import com.milanix.novel.book.data.Section;
import com.milanix.novel.book.ui.comment.CommentDetailActivity;
import com.milanix.novel.book.ui.detail.BookDetailView;
import com.milanix.novel.book.ui.reader.data.Font;
import com.milanix.novel.book.ui.reader.data.NovelAuthor;
import com.milanix.novel.book.ui.reader.data.NovelBookFavor;
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary;
import com.milanix.novel.book.ui.reader.data.NovelLastChapter;
import com.milanix.novel.book.ui.reader.data.NovelProgress;
import com.milanix.novel.book.ui.reader.view.SelectFontView;
import com.milanix.novel.video.data.MovieBannerItem;
import com.milanix.novel.video.data.MovieCommentItem;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.data.VideoCommentItem;
import com.milanix.novel.video.data.VideoCommentReply;
import com.milanix.novel.video.ui.comment.CommentItemView;
import com.milanix.novel.video.ui.comment.MovieCommentDetailActivity;
import com.milanix.novel.video.ui.comment.ReplyView;
import com.milanix.novel.video.ui.review.CommentReplySubView;
import com.milanix.novel.video.ui.review.VideoCommentDetailActivity;
import com.milanix.novel.video.widget.component.XuErrorView;
import com.milanix.novel.video.widget.component.XuLoadingView;
import com.adapters.RequestUtils;
import com.authorjson.AuthorConverter;
import com.bookbinding.BookCommentItemBinding;
import com.bookrecommend.BookRecommendFragment;
import com.bookreview.ReviewInputDialog;
import com.chapterjson.LastChapterConverter;
import com.comicdb.CartoonDaoKt;
import com.comicdb.CartoonRepository;
import com.common.data.Header;
import com.common.data.Tab;
import com.dialogs.ViewClickUtils;
import com.extensions.ContextUnwrapper;
import com.google.android.material.tabs.TabLayout;
import com.labeljson.LabelConverter;
import com.movie.detail.callbacks.MovieDetailCallback;
import com.moviehome.MovieBannerFragment;
import com.moviehome.MovieTabsFragment;
import com.noveldb.BookDaoKt;
import com.noveldb.BookRepository;
import com.novelentity.ContinueData;
import com.belvalix.lib.comic.data.CartoonBookFavor;
import com.belvalix.lib.comic.data.CartoonBookLibrary;
import com.belvalix.lib.comic.data.CartoonProgress;
import com.resources.ResourceHelper;
import com.fendarel.NavOptions;
import com.fendarel.Router;
import com.routing.RouterConfig;
import com.sections.SectionAdapter;
import com.strings.BuilderAppendHelper;
import com.support.CallHelper;
import com.toast.ToastHelper;
import com.videobinding.MovieCommentItemBinding;
import com.videobinding.ReviewInputBinding;
import com.videobinding.VideoCommentItemBinding;
import com.vip.VipDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One callback type shared by many click, tab, block and database actions. The selector picks the
 * branch, and target and contextRef are cast to whatever that branch expects. A handler built with
 * the wrong pair for its selector fails with a ClassCastException only when it is invoked.
 */
public final class ViewActionHandler implements com.Ta.b {
    public final int selector;
    public final Object contextRef;
    public final Object target;

    /**
     * Takes the context first. Both constructors fill the same fields, so callers must follow the
     * argument order of the one they call.
     */
    public ViewActionHandler(Context context, Object target, int selector) {
        this.selector = selector;
        this.contextRef = context;
        this.target = target;
    }

    /**
     * Argument order here is target, selector, contextRef, unlike the constructor above.
     */
    public ViewActionHandler(Object target, int selector, Object contextRef) {
        this.selector = selector;
        this.target = target;
        this.contextRef = contextRef;
    }

    /**
     * Selectors 0 to 28 have their own branch, and every other value falls to the font-click
     * default. Branches without a result of their own return H.a.
     */
    @Override
    public final Object invoke(Object value) {
        H unit = H.a;
        Object targetObj = target;
        Object contextObj = contextRef;
        switch (selector) {
            case 0: {
                View view = (View) value;
                int n = CommentItemView.$stable;
                com.Ua.k.e("it", view);
                CommentItemView itemView = (CommentItemView) targetObj;
                MovieCommentItemBinding binding = itemView.binding;
                MovieCommentItem item = binding.item;
                // Deletion is offered only when the bound item has a non-null id and its
                // canDeleteX flag is set; otherwise the click does nothing.
                if (item != null) {
                    String id = item.getId();
                    if (id != null) {
                        // The item is read from the binding a second time, so the flag comes from
                        // whatever is bound at this point.
                        MovieCommentItem checkedItem = binding.item;
                        if (checkedItem != null && checkedItem.getCanDeleteX()) {
                            String message = ResourceHelper.getString(com.milanix.novel.video.R.string.book_dialog_delete_review);
                            com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                            // The confirm listener gets the id captured above rather than the
                            // item, so it acts on the id seen at click time.
                            dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, id, 0));
                            dialog.a("\u53d6\u6d88", new NoOpClickListener(0));
                            dialog.c();
                        }
                    }
                }
                return unit;
            }
            case 1: {
                View view = (View) value;
                int detailFlag = MovieCommentDetailActivity.$stable;
                com.Ua.k.e("it", view);
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = Router.config;
                // contextRef holds the detail URI string here, while the activity in target is the
                // navigation context.
                Uri uri = Uri.parse((String) contextObj);
                NavOptions navOptions = CallHelper.navOptionsOf(uri, "parse(uri)");
                Router.navigate((MovieCommentDetailActivity) targetObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 2: {
                View view = (View) value;
                int n = ReplyView.$stable;
                com.Ua.k.e("it", view);
                ReplyView itemView = (ReplyView) targetObj;
                MovieCommentReply reply = itemView.binding.reply;
                // Replies follow the same rule as comments: no dialog unless a reply is bound and
                // canDeleteX is true.
                if (reply != null && reply.getCanDeleteX()) {
                    String message = ResourceHelper.getString(com.milanix.novel.video.R.string.book_dialog_delete_reply);
                    com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                    dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, reply, 2));
                    dialog.a("\u53d6\u6d88", new NoOpClickListener(2));
                    dialog.c();
                }
                return unit;
            }
            case 3: {
                String text = (String) value;
                com.Ua.k.e("it", text);
                String tabId = ContextUnwrapper.queryParam(text, "tabId");
                String subId = ContextUnwrapper.queryParam(text, "subId");
                if (!com.lc.q.v0(tabId)) {
                    List tabs = (List) targetObj;
                    // An empty tab list is skipped before any parsing, so nothing is selected.
                    if (!tabs.isEmpty()) {
                        // parseInt throws NumberFormatException for a non-numeric tabId, and this
                        // branch does not catch it.
                        int tabIdValue = Integer.parseInt(tabId);
                        CallHelper.logValue(tabIdValue, "tabId movie start ");
                        int index;
                        // A tabId of 0 always maps to the first tab. Any other value must match
                        // both the tab's index and the type "category", and the first such tab
                        // wins.
                        if (tabIdValue != 0) {
                            Iterator iterator = tabs.iterator();
                            index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // No matching tab leaves index at -1, which skips the
                                    // selection below.
                                    index = -1;
                                    break;
                                }
                                Tab tab = (Tab) iterator.next();
                                if (tab.getIndex() == tabIdValue && com.Ua.k.a(tab.getType(), "category")) {
                                    break;
                                }
                                index++;
                            }
                        } else {
                            index = 0;
                        }
                        if (index > -1) {
                            MovieTabsFragment tabHost = (MovieTabsFragment) contextObj;
                            // Reselecting the current tab is skipped, so the pending ids are only
                            // updated when the selection actually changes.
                            if (index != ((TabLayout) tabHost.tabLayout.getValue()).getSelectedTabPosition()) {
                                // Pending ids are stored before select() because TabLayout
                                // notifies its selection listeners synchronously inside select().
                                tabHost.pendingTabId = tabId;
                                tabHost.pendingSubId = subId;
                                TabLayout.Tab tabAt = ((TabLayout) tabHost.tabLayout.getValue()).getTabAt(index);
                                // getTabAt returns null when the index lies beyond the tabs the
                                // layout holds, for example when it has fewer tabs than the list.
                                if (tabAt != null) {
                                    tabAt.select();
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 4: {
                com.Ua.k.e("it", (View) value);
                // The URL is taken from the banner in contextRef, not from target.
                String url = ((MovieBannerItem) contextObj).getUrl();
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = Router.config;
                FragmentActivity activity = ((MovieBannerFragment) targetObj).L();
                Uri uri = Uri.parse(url);
                Router.navigate(activity, uri, bundle, null, CallHelper.navOptionsOf(uri, "parse(uri)"));
                return unit;
            }
            case 5: {
                View view = (View) value;
                // Same delete flow as selector 0, applied to the review package's comment view and
                // item type.
                int n = com.milanix.novel.video.ui.review.CommentItemView.$stable;
                com.Ua.k.e("it", view);
                com.milanix.novel.video.ui.review.CommentItemView itemView = (com.milanix.novel.video.ui.review.CommentItemView) targetObj;
                VideoCommentItemBinding binding = itemView.binding;
                VideoCommentItem item = binding.item;
                if (item != null) {
                    String id = item.getId();
                    if (id != null) {
                        VideoCommentItem checkedItem = binding.item;
                        if (checkedItem != null && checkedItem.getCanDeleteX()) {
                            String message = ResourceHelper.getString(com.milanix.novel.video.R.string.book_dialog_delete_review);
                            com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                            dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, id, 3));
                            dialog.a("\u53d6\u6d88", new NoOpClickListener(5));
                            dialog.c();
                        }
                    }
                }
                return unit;
            }
            case 6: {
                View view = (View) value;
                int n = CommentReplySubView.$stable;
                com.Ua.k.e("it", view);
                CommentReplySubView itemView = (CommentReplySubView) targetObj;
                VideoCommentReply reply = itemView.binding.reply;
                if (reply != null && reply.getCanDeleteX()) {
                    String message = ResourceHelper.getString(com.milanix.novel.video.R.string.book_dialog_delete_reply);
                    com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                    dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, reply, 4));
                    dialog.a("\u53d6\u6d88", new NoOpClickListener(6));
                    dialog.c();
                }
                return unit;
            }
            case 7: {
                View view = (View) value;
                int n = com.milanix.novel.video.ui.review.ReplyView.$stable;
                com.Ua.k.e("it", view);
                com.milanix.novel.video.ui.review.ReplyView itemView = (com.milanix.novel.video.ui.review.ReplyView) targetObj;
                VideoCommentReply reply = itemView.binding.reply;
                if (reply != null && reply.getCanDeleteX()) {
                    String message = ResourceHelper.getString(com.milanix.novel.video.R.string.book_dialog_delete_reply);
                    com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                    dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, reply, 5));
                    dialog.a("\u53d6\u6d88", new NoOpClickListener(7));
                    dialog.c();
                }
                return unit;
            }
            case 8: {
                View view = (View) value;
                int detailFlag = VideoCommentDetailActivity.$stable;
                com.Ua.k.e("it", view);
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = Router.config;
                Uri uri = Uri.parse((String) contextObj);
                NavOptions navOptions = CallHelper.navOptionsOf(uri, "parse(uri)");
                Router.navigate((VideoCommentDetailActivity) targetObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 9: {
                com.Ua.k.e("it", (View) value);
                String text = ContextUnwrapper.textOf(((ReviewInputBinding) targetObj).input);
                int length = text.length();
                ReviewInputDialog params = (ReviewInputDialog) contextObj;
                // Only zero-length input is rejected; whitespace-only text still goes on to
                // onSubmit.
                if (length == 0) {
                    Context context = params.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    ToastHelper.show(context, R.string.book_toast_review_content);
                } else {
                    // The dialog's stored ids go to onSubmit unchanged, together with the typed
                    // text.
                    params.onSubmit.invoke(params.targetId, text, params.parentId, params.replyTo);
                }
                return unit;
            }
            case 10: {
                com.Ua.k.e("it", (View) value);
                String url = (String) targetObj;
                // A null URL makes the click a no-op rather than a navigation.
                if (url != null) {
                    // The context comes from the View held in contextRef, not from the clicked
                    // view.
                    Context context = ((View) contextObj).getContext();
                    com.Ua.k.d("getContext(...)", context);
                    Bundle bundle = new Bundle();
                    RouterConfig routerConfig = Router.config;
                    Uri uri = Uri.parse(url);
                    Router.navigate(context, uri, bundle, null, CallHelper.navOptionsOf(uri, "parse(uri)"));
                }
                return unit;
            }
            case 11: {
                View view = (View) value;
                int detailFlag = CommentDetailActivity.$stable;
                com.Ua.k.e("it", view);
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = Router.config;
                Uri uri = Uri.parse((String) contextObj);
                NavOptions navOptions = CallHelper.navOptionsOf(uri, "parse(uri)");
                Router.navigate((CommentDetailActivity) targetObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 12: {
                View view = (View) value;
                int n = com.milanix.novel.book.ui.comment.CommentItemView.$stable;
                com.Ua.k.e("it", view);
                com.milanix.novel.book.ui.comment.CommentItemView itemView = (com.milanix.novel.book.ui.comment.CommentItemView) targetObj;
                BookCommentItemBinding binding = itemView.binding;
                CommentItem item = binding.item;
                if (item != null) {
                    String id = item.getId();
                    if (id != null) {
                        CommentItem checkedItem = binding.item;
                        if (checkedItem != null && checkedItem.getCanDeleteX()) {
                            String message = ResourceHelper.getString(com.milanix.novel.book.R.string.book_dialog_delete_review);
                            com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                            dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, id, 6));
                            dialog.a("\u53d6\u6d88", new NoOpClickListener(8));
                            dialog.c();
                        }
                    }
                }
                return unit;
            }
            case 13: {
                View view = (View) value;
                int n = com.milanix.novel.book.ui.comment.ReplyView.$stable;
                com.Ua.k.e("it", view);
                com.milanix.novel.book.ui.comment.ReplyView itemView = (com.milanix.novel.book.ui.comment.ReplyView) targetObj;
                CommentReply reply = itemView.binding.reply;
                if (reply != null && reply.getCanDeleteX()) {
                    String message = ResourceHelper.getString(com.milanix.novel.book.R.string.book_dialog_delete_reply);
                    com.o.e dialog = ViewClickUtils.confirmDialog((Context) contextObj, message);
                    dialog.b("\u786e\u5b9a", new ReplyActionListener(itemView, reply, 8));
                    dialog.a("\u53d6\u6d88", new NoOpClickListener(10));
                    dialog.c();
                }
                return unit;
            }
            case 14: {
                BookDetailView detailView = (BookDetailView) targetObj;
                View clickedView = (View) value;
                // Here value is the clicked view, and the context from contextRef is handed to
                // openChapters.
                BookDetailView.openChapters((Context) contextObj, detailView, clickedView);
                return unit;
            }
            case 15: {
                BookBlock block = (BookBlock) value;
                com.Ua.k.e("it", block);
                // An empty block triggers the one-time fallback load, while a non-empty one
                // replaces the section list.
                boolean empty = block.getItems().isEmpty();
                BookRecommendFragment state = (BookRecommendFragment) targetObj;
                if (!empty) {
                    Iterable recommendations = block.toRecommendList3();
                    // The list is cleared before the single new section is added, so repeated
                    // deliveries do not stack sections.
                    state.sections.clear();
                    String moreUrl = block.getMoreUrl();
                    // An empty moreUrl falls back to a category listing. With category "7" the URL
                    // becomes "book/listForCache?page=blockblockId=10001&categoryId=7".
                    String url = moreUrl.length() == 0
                            ? "book/listForCache?page=blockblockId=10001&categoryId=" + ((String) contextObj)
                            : moreUrl;
                    Header header = new Header(ResourceHelper.getString(com.milanix.novel.book.R.string.common_block_recommend), null, null, null, url, 14, null);
                    List items;
                    // Books whose id is in excludedIds are dropped first. With no exclusions, the
                    // full list goes through the same com.kc.o chain without a copy.
                    if (!state.excludedIds.isEmpty()) {
                        ArrayList filtered = new ArrayList();
                        for (Object element : recommendations) {
                            Object typed;
                            Object kept = typed = element;
                            Book3 book = (Book3) typed;
                            if (!state.excludedIds.contains(book.getId())) {
                                filtered.add(kept);
                            }
                        }
                        items = com.kc.o.l0(com.kc.o.k0(com.kc.o.j0(com.Ga.n.u0(filtered)), 9));
                    } else {
                        items = com.kc.o.l0(com.kc.o.k0(com.kc.o.j0(com.Ga.n.u0(recommendations)), 9));
                    }
                    ArrayList sections = state.sections;
                    sections.add(new Section(3, header, items));
                    RequestUtils.submitSections((SectionAdapter) state.adapter.getValue(), sections);
                } else if (!state.fallbackLoaded) {
                    // The fallback request uses "0", and the flag is set afterwards, so later
                    // empty blocks do not request again. This branch never resets the flag.
                    state.loadRecommend("0");
                    state.fallbackLoaded = true;
                }
                return unit;
            }
            case 16: {
                View view = (View) value;
                int stable = XuErrorView.$stable;
                com.Ua.k.e("it", view);
                XuErrorView errorView = (XuErrorView) targetObj;
                // The callback receives the flipped value before toggleState is stored, so during
                // the callback errorView.toggleState still holds the old value.
                boolean toggled = !errorView.toggleState;
                Boolean boxed = toggled;
                ((MovieDetailCallback) contextObj).invoke(boxed);
                errorView.toggleState = toggled;
                return unit;
            }
            case 17: {
                View view = (View) value;
                int flag = XuLoadingView.$stable;
                com.Ua.k.e("it", view);
                XuLoadingView loadingView = (XuLoadingView) contextObj;
                // Both Boolean fields are passed exactly as read, including null.
                Boolean first = loadingView.showProgress;
                Boolean second = loadingView.showRetry;
                ((com.Ta.c) targetObj).invoke(first, second);
                return unit;
            }
            case 18: {
                com.Ua.k.e("it", (View) value);
                String url = ((BannerItem) targetObj).getUrl();
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = Router.config;
                Uri uri = Uri.parse(url);
                NavOptions navOptions = CallHelper.navOptionsOf(uri, "parse(uri)");
                Router.navigate((Context) contextObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 19: {
                View view = (View) value;
                com.Ua.k.e("it", view);
                // The navigation context comes from the clicked view rather than from the dialog.
                Context context = view.getContext();
                com.Ua.k.d("getContext(...)", context);
                // targetObj is placed as the targetId value, between the fixed prefix and
                // "&tab=gold".
                String vipUrl = BuilderAppendHelper.appendAll(new StringBuilder("user/vip?ctype=movie&targetId="), (String) targetObj, "&tab=gold");
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = Router.config;
                Uri uri = Uri.parse(vipUrl);
                // The VIP dialog is dismissed only after navigation has been requested.
                Router.navigate(context, uri, bundle, null, CallHelper.navOptionsOf(uri, "parse(uri)"));
                ((VipDialog) contextObj).dismiss();
                return unit;
            }
            case 20: {
                // Cases 20 to 28 take database-side arguments instead of views, and most return
                // the repository call's result to the caller.
                com.Ja.e callback = (com.Ja.e) value;
                BookRepository repository = (BookRepository) targetObj;
                // A null repository fails here with a NullPointerException before the insert is
                // attempted.
                repository.getClass();
                return BookDaoKt.insertFavors(repository, (NovelBookFavor[]) contextObj, callback);
            }
            case 21: {
                com.p2.a db = (com.p2.a) value;
                return ((BookRepository) targetObj).favorAdapter.u(db, (NovelBookFavor) contextObj);
            }
            case 22: {
                com.Ja.e callback = (com.Ja.e) value;
                BookRepository repository = (BookRepository) targetObj;
                repository.getClass();
                return BookDaoKt.insertLibraries(repository, (NovelBookLibrary[]) contextObj, callback);
            }
            case 23: {
                com.p2.a db = (com.p2.a) value;
                ((BookRepository) targetObj).getClass();
                // Looks up the book by bookId; at most one row is read.
                com.p2.c statement = db.A0("SELECT * FROM novel_book WHERE bookId=?");
                String bookId = (String) contextObj;
                ContinueData result;
                // The statement is closed in finally, so it is released even if a column lookup or
                // a read throws.
                try {
                    // A null bookId goes through g(1) instead of being bound as text.
                    if (bookId == null) {
                        statement.g(1);
                    } else {
                        statement.z(1, bookId);
                    }
                    // Column positions are resolved by name, so the mapping does not depend on the
                    // table's column order.
                    int colBookId = com.m2.a.g(statement, "bookId");
                    int colName = com.m2.a.g(statement, "name");
                    int colImagePath = com.m2.a.g(statement, "imagePath");
                    int colImageGroup = com.m2.a.g(statement, "imageGroup");
                    int colIntro = com.m2.a.g(statement, "intro");
                    int colAuthor = com.m2.a.g(statement, "author");
                    int colLabels = com.m2.a.g(statement, "labels");
                    int colIsOver = com.m2.a.g(statement, "isOver");
                    int colChapterCount = com.m2.a.g(statement, "chapterCount");
                    int colIsFavor = com.m2.a.g(statement, "isFavor");
                    int colVip = com.m2.a.g(statement, "vip");
                    int colFreeStartTime = com.m2.a.g(statement, "freeStartTime");
                    int colFreeExpiredTime = com.m2.a.g(statement, "freeExpiredTime");
                    int colCurrentChapterTitle = com.m2.a.g(statement, "currentChapterTitle");
                    int colCurrentChapterIndex = com.m2.a.g(statement, "currentChapterIndex");
                    int colCurrentChapterPosition = com.m2.a.g(statement, "currentChapterPosition");
                    int colLastReadAt = com.m2.a.g(statement, "lastReadAt");
                    int colLastCheckAt = com.m2.a.g(statement, "lastCheckAt");
                    int colLastUpdatedChapterCount = com.m2.a.g(statement, "lastUpdatedChapterCount");
                    int colLastUpdatedChapter = com.m2.a.g(statement, "lastUpdatedChapter");
                    // When x0() is false, no book matched and the result is null.
                    if (statement.x0()) {
                        // Each text column yields null when H reports true for it, and its V value
                        // otherwise.
                        String bookIdValue = statement.H(colBookId) ? null : statement.V(colBookId);
                        String nameValue = statement.H(colName) ? null : statement.V(colName);
                        String imagePathValue = statement.H(colImagePath) ? null : statement.V(colImagePath);
                        String imageGroupValue = statement.H(colImageGroup) ? null : statement.V(colImageGroup);
                        String introValue = statement.H(colIntro) ? null : statement.V(colIntro);
                        NovelAuthor author = AuthorConverter.toAuthor(statement.H(colAuthor) ? null : statement.V(colAuthor));
                        List labels = LabelConverter.toLabels(statement.H(colLabels) ? null : statement.V(colLabels));
                        // Flags are stored as integers, and any non-zero value reads as true.
                        boolean isOver = (int) statement.y(colIsOver) != 0;
                        // Integer fields are read as long and narrowed with a cast, so values
                        // outside int range wrap.
                        int chapterCount = (int) statement.y(colChapterCount);
                        boolean isFavor = (int) statement.y(colIsFavor) != 0;
                        int vip = (int) statement.y(colVip);
                        long freeStartTime = statement.y(colFreeStartTime);
                        long freeExpiredTime = statement.y(colFreeExpiredTime);
                        String currentChapterTitle = statement.H(colCurrentChapterTitle) ? null : statement.V(colCurrentChapterTitle);
                        int currentChapterIndex = (int) statement.y(colCurrentChapterIndex);
                        int currentChapterPosition = (int) statement.y(colCurrentChapterPosition);
                        long lastReadAt = statement.y(colLastReadAt);
                        long lastCheckAt = statement.y(colLastCheckAt);
                        int lastUpdatedChapterCount = (int) statement.y(colLastUpdatedChapterCount);
                        NovelLastChapter lastChapter = LastChapterConverter.toLastChapter(statement.H(colLastUpdatedChapter) ? null : statement.V(colLastUpdatedChapter));
                        result = new ContinueData(bookIdValue, nameValue, imagePathValue, imageGroupValue, introValue, author, labels, isOver, chapterCount, isFavor,
                                vip, freeStartTime, freeExpiredTime, currentChapterTitle, currentChapterIndex, currentChapterPosition, lastReadAt, lastCheckAt, lastUpdatedChapterCount, lastChapter);
                    } else {
                        result = null;
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            case 24: {
                // Unlike selectors 21 and 27, the result of N is dropped and H.a is returned.
                com.p2.a db = (com.p2.a) value;
                ((BookRepository) targetObj).progressAdapter.N(db, (NovelProgress) contextObj);
                return unit;
            }
            case 25: {
                com.Ja.e callback = (com.Ja.e) value;
                CartoonRepository repository = (CartoonRepository) targetObj;
                repository.getClass();
                return CartoonDaoKt.insertLibraries(repository, (CartoonBookLibrary[]) contextObj, callback);
            }
            case 26: {
                com.p2.a db = (com.p2.a) value;
                return ((CartoonRepository) targetObj).favorAdapter.u(db, (CartoonBookFavor) contextObj);
            }
            case 27: {
                com.p2.a db = (com.p2.a) value;
                return ((CartoonRepository) targetObj).progressAdapter.N(db, (CartoonProgress) contextObj);
            }
            case 28: {
                com.Ja.e callback = (com.Ja.e) value;
                CartoonRepository repository = (CartoonRepository) targetObj;
                repository.getClass();
                return CartoonDaoKt.insertFavors(repository, (CartoonBookFavor[]) contextObj, callback);
            }
            // Any selector not listed above, not just 29, is treated as a font click.
            default: {
                SelectFontView view = (SelectFontView) contextObj;
                View clickedView = (View) value;
                SelectFontView.onFontClicked((Font) targetObj, view, clickedView);
                return unit;
            }
        }
    }
}
