/*
 * Checks the four product category tabs, their labels and colours, the products each tab's grid
 * lists, and that tapping a product opens its detail screen. Every page loads its grid from the
 * server, so openProducts and select wait until each created page has either a grid adapter or a
 * visible error message before a test reads it. tapProduct is shared with ProductDetailTest, which
 * uses it to get the intent that opens a detail screen.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltalia.ui.activity.productdetail.view.ProductDetailActivity;
import com.daltalia.ui.activity.products.view.ProductActivity;
import com.daltalia.ui.fragments.products.model.Product;
import com.daltalia.ui.fragments.products.view.adapter.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends HomeScreenTest {

    private static Activity openProducts(String userId) {
        Activity products = open(userId, R.id.productsBT, ProductActivity.class);
        waitForPages(products);
        return products;
    }

    /**
     * Selects the tab and waits for the answers of the pages this made, so that none is left to
     * arrive in a later test.
     */
    private static void select(Activity products, int i) {
        ((TabLayout) products.findViewById(R.id.tabs)).getTabAt(i).select();
        waitForPages(products);
    }

    private static void waitForPages(Activity products) {
        ViewPagerAdapter adapter = (ViewPagerAdapter) ((ViewPager) products.findViewById(R.id.viewpager)).getAdapter();
        waitUntil(() -> {
            // There are four pages, one per tab; a page whose view is not yet created is skipped.
            for (int i = 0; i < 4; i++) {
                View page = adapter.getItem(i).getView();
                // A page that is still loading has no adapter on its grid and shows no error, and
                // any such page keeps the wait going.
                if (page != null && ((RecyclerView) page.findViewById(R.id.moveRV)).getAdapter() == null
                        && page.findViewById(R.id.errorMsgTV).getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Selects the tab and returns its page's grid, laid out. */
    private static RecyclerView showTab(Activity products, int i) {
        select(products, i);
        ViewPager pager = products.findViewById(R.id.viewpager);
        RecyclerView grid = ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.moveRV);
        // A RecyclerView creates item views only when it is laid out, so it is measured and placed
        // at 1000 by 2000 before getChildAt is used.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        return grid;
    }

    private static String name(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.productNameTV)).getText().toString();
    }

    @Test
    public void tabsShowTheirCategories() {
        Activity products = openProducts("1");
        TabLayout tabs = products.findViewById(R.id.tabs);
        String[] labels = {"MOVE", "STACK", "ACCESS", "CLASSIC SERIES"};
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        RecyclerView move = showTab(products, 0);
        assertEquals(2, move.getAdapter().getItemCount());
        assertEquals("Stacker S10", name(move, 0));
        assertEquals("Stacker S20", name(move, 1));
        assertEquals("Pallet Jack P25", name(showTab(products, 1), 0));
        assertEquals("Forklift F30", name(showTab(products, 2), 0));
        RecyclerView classic = showTab(products, 3);
        // The error text sits in the grid's parent; an empty category hides the grid and shows
        // this text instead.
        TextView message = ((View) classic.getParent()).findViewById(R.id.errorMsgTV);
        assertEquals(View.GONE, classic.getVisibility());
        assertEquals("No product found.", message.getText().toString());
    }

    @Test
    public void selectedTabLabelIsWhite() {
        Activity products = openProducts("1");
        TabLayout tabs = products.findViewById(R.id.tabs);
        // The order moves the selection forwards, then backwards, then back to the start, so each
        // step checks both the newly selected label and the one just left.
        for (int selected : new int[]{0, 3, 2, 1, 0}) {
            select(products, selected);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == selected ? Color.WHITE : Color.BLACK,
                        ((TextView) tabs.getTabAt(i).getCustomView()).getCurrentTextColor());
            }
        }
    }

    /** Logs the user in and taps the product at the index of the tab's grid; returns the detail screen's intent. */
    static Intent tapProduct(String userId, int tab, int index) {
        // showTab lays the grid out first, so the index names a child view in the order shown.
        showTab(openProducts(userId), tab).getChildAt(index).performClick();
        return waitForStartedActivity();
    }

    @Test
    public void productTapOpensItsDetail() {
        Intent detail = tapProduct("1", 0, 1);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Index 1 of the Move tab is the Stacker S20, whose product id is 2; the product travels
        // as a serializable extra.
        assertEquals("2", ((Product) detail.getSerializableExtra("product")).getId());
    }
}
