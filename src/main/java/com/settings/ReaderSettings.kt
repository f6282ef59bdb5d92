/*
 * Persists reader preferences in MMKV and mirrors each one into LiveData, so the reader screens
 * and the shared PageLayout paint stay in step. Each update method writes the stored property
 * first and then sets the matching live state. The typeset path also refreshes the font-size and
 * line-spacing states. The derived LiveData filter out repeats, and the init block observes
 * typeset and theme forever to copy them into the paint. LiveData setValue and observeForever must
 * run on the main thread, so the object must be first touched and updated there.
 */
package com.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.api.ApiFactory
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.data.Typeset
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.tencent.mmkv.MMKV
import com.zalratec.display.FontLoader
import com.zalratec.display.PageLayout

/**
 * The reader's settings (the fullest of the reader-settings classes; callers of
 * com.zalratec.display.ReaderSettings/ReaderSettings2 and com.settings.SettingManager use this one).
 * Every value is kept in the MMKV store "reader" under its property name, and each change is
 * pushed to a live state that the open page observes; the page paint follows typeset and theme.
 */
object ReaderSettings {
    /**
     * Looked up again on every access. MMKV must be initialized before any member here is read,
     * including the live states that read stored values when the object is created.
     */
    val store: MMKV get() = MMKV.mmkvWithID("reader")

    /**
     * Bounds applied by updateTextSize: a request of 8 becomes 10, and a request of 40 becomes 30.
     */
    const val TEXT_SIZE_MIN = 10
    const val TEXT_SIZE_MAX = 30

    /** Screen-on choices (index → minutes; 1 = always on, 0 = system). */
    val screenOnMinutes = listOf(0, -1, 15, 30, 60)

    // stored values
    var autoReadSpeed: Int
        get() = store.decodeInt("autoReadSpeed", 2)
        set(v) { store.encode("autoReadSpeed", v) }
    /**
     * Stored under the key "brightness". The default of -1 is the system-brightness case described
     * on updateBrightness.
     */
    var brightnessValue: Float
        get() = store.decodeFloat("brightness", -1f)
        set(v) { store.encode("brightness", v) }
    /**
     * Holds an index into screenOnMinutes. The default 0 selects its first entry.
     */
    var lockScreenMode: Int
        get() = store.decodeInt("lockScreenMode", 0)
        set(v) { store.encode("lockScreenMode", v) }
    var isEyeCare: Boolean
        get() = store.decodeBool("isEyeCare", false)
        set(v) { store.encode("isEyeCare", v) }
    var isNightMode: Boolean
        get() = store.decodeBool("isNightMode", false)
        set(v) { store.encode("isNightMode", v) }
    /**
     * decodeString may return null, so the default is repeated after it.
     */
    var themeDay: String
        get() = store.decodeString("themeDay", "Day") ?: "Day"
        set(v) { store.encode("themeDay", v) }
    var themeNight: String
        get() = store.decodeString("themeNight", "Night") ?: "Night"
        set(v) { store.encode("themeNight", v) }
    /**
     * Stored as Moshi JSON. A missing or unparsable value gives a default Typeset, so a read never
     * throws. Each read decodes the JSON again, including the reads made through fontSize and
     * lineSpacing.
     */
    var typeset2: Typeset
        get() = store.decodeString("typeset")?.let { runCatching { ApiFactory.moshi.adapter(Typeset::class.java).fromJson(it) }.getOrNull() } ?: Typeset()
        set(v) { store.encode("typeset", ApiFactory.moshi.adapter(Typeset::class.java).toJson(v)) }
    /**
     * Stored by enum name. An unknown name falls back to Simulation instead of throwing.
     */
    var pageTurnMode: PageTurnMode
        get() = store.decodeString("pageTurnMode")?.let { runCatching { PageTurnMode.valueOf(it) }.getOrNull() } ?: PageTurnMode.Simulation
        set(v) { store.encode("pageTurnMode", v.name) }
    var endAutoReadingAt: Long
        get() = store.decodeLong("endAutoReadingAt", 0L)
        set(v) { store.encode("endAutoReadingAt", v) }
    var endRemoveAdsAt: Long
        get() = store.decodeLong("endRemoveAdsAt", 0L)
        set(v) { store.encode("endRemoveAdsAt", v) }
    var padding: Int
        get() = store.decodeInt("padding", 15)
        set(v) { store.encode("padding", v) }
    var isOptionEnabled: Boolean
        get() = store.decodeBool("isOptionEnabled", false)
        set(v) { store.encode("isOptionEnabled", v) }
    /**
     * Truncates the stored float: a text size of 16.7 gives 16.
     */
    val fontSize: Int get() = typeset2.textSize.toInt()
    val lineSpacing: Float get() = typeset2.lineSpacing

