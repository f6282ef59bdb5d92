/*
 * Runs one of several unrelated actions on a single untyped argument, chosen by the integer kind
 * given at construction, so that one class can be passed wherever an (Any?) -> Any? function is
 * expected. Each branch casts the argument to the type it needs, so a mismatched argument throws
 * ClassCastException. Settings branches write com.settings.ReaderSettings, which is also imported
 * under the alias ReaderSettings2, and then update its state fields. Any kind with no branch of
 * its own falls into the marketing branch at the end.
 */
package com.T9

import android.view.View
import android.view.ViewGroup
import com.marketing.MarketingStore
import com.app.AppHolder
import com.account.VipStatus
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.data.Typeset
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.milanix.novel.book.ui.reader.view.GuideView
import com.state.StateViewModel.BookState
import com.c.data.AppConfig
import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.c.marketing.base.AppMarketingInfo
import com.clicks.ViewClickUtils
import com.sybelix.HashHelper
import com.zenlavia.Logger
import kotlinx.coroutines.CoroutineDispatcher as x
import com.zalratec.display.FontLoader
import com.zalratec.display.PageLayout
import com.settings.ReaderSettings
import com.settings.ReaderSettings as ReaderSettings2
import com.typeset.LineSpacingSource
import com.toast.ToastHelper
import com.res.ResourceUtils

class ActionHandler(val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 are the same delete, except that 0 returns null and 1 returns
                // Unit.
                val statement = (it as com.p2.a).A0("DELETE from comic_chapter")
                try {
                    statement.x0()
                } finally {
                    // Runs in finally, so the statement is closed even when x0() throws.
                    statement.close()
                }
                null
            }

            1 -> {
                val statement = (it as com.p2.a).A0("DELETE from comic_chapter")
                try {
                    statement.x0()
                } finally {
                    statement.close()
                }
                Unit
            }

            2 -> {
                val text = it as String
                "<p> " + text + "</p>"
            }

            // A null name throws NullPointerException here rather than passing null on.
            3 -> ReaderTheme.get((it as String?)!!)

            4 -> (it as Typeset).font

            5 -> (it as Typeset).fontRegularName

            7 -> {
                val typeset = it as Typeset
                // The paint is reset only for a different typeset; passing an equal Typeset a
                // second time leaves the size and typeface alone.
                if (PageLayout.typeset != typeset) {
                    PageLayout.typeset = typeset
                    val paint = PageLayout.paint
                    // The typeset text size is converted to pixels before it is set on the paint.
                    paint.textSize = ResourceUtils.toPixels(typeset.textSize)
                    paint.typeface = FontLoader.getTypeface(typeset.font)
                }
                Unit
            }

            8 -> {
                val view = it as View
                GuideView.guideState = false
                (view.parent as ViewGroup).removeView(view)
                Unit
            }

            9 -> {
                val fontSize = it as Int
                // Kinds 9 and 13 are identical, as are kinds 10 and 14. Each copies the stored
                // typeset with one field changed, so other fields keep their current values.
                ReaderSettings2.setTypeset(ReaderSettings.typeset2.copy(textSize = fontSize.toFloat()))
                Unit
            }

            10 -> {
                val spacing = it as LineSpacingSource
                ReaderSettings2.setTypeset(ReaderSettings.typeset2.copy(lineSpacing = spacing.lineSpacing))
                Unit
            }

            11 -> {
                val theme = it as ReaderTheme
                val name = theme.name
                // Only the exact name "Night" counts as night; any other name is stored as the day
                // theme.
                val isNight = name == "Night"
                ReaderSettings.isNightMode = isNight
                if (isNight) {
                    ReaderSettings.themeNight = name
                } else {
                    ReaderSettings.themeDay = name
                }
                // Sets the state fields after the stored settings, so both sets of values agree.
                ReaderSettings2.nightState.value = isNight
                ReaderSettings2.themeNameState.value = name
                Unit
            }

            12 -> {
                val mode = it as PageTurnMode
                ReaderSettings.pageTurnMode = mode
                ReaderSettings2.pageTurnState.value = mode
                Unit
            }

            13 -> {
                val textSize = it as Int
                ReaderSettings2.setTypeset(ReaderSettings.typeset2.copy(textSize = textSize.toFloat()))
                Unit
            }

            14 -> {
                val spacing = it as LineSpacingSource
                ReaderSettings2.setTypeset(ReaderSettings.typeset2.copy(lineSpacing = spacing.lineSpacing))
                Unit
            }

            15 -> {
                val view = it as View
                ToastHelper.showText(view, "welcome join vip")
                Unit
            }

            16 -> {
                val result = it as XuSimpleNullResult<*>
                Logger.log("book sync " + result.data)
                Unit
            }

            18 -> (it as com.p2.c).x0()

            19 -> {
                val statement = it as com.p2.c
                val ids = ArrayList<Int>()
                // Collects y(0) as an Int for as long as x0() returns true; if the first call
                // returns false, the result is an empty list.
                while (statement.x0()) {
                    ids.add(statement.y(0).toInt())
                }
                ids.toList()
            }

            20 -> (it as BookState).isFavor

            21 -> (it as Sequence<*>).iterator()

            22 -> it

            23 -> it == null

            24 -> {
                val result = it as XuSimpleNullResult<*>
                Logger.log("comic sync " + result.data)
                Unit
            }

            25 -> {
                val element = it as kotlin.coroutines.CoroutineContext.Element
                // Returns the element only when it is a CoroutineDispatcher, otherwise null.
                if (element is x) element else null
            }

            else -> {
                // Reached by every kind without a branch of its own, including 6 and 17, so the
                // argument must be an AppMarketingInfo.
                val info = it as AppMarketingInfo
                MarketingStore.save(info)
                HashHelper.log(info.data.size, "ad it=")
                Unit
            }
        }
    }
}
