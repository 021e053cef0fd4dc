/*
 * Fills ProfileActivity's injected fields from Dagger's runtime graph. attach looks up each
 * dependency by its string key through the Linker, and getDependencies reports those bindings so
 * the graph can be checked. injectMembers copies each resolved value into the activity and then
 * hands the object to BaseActivity's members binding, so the superclass fields are filled as well.
 * attach has to run before get or injectMembers, because the binding fields stay null until it
 * does.
 */
package com.drasato.xmzkj.android.ui.user.profile;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.drasato.xmzkj.android.helper.ExternalStorageHelper;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity>
        implements Provider<ProfileActivity>, MembersInjector<ProfileActivity> {
    private Binding<ExternalStorageHelper> mExternalStorageHelper;
    private Binding<UserHttpHandler> mUserHttpHandler;
    private Binding<DisplayImageOptions> mDisplayImageOptions;
    private Binding<BaseActivity> supertype;

    public ProfileActivity$$InjectAdapter() {
        // The arguments are the provide key, the "members/" key, a singleton flag and the
        // requiring class; false means each get() builds a fresh activity object rather than
        // reusing one.
        super("com.drasato.xmzkj.android.ui.user.profile.ProfileActivity", "members/com.drasato.xmzkj.android.ui.user.profile.ProfileActivity", false,
                ProfileActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mExternalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.drasato.xmzkj.android.helper.ExternalStorageHelper", ProfileActivity.class, getClass().getClassLoader());
        mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", ProfileActivity.class, getClass().getClassLoader());
        // The key carries the @Named("avatar") qualifier, so this resolves the avatar-specific
        // DisplayImageOptions, matching the annotation on the field.
        mDisplayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", ProfileActivity.class, getClass().getClassLoader());
        // The "members/" key asks for BaseActivity's field-injection binding only, not for a way
        // to construct a BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members-injection set and none into the get set, because the values
        // are assigned to fields after construction rather than passed to a constructor.
        injectMembersBindings.add(mExternalStorageHelper);
        injectMembersBindings.add(mUserHttpHandler);
        injectMembersBindings.add(mDisplayImageOptions);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ProfileActivity get() {
        ProfileActivity result = new ProfileActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProfileActivity object) {
        object.mExternalStorageHelper = mExternalStorageHelper.get();
        object.mUserHttpHandler = mUserHttpHandler.get();
        object.mDisplayImageOptions = mDisplayImageOptions.get();
        // The superclass binding runs after the subclass fields are set, and it receives the same
        // object.
        supertype.injectMembers(object);
    }
}