    /** The selected screen-on option (see screenOnMinutes). */
    @JvmStatic
    fun screenOnIndex(): Int = lockScreenMode

    /**
     * Each mode remembers its own theme name, so switching modes restores that mode's last theme.
     */
    fun getCurrentThemeName(): String = if (isNightMode) themeNight else themeDay

    // live states
    val changeFlag = MutableLiveData(false)
    val resetFlag = MutableLiveData(false)
    val state = MutableLiveData(false)
    /**
     * The live states are seeded once from the store when the object is created. Afterwards only
     * the update methods keep them in step with the store.
     */
    val typesetState = MutableLiveData(typeset2)
    val fontSizeState = MutableLiveData(fontSize)
    val lineSpacingState = MutableLiveData(lineSpacing)
    val paddingState = MutableLiveData(padding)
    val pageTurnState = MutableLiveData(pageTurnMode)
    val themeNameState = MutableLiveData(getCurrentThemeName())
    val nightState = MutableLiveData(isNightMode)
    val autoLockType = MutableLiveData(lockScreenMode)
    val brightness = MutableLiveData(brightnessValue)
    val eyeCare = MutableLiveData(isEyeCare)
    /**
     * This state and the ones after it are not stored, so they restart at these fixed values in
     * each process.
     */
    val autoRead = MutableLiveData(false)
    val autoReadSpeedState = MutableLiveData(autoReadSpeed)
    val fullScreen = MutableLiveData(true)
    val floatingWindow = MutableLiveData(false)
    val showStatusBar = MutableLiveData(true)

    /** Page-turn mode: setting its value stores it. */
    val pageTurn: MutableLiveData<PageTurnMode> = object : MutableLiveData<PageTurnMode>(pageTurnMode) {
        // Every route that sets the value persists it first, including updatePageTurn.
        // pageTurnState is then set only when it differs, which avoids a repeat notification to
        // its observers.
        override fun setValue(value: PageTurnMode) {
            pageTurnMode = value
            super.setValue(value)
            if (pageTurnState.value != value) pageTurnState.value = value
        }
    }
    val pageStyle: LiveData<PageTurnMode> get() = pageTurn

    /**
     * distinctUntilChanged compares with equals. Typeset is copied with copy(), so setting an
     * equal typeset does not notify again.
     */
    val typesetFlow: LiveData<Typeset> = typesetState.distinctUntilChanged()
    val typesetLive: LiveData<Typeset> get() = typesetFlow
    val typeset: LiveData<Typeset> get() = typesetFlow
    val fontFlow: LiveData<String> = typesetState.map { it.font }.distinctUntilChanged()
    val fontName: LiveData<String> = typesetState.map { it.fontRegularName }.distinctUntilChanged()
    val fontRegularNameFlow: LiveData<String> get() = fontName
    val selectedFontName: LiveData<String> get() = fontFlow
    /**
     * The name is de-duplicated before the mapping, so ReaderTheme.get runs only when the theme
     * name changes.
     */
    val themeFlow: LiveData<ReaderTheme> = themeNameState.distinctUntilChanged().map { ReaderTheme.get(it) }
    val pageTheme: LiveData<ReaderTheme> get() = themeFlow
    val pageTurnFlow: LiveData<PageTurnMode> = pageTurnState.distinctUntilChanged()

