/*
 * Exposes the module's account-interaction method as a Factory. create() binds a module, and each
 * get() calls that method again without caching, turning a null return into a NullPointerException
 * with a fixed message. DaggerExApplicationComponent wraps this factory in DoubleCheck to get one
 * shared instance.
 */
package vn.galrinex.android.remote.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vn.galrinex.android.remote.interact.interf.IAccountInteraction;

public final class ExApplicationModule_ProvidesAccountInteraction$appkotlin_releaseFactory implements Factory<IAccountInteraction> {
  private final ExApplicationModule module;

  public ExApplicationModule_ProvidesAccountInteraction$appkotlin_releaseFactory(ExApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAccountInteraction get() {
    return Preconditions.checkNotNull(module.providesAccountInteraction$appkotlin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccountInteraction> create(ExApplicationModule module) {
    return new ExApplicationModule_ProvidesAccountInteraction$appkotlin_releaseFactory(module);
  }
}
