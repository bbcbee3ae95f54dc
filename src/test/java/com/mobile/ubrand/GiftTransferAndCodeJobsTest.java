/*
 * Walks the money and code features end to end: sending gifts, transferring balance, referring
 * friends, and redeeming gift, referral and physical card codes. Each test signs a customer in,
 * opens a screen from the home menu, and fills and submits its form. It then passes the PIN screen
 * and confirmation and checks the stub server's balances, points and pending gifts. Screens
 * started for a result (the PIN screen, the QR scanner and the contact picker) are built from the
 * intent the app started, and their results are handed back to the caller through the helpers at
 * the end.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.QRActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.sendgift.SendGiftActivity;
import com.mobile.ubrand.view.activity.transferbalance.Transfer_BalanceActivity;
import com.mobile.ubrand.view.activity.transferfixamount.TransferFixAmountActivity;

import java.util.List;

import merchantstub.MerchantState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs J16-J19: send a gift, transfer balance, refer a friend, gift codes. */
public class GiftTransferAndCodeJobsTest extends AppTest {

    @Test
    public void sendGiftByEmailAndToAMobileThroughTheSmsApp() {
        HomeActivity home = signIn("alice@example.com", "secret1");
        // ready(home) comes before each menu pick; the form is used only once the saved payment
        // card shows masked.
        SendGiftActivity gift = fromMenu(ready(home), "Send a Gift", SendGiftActivity.class);
        // A second reference that is never reassigned lets the lambda below read the activity,
        // since gift itself is reassigned later.
        SendGiftActivity form = gift;
        waitUntil("the saved card to pay with", () -> visibleText(form).contains("**** **** **** 4242"));
        type(gift, R.id.editTextRecipientName, "Bob");
        type(gift, R.id.editTextPhoneOrEmail, "bob@example");
        type(gift, R.id.editTextAmount, "20");
        click(gift, R.id.textViewSendGift);
        // The malformed address is refused by toast before any confirm dialog appears.
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        type(gift, R.id.editTextPhoneOrEmail, "bob@example.com");
        type(gift, R.id.editTextMessage, "Happy birthday");
        click(gift, R.id.textViewSendGift);
        confirmDialog();
        // A wrong PIN keeps the PIN screen open with a message, so no result goes back; the same
        // screen is then used again for the right PIN.
        ConfirmPinActivity pin = enterPinFor(gift, "9999");
        assertEquals("Wrong PIN. Please try again", ((TextView) pin.findViewById(R.id.textViewPinMessage)).getText().toString());
        enterPinFor(gift, pin, "1234");
        assertTrue(visibleText(followWhenStarted(ConfirmActivity.class)).contains("Your transaction was successful"));
        // An email recipient gets no SMS, so nothing is started after the confirmation.
        assertNull("no SMS for an email recipient", nextStarted());
        // The recipient's card goes from 15.00 up by the 20 sent, to 35.0.
        assertEquals(35.0, server.customer("bob@example.com").card.balance, 0.001);
        MerchantState.PendingGift sent = lastGift();
        assertEquals("bob@example.com", sent.recipientEmail);
        assertEquals(20.0, sent.amount, 0.001);
        assertEquals("Happy birthday", sent.message);

        SendGiftActivity second = fromMenu(ready(home), "Send a Gift", SendGiftActivity.class);
        waitUntil("the saved card to pay with", () -> visibleText(second).contains("**** **** **** 4242"));
        gift = second;
        type(gift, R.id.editTextRecipientName, "Carl");
        type(gift, R.id.editTextPhoneOrEmail, "6045559999");
        type(gift, R.id.editTextAmount, "15");
        click(gift, R.id.textViewSendGift);
        confirmDialog();
        enterPinFor(gift, "1234");
        followWhenStarted(ConfirmActivity.class);
        sent = lastGift();
        assertEquals("6045559999", sent.recipientMobile);
        assertEquals(15.0, sent.amount, 0.001);
        // A gift to a mobile number stays unclaimed and is sent by opening the SMS app, with +1
        // before the number and the gift code in the body.
        assertFalse(sent.claimed);
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+16045559999", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(sent.code));
    }

