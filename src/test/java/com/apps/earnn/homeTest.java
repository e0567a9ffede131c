/*
 * Robolectric tests of the home activity: each test builds a fresh activity, clicks its buttons,
 * answers the AlertDialog that appears, and then checks the balance text and any activity started.
 * Credits are earned by pairing a button click with a positive dialog click, and the form button
 * is checked both below and above its 150-point threshold.
 */
package com.apps.earnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class homeTest {

    private home activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views are attached and
        // isShown() can pass.
        activity = Robolectric.buildActivity(home.class).setup().get();
    }

    @Test
    public void startShowsHomeScreen() {
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button10};
        for (int id : buttons) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Your balance is : 1", balance());
    }

    @Test
    public void creditAdds25() {
        earnCredit(R.id.button);

        assertEquals("Your balance is : 26", balance());
    }

    @Test
    public void formRefusedBelow150() {
        activity.findViewById(R.id.button10).performClick();
        // The refused click shows a dialog instead of starting anything, so the latest dialog is
        // the one just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("Please make 150 points to proceed", message.getText().toString());

        clickPositive(dialog);

        assertEquals("Your balance is : 1", balance());
        // A null result means the refused click started no activity, even after the dialog was
        // dismissed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void formOpensAfterSixCredits() {
        // Six credits give 1 + 6 × 25 = 151, the first total at or above 150; five would stop at
        // 126.
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button, R.id.button2};
        for (int id : buttons) {
            earnCredit(id);
        }

        activity.findViewById(R.id.button10).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://docs.google.com/forms/"));
    }

    private void earnCredit(int buttonId) {
        activity.findViewById(buttonId).performClick();
        clickPositive((AlertDialog) ShadowDialog.getLatestDialog());
    }

    private void clickPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the click, so the balance text is updated
        // before balance() reads it.
        ShadowLooper.idleMainLooper();
    }

    private String balance() {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }
}
