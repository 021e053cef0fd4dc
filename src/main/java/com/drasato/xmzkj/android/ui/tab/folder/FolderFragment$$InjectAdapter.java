package com.drasato.xmzkj.android.ui.tab.folder;

import com.drasato.xmzkj.android.request.DocHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for fields with {@literal @}{@link javax.inject.Inject}
 * annotations that don't have accompanying
 * {@literal @}{@link dagger.Provides} annotations.
 */
public final class FolderFragment$$InjectAdapter extends Binding<FolderFragment> implements Provider<FolderFragment>, MembersInjector<FolderFragment> {
  private Binding<DocHttpHandler> mDocHttpHandler;

  public FolderFragment$$InjectAdapter() {
    // Keyed by the class name and by a members key. The false flag marks this binding as not a
    // singleton.
    super("com.drasato.xmzkj.android.ui.tab.folder.FolderFragment", "members/com.drasato.xmzkj.android.ui.tab.folder.FolderFragment", false, FolderFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Resolves the DocHttpHandler binding through the linker. This must happen before get or
    // injectMembers is used.
    mDocHttpHandler = (Binding<DocHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.DocHttpHandler", FolderFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather all dependencies of the given set.
   * Returns all members in the {@link dagger.ObjectGraph} needed to inject
   * the fields in {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Added only as a members-injection dependency so the graph can check it; getBindings is left
    // untouched.
    injectMembersBindings.add(mDocHttpHandler);
  }

  /**
   * Returns an instance of com.drasato.xmzkj.android.ui.tab.folder.FolderFragment
   * with its members injected.
   */
  @Override
  public FolderFragment get() {
    // Built with the no-argument constructor, then its injected field is filled.
    FolderFragment result = new FolderFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}{@link javax.inject.Inject} annotated fields
   * in the given instance.
   */
  @Override
  public void injectMembers(FolderFragment object) {
    // Each call overwrites mDocHttpHandler with whatever the binding supplies.
    object.mDocHttpHandler = mDocHttpHandler.get();
  }
}
