package com.milanix.novel.init

import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.alriLix.t103213.generated.RouteLoader_book
import com.alriLix.t103213.generated.RouteLoader_comic
import com.alriLix.t103213.generated.RouteLoader_main
import com.alriLix.t103213.generated.RouteLoader_user
import com.alriLix.t103213.generated.RouteLoader_video
import com.appctx.AppContext
import com.fendarel.RouteTable
import com.milanix.novel.app.base.App
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * The start-up tasks that StartupInitializer names (kind → task): 7 the first one (application context and
 * MMKV), 0 user, 1 env (the screen in front is tracked), 2 http, 3 device, 4 network, 5 book, 6 img (image
 * loader with a 25 % memory cache and the 100 MiB "cover_cache" disk cache, as AppServiceFactory 1 and 2 build
 * them), 8 (unnamed), 9 router (the route tables), 10 log, 11 comic. The other kinds' work is done lazily
 * elsewhere in the build, so they have nothing to do here.
 */
class InitTask(private val app: App, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            7 -> {
                AppContext.application = app
                MMKV.initialize(app)
            }
            1 -> com.app.ActivityTracker.register(app)
            6 -> Coil.setImageLoader(
                ImageLoader.Builder(app)
                    .memoryCache { MemoryCache.Builder(app).maxSizePercent(0.25).build() }
                    .diskCache { DiskCache.Builder().directory(File(app.cacheDir, "cover_cache")).maxSizeBytes(104_857_600L).build() }
                    .build()
            )
            9 -> {
                RouteLoader_main().load(RouteTable)
                RouteLoader_book().load(RouteTable)
                RouteLoader_comic().load(RouteTable)
                RouteLoader_user().load(RouteTable)
                RouteLoader_video().load(RouteTable)
            }
        }
    }
}
