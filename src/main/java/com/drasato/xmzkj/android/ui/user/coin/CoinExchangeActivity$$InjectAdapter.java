package com.drasato.xmzkj.android.ui.user.coin;

import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<T>} and {@code dagger.MembersInjector<T>}
 * implementation which allows non-constructed instances to be created via
 * {@code @Inject} annotations. A public no-arguments constructor is required
 * by the implementation.
 *
 * Provider: javax.inject.Provider<com.drasato.xmzkj.android.ui.user.coin.CoinExchangeActivity>
 */
public final class CoinExchangeActivity$$InjectAdapter extends Binding<CoinExchangeActivity> implements Provider<CoinExchangeActivity>, MembersInjector<CoinExchangeActivity> {
  private Binding<DocHttpHandler> mDocHttpHandler;
  private Binding<BaseActivity> supertype;

  public CoinExchangeActivity$$InjectAdapter() {
    // The "members/" key is the one used to inject fields into existing instances. false marks
    // this binding as not a singleton.
    super("com.drasato.xmzkj.android.ui.user.coin.CoinExchangeActivity", "members/com.drasato.xmzkj.android.ui.user.coin.CoinExchangeActivity", false, CoinExchangeActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  public void attach(Linker linker) {
    mDocHttpHandler = (Binding<DocHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.DocHttpHandler", CoinExchangeActivity.class, getClass().getClassLoader());
    // BaseActivity is linked as members-only. mustHaveInjections is false, so it need not declare
    // any @Inject field.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", CoinExchangeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because only injectMembers uses them. The constructor takes no
    // arguments.
    injectMembersBindings.add(mDocHttpHandler);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance, with injections completed.
   */
  @Override
  public CoinExchangeActivity get() {
    CoinExchangeActivity result = new CoinExchangeActivity();
    // Builds with the no-argument constructor, then fills fields exactly as inject does.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(CoinExchangeActivity object) {
    object.mDocHttpHandler = mDocHttpHandler.get();
    // This class's own field is set first, then BaseActivity's fields.
    supertype.injectMembers(object);
  }

}
