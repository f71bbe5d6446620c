package vn.galrinex.android.remote.database

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Schedulers shared by the data layer: server calls and media writes run on RxJava's io threads;
 * callers that touch views add observeOn(AndroidSchedulers.mainThread()) themselves.
 */
object ManagerProcess {
    val schedulerInteractServer: Scheduler = Schedulers.io()

    val schedulerLoadMedia: Scheduler = Schedulers.io()
}
