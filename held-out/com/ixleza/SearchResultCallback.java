/*
 * A one-argument callback for the search activity, with the type fixed at construction choosing
 * among ten branches. Some branches handle taps: confirming a history clear, retrying, and the
 * back-or-clear button. Others handle results for hot keywords, suggestions and the recommended
 * block, two handle errors by showing an error without retry, and one stores the set of known ids.
 * The id set written by type 8 is read by the default branch to filter recommendations, so its
 * content at that moment decides which books are shown. Every branch returns Unit.
 */
package com.ixleza;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.TypeAdapter;
import com.app.jet.data.SimpleData;
import com.milanix.novel.book.R$string;
import com.milanix.novel.book.data.Book1;
import com.milanix.novel.book.data.BookBlock;
import com.milanix.novel.book.data.Section;
import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.clicklisteners.NegativeButtonListener;
import com.collections.CollectionUtils;
import com.common.data.Header;
import com.common.data.LineItem;
import com.common.data.XuSimpleResult;
import com.dialog.DialogBuilder;
import com.functions.Function1;
import com.internal.NullChecks;
import com.kotlin.Unit;
import com.listeners.ActivityButtonListener;
import com.reflect.KProperty;
import com.request.RequestUtils;
import com.sequences.SequenceUtils;
import com.ui.ViewClickUtils;
import com.zenlavia.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultCallback implements Function1 {
    public final int type;
    public final BookSearchActivity activity;

    public SearchResultCallback(BookSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        Unit unit = Unit.INSTANCE;
        BookSearchActivity bookSearchActivity = this.activity;
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", view);
                String string = bookSearchActivity.getString(R$string.book_toast_clear_search);
                NullChecks.checkExpression("getString(...)", string);
                // Confirming runs an ActivityButtonListener of type 2 on the activity, and
                // cancelling uses a NegativeButtonListener. The two labels are fixed strings
                // meaning confirm and cancel.
                DialogBuilder dialog = ViewClickUtils.confirmDialog(bookSearchActivity, string);
                dialog.setPositive("确定", new ActivityButtonListener(bookSearchActivity, 2));
                dialog.setNegative("取消", new NegativeButtonListener(11));
                dialog.show();
                return unit;
            }
            case 1: {
                View view = (View) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", view);
                bookSearchActivity.search(true);
                return unit;
            }
            case 2: {
                SimpleData simpleData = (SimpleData) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", simpleData);
                // The hot-key section is shown only for a non-empty list; an empty list hides it
                // and leaves the adapter's items unchanged.
                bookSearchActivity.getBinding().setShowHotKeys(!((Collection) simpleData.getData()).isEmpty());
                if (true ^ ((Collection) simpleData.getData()).isEmpty()) {
                    // The span count is half the item count, rounded, so 6 keywords give 3 and an
                    // odd count lands halfway before rounding.
                    int spanCount = ViewClickUtils.roundToInt(((List) simpleData.getData()).size() / 2.0f);
                    bookSearchActivity.getBinding().hotKeyList.setLayoutManager(new GridLayoutManager(spanCount, 0));
                    list = (List) simpleData.getData();
                    RequestUtils.setItems(bookSearchActivity.hotKeyAdapter, list);
                }
                return unit;
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", throwable);
                // Types 3 and 5 both show an error with no retry action.
                bookSearchActivity.showError(null);
                return unit;
            }
            case 4: {
                XuSimpleResult xuSimpleResult = (XuSimpleResult) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", xuSimpleResult);
                if (xuSimpleResult.isSuccess()) {
                    // A failed suggestion result leaves the previous suggestions on screen.
                    RequestUtils.setItems(bookSearchActivity.suggestAdapter, (List) xuSimpleResult.getData());
                }
                return unit;
            }
            case 5: {
                Throwable throwable = (Throwable) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", throwable);
                bookSearchActivity.showError(null);
                return unit;
            }
            case 6: {
                LineItem lineItem = (LineItem) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", lineItem);
                bookSearchActivity.search(true);
                return unit;
            }
            case 7: {
                View view = (View) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkParameter("it", view);
                CharSequence text = bookSearchActivity.getBinding().searchInput.getText();
                NullChecks.checkExpression("getText(...)", text);
                // An empty input closes the screen; otherwise the tap only clears the text, so a
                // second tap is needed to leave.
                if (text.length() == 0) {
                    bookSearchActivity.finish();
                } else {
                    bookSearchActivity.getBinding().searchInput.getText().clear();
                }
                return unit;
            }
            case 8: {
                List idList = (List) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                NullChecks.checkNotNull(idList);
                // The id list becomes a set, so duplicates collapse and the default branch checks
                // membership against it.
                bookSearchActivity.historyKeys = CollectionUtils.toSet(idList);
                return unit;
            }
            default: {
                BookBlock bookBlock = (BookBlock) obj;
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                // A null or empty block changes nothing, not even the block view's visibility.
                if (bookBlock != null && !bookBlock.getItems().isEmpty()) {
                    View listBlock = bookSearchActivity.getBinding().listBlock;
                    NullChecks.checkExpression("listBlock", listBlock);
                    // 0 is View.VISIBLE.
                    listBlock.setVisibility(0);
                    Iterable iterable = bookBlock.toRecommendList();
                    ArrayList arrayList = bookSearchActivity.keywordList;
                    // keywordList is cleared and refilled, so after this branch it holds exactly
                    // one Section.
                    arrayList.clear();
                    String moreUrl = bookBlock.getMoreUrl();
                    if (moreUrl.length() == 0) {
                        // An empty more-link falls back to a fixed cache listing path.
                        moreUrl = "book/listForCache?page=blockblockId=10001&categoryId=0";
                    }
                    Header header = new Header(Logger.string(bookSearchActivity, R$string.common_block_recommend), null, null, null, moreUrl, 14, null);
                    // With no known ids, the whole recommend list is reordered and cut to at most
                    // 9 books. With known ids, books whose id is in historyKeys are dropped first:
                    // 12 books with 4 known ids leave 8, and all 8 are kept.
                    if (bookSearchActivity.historyKeys.isEmpty()) {
                        list = SequenceUtils.toList(SequenceUtils.take(SequenceUtils.reorder(CollectionUtils.asSequence(iterable)), 9));
                    } else {
                        // Leave out books whose ids are already known
                        ArrayList filtered = new ArrayList();
                        for (Object item : iterable) {
                            if (!bookSearchActivity.historyKeys.contains(((Book1) item).getId())) {
                                filtered.add(item);
                            }
                        }
                        list = SequenceUtils.toList(SequenceUtils.take(SequenceUtils.reorder(CollectionUtils.asSequence(filtered)), 9));
                    }
                    arrayList.add(new Section(0, header, list));
                    // cachedHistory and keywordList now refer to the same list object, so a later
                    // change to one shows in the other.
                    bookSearchActivity.cachedHistory = arrayList;
                    if (arrayList != null) {
                        // The block adapter receives the one-section list.
                        RequestUtils.setItems((TypeAdapter) bookSearchActivity.blockAdapter.getValue(), arrayList);
                    }
                }
                return unit;
            }
        }
    }
}
