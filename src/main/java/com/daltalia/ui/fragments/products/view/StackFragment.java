/*
 * Shows the products of category 2 in a two-column grid from the fragment_access layout, or a
 * message in its place. onCreateView binds the views, creates a ProductPresenter with this
 * fragment as both its fragment and its view, and immediately asks for the list. The presenter
 * replies through the IProductView methods: progress starts and ends, and then either errorMsgTV
 * shows a message or the grid shows a fresh MoveAdapter over the products.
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

public class StackFragment extends BaseFrament implements IProductView {
    private View view;
    private CustomtextViewRegular errorMsgTV;
    private RecyclerView moveRV;
    private IProductPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_access, container, false);
        firebaseAnalytic("Stack_Category_Screen");
        // The views are bound before the fetch because the presenter's callbacks write to
        // errorMsgTV and moveRV.
        initUI();
        presenter = new ProductPresenter(this, this);

        getProductsList(2);
        return view;
    }

    private void getProductsList(int category_id) {

        presenter.getProductListFromServer(category_id);
    }

    private void initUI() {
        errorMsgTV = view.findViewById(R.id.errorMsgTV);
        moveRV = view.findViewById(R.id.moveRV);
        moveRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        moveRV.addItemDecoration(new ItemOffsetDecoration(1));
    }

    /**
     * startProgress and endProgress forward to the activity field inherited from BaseFrament.
     */
    @Override
    public void startProgress() {
        activity.startProgress();
    }

    /**
     * Receives only non-empty lists, because the presenter filters out null and empty results
     * first.
     */
    @Override
    public void handleResult(List<Product> productList) {
        errorMsgTV.setVisibility(View.GONE);
        moveRV.setVisibility(View.VISIBLE);

        setAdapter(productList);

    }

    /**
     * Each result installs a new adapter, replacing whatever the grid held before.
     */
    void setAdapter(List<Product> productList) {
        MoveAdapter moveProductAdapter = new MoveAdapter(activity, productList);
        moveRV.setAdapter(moveProductAdapter);
    }

    @Override
    public void endProgress() {
        activity.stopProgress();
    }

    /**
     * Shared by failure and empty-list messages; it hides the grid while the text is visible.
     */
    @Override
    public void showMessage(String msg) {
        errorMsgTV.setText(msg);
        errorMsgTV.setVisibility(View.VISIBLE);
        moveRV.setVisibility(View.GONE);

    }


}