    @Test
    public void transferBalanceTypedScannedAndFromContacts() {
        HomeActivity home = signIn("alice@example.com", "secret1");
        Transfer_BalanceActivity transfer = fromMenu(ready(home), "Transfer Balance", Transfer_BalanceActivity.class);
        assertTrue(visibleText(transfer).contains("My Balance: $ 60.00"));
        // Its @OnClick names the contact and QR buttons by number; values/public.xml pins them.
        assertEquals(2131230938, R.id.imageViewAddMore);
        assertEquals(2131230940, R.id.imageViewBarCode);
        type(transfer, R.id.editTextRecipientName, "Bob");
        type(transfer, R.id.editTextPhoneOrEmail, "bob@example.com");
        type(transfer, R.id.editTextAmount, "70");
        // 70 is more than the 60.00 balance and is refused by toast.
        click(transfer, R.id.textViewPay);
        assertEquals("The amount is greater than your balance", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.editTextAmount, "12.50");
        home = transferConfirmed(transfer);
        // 60.00 − 12.50 = 47.50 for the sender and 15.00 + 12.50 = 27.50 for the recipient.
        assertEquals(47.5, server.customer("alice@example.com").card.balance, 0.001);
        assertEquals(27.5, server.customer("bob@example.com").card.balance, 0.001);

        // Bob's personal QR code holds his email followed by the merchant id.
        transfer = fromMenu(ready(home), "Transfer Balance", Transfer_BalanceActivity.class);
        assertTrue(visibleText(transfer).contains("My Balance: $ 47.50"));
        type(transfer, R.id.editTextRecipientName, "Bob");
        // The scan button starts the scanner; scan feeds it the code text, and the recipient field
        // receives the email without the trailing digits.
        click(transfer, R.id.imageViewBarCode);
        scan(transfer, "bob@example.com687");
        assertEquals("bob@example.com", ((TextView) transfer.findViewById(R.id.editTextPhoneOrEmail)).getText().toString());
        type(transfer, R.id.editTextAmount, "5");
        home = transferConfirmed(transfer);
        // 27.50 + 5 = 32.50.
        assertEquals(32.5, server.customer("bob@example.com").card.balance, 0.001);

        // Registers the provider below under the contacts authority, so the picked contact's data
        // URI can be queried.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        transfer = fromMenu(ready(home), "Transfer Balance", Transfer_BalanceActivity.class);
        type(transfer, R.id.editTextRecipientName, "Bob");
        click(transfer, R.id.imageViewAddMore);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker's answer is simulated by handing a contact data URI back as an OK result.
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        // The contact's number comes back as "+1 (604) 555-0145" and appears in the field as ten
        // plain digits.
        assertEquals("6045550145", ((TextView) transfer.findViewById(R.id.editTextPhoneOrEmail)).getText().toString());
        type(transfer, R.id.editTextAmount, "2.50");
        transferConfirmed(transfer);
        assertEquals(35.0, server.customer("bob@example.com").card.balance, 0.001);
        // 32.50 + 2.50 = 35.00 for the recipient, and 47.50 − 5 − 2.50 = 40.00 for the sender.
        assertEquals(40.0, server.customer("alice@example.com").card.balance, 0.001);
    }

    /** Confirms with the PIN, then Continue, which reopens Home on the refreshed card. */
    HomeActivity transferConfirmed(Transfer_BalanceActivity transfer) {
        // Continue opens a new home instance, and that instance is returned so the next fromMenu
        // uses it.
        click(transfer, R.id.textViewPay);
        confirmDialog();
        enterPinFor(transfer, "1234");
        click(followWhenStarted(ConfirmActivity.class), R.id.textViewContinue);
        return follow(HomeActivity.class);
    }

