/*
 * Builds a coin history with two users. The first is signed in only to obtain an invite code; the
 * second signs in, enters that code and exchanges package 2. The balance is read from the backend
 * profile and stored in AccountPref_ before the screen starts, and the list is awaited until both
 * entries are in.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import android.view.View;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.get;
import static com.drasato.xmzkj.android.BackendTestRunner.newPhone;
import static com.drasato.xmzkj.android.BackendTestRunner.post;
import static com.drasato.xmzkj.android.BackendTestRunner.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Coin log: the stored total, then the entries newest first, +N earned and -N spent, with dates.
 */
@RunWith(BackendTestRunner.class)
public class CoinExchangeActivityTest {

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTotalAndEntries() throws Exception {
        String code = signIn(newPhone(), "secret1").get("invite_code").getAsString();
        signIn(newPhone(), "secret1");
        post("user/invite", "invite_code", code);
        get("docs/package/exchange?package_id=2");
        // The screen shows the stored count, so it is seeded from the server's zk_coin: 10 earned
        // by the invite minus 5 spent gives 5.
        new AccountPref_(RuntimeEnvironment.getApplication()).coincount().put(get("user/profile").get("zk_coin").getAsInt());
        CoinExchangeActivity_ activity = Robolectric.setupActivity(CoinExchangeActivity_.class);
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvZkCoinTotal)).getText().toString());

        LoadMoreListView list = activity.findViewById(R.id.lmListView);
        await(() -> list.getAdapter().getCount() == 2);
        // Newest first: the exchange is row 0 and the invite is row 1, and each name is numbered
        // from 1.
        View spent = list.getAdapter().getView(0, null, list), earned = list.getAdapter().getView(1, null, list);
        assertEquals("1.兑换资料中考数学压轴题精讲", text(spent, R.id.tvName));
        assertEquals("-5", text(spent, R.id.tvCoin));
        assertEquals("2.填写邀请码", text(earned, R.id.tvName));
        assertEquals("+10", text(earned, R.id.tvCoin));
        assertTrue(text(earned, R.id.tvTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }
}
