/*
 * Dagger singleton component built from ExApplicationModule. It exposes the qualified application
 * Context and the account interaction, and it can inject into ExApplication.
 */
package vn.galrinex.android.remote.dagger.component

import android.content.Context

import dagger.Component

import javax.inject.Singleton

import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.dagger.anomation.AccountContext
import vn.galrinex.android.remote.dagger.anomation.ApplicationContext
import vn.galrinex.android.remote.dagger.module.ExApplicationModule
import vn.galrinex.android.remote.interact.interf.IAccountInteraction

@Singleton
@Component(modules = [(ExApplicationModule::class)])
interface ExApplicationComponent {
    @ApplicationContext fun context(): Context
    /**
     * The AccountContext qualifier matches this to the module's singleton provider.
     */
    @AccountContext fun getAccountCount(): IAccountInteraction

    fun inject(application: ExApplication)
}