    /** One phone number in the address book: Bob's, as a contact picker hands it back. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true lets the provider be created and serve queries.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same one-row cursor with only the phone number column, whatever
         * the URI, projection or selection; the write methods change nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+1 (604) 555-0145"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void referTwoFriendsWithTheMerchantsReferralPoints() {
        HomeActivity home = signIn("alice@example.com", "secret1");
        TransferFixAmountActivity refer = fromMenu(ready(home), "Refer a Friend", TransferFixAmountActivity.class);
        // The first friend row appears only once the referral offer loads, so the wait looks for
        // its name field.
        waitUntil("first friend's row", () -> refer.findViewById(R.id.editTextName) != null);
        assertTrue(visibleText(refer).contains("Join me at Merchant Mike and get 50 points!"));
        click(refer, R.id.textViewPay);
        // An empty name is refused, with the toast naming the row by its number.
        assertEquals("Please enter the name of recipient 1", ShadowToast.getTextOfLatestToast());
        type(refer, R.id.editTextName, "Bob");
        type(refer, R.id.editTextPhone, "bob@example.com");
        click(refer, R.id.textViewPay);
        confirmDialog();
        enterPinFor(refer, "1234");
        // A friend who is already a member is refused by a toast naming them after the PIN step.
        waitUntil("refusal", () -> "Bob is already a member of Merchant Mike".equals(ShadowToast.getTextOfLatestToast()));

        type(refer, R.id.editTextName, "Dana");
        type(refer, R.id.editTextPhone, "dana@example.com");
        // Add more appends a second row to layoutHolder. Child 1 is that row, and its fields share
        // ids with the first row, so they are set through the row view.
        click(refer, R.id.textViewAddMore);
        ViewGroup second = (ViewGroup) ((ViewGroup) refer.findViewById(R.id.layoutHolder)).getChildAt(1);
        ((TextView) second.findViewById(R.id.editTextName)).setText("Eli");
        ((TextView) second.findViewById(R.id.editTextPhone)).setText("6045550188");
        click(refer, R.id.textViewPay);
        confirmDialog();
        enterPinFor(refer, "1234");
        assertTrue(visibleText(followWhenStarted(ConfirmActivity.class)).contains("Your transaction was successful"));
        List<MerchantState.PendingGift> gifts = server.merchant().gifts;
        // The two referrals are the last two pending gifts, in row order, each worth 50 points;
        // the outbox holds one message for each friend.
        MerchantState.PendingGift dana = gifts.get(gifts.size() - 2), eli = gifts.get(gifts.size() - 1);
        assertEquals("referral dana@example.com 50", dana.kind + " " + dana.recipientEmail + " " + dana.point);
        assertEquals("referral 6045550188 50", eli.kind + " " + eli.recipientMobile + " " + eli.point);
        assertEquals(2, server.outbox().size());
    }

    @Test
    public void giftAndReferralCodesAndPhysicalGiftCards() {
        HomeActivity home = signIn("bob@example.com", "secret2");
        ReferAFriend codes = fromMenu(ready(home), "Enter Gift Code", ReferAFriend.class);
        // A points gift code raises the customer's points to 140.
        type(codes, R.id.txt_pin_entry, "GIFT-PTS-100");
        click(codes, R.id.buttonNext);
        followWhenStarted(JoinGroupActivity.class);
        assertEquals(140, server.customer("bob@example.com").points);

        // A used code and an unknown one get the same refusal. Resetting the toasts stops the next
        // wait from matching the previous toast.
        for (String code : new String[]{"GIFT-PTS-100", "NO-SUCH-1"}) {
            codes = fromMenu(ready(home), "Enter Gift Code", ReferAFriend.class);
            type(codes, R.id.txt_pin_entry, code);
            click(codes, R.id.buttonNext);
            waitUntil("refusal of " + code, () -> "Invalid code".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        codes = fromMenu(ready(home), "Enter Gift Code", ReferAFriend.class);
        type(codes, R.id.txt_pin_entry, "REF-ALICE-01");
        click(codes, R.id.buttonNext);
        followWhenStarted(JoinGroupActivity.class);
        // A referral code raises the points of its owner (to 230), not those of the customer
        // entering it.
        assertEquals(230, server.customer("alice@example.com").points);

        codes = fromMenu(ready(home), "Enter Gift Code", ReferAFriend.class);
        click(codes, R.id.buttonScan);
        scan(codes, "PGC-0004");
        // A physical card already redeemed is refused. A fresh one opens home with a message and
        // adds 25 to the 15.00 balance, giving 40.00.
        waitUntil("used card refused", () -> "This code has already been redeemed".equals(ShadowToast.getTextOfLatestToast()));
        click(codes, R.id.buttonScan);
        scan(codes, "PGC-0001");
        HomeActivity after = followWhenStarted(HomeActivity.class);
        assertEquals("$25.00 added to your card", after.getIntent().getStringExtra("redemptionMessage"));
        assertEquals(40.0, server.customer("bob@example.com").card.balance, 0.001);
        waitUntil("the card's new balance", () -> visibleText(after).contains("$40.00"));
    }

    /** Brings up the scanner the caller started, lets it read this text and hands the result back. */
    void scan(Activity caller, String text) {
        Intent request = nextStarted();
        assertEquals(QRActivity.class.getName(), request.getComponent().getClassName());
        // Camera permission is granted before the scanner is built and set up from the caller's
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, request).setup().get();
        // scanned gives the scanner the text. Its result code and intent are then delivered to the
        // caller as an activity result, and idle runs the caller's follow-up work.
        scanned(scanner, text);
        shadowOf(caller).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /**
     * Returns the newest pending gift; get throws IndexOutOfBoundsException when the list is
     * empty.
     */
    MerchantState.PendingGift lastGift() {
        List<MerchantState.PendingGift> gifts = server.merchant().gifts;
        return gifts.get(gifts.size() - 1);
    }

    /** Types the PIN on the PIN screen the caller started and hands its answer back. */
    ConfirmPinActivity enterPinFor(Activity caller, String pin) {
        // Idling first lets the caller start the PIN screen before its intent is read; the
        // assertion fails if something else was started first.
        idle();
        Intent request = nextStarted();
        assertEquals(ConfirmPinActivity.class.getName(), request.getComponent().getClassName());
        return enterPinFor(caller, Robolectric.buildActivity(ConfirmPinActivity.class, request).setup().get(), pin);
    }

    ConfirmPinActivity enterPinFor(Activity caller, ConfirmPinActivity screen, String pin) {
        // Only a finishing screen has a result to hand back. After a wrong PIN the screen stays
        // open and can be passed in again to retry.
        enterPin(screen, pin);
        if (screen.isFinishing()) {
            returnResult(screen, caller);
        }
        return screen;
    }
}
