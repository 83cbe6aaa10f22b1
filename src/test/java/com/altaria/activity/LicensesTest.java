/*
 * Robolectric tests of the licenses screen, the screens its buttons lead to, and
 * LinearLayoutButton. Each test starts from a freshly built LicensesActivity. After a click, the
 * test takes the next started intent from the shadow. Where a screen is opened, it builds that
 * screen from the same intent to check what the screen shows.
 */
package com.altaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelor.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicensesTest {

    private final LicensesActivity licenses = Robolectric.buildActivity(LicensesActivity.class).setup().get();

    /**
     * Buttons are layouts with their label in a child, so the text is looked up inside the parent
     * view.
     */
    private String text(Activity activity, int parent, int id) {
        return ((TextView) activity.findViewById(parent).findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the next started intent targets screen. It then builds the screen from that
     * same intent, so any extras reach it.
     */
    private Activity started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(licenses).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the ScrollView that the screen shows. */
    private String shownText(Activity activity) {
        // Walks from the content view to its first child, the ScrollView, and on to that child's
        // first child, the TextView. A different nesting in the layout breaks this lookup.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsItsThreeLabelledButtons() {
        assertEquals(licenses.getString(R.string.licenses), text(licenses, R.id.rlLicense, R.id.tvTitle));
        assertEquals(licenses.getString(R.string.license_agreement), text(licenses, R.id.btnEula, R.id.tvText1));
        assertEquals(licenses.getString(R.string.tell_friend), text(licenses, R.id.btnTellFriend, R.id.tvText1));
        assertEquals(licenses.getString(R.string.contact_us), text(licenses, R.id.btnContact, R.id.tvText1));
    }

    @Test
    public void licenseAgreementShowsTheLicenseText() {
        licenses.findViewById(R.id.btnEula).performClick();
        Activity agreement = started(LicenseActivity.class);
        assertEquals(agreement.getString(R.string.license_text), shownText(agreement));
    }

    @Test
    public void tellAFriendSharesTheTextThroughAChooser() {
        licenses.findViewById(R.id.btnTellFriend).performClick();
        // The click starts a chooser that wraps an ACTION_SEND intent, so the title is read from
        // the chooser and the send details from the wrapped intent.
        Intent chooser = shadowOf(licenses).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(licenses.getString(R.string.tell_friend), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // getParcelableExtra with a class argument is the typed form added in API level 33.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The message/rfc822 type asks the chooser for mail apps.
        assertEquals("message/rfc822", send.getType());
        assertEquals(licenses.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(licenses.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactUsShowsTheContactText() {
        licenses.findViewById(R.id.btnContact).performClick();
        Activity contact = started(ContactActivity.class);
        assertEquals(contact.getString(R.string.contact_text), shownText(contact));
    }

    @Test
    public void linearLayoutButtonTakesTheLayoutsPlaceAndReachesItsChildren() {
        // Uses a bare Activity with a hand-built tree. root holds a TextView and then a layout
        // carrying the btnEula id, which in turn holds a text view and an image view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setId(R.id.btnEula);
        TextView text = new TextView(activity);
        text.setId(R.id.tvText1);
        ImageView image = new ImageView(activity);
        image.setId(R.id.image1);
        layout.addView(text);
        layout.addView(image);
        root.addView(new TextView(activity));
        root.addView(layout);
        activity.setContentView(root);

        // The constructor finds the layout by id and puts itself at the layout's index in the
        // parent, index 1 here. It takes over the layout's id and children, so the old layout ends
        // up with none.
        LinearLayoutButton button = new LinearLayoutButton(activity, R.id.btnEula);
        assertSame(button, root.getChildAt(1));
        assertSame(button, activity.findViewById(R.id.btnEula));
        assertEquals(0, layout.getChildCount());
        assertTrue(button.isClickable());
        // setText and setImageDrawable reach the moved children by id, and they change those same
        // view objects.
        button.setText(R.id.tvText1, "Label");
        assertEquals("Label", text.getText().toString());
        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        button.setImageDrawable(R.id.image1, drawable);
        assertSame(drawable, image.getDrawable());
    }
}
