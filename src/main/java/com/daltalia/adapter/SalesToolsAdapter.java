/*
 * Lists the sales calculators by name and opens the matching screen when a row is tapped. The
 * names come from the sales_tools string array, and a row's position indexes both that array and
 * CALCULATORS. The two must therefore keep the same order, and the array must hold no more than
 * three names. Each bind attaches a click listener that starts the screen at that index and passes
 * the row's name as the "title" extra.
 */
package com.daltalia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.R;
import com.daltalia.ui.activity.salestool.view.CalculatorActivity;
import com.daltalia.ui.activity.salestool.view.CalculatorActivity2;
import com.daltalia.ui.activity.salestool.view.CalculatorRoiThreeActivity;
import com.daltalia.ui.customview.CustomtextViewRegular;

/**
 * The three calculators; a tap opens one with its name as the title. The names in the sales_tools
 * array and the screens below are in the same order.
 */
public class SalesToolsAdapter extends RecyclerView.Adapter<SalesToolsAdapter.ViewHolder> {
    /**
     * Entry i pairs with name i of sales_tools; for example, tapping row 1 opens
     * CalculatorActivity2 with the second name as its title.
     */
    private static final Class<?>[] CALCULATORS = {CalculatorActivity.class, CalculatorActivity2.class, CalculatorRoiThreeActivity.class};
    private Activity activity;
    private String[] tools;

    public SalesToolsAdapter(Activity activity) {
        this.activity = activity;
        this.tools = activity.getResources().getStringArray(R.array.sales_tools);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.toolNameTV.setText(tools[position]);
        // Each bind sets a new listener, which captures the position current at bind time and
        // replaces the row's previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CALCULATORS[position]).putExtra("title", tools[position]));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the names array, not CALCULATORS.
        return tools.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CustomtextViewRegular toolNameTV;

        ViewHolder(View itemView) {
            super(itemView);
            toolNameTV = itemView.findViewById(R.id.toolNameTV);
        }
    }
}
