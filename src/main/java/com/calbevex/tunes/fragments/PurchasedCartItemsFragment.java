/*
 * Lists the items of a purchased Cart received through navigation arguments in a vertical
 * RecyclerView. Tapping an item opens its album or track screen. A button leads to the full
 * purchases list. The cart is read in onCreate, and onCreateView then builds the list and wires
 * the button.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbevex.tunes.R;
import com.calbevex.tunes.adapters.PurchasedCartItemsAdapter;
import com.calbevex.tunes.base.BaseToolbarFragment;
import com.calbevex.tunes.databinding.FragmentPurchasedCartListBinding;
import com.zenlemex.data.Cart;
import com.zenlemex.data.CartItem;

import java.util.ArrayList;

public class PurchasedCartItemsFragment extends BaseToolbarFragment implements PurchasedCartItemsAdapter.OnCartItemClickListener {

    private Cart mCart;
    private FragmentPurchasedCartListBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that mCart is set before onCreateView builds the list.
        mCart = PurchasedCartItemsFragmentArgs.fromBundle(getArguments()).getCart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_cart_list, container, false);
        loadCartItems();
        setupAllPurchaseButton();

        return mBinding.getRoot();
    }

    @Override
    protected String getToolbarTitle() {
        // Toolbar title for the post-payment screen, taken from a string resource.
        return getString(R.string.title_cart_success_payment);
    }

    private void loadCartItems() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.listRecyclerView.setLayoutManager(layoutManager);

        // Without a cart the adapter receives null instead of a list.
        ArrayList<CartItem> cartItems = null;
        if (mCart != null) {
            cartItems = new ArrayList<>(mCart.getTotalItems());
        }
        PurchasedCartItemsAdapter adapter = new PurchasedCartItemsAdapter(cartItems, this);
        mBinding.listRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(CartItem item) {
        if (getActivity() != null && isValidFragment() && item != null) {
            // An album takes precedence over a track. An item carrying neither does nothing when
            // tapped.
            if (item.albumDTO != null) {
                PurchasedCartItemsFragmentDirections.ActionPurchasedCartItemsFragmentToAlbumFragment directions =
                        PurchasedCartItemsFragmentDirections.actionPurchasedCartItemsFragmentToAlbumFragment().setAlbum(item.albumDTO);
                findNavController().navigate(directions);
            } else if (item.trackDTO != null) {
                PurchasedCartItemsFragmentDirections.ActionPurchasedCartItemsFragmentToTrackFragment directions =
                        PurchasedCartItemsFragmentDirections.actionPurchasedCartItemsFragmentToTrackFragment().setTrack(item.trackDTO);
                findNavController().navigate(directions);
            }
        }
    }

    private void setupAllPurchaseButton() {
        mBinding.gotoAllPurchasesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap navigates to the full purchases list through the action defined for
                // this screen.
                findNavController().navigate(PurchasedCartItemsFragmentDirections.actionPurchasedCartItemsFragmentToPurchasesListFragment());
            }
        });
    }
}
