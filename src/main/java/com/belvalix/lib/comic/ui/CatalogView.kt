/*
 * Shows a sliding chapter list over the comic reader and lets the user move to a chapter. It reads
 * and writes the reader view model from the host activity's store, so chapter changes made here
 * reach the reader screen and the reverse. The list is wired up the first time the view becomes
 * visible. Each later show, VIP state change or chapter change re-marks the reading and free flags
 * through flushPending. A chapter click either passes a locked chapter to the chapter jumper or
 * saves progress, resets the page position and switches the reader to it.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager

import com.multitype.MultiTypeAdapter
import com.b.rv.itemtype.ItemHolder
import com.binding.BindingUtils
import com.click.setThrottledClick
import com.databinding.ViewComicCatalogBinding
import com.itemtype.ItemType as BindingItemType
import com.livedata.LiveDataUtils
import com.logger.Logger
import com.alriLix.t103213.R
import com.zalratec.ComicReaderViewModel
import com.recycler.AdapterUtils
import com.belvalix.lib.comic.data.CartoonBookChapterLocal
import com.route.openUrl
import com.account.VipStatus
import kotlinx.coroutines.launch

class CatalogView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // The binding is inflated into this view on first access, bound to the hosting lifecycle owner.
    private val binding: ViewComicCatalogBinding by BindingUtils.lifecycleLazy(this.context as LifecycleOwner) {
        BindingUtils.inflateBinding(ViewComicCatalogBinding::class.java, this)
    }
    /**
     * Scoped to the host activity's view model store, so this is the instance the reader screen
     * also uses. The host context must implement both interfaces cast here.
     */
    private val reader: ComicReaderViewModel by ViewModelLazy(
        ComicReaderViewModel::class,
        { (this.context as ViewModelStoreOwner).viewModelStore },
        { (this.context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    /**
     * Set once on first show and used only by the chapters observer. flushPending compares against
     * reader.currentIndex instead.
     */
    private var readingIndex = -1
    private var vipUser = VipStatus.isVip()
    /**
     * Guards the one-time setup in onVisibilityChanged and keeps flushPending from running before
     * the list exists.
     */
    private var loaded = false
    /**
     * Has one item type. Its binder attaches the chapter click handler and passes the chapter to
     * the row binding.
     */
    private val adapter = MultiTypeAdapter(BindingItemType(
        CartoonBookChapterLocal::class.java,
        R.layout.item_comic_reader_chapter
    ) { holder: ItemHolder, data: Any? ->
        holder.itemView.setOnClickListener { onChapterClick(holder, data as CartoonBookChapterLocal) }
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, data)
    }
    )

    init {
        setBackgroundColor(0x22000000)
        // Taps on the dimmed backdrop close the catalog. The container is made clickable later so
        // taps inside it do not reach this listener.
        setOnClickListener { hideCatalog() }
        VipStatus.vipState.observe(context as AppCompatActivity) {
            flushPending()
        }
    }

    private fun onChapterClick(holder: ItemHolder, data: CartoonBookChapterLocal) {
        val freeBook = reader.freeBook
        val vip = data.vip
        data.id
        data.index
        // A chapter is locked only if its vip value is nonzero, the book is not free and the user
        // is not VIP. For example, vip 1 with freeBook false and no VIP status is locked.
        val locked = vip != ZERO && !freeBook && !VipStatus.isVip()
        val freeChapterAfterLast = !locked
        Logger.debug("isUserFreeChapter catalog isFree  $freeChapterAfterLast")
        reader.selectedChapter = data

        // Locked chapters go to the chapter jumper with their own index and skip the local switch.
        if (!freeChapterAfterLast) {
            reader.chapterJumper.jumpTo(data.index)
            return
        }

        val target = data.index
        val previousIndex = reader.currentIndex
        reader.getComicId()
        Logger.debug("---event---> turnToStart -----")
        Logger.debug("turnTo  chapter--> ${reader.currentIndex} -> $target ${reader.getChapterCount()}")
        // Indexes are treated as 1-based, so a target of 0 or one above the chapter count changes
        // nothing here.
        if (target >= 1 && target <= reader.getChapterCount()) {
            if (!VipStatus.isVip() && !reader.isChapterFree(reader.currentIndex)) {
                reader.chapterJumper.jumpTo(reader.currentIndex)
            } else {
                // Progress is saved before currentIndex changes, so it is stored for the chapter
                // being left. previousIndex is captured earlier for the same reason.
                reader.saveReadingProgress()
                reader.currentIndex = target
                reader.pageIndex = 0
                reader.pageOffset = 0
                reader.viewModelScope.launch {
                    reader.onChapterChanged(previousIndex)
                }
            }
        }
        // Runs for every unlocked click, even when the target is out of range.
        LiveDataUtils.toggle(reader.readerState)
    }

    fun hideCatalog() {
        // Slides the container down by its own measured height and hides the whole view only after
        // the animation ends.
        binding.container.animate()
            .translationY(binding.container.measuredHeight.toFloat())
            .withEndAction { this.setVisibility(View.GONE) }
            .start()
    }

    fun showCatalog() {
        this.setVisibility(VISIBLE)
        // The container starts one full height below its resting place so it can slide up into
        // view.
        binding.container.translationY = binding.container.measuredHeight.toFloat()
        binding.container.animate().translationY(0f).start()
    }

    fun flushPending() {
        if (!loaded) return
        if (adapter.items.isEmpty()) return

        // The mapped list is built before the adapter's list is cleared. It holds the same chapter
        // objects with refreshed flags, which are then diffed back in by equality.
        val list = adapter.items
        val mapped = list.map { item ->
            val chapter = item as CartoonBookChapterLocal
            chapter.freeBook = reader.freeBook
            chapter.isReading = chapter.index == reader.currentIndex
            chapter
        }
        list.clear()
        AdapterUtils.submitWithDiff(adapter, { oldItem: Any?, newItem: Any? -> oldItem == newItem }, mapped)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // The first time the view becomes visible it does the full setup. Later shows only refresh
        // the flags.
        if (visibility == 0 && !loaded) {
            // A clickable container consumes taps, so the root's hide listener fires only for taps
            // outside the list.
            binding.container.setClickable(true)
            readingIndex = reader.currentIndex

            binding.list.setLayoutManager(LinearLayoutManager(this.context))
            binding.list.setAdapter(adapter)
            binding.list.setItemAnimator(null)

            // Toggles the chapter order between ascending and descending.
            binding.btnSort.setThrottledClick(1000L, { view ->
                view.isSelected = !view.isSelected
                val manager = binding.list.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    // Setting both flags reverses the order and anchors the list at its end. The
                    // click is throttled to once per 1000 ms.
                    manager.reverseLayout = view.isSelected
                    manager.stackFromEnd = view.isSelected
                }
            })
            binding.lytDetail.openUrl("comic/detail?comicId=" + reader.getComicId())

            reader.viewModelScope.launch {
                reader.fetchChapters()
            }

            reader.chapters.observe(this.context as AppCompatActivity) { chapters ->
                val mapped = chapters.map { local ->
                    local.freeBook = reader.freeBook
                    local.isReading = local.index == readingIndex
                    local
                }
                AdapterUtils.submitList(adapter, mapped)
            }
            // When the reader changes chapter, the reading marker follows it.
            reader.chapterChanged.observe(this.context as AppCompatActivity) {
                flushPending()
            }
            loaded = true
        } else if (visibility == 0 && loaded) {
            flushPending()
        }
    }

    companion object {
        /**
         * Gives Java callers a plain static field instead of a getter.
         */
        @JvmField
        val ZERO = 0
    }
}
