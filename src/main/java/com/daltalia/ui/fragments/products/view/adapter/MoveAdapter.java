/*
 * Binds each Product in the given list to an item_product row that shows its name. A tap on a row
 * starts ProductDetailActivity with the whole Product under the "product" extra. The activity and
 * list come in through the constructor and are held by reference. If their owner changes the list,
 * the grid shows the change only after a notify call.
 */
package com.daltalia.ui.fragments.products.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.R;
import com.daltalia.ui.activity.productdetail.view.ProductDetailActivity;
import com.daltalia.ui.customview.CustomtextViewRegular;
import com.daltalia.ui.fragments.products.model.Product;

import java.util.List;

/**
 * The grid of one category's products; a tap opens the product's detail screen.
 */
public class MoveAdapter extends RecyclerView.Adapter<MoveAdapter.ViewHolder> {
    private Activity activity;
    private List<Product> products;

    public MoveAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the layout's params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the anonymous listener can capture this row's product; the listener is set
        // again on every bind, so a recycled row opens its current product.
        final Product product = products.get(position);
        holder.productNameTV.setText(product.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Product is Serializable, so putExtra stores it as a serializable extra under the
                // "product" key.
                activity.startActivity(new Intent(activity, ProductDetailActivity.class).putExtra("product", product));
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CustomtextViewRegular productNameTV;

        ViewHolder(View itemView) {
            super(itemView);
            productNameTV = itemView.findViewById(R.id.productNameTV);
        }
    }
}
