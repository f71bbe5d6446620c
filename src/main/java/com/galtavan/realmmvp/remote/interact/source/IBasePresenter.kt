package com.galtavan.realmmvp.remote.interact.source

import android.graphics.Bitmap
import io.reactivex.disposables.Disposable

interface IBasePresenter {
    /**
     * Cancels the running requests; the presenter stays usable for new ones.
     */
    fun destroyToReload()

    /**
     * Cancels the running requests for good; results arriving later are dropped.
     */
    fun destroy()

    fun saveMediaInfoAtFreeThread(bitmap: Bitmap, localFolderMedia: String, linkImage: String): Disposable
}
