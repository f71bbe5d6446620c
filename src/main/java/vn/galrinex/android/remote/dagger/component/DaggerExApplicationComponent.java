/*
 * Builds the application-level object graph from one ExApplicationModule. The Builder collects the
 * module, and build() rejects a missing one. initialize then wraps the module's two factories in
 * providers, which getAccountCount and context read. The account-interaction provider is cached
 * through DoubleCheck, so every call returns the first instance, while context() asks the module
 * again each time. inject performs no field injection on the application.
 */
package vn.galrinex.android.remote.dagger.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.galrinex.android.common.ExApplication;
import vn.galrinex.android.remote.dagger.module.ExApplicationModule;
import vn.galrinex.android.remote.dagger.module.ExApplicationModule_ProvidesAccountInteraction$appkotlin_releaseFactory;
import vn.galrinex.android.remote.dagger.module.ExApplicationModule_ProvidesContext$appkotlin_releaseFactory;
import vn.galrinex.android.remote.interact.interf.IAccountInteraction;

public final class DaggerExApplicationComponent implements ExApplicationComponent {
    /**
     * Holds the cached provider, so the module method runs only on the first get().
     */
    private Provider<IAccountInteraction> providesAccountInteraction$appkotlin_releaseProvider;

    private Provider<Context> providesContext$appkotlin_releaseProvider;

    private DaggerExApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // DoubleCheck adds thread-safe lazy memoization around the plain factory; without it, each
        // getAccountCount call would build a new interaction.
        this.providesAccountInteraction$appkotlin_releaseProvider = DoubleCheck.provider(ExApplicationModule_ProvidesAccountInteraction$appkotlin_releaseFactory.create(builder.exApplicationModule));
        this.providesContext$appkotlin_releaseProvider = ExApplicationModule_ProvidesContext$appkotlin_releaseFactory.create(builder.exApplicationModule);
    }

    @Override
    public IAccountInteraction getAccountCount() {
        return providesAccountInteraction$appkotlin_releaseProvider.get();
    }

    @Override
    public void inject(ExApplication application) {
        // The no-op members injector leaves the application instance unchanged.
        MembersInjectors.<ExApplication>noOp().injectMembers(application);
    }

    @Override
    public Context context() {
        return providesContext$appkotlin_releaseProvider.get();
    }

    public static final class Builder {
        private ExApplicationModule exApplicationModule;

        private Builder() {
        }

        public ExApplicationComponent build() {
            // Both providers read this module, so building without it fails here.
            if (exApplicationModule == null) {
                throw new IllegalStateException(ExApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerExApplicationComponent(this);
        }

        public Builder exApplicationModule(ExApplicationModule exApplicationModule) {
            // A null argument throws NullPointerException at this call, before build() is reached.
            this.exApplicationModule = Preconditions.checkNotNull(exApplicationModule);
            return this;
        }
    }
}
