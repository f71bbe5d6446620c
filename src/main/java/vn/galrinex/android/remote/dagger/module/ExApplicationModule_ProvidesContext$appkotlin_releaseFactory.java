/*
 * Exposes the module's context method as a Factory<Context>. create() binds a module, and every
 * get() calls the method afresh, throwing NullPointerException with a fixed message if it returns
 * null instead of passing null on.
 */
package vn.galrinex.android.remote.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExApplicationModule_ProvidesContext$appkotlin_releaseFactory implements Factory<Context> {
  private final ExApplicationModule module;

  public ExApplicationModule_ProvidesContext$appkotlin_releaseFactory(ExApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.providesContext$appkotlin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ExApplicationModule module) {
    return new ExApplicationModule_ProvidesContext$appkotlin_releaseFactory(module);
  }
}
