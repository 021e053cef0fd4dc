/*
 * Adds preference injection, layout inflation, view binding and thread switching to the account
 * tab. init_ creates the account preference and registers this fragment on its own notifier during
 * onCreate. onCreateView keeps the base view or inflates the account layout, and onViewCreated
 * fires the notifier. The notifier calls onViewChanged, which binds five profile views, routes ten
 * clicks, and then runs afterViews. onDestroyView drops contentView_ and all five bound view
 * fields. loadUserInfo and commitCheckIn run the base bodies on a background executor, and their
 * finish methods run the base bodies on the main thread.
 */
package com.drasato.xmzkj.android.ui.tab.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.UserData;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.response.CheckInResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the account layout, binds the preference, the profile views and the entry clicks, then
 * runs afterViews. The user info load and the check-in run on the background executor and their
 * results are posted back to the UI thread.
 */
public final class AccountFragment_ extends AccountFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired in onViewCreated, once contentView_ is set, so lookups find the inflated views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The view returned from onCreateView. It is null before that call and after onDestroyView,
     * and internalFindViewById searches only within it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only for init_ and the base onCreate, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than failing when there is no view yet or the view is gone.
        return contentView_ == null ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the base wins. The account layout is inflated only when the base
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.zkj_account_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view and the bound fields once the view is destroyed, so the fragment holds
        // no stale views. The next onViewCreated binds them again.
        contentView_ = null;
        tvUserName = null;
        tvZkCoin = null;
        tvZkResource = null;
        ivAvatar = null;
        llCompleteInfo = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Uses the host activity as the context. The fragment is attached by onCreate, so
        // getActivity has a host at this point.
        this.mAccountPref = new AccountPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the base onViewCreated, so binding and afterViews come after any base
        // setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountFragment_.FragmentBuilder_ builder() {
        return new AccountFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null when the layout lacks its id. The null checks below then skip the
        // click handler for that view.
        this.tvUserName = hasViews.internalFindViewById(R.id.tvUserName);
        this.tvZkCoin = hasViews.internalFindViewById(R.id.tvZkCoin);
        this.tvZkResource = hasViews.internalFindViewById(R.id.tvZkResource);
        this.ivAvatar = hasViews.internalFindViewById(R.id.ivAvatar);
        this.llCompleteInfo = hasViews.internalFindViewById(R.id.llCompleteInfo);
        View view_tvCheckIn = hasViews.internalFindViewById(R.id.tvCheckIn);
        View view_llShareInvite = hasViews.internalFindViewById(R.id.llShareInvite);
        View view_llFriendInvite = hasViews.internalFindViewById(R.id.llFriendInvite);
        View view_llSetting = hasViews.internalFindViewById(R.id.llSetting);
        View view_llZkGroup = hasViews.internalFindViewById(R.id.llZkGroup);
        View view_llFeedBack = hasViews.internalFindViewById(R.id.llFeedBack);

        // ivAvatar, llCompleteInfo, tvZkCoin and tvZkResource are both kept as fields and made
        // clickable. The other six click targets are kept only as locals.
        if (this.ivAvatar != null) {
            this.ivAvatar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.ivAvatar();
                }
            });
        }
        if (this.llCompleteInfo != null) {
            this.llCompleteInfo.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.llCompleteInfo();
                }
            });
        }
        if (this.tvZkCoin != null) {
            this.tvZkCoin.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.tvZkCoin();
                }
            });
        }
        if (this.tvZkResource != null) {
            this.tvZkResource.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.tvZkResource();
                }
            });
        }
        if (view_tvCheckIn != null) {
            view_tvCheckIn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.tvCheckIn();
                }
            });
        }
        if (view_llShareInvite != null) {
            view_llShareInvite.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.llShareInvite();
                }
            });
        }
        if (view_llFriendInvite != null) {
            view_llFriendInvite.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.llFriendInvite();
                }
            });
        }
        if (view_llSetting != null) {
            view_llSetting.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.llSetting();
                }
            });
        }
        if (view_llZkGroup != null) {
            view_llZkGroup.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.llZkGroup();
                }
            });
        }
        if (view_llFeedBack != null) {
            view_llFeedBack.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AccountFragment_.this.llFeedBack();
                }
            });
        }
        // afterViews runs after all bindings and handlers, and again each time a new view is
        // created.
        afterViews();
    }

    @Override
    void loadUserInfoFinish(final UserData userData) {
        // Captures the user data and runs the base loadUserInfoFinish on the main thread with no
        // delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                AccountFragment_.super.loadUserInfoFinish(userData);
            }
        }, 0L);
    }

    @Override
    void checkInFinish(final CheckInResponse response) {
        // Captures the check-in response and runs the base checkInFinish on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                AccountFragment_.super.checkInFinish(response);
            }
        }, 0L);
    }

    @Override
    void loadUserInfo() {
        // Runs the base loadUserInfo on a background thread. Any Throwable goes to the default
        // uncaught handler with that thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    AccountFragment_.super.loadUserInfo();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void commitCheckIn() {
        // Runs the base commitCheckIn on a background thread, with the same failure hand-off as
        // loadUserInfo.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    AccountFragment_.super.commitCheckIn();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AccountFragment_.FragmentBuilder_, AccountFragment>
    {

        @Override
        public AccountFragment build() {
            // Builds this subclass, so the bindings and thread switching apply, while returning it
            // typed as AccountFragment.
            AccountFragment_ fragment_ = new AccountFragment_();
            // Arguments gathered on the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
