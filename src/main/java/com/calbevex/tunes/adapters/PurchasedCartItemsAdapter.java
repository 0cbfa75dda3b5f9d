/*
 * Shows purchased cart items in a RecyclerView. Each row inflates a data-bound layout, stores its
 * item in the binding and loads the cover image with Glide. A row click reads the item back from
 * the binding at click time, so a recycled holder reports the item it was last bound to rather
 * than the one present when it was created.
 */
package com.calbevex.tunes.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevex.tunes.R;
import com.calbevex.tunes.databinding.LayoutPurchasedCartItemBinding;
import com.zenlemex.data.CartItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PurchasedCartItemsAdapter extends ZenlemexItemAdapter<CartItem, PurchasedCartItemsAdapter.Holder> {

    /**
     * May be null; holders check for null before calling it.
     */
    private OnCartItemClickListener mListener;

    public PurchasedCartItemsAdapter(ArrayList<CartItem> items, OnCartItemClickListener listener) {
        super(items);
        this.mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutPurchasedCartItemBinding binding = DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.layout_purchased_cart_item, parent, false);
        // Every holder gets the same listener, and click wiring happens once per holder here, not
        // on each bind.
        return new Holder(binding, mListener);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasedCartItemsAdapter.Holder holder, int position) {
        // The item comes from the base adapter's list by position, then the holder rebinds all of
        // its views from it.
        CartItem item = getItem(position);
        holder.update(item);
    }

    public interface OnCartItemClickListener{
        void onItemClick(CartItem item);
    }

    static class Holder extends RecyclerView.ViewHolder{

        private LayoutPurchasedCartItemBinding mBinding;


        public Holder(LayoutPurchasedCartItemBinding binding, OnCartItemClickListener listener) {
            super(binding.getRoot());
            mBinding = binding;
            // The item is read from the binding when the click happens, not captured now, so
            // rebinding a recycled holder changes what the listener receives.
            itemView.setOnClickListener(view->{
                if (listener != null){
                    listener.onItemClick(mBinding.getCartItem());
                }
            });
        }

        public void update(CartItem item){
            mBinding.setCartItem(item);
            // A null or empty cover URL takes the else branch, so rows without covers still get
            // the placeholder.
            if (!TextUtils.isEmpty(item.getCoverImage())){
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new RoundedCorners(14));
                Glide.with(mBinding.coverImageView.getContext())
                        .load(item.getCoverImage())
                        .placeholder(R.drawable.cover_placeholder)
                        .apply(requestOptions)
                        .into(mBinding.coverImageView);
            }else{
                // Clearing cancels any load still pending from an earlier bind of this recycled
                // view; without it that request could finish later and overwrite the placeholder
                // with another item's cover.
                Glide.with(mBinding.coverImageView.getContext()).clear(mBinding.coverImageView);
                mBinding.coverImageView.setImageResource(R.drawable.cover_placeholder);
            }
        }
    }
}
