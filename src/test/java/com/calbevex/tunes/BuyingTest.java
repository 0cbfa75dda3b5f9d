/*
 * Drives purchases through MainActivity and BuyCreditActivity and checks both the screens and the
 * backend's records: creditOf for a user's balance, giftsSent for gifts. A typical flow signs a
 * user in with credit, opens an album to bring up the cart dialog, then pays from credit or at the
 * gateway. For a gateway payment the invoice number comes from the browser Intent; backend.pay
 * marks that invoice paid, and returnFromBank delivers the return deep link as the bank page
 * would. Private fields and listeners are reached by reflection where the app offers no hook.
 */
package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calbevex.tunes.activities.MainActivity;
import com.calbevex.tunes.payment.BaseBuyCreditActivity;
import com.calbevex.tunes.payment.BuyCreditActivity;
import com.mikepenz.materialdrawer.Drawer;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.ProofOfPayment;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.RequestCartAlbumChange;
import com.zenlemex.data.RequestCartTrackChange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;

import androidx.appcompat.widget.PopupMenu;

/**
 * Buying: the cart from the album FAB and the toolbar badge, pay from credit, the bank gateway and its return
 * link, buy credit (toman gateway, dollar PayPal), gift, redeem, purchased items. The browser and the PayPal
 * screen are not rebuilt: tests stop at the Intent the app starts and give back what those would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BuyingTest extends AppTestBase {

  /**
   * The signed-in user's token. creditOf and expireToken find the user on the backend by it.
   */
  private String token;

  /** A user of the stand-in with credit, signed in through the app's own SavedUser, then the app started. */
  private MainActivity signInAndLaunch(long credit) {
    // Backend credit and SavedUser's copy are given the same number, so the app's local check and
    // the server agree.
    token = signIn("09121112233", "buyer@example.com").get("token").getAsString();
    backend.addCredit(token, credit);
    // The same amount goes into both currencies, so whichever price profile the backend uses
    // (cents by default, toman after useTomanProfile) the local balance matches. For example, 500
    // covers the 300-cent album 1001.
    SavedUser.setRialCredit((int) credit);
    SavedUser.setDollarCredit((int) credit);
    return launch();
  }

  private static int destination(Activity activity) {
    // Id of the nav graph destination now on screen. Tests compare it with R.id destination ids.
    return Navigation.findNavController(activity, R.id.navHost).getCurrentDestination().getId();
  }

  /** The last shown dialog holding the view (the update and VPN prompts of the start may come up later). */
  private static Dialog latestDialogWith(int viewId) {
    Dialog[] found = new Dialog[1];
    waitFor(() -> {
      // Every dialog shown so far is scanned. A later match overwrites an earlier one, so the
      // newest showing dialog with the view wins.
      for (Dialog dialog : ShadowDialog.getShownDialogs())
        if (dialog.isShowing() && dialog.findViewById(viewId) != null) found[0] = dialog;
      return found[0] != null;
    });
    return found[0];
  }

  private static void clickDrawerItem(MainActivity activity, long identifier) {
    Drawer drawer = drawer(activity);
    // Calls the drawer's listener directly for the item with this identifier, as a tap would, with
    // no view and position -1. Identifier 2 leads to the purchases list and 5 to the redeem
    // dialog.
    drawer.getOnDrawerItemClickListener().onItemClick(null, -1, drawer.getDrawerItem(identifier));
  }

  /**
   * Opens the first best seller (album 1001, 300 cents) and waits until the page has its tracks: its FAB then
   * reads "buy" (before, the page's empty list counts as all downloaded and the FAB plays it).
   */
  private static Fragment openAlbum(MainActivity activity) {
    tap(activity.findViewById(R.id.bestSellerRecyclerView), 0);
    return albumPage(activity);
  }

  /** Opens the album through the nav graph and waits, as above, until its FAB reads "buy". */
  private static Fragment openAlbum(MainActivity activity, long albumId) {
    Bundle args = new Bundle();
    args.putLong("albumId", albumId);
    Navigation.findNavController(activity, R.id.navHost).navigate(R.id.albumFragment, args);
    return albumPage(activity);
  }

  private static Fragment albumPage(MainActivity activity) {
    waitFor(() -> {
      // The page's view is read only once the destination is the album page, since page() can
      // still return the previous screen.
      View view = destination(activity) == R.id.albumFragment ? page(activity).getView() : null;
      return view != null && activity.getString(R.string.action_buy_album)
          .equals(((TextView) view.findViewById(R.id.downloadFab)).getText().toString());
    });
    return page(activity);
  }

  /** The album's buy FAB: the cart dialog adds the album. */
  private static Dialog openCartFromAlbumFab(MainActivity activity) {
    // The FAB opens the cart only while it reads "buy", which openAlbum has already waited for.
    openAlbum(activity).getView().findViewById(R.id.downloadFab).performClick();
    Dialog cart = latestDialogWith(R.id.totalValueTextView);
    // The cart fills in from the backend after it opens, so the album's title is the sign it is
    // ready.
    waitFor(() -> texts(cart.getWindow().getDecorView()).contains("Night Rivers"));
    return cart;
  }

  /** Taps "pay from gateway" in the cart: the bank page opens in the browser; returns its invoice number. */
  private long payCartAtGateway(MainActivity activity, Dialog cart) {
    // The button reads "pay from gateway" only when credit does not cover the total, as with 100
    // credit against 300.
    assertEquals(activity.getString(R.string.action_pay_from_gateway),
        ((TextView) cart.findViewById(R.id.purchaseButton)).getText().toString());
    cart.findViewById(R.id.purchaseButton).performClick();
    // nextStarted skips permission requests, so this is the browser Intent. Its data carries the
    // invoice number as a query parameter.
    Intent browser = nextStarted(activity);
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    return Long.parseLong(browser.getData().getQueryParameter("invoice"));
  }

  private static void returnFromBank(MainActivity activity, long orderId) {
    // The return link carries the order id. callActivityOnNewIntent delivers it to the running
    // activity as a link tap would.
    Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.RETURN_FROM_CART_PAYMENT_DEEP_LINK + "?orderId=" + orderId));
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, back);
  }

  @Test
  public void albumFabCartPaysFromCreditAndListsThePurchase() throws Exception {
    MainActivity activity = signInAndLaunch(500);
    Dialog cart = openCartFromAlbumFab(activity);
    cart.findViewById(R.id.purchaseButton).performClick();
    waitFor(() -> !cart.isShowing());
    assertEquals(activity.getString(R.string.message_cart_purchase_success), ShadowToast.getTextOfLatestToast());
    // 500 credit less the album's 300 cents leaves 200.
    assertEquals(200, backend.creditOf(token));

    clickDrawerItem(activity, 2);
    waitFor(() -> destination(activity) == R.id.purchasesListFragment
        && texts(activity.findViewById(R.id.viewPager)).contains("Night Rivers"));
  }

  @Test
  public void creditTooShortGoesToBankAndThePaidOrderOpensTheAlbum() {
    MainActivity activity = signInAndLaunch(100);
    long order = payCartAtGateway(activity, openCartFromAlbumFab(activity));
    // Leaving the album before the bank returns means the later album page comes from the return
    // link, not from the page left open.
    activity.getOnBackPressedDispatcher().onBackPressed();
    waitFor(() -> destination(activity) == R.id.homeFragment);

    backend.pay(order);
    returnFromBank(activity, order);
    waitFor(() -> destination(activity) == R.id.albumFragment);
    // The bank paid the whole order, so the 100 credit is untouched.
    assertEquals(100, backend.creditOf(token));
  }

  @Test
  public void toolbarCartToBankUnpaidReturnOpensNothing() {
    MainActivity activity = signInAndLaunch(100);
    // Dismissing the dialog leaves the album in the backend's cart, so the toolbar cart opened
    // next shows it again.
    openCartFromAlbumFab(activity).dismiss();
    activity.getOnBackPressedDispatcher().onBackPressed();
    waitFor(() -> destination(activity) == R.id.homeFragment && activity.findViewById(R.id.cartButton).isShown());

    activity.findViewById(R.id.cartButton).performClick();
    Dialog cart = latestDialogWith(R.id.totalValueTextView);
    waitFor(() -> texts(cart.getWindow().getDecorView()).contains("Night Rivers"));
    long order = payCartAtGateway(activity, cart);

    returnFromBank(activity, order);
    // Gives the return handling two seconds of looper time; the page must still be home, since the
    // order was never paid.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(R.id.homeFragment, destination(activity));
  }

  @Test
  public void paidTracksOfOneAlbumOpenThatAlbumFromAnotherPage() throws Exception {
    token = signIn("09121112233", "buyer@example.com").get("token").getAsString();
    // Two tracks go into the cart through the app's own client, with no album in it.
    for (long track : new long[] {5002, 5003})
      Zenlemex.getInstance().getAuthService(SavedUser.get()).addTrackToCart(new RequestCartTrackChange(track)).execute();
    MainActivity activity = launch();
    waitFor(() -> destination(activity) == R.id.homeFragment && activity.findViewById(R.id.cartButton).isShown());
    activity.findViewById(R.id.cartButton).performClick();
    Dialog cart = latestDialogWith(R.id.totalValueTextView);
    waitFor(() -> texts(cart.getWindow().getDecorView()).containsAll(Arrays.asList("Lanterns", "Low Tide")));
    long order = payCartAtGateway(activity, cart);
    // Another album page is open when the bank returns, so the check below proves the return link
    // opened the tracks' album, 1001.
    openAlbum(activity, 1002);

    backend.pay(order);
    returnFromBank(activity, order);
    // The back stack's current entry carries the opened album's id.
    waitFor(() -> Navigation.findNavController(activity, R.id.navHost).getCurrentBackStackEntry()
        .getArguments().getLong("albumId") == 1001);
  }

  /** Buy credit from the app's own entry: the voucher at {@code position} chosen and confirmed. */
  private static BuyCreditActivity buyVoucher(MainActivity activity, int position) {
    // The app starts BuyCreditActivity with an Intent; nextStarted catches it, and the activity is
    // built and set up from that Intent.
    BuyCreditActivity.showActivity(activity, 0.0);
    BuyCreditActivity buy = Robolectric.buildActivity(BuyCreditActivity.class, nextStarted(activity)).setup().get();
    tap(buy.findViewById(R.id.vouchersRecycler), position);
    latestDialogWith(R.id.confirmButton).findViewById(R.id.confirmButton).performClick();
    return buy;
  }

  @Test
  public void buyTomanCreditOpensTheBankPage() {
    backend.useTomanProfile();
    BuyCreditActivity buy = buyVoucher(signInAndLaunch(0), 0);

    Intent browser = nextStarted(buy);
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    backend.pay(Long.parseLong(browser.getData().getQueryParameter("invoice")));
    // Paying the first toman voucher's invoice credits 50000.
    assertEquals(50000, backend.creditOf(token));
  }

  @Test
  public void aRefusedCreditInvoiceTellsItsFailureOnce() {
    backend.useTomanProfile();
    MainActivity activity = signInAndLaunch(0);
    BuyCreditActivity.showActivity(activity, 0.0);
    BuyCreditActivity buy = Robolectric.buildActivity(BuyCreditActivity.class, nextStarted(activity)).setup().get();
    tap(buy.findViewById(R.id.vouchersRecycler), 0);
    // The token is expired after the voucher is picked but before confirming, so only the invoice
    // request fails.
    backend.expireToken(token);
    int toasts = ShadowToast.shownToastCount();
    latestDialogWith(R.id.confirmButton).findViewById(R.id.confirmButton).performClick();

    waitFor(() -> buy.getString(R.string.buy_process_failed).equals(ShadowToast.getTextOfLatestToast()));
    // Exactly one more toast than before the confirm: the failure is reported once.
    assertEquals(toasts + 1, ShadowToast.shownToastCount());
  }

  @Test
  public void buyDollarCreditFinalizesTheApprovedPayPalPayment() throws Exception {
    BuyCreditActivity buy = buyVoucher(signInAndLaunch(0), 1); // pays 599 cents for 600 of credit

    Intent paypal = nextStarted(buy);
    assertEquals(PaymentActivity.class.getName(), paypal.getComponent().getClassName());
    PayPalPayment payment = paypal.getParcelableExtra("com.paypal.android.sdk.payment");
    String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.payablePriceTextView)).getText().toString();
    assertEquals("$5.99", shown);
    // BigDecimal compareTo ignores scale, so "5.99" from the label equals "5.99" or "5.990" in the
    // payment's JSON amount.
    assertEquals(0, new BigDecimal(shown.substring(1)).compareTo(new BigDecimal(payment.toJSONObject().getString("amount"))));
    assertTrue(payment.isProcessable());
    // The invoice number is kept in a private field of the base class, so reflection reads it to
    // register the PayPal payment with the backend.
    Field invoice = BaseBuyCreditActivity.class.getDeclaredField("mPaypalInvoiceNumber");
    invoice.setAccessible(true);
    String order = (String) invoice.get(buy);
    backend.payPayPal(order, "PAY-1");
    Intent result = new Intent().putExtra("com.paypal.android.sdk.paymentConfirmation", approved("PAY-1", payment));
    // Delivers the result the PayPal screen would send back for the started Intent, approved with
    // PAY-1.
    shadowOf(buy).receiveResult(paypal, Activity.RESULT_OK, result);
    waitFor(buy::isFinishing);
    assertEquals(buy.getString(R.string.credit_increased), ShadowToast.getTextOfLatestToast());
    // Credit is the voucher's 600, not the 599 cents paid.
    assertEquals(600, backend.creditOf(token)); // the voucher's full value
  }

  /** What PayPal's screen gives back for an approved payment (its constructors are package-private). */
  private static PaymentConfirmation approved(String paymentId, PayPalPayment payment) throws Exception {
    // The five-string constructor is not public. A probe built with "0" to "4" shows which
    // argument each getter returns.
    Constructor<ProofOfPayment> proofMaker = ProofOfPayment.class.getDeclaredConstructor(
        String.class, String.class, String.class, String.class, String.class);
    proofMaker.setAccessible(true);
    ProofOfPayment probe = proofMaker.newInstance("0", "1", "2", "3", "4");
    String[] args = {"", "", "", "", ""};
    // For example, if getState returns "2" from the probe, args[2] becomes "approved". The payment
    // id is placed the same way.
    args[Integer.parseInt(probe.getState())] = "approved";
    args[Integer.parseInt(probe.getPaymentId())] = paymentId;
    ProofOfPayment proof = proofMaker.newInstance((Object[]) args);
    Constructor<PaymentConfirmation> maker = PaymentConfirmation.class.getDeclaredConstructor(
        String.class, PayPalPayment.class, ProofOfPayment.class);
    maker.setAccessible(true);
    // The confirmation is built with environment "live", the approved proof and the payment the
    // app started.
    return maker.newInstance("live", payment, proof);
  }

  @Test
  public void giftFromTheAlbumPopupIsPaidFromCredit() throws Exception {
    // Stone Garden (1002) is on offer: 400 cents, where its full price is 500
    MainActivity activity = signInAndLaunch(400);
    Fragment page = openAlbum(activity, 1002);
    // The album page's popup listener is a private field of its superclass. Calling it with item
    // id 0 opens the gift dialog.
    Field popup = page.getClass().getSuperclass().getDeclaredField("onPopMenuItemClick");
    popup.setAccessible(true);
    ((PopupMenu.OnMenuItemClickListener) popup.get(page)).onMenuItemClick(new RoboMenuItem(0));

    Dialog gift = latestDialogWith(R.id.receiverNameEditText);
    ((EditText) gift.findViewById(R.id.receiverNameEditText)).setText("Sara");
    ((EditText) gift.findViewById(R.id.phoneEmailEditText)).setText("sara@example.com");
    gift.findViewById(R.id.purchaseButton).performClick();
    waitFor(() -> !gift.isShowing());
    assertEquals(activity.getString(R.string.message_send_gift_success), ShadowToast.getTextOfLatestToast());
    // The 400 credit pays exactly the offer price, leaving 0.
    assertEquals(0, backend.creditOf(token));
    assertEquals(1, backend.giftsSent().size());
  }

  @Test
  public void redeemAnAlbumGiftCodeShowsTheAlbum() throws Exception {
    MainActivity activity = signInAndLaunch(0);
    // Drawer item 5 opens the redeem dialog.
    clickDrawerItem(activity, 5);
    Dialog redeem = latestDialogWith(R.id.redeemCodeEditText);
    ((EditText) redeem.findViewById(R.id.redeemCodeEditText)).setText("GIFT-ALBUM");
    redeem.findViewById(R.id.redeemButton).performClick();
    // After a valid code the same button turns into "show received album", and a second click
    // opens it.
    waitFor(() -> activity.getString(R.string.action_show_received_album)
        .equals(((TextView) redeem.findViewById(R.id.redeemButton)).getText().toString()));
    redeem.findViewById(R.id.redeemButton).performClick();
    waitFor(() -> destination(activity) == R.id.albumFragment);
  }

  @Test
  public void badRedeemCodeIsRefused() throws Exception {
    MainActivity activity = signInAndLaunch(0);
    clickDrawerItem(activity, 5);
    Dialog redeem = latestDialogWith(R.id.redeemCodeEditText);
    ((EditText) redeem.findViewById(R.id.redeemCodeEditText)).setText("NO-SUCH-CODE");
    redeem.findViewById(R.id.redeemButton).performClick();
    waitFor(() -> activity.getString(R.string.coupon_is_not_valid).equals(ShadowToast.getTextOfLatestToast()));
    // A refused code keeps the dialog open and adds no credit.
    assertTrue(redeem.isShowing());
    assertEquals(0, backend.creditOf(token));
  }

  @Test
  public void paidOrderOfSeveralItemsListsThemAndOpensOne() throws Exception {
    MainActivity activity = signInAndLaunch(100);
    // A second album already in the user's cart (put there through the app's own client), then album 1001.
    Zenlemex.getInstance().getAuthService(SavedUser.get()).addAlbumToCart(new RequestCartAlbumChange(1002)).execute();
    long order = payCartAtGateway(activity, openCartFromAlbumFab(activity));
    backend.pay(order);
    returnFromBank(activity, order);
    waitFor(() -> destination(activity) == R.id.purchasedCartItemsFragment);
    View list = page(activity).getView();
    waitFor(() -> texts(list).containsAll(Arrays.asList("Night Rivers", "Stone Garden")));
    ((RecyclerView) list.findViewById(R.id.listRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
    waitFor(() -> destination(activity) == R.id.albumFragment);
  }

  @Test
  public void discountCodeInTheCartLetsTheCreditPay() {
    backend.useTomanProfile();
    MainActivity activity = signInAndLaunch(45000);
    Dialog cart = openCartFromAlbumFab(activity);
    EditText code = cart.findViewById(R.id.discountEditText);
    // An expired code is reported as an error on the field itself.
    code.setText("OLD10");
    cart.findViewById(R.id.applyDiscountButton).performClick();
    waitFor(() -> code.getError() != null);
    assertEquals(activity.getString(R.string.message_expired_discount_code), code.getError().toString());

    code.setText("OFF20");
    cart.findViewById(R.id.applyDiscountButton).performClick();
    // With the discount applied the total fits the 45000 credit, so the button switches to paying
    // from credit.
    waitFor(() -> activity.getString(R.string.action_pay_from_credit)
        .equals(((TextView) cart.findViewById(R.id.purchaseButton)).getText().toString()));
    cart.findViewById(R.id.purchaseButton).performClick();
    waitFor(() -> !cart.isShowing());
    // 45000 − 5000 left means 40000 was charged after the discount.
    assertEquals(5000, backend.creditOf(token));
  }

  @Test
  public void albumWithABonusShowsItsCodeAndCashbackAfterPayingFromCredit() {
    backend.useTomanProfile();
    MainActivity activity = signInAndLaunch(33000);
    Fragment album = openAlbum(activity, 1005);
    album.getView().findViewById(R.id.downloadFab).performClick();
    Dialog cart = latestDialogWith(R.id.totalValueTextView);
    // Album 1005 costs 30000 here, within the 33000 credit, so the cart offers credit payment.
    waitFor(() -> activity.getString(R.string.action_pay_from_credit)
        .equals(((TextView) cart.findViewById(R.id.purchaseButton)).getText().toString()));
    cart.findViewById(R.id.purchaseButton).performClick();

    // A successful purchase of this album opens a dialog listing its bonus code and cashback.
    Dialog bonus = latestDialogWith(R.id.bonusRecyclerView);
    waitFor(() -> texts(bonus.getWindow().getDecorView()).contains("20% off a ticket to The Long Road concert"));
    assertTrue(texts(bonus.getWindow().getDecorView()).contains(activity.getString(R.string.message_toman_cashback_result, "300")));
    assertEquals(33000 - 30000 + 3000, backend.creditOf(token)); // less the album, plus its 10% cashback
    bonus.findViewById(R.id.closeAfterSuccessButton).performClick();
    // Closing the dialog reopens the album page as a new fragment, hence the check that it differs
    // from the earlier one.
    waitFor(() -> destination(activity) == R.id.albumFragment && page(activity) != album);
  }

  @Test
  public void trackSoldOnlyWithItsAlbumPutsTheAlbumInTheCart() {
    backend.useTomanProfile();
    MainActivity activity = signInAndLaunch(0);
    RecyclerView rows = openAlbum(activity, 1005).getView().findViewById(R.id.recyclerView);
    waitFor(() -> {
      // Each poll measures and lays out the list again, so rows bound after the tracks arrive are
      // created and texts() can see them.
      rows.measure(0, 0);
      rows.layout(0, 0, 1000, 3000);
      return texts(rows).contains(activity.getString(R.string.with_album_only));
    });
    // findViewById returns the first downloadFrame in the list, the row marked as sold only with
    // its album.
    rows.findViewById(R.id.downloadFrame).performClick();
    Dialog confirm = latestDialogWith(R.id.confirmation_message);
    assertEquals(activity.getString(R.string.message_can_not_single_download),
        ((TextView) confirm.findViewById(R.id.confirmation_message)).getText().toString());
    // Confirming puts the album, not the single track, into the cart.
    confirm.findViewById(R.id.positive).performClick();
    Dialog cart = latestDialogWith(R.id.totalValueTextView);
    waitFor(() -> texts(cart.getWindow().getDecorView()).contains("The Long Road"));
    // "Chapter One" must not be in the cart, only the album "The Long Road".
    assertFalse(texts(cart.getWindow().getDecorView()).contains("Chapter One"));
  }

  @Test
  public void trackOfAnAlbumOnOfferIsChargedTheDollarPriceItsRowShows() {
    MainActivity activity = signInAndLaunch(500);
    RecyclerView rows = openAlbum(activity, 1002).getView().findViewById(R.id.recyclerView);
    waitFor(() -> {
      rows.measure(0, 0);
      rows.layout(0, 0, 1000, 3000);
      // The row shows the track's own 200 cents, not the album's offer price.
      return texts(rows).containsAll(Arrays.asList("Granite", "$2")); // the track's 200 cents, not the album's offer
    });
    rows.findViewById(R.id.downloadFrame).performClick();
    Dialog cart = latestDialogWith(R.id.totalValueTextView);
    waitFor(() -> texts(cart.getWindow().getDecorView()).contains("Granite"));
    assertEquals("$2", ((TextView) cart.findViewById(R.id.totalValueTextView)).getText().toString());
    cart.findViewById(R.id.purchaseButton).performClick();
    waitFor(() -> !cart.isShowing());
    // 500 credit less the track's 200 cents leaves 300.
    assertEquals(300, backend.creditOf(token));
  }
}
