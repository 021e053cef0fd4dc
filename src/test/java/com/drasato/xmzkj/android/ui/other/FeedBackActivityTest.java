/*
 * Signs in and opens the feedback screen. It commits once with the field empty and asserts that
 * nothing was sent, then types a text, commits again and waits for the server's reply as a toast.
 */
package com.drasato.xmzkj.android.ui.other;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.drasato.xmzkj.android.BackendTestRunner.assertNothingSent;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.type;
import static org.junit.Assert.assertEquals;

/**
 * Feedback: an empty field sends nothing; a text is posted and the server's msg shown.
 */
@RunWith(BackendTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void postsFeedbackAndShowsMsg() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        FeedBackActivity_ activity = Robolectric.setupActivity(FeedBackActivity_.class);
        click(activity, R.id.btnCommit);
        // The empty commit is checked right away, with no wait.
        assertNothingSent(activity);

        type(activity, R.id.etContent, "希望多开数学课");
        click(activity, R.id.btnCommit);
        // Only the second commit, the one with text, produces the toast.
        assertEquals("感谢您的反馈", awaitToast());
    }
}
