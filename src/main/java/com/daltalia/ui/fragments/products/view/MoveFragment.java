/*
 * Shows the products of category 1 in a two-column grid built from the fragment_access layout, or
 * a message instead. onCreateView binds the views, builds a ProductPresenter with this fragment as
 * both fragment and view, and requests the list right away. The presenter answers through the
 * IProductView methods: it starts and ends progress, then shows either errorMsgTV with a message
 * or the grid with a fresh MoveAdapter over the returned products.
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

public class MoveFragment extends BaseFrament implements IProductView {
    private View view;
    private CustomtextViewRegular errorMsgTV;
    private RecyclerView moveRV;
    private IProductPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_access, container, false);
        firebaseAnalytic("Move_Category_Screen");
        // initUI has to precede the fetch, because the callbacks rely on errorMsgTV and moveRV
        // being bound.
        initUI();
        presenter = new ProductPresenter(this, this);
        getProductsList(1);
        return view;
    }

    private void getProductsList(int category_id) {
        presenter.getProductListFromServer(category_id);
    }

    /**
     * Covers both error and empty-list messages; the grid is hidden so only the message shows.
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


    /**
     * The progress callbacks forward to the activity field inherited from BaseFrament.
     */
    @Override
    public void startProgress() {
        activity.startProgress();
    }

    @Override
    public void endProgress() {
        activity.stopProgress();
    }


    /**
     * The presenter only calls this with a non-empty list.
     */
    @Override
    public void handleResult(List<Product> productList) {
        errorMsgTV.setVisibility(View.GONE);
        moveRV.setVisibility(View.VISIBLE);

        setAdapter(productList);

    }

    /**
     * A new adapter replaces any previous one each time results arrive.
     */
    void setAdapter(List<Product> productList) {
        MoveAdapter moveProductAdapter = new MoveAdapter(activity, productList);
        moveRV.setAdapter(moveProductAdapter);
    }
}
