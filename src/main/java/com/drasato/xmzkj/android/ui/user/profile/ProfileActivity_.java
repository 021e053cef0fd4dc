/*
 * Wraps ProfileActivity so that its account preference, profile views, spinners and eight tap
 * targets are bound before afterViews runs, and so that eight of its methods run on fixed threads.
 * init_ builds mAccountPref and registers this activity on the notifier made current for the base
 * onCreate. Setting the layout afterwards fires onViewChanged through the setContentView
 * overrides. uploadAvatar, loadGradeList and loadSchoolInfo return at once and run their base
 * bodies on a worker. uploadAvatarFinish and the progress and list dialog methods are handed to
 * the main thread, so the worker bodies can call them to reach the UI.
 */
package com.drasato.xmzkj.android.ui.user.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.view.CircleImageView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the profile layout, binds the preference, views and item clicks, and runs afterViews once
 * the views are set. Uploads and list loads run on the background executor; dialogs and their
 * results are posted to the UI thread.
 */
public final class ProfileActivity_ extends ProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance, so notifyViewChanged reaches only the listener registered while this
     * instance's init_ ran.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The old notifier is put back before the layout is set; the notify that follows uses the
        // field directly, not the current notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // All view fields are null during the base onCreate; they are filled only when this call
        // reaches onViewChanged.
        setContentView(R.layout.zkj_user_profile_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // Set before the base onCreate, so mAccountPref is available there and in afterViews.
        this.mAccountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call lets the lookups see the new layout; calling
        // setContentView again re-runs every lookup, replaces all eight listeners and calls
        // afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileActivity_.IntentBuilder_ intent(Context context) {
        return new ProfileActivity_.IntentBuilder_(context);
    }

    public static ProfileActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ProfileActivity_.IntentBuilder_(fragment);
    }

    public static ProfileActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProfileActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose type differs from the field fails with ClassCastException
        // at assignment, and an absent id gives null.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are read later by the base class; a layout lacking any of these ids leaves
        // that field null.
        this.ivAvatar = hasViews.internalFindViewById(R.id.ivAvatar);
        this.tvNickName = hasViews.internalFindViewById(R.id.tvNickName);
        this.tvPhone = hasViews.internalFindViewById(R.id.tvPhone);
        this.tvEmail = hasViews.internalFindViewById(R.id.tvEmail);
        this.tvGrade = hasViews.internalFindViewById(R.id.tvGrade);
        this.tvSchool = hasViews.internalFindViewById(R.id.tvSchool);
        this.llSpinnerItem = hasViews.internalFindViewById(R.id.llSpinnerItem);
        this.spin_city = hasViews.internalFindViewById(R.id.spin_city);
        this.spin_area = hasViews.internalFindViewById(R.id.spin_area);
        this.spin_school = hasViews.internalFindViewById(R.id.spin_school);
        // The tap targets are kept in locals because only their listeners are needed afterwards.
        View view_llAvatarItem = hasViews.internalFindViewById(R.id.llAvatarItem);
        View view_llEmailItem = hasViews.internalFindViewById(R.id.llEmailItem);
        View view_llNickNameItem = hasViews.internalFindViewById(R.id.llNickNameItem);
        View view_llGradeItem = hasViews.internalFindViewById(R.id.llGradeItem);
        View view_llPasswordItem = hasViews.internalFindViewById(R.id.llPasswordItem);
        View view_llSchoolItem = hasViews.internalFindViewById(R.id.llSchoolItem);
        View view_tvSpinnerCancel = hasViews.internalFindViewById(R.id.tvSpinnerCancel);
        View view_tvSpinnerSave = hasViews.internalFindViewById(R.id.tvSpinnerSave);

        // Each target is wired only if present; a missing one is skipped silently, so its handler
        // can't be reached by a tap.
        if (view_llAvatarItem != null) {
            view_llAvatarItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.llAvatarItem();
                }
            });
        }
        if (view_llEmailItem != null) {
            view_llEmailItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.llEmailItem();
                }
            });
        }
        if (view_llNickNameItem != null) {
            view_llNickNameItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.llNickNameItem();
                }
            });
        }
        if (view_llGradeItem != null) {
            view_llGradeItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.llGradeItem();
                }
            });
        }
        if (view_llPasswordItem != null) {
            view_llPasswordItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.llPasswordItem();
                }
            });
        }
        if (view_llSchoolItem != null) {
            view_llSchoolItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.llSchoolItem();
                }
            });
        }
        if (view_tvSpinnerCancel != null) {
            view_tvSpinnerCancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.tvSpinnerCancel();
                }
            });
        }
        if (view_tvSpinnerSave != null) {
            view_tvSpinnerSave.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.tvSpinnerSave();
                }
            });
        }
        // Called after every field and listener above is set, so afterViews can rely on both.
        afterViews();
    }

    @Override
    void uploadAvatarFinish(final String avatar_url) {
        // avatar_url is captured as final, so the Runnable passes the value given at call time to
        // the base method on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.uploadAvatarFinish(avatar_url);
            }
        }, 0L);
    }

    @Override
    void showProgressDialog(final String msg) {
        // Handing this to the main thread means a progress dialog requested from a worker, such as
        // the uploadAvatar task, is shown on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showProgressDialog(msg);
            }
        }, 0L);
    }

    @Override
    void dismissProgressDialog() {
        // Also handed to the main thread, so a worker can end the dialog it opened without
        // touching views itself.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.dismissProgressDialog();
            }
        }, 0L);
    }

    @Override
    void showListDialog() {
        // Runs the base body on the main thread, so it may be called from the loadGradeList worker
        // once data is in.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showListDialog();
            }
        }, 0L);
    }

    @Override
    void showSchoolListDialog() {
        // The same hand-off for the school list, which the loadSchoolInfo worker may call.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showSchoolListDialog();
            }
        }, 0L);
    }

    @Override
    void uploadAvatar() {
        // Returns before the upload starts; the base uploadAvatar runs later on a worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ProfileActivity_.super.uploadAvatar();
                } catch (final Throwable e) {
                    // Anything thrown by the upload goes to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadGradeList() {
        // Runs the base grade load off the main thread; exceptions are handled the same way as in
        // uploadAvatar.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ProfileActivity_.super.loadGradeList();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadSchoolInfo() {
        // School data is loaded on a worker too; this call also returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ProfileActivity_.super.loadSchoolInfo();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProfileActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProfileActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity is the intent's context; the fragment itself is kept
            // for startForResult.
            super(fragment.getActivity(), ProfileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // lastOptions is not passed on this path, since the support fragment call takes
                // only the intent and the code.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity gets a plain start with no request code, so no
                // result comes back.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
