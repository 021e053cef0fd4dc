package com.drasato.xmzkj.android.ui.user.profile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for:
 * {@link com.drasato.xmzkj.android.ui.user.profile.ProfileActivity_}.
 */
public final class ProfileActivity_$$InjectAdapter extends Binding<ProfileActivity_> implements Provider<ProfileActivity_>, MembersInjector<ProfileActivity_> {
  private Binding<ProfileActivity> supertype;

  /**
   * Provide key and members key for ProfileActivity_; instances are not singletons.
   */
  public ProfileActivity_$$InjectAdapter() {
    super("com.drasato.xmzkj.android.ui.user.profile.ProfileActivity_", "members/com.drasato.xmzkj.android.ui.user.profile.ProfileActivity_", false, ProfileActivity_.class);
  }

  /**
   * The fields are all in ProfileActivity, so its adapter injects them, with the qualified key that the
   * application module provides.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    supertype = (Binding<ProfileActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.user.profile.ProfileActivity", ProfileActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override public ProfileActivity_ get() {
    ProfileActivity_ result = new ProfileActivity_();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ProfileActivity_ object) {
    supertype.injectMembers(object);
  }

}