    /**
     * observeForever delivers the current value at once, so the paint is set up while the object
     * is being created. The font folder is assigned before that first applyTypeset call. The
     * observers are never removed.
     */
    init {
        // downloaded fonts live in the app's font folder
        if (FontLoader.fontDir == null) FontLoader.fontDir = java.io.File(com.appctx.AppContext.get().filesDir, "fonts").apply { mkdirs() }
        // Keep the page paint in step with typeset and theme.
        themeFlow.observeForever { applyTheme(it) }
        typesetFlow.observeForever { applyTypeset(it) }
    }

    /**
     * Writes the store before any live state. fontSizeState and lineSpacingState have no
     * de-duplication, so they notify on every call even when their values are unchanged.
     */
    fun setTypeset(typeset: Typeset) {
        typeset2 = typeset
        typesetState.value = typeset
        fontSizeState.value = typeset.textSize.toInt()
        lineSpacingState.value = typeset.lineSpacing
    }

    /**
     * The copy keeps every other typeset field, such as text size and line spacing.
     */
    fun setFont(typeFont: String, typefaceName: String) = setTypeset(typeset2.copy(font = typeFont, fontRegularName = typefaceName))

    fun updateCustomFont(fontName: String, regularName: String) = setFont(fontName, regularName)

    /** Text size in sp, kept within 10..30. */
    fun updateTextSize(size: Int) = setTypeset(typeset2.copy(textSize = size.coerceIn(TEXT_SIZE_MIN, TEXT_SIZE_MAX).toFloat()))

    /** Line spacing multiplier. */
    fun updateLineSpacing(spacing: Float) = setTypeset(typeset2.copy(lineSpacing = spacing))

    /**
     * Same as updateLineSpacing.
     */
    fun updateLineHeight(spacing: Float) = updateLineSpacing(spacing)

    /**
     * Takes the multiplier from the source's lineSpacing.
     */
    fun updateLineSpacing(spacing: com.typeset.LineSpacingSource) = updateLineSpacing(spacing.lineSpacing)

    fun updateLineHeight(spacing: com.typeset.LineSpacingSource) = updateLineSpacing(spacing.lineSpacing)

    /** Day, Two or Night; only Night turns on night mode, and each mode keeps its own theme. */
    fun updatePageTheme(theme: ReaderTheme) {
        // Only the exact name "Night" counts as night. For example, "Two" selects day mode and is
        // stored as themeDay.
        val night = theme.name == "Night"
        isNightMode = night
        if (night) themeNight = theme.name else themeDay = theme.name
        nightState.value = night
        themeNameState.value = theme.name
    }

    /**
     * Looks up the remembered theme of the requested mode and runs it through updatePageTheme.
     */
    fun updateNightMode(night: Boolean) = updatePageTheme(ReaderTheme.get(if (night) themeNight else themeDay))

    /** Window brightness 0.1..1, or -1 for the system's. */
    fun updateBrightness(value: Float) {
        // Not range-checked here, so callers must keep to 0.1..1 or -1.
        brightnessValue = value
        brightness.value = value
    }

    /**
     * The store write happens inside pageTurn's setValue override.
     */
    fun updatePageTurn(mode: PageTurnMode) {
        pageTurn.value = mode
    }

    /**
     * Not checked against the size of screenOnMinutes.
     */
    fun updateLockScreen(index: Int) {
        lockScreenMode = index
        autoLockType.value = index
    }

    fun updateEyeCare(on: Boolean) {
        isEyeCare = on
        eyeCare.value = on
    }

    fun updateAutoReadSpeed(speed: Int) {
        autoReadSpeed = speed
        autoReadSpeedState.value = speed
    }

    /**
     * PageLayout is shared, so the paint colour is reset only when the theme actually changes.
     */
    private fun applyTheme(theme: ReaderTheme) {
        if (PageLayout.theme != theme) {
            PageLayout.theme = theme
            PageLayout.paint.color = theme.pageContent
        }
    }

    /**
     * The size is converted from sp to pixels by ResourceUtils.toPixels. The typeface comes from
     * FontLoader by the typeset's font name.
     */
    private fun applyTypeset(typeset: Typeset) {
        if (PageLayout.typeset != typeset) {
            PageLayout.typeset = typeset
            PageLayout.paint.textSize = com.res.ResourceUtils.toPixels(typeset.textSize)
            PageLayout.paint.typeface = FontLoader.getTypeface(typeset.font)
        }
    }
}
