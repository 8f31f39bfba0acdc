/*
 * Shows the products of category 3 as a two-column grid, or a message in place of the grid.
 * onCreateView inflates the layout, binds the views, builds a ProductPresenter with this fragment
 * as both fragment and view, then starts the fetch; the presenter later calls back into the
 * IProductView methods. A successful result swaps in a new MoveAdapter and shows the grid, while a
 * failure or an empty result hides the grid behind errorMsgTV.
 */
package com.daltalia.ui.fragments.products.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.BaseFrament;
import com.daltalia.R;
import com.daltalia.ui.customview.CustomtextViewRegular;
import com.daltalia.ui.customview.ItemOffsetDecoration;
import com.daltalia.ui.fragments.products.model.Product;
import com.daltalia.ui.fragments.products.presenter.IProductPresenter;
import com.daltalia.ui.fragments.products.presenter.ProductPresenter;
import com.daltalia.ui.fragments.products.view.adapter.MoveAdapter;

import java.util.List;

public class AccessFragment extends BaseFrament implements IProductView {
    private View view;
    private CustomtextViewRegular errorMsgTV;
    private RecyclerView moveRV;
    private IProductPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_access, container, false);
        firebaseAnalytic("Access_Category_Screen");

        // initUI must run before the fetch starts, because the presenter's callbacks write to
        // errorMsgTV and moveRV.
        initUI();
        presenter = new ProductPresenter(this, this);
        getProductsList(3);
        return view;
    }

    private void getProductsList(int category_id) {
        presenter.getProductListFromServer(category_id);
    }

    /**
     * Serves both error text and the empty-list notice, and hides the grid while it shows.
     */
    @Override
    public void showMessage(String msg) {
        errorMsgTV.setText(msg);
        errorMsgTV.setVisibility(View.VISIBLE);
        moveRV.setVisibility(View.GONE);

    }

    private void initUI() {
        errorMsgTV = view.findViewById(R.id.errorMsgTV);
        moveRV = view.findViewById(R.id.moveRV);
        moveRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        moveRV.addItemDecoration(new ItemOffsetDecoration(1));
    }

    @Override
    public void handleResult(List<Product> productList) {
        setAdapter(productList);
        errorMsgTV.setVisibility(View.GONE);
        moveRV.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces the RecyclerView's adapter with a new one built over the given list.
     */
    void setAdapter(List<Product> productList) {
        MoveAdapter moveProductAdapter = new MoveAdapter(activity, productList);
        moveRV.setAdapter(moveProductAdapter);


    }

    /**
     * Progress display is delegated to the activity field inherited from BaseFrament.
     */
    @Override
    public void startProgress() {
        activity.startProgress();
    }

    @Override
    public void endProgress() {
        activity.stopProgress();
    }
}
