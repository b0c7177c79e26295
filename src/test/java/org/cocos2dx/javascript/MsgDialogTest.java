/*
 * Builds a MsgDialog on a bare Robolectric activity and checks that setTxtContent makes links in
 * the content clickable and that either button closes the dialog when no callback is set.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.kk.phrase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgDialogTest {

    @Test
    public void linksAreClickableAndButtonsDismissWithoutCallback() {
        MsgDialog dialog = new MsgDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setTxtContent(new SpannableString("text"));
        assertTrue(dialog.txt_Content.getMovementMethod() instanceof LinkMovementMethod);
        // Each pass shows the dialog again, since the previous click closed it.
        for (int id : new int[]{R.id.txt_sure, R.id.txt_cancel}) {
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
