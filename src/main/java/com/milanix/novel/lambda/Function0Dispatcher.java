package com.milanix.novel.lambda;

import androidx.fragment.app.Fragment;

import com.Ea.H;
import com.Ua.k;
import com.milanix.novel.book.ui.reader.view.SetThemView;
import com.milanix.novel.main.ui.HistoryActivity;
import com.history.HistoryViewModel;

/**
 * Runs one of the app's no-argument lambdas, chosen by {@link #caseIndex}, on {@link #receiver}.
 */
public final class Function0Dispatcher implements com.Ta.a {
    /**
     * Selects the branch in invoke. Any other value falls to the default branch, which returns Unit.
     */
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex. A mismatched pair only fails, with
     * ClassCastException, when invoke runs.
     */
    public final Object receiver;

    public Function0Dispatcher(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = obj;
    }

    @Override // com.Ta.a
    public final Object invoke() {
        // Branches that only have side effects return this shared unit value.
        kotlin.Unit unit = H.a;
        Object obj = this.receiver;
        switch (this.caseIndex) {
            case 6:
                Object newInstance;
                try {
                    // This needs an accessible no-argument constructor. The two reflection
                    // exceptions are rethrown unchanged and unwrapped.
                    newInstance = ((Class) obj).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw sneakyThrow(e);
                }
                k.d("newInstance(...)", newInstance);
                return (Fragment) newInstance;
            case 16:
                return SetThemView.createThemeControl((SetThemView) obj);
            case 22:
                // Returns the receiver unchanged.
                return obj;
            case 24:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                ((HistoryViewModel) historyActivity.viewModelLazy.getValue()).typeData.setValue(historyActivity.currentType);
                return unit;
            default:
                return unit;
        }
    }

    /** Rethrows a checked exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original checked exception propagates unchanged.
        // The RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
