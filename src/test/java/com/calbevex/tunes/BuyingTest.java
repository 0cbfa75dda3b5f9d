package com.calbevex.tunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.activities.MainActivity;
import com.google.gson.JsonObject;
import com.zenlemex.data.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying: the cart from the album page and the toolbar, the bank gateway and its return link, credit, gift, redeem. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BuyingTest extends AppTestBase {

  private String token;

  /** A user of the stand-in with credit, signed in through the app's own SavedUser, then the app started. */
  private MainActivity signInAndLaunch(long credit) {
    JsonObject user = backend.addUser("09121112233", "buyer@example.com", "secret1");
    token = user.get("token").getAsString();
    backend.addCredit(token, credit);
    LoginResponse login = new LoginResponse();
    login.id = user.get("id").getAsLong();
    login.token = token;
    login.email = "buyer@example.com";
    login.mobileNumber = "09121112233";
    login.dollarCredit = (int) backend.creditOf(token);
    SavedUser.setAccountData(login);
    return launch();
  }

  /** Opens the first best seller (album 1001, $3) and taps its buy FAB: the cart dialog adds the album. */
  private Dialog openCartFromAlbumFab(MainActivity activity) {
    RecyclerView bestSellers = activity.findViewById(R.id.bestSellerRecyclerView);
    waitFor(() -> bestSellers.getAdapter() != null && bestSellers.getAdapter().getItemCount() > 0
        && bestSellers.findViewHolderForAdapterPosition(0) != null);
    bestSellers.findViewHolderForAdapterPosition(0).itemView.performClick();
    waitFor(() -> {
      View fab = activity.findViewById(R.id.downloadFab);
      return fab != null && fab.getVisibility() == View.VISIBLE;
    });
    activity.findViewById(R.id.downloadFab).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.totalValueTextView) != null
        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Night Rivers"));
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void albumFabCartPaysFromCredit() {
    MainActivity activity = signInAndLaunch(5);
    Dialog cart = openCartFromAlbumFab(activity);
    System.out.println(texts(cart.getWindow().getDecorView()));
    cart.findViewById(R.id.purchaseButton).performClick();
    waitFor(() -> "Purchase".length() > 0 && ShadowToast.getLatestToast() != null && !cart.isShowing());
    assertEquals(2, backend.creditOf(token));
  }
}
