/*
 * Dagger module that keeps the Context given to its constructor. It provides that Context, plus an
 * account interaction built on the same Context.
 */
package vn.galrinex.android.remote.dagger.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import vn.galrinex.android.remote.dagger.anomation.AccountContext
import vn.galrinex.android.remote.dagger.anomation.ApplicationContext
import vn.galrinex.android.remote.database.StoreManager
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.AccountInteraction
import vn.galrinex.android.remote.interact.main.ApiConnector
import vn.galrinex.android.remote.interact.source.ResApi

@Module
class ExApplicationModule(private val mContextApp: Context) {


    @Provides
    @ApplicationContext
    internal fun providesContext(): Context {
        return mContextApp
    }

    @Provides @Singleton @AccountContext
    internal fun providesAccountInteraction() : IAccountInteraction {
        // Builds the interaction from an ApiConnector for ResApi, aimed at the URL from
        // Constants.serverUrl, and from a StoreManager over the held Context. Because of
        // @Singleton, the component builds it once and then reuses it.
        return  AccountInteraction(ApiConnector(vn.galrinex.android.common.Constants.serverUrl("http://backend.example"), ResApi::class.java), StoreManager(mContextApp))
    }
}
