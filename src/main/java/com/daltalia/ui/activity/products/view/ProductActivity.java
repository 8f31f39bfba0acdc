/*
 * Shows the product catalogue as four swipeable fragment pages under a TabLayout whose tabs carry
 * custom text labels. onCreate wires the toolbar icons, builds the pager and links the tabs to it,
 * then replaces each tab's view with an inflated label and colours the labels so the selected page
 * reads white and the rest black. The steps must run in that order: addCustomView needs the tabs
 * that linking the pager creates, and handleTabUI needs the labels that addCustomView creates. A
 * page-change listener reapplies the colours on each selection, and onClick handles the toolbar
 * icons.
 */
package com.daltalia.ui.activity.products.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.ui.customview.CustomtextViewRegular;
import com.daltalia.ui.fragments.products.view.AccessFragment;
import com.daltalia.ui.fragments.products.view.ClassicSeriesFragment;
import com.daltalia.ui.fragments.products.view.MoveFragment;
import com.daltalia.ui.fragments.products.view.StackFragment;
import com.daltalia.ui.fragments.products.view.adapter.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ProductActivity extends BaseActivity{
    private Toolbar toolbarTB;
    private CustomTextviewBold titleTV;
    private ImageView backIV;
    private ImageView infoIV, profileIV,msgIV;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentTabHost mTabHost;
    /**
     * Tab labels for pages 0 to 3. They stay null until addCustomView runs, so handleTabUI must
     * not be called before it.
     */
    private CustomtextViewRegular tabOne, tabSecond,tabThird,tabForth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        firebaseAnalytic("Product_screen");

        initActionBarUI();
        initUI();
        addCustomView();
        // The listener below is attached afterwards and reacts only to later selections, so the
        // colours for the starting page 0 are set here.
        handleTabUI(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps label colours in step with both swipes and tab taps. For example,
                // selecting position 2 turns ACCESS white and the other three labels black.
                handleTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initUI() {
        toolbarTB = findViewById(R.id.toolbarTB);
        setSupportActionBar(toolbarTB);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page, four here, and addCustomView then fetches those tabs
        // with getTabAt.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initActionBarUI(){
        profileIV = findViewById(R.id.profileIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);
        titleTV = findViewById(R.id.titleTV);
        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);
        profileIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        // Each icon routes to this activity's onClick, which picks the action by view id.
        backIV.setOnClickListener(this);
        titleTV.setText("Products");
    }

    /**
     * Colours exactly one label white, chosen by position. Any position outside 0 to 3 leaves
     * every colour unchanged.
     */
    private void handleTabUI(int position) {

        if (position == 0) {
            tabOne.setTextColor(getResources().getColor(R.color.white));
            tabSecond.setTextColor(getResources().getColor(R.color.black_color));
            tabThird.setTextColor(getResources().getColor(R.color.black_color));
            tabForth.setTextColor(getResources().getColor(R.color.black_color));

        } else if (position == 1) {
            tabOne.setTextColor(getResources().getColor(R.color.black_color));
            tabSecond.setTextColor(getResources().getColor(R.color.white));
            tabThird.setTextColor(getResources().getColor(R.color.black_color));
            tabForth.setTextColor(getResources().getColor(R.color.black_color));
        }
        else if (position == 2) {
            tabOne.setTextColor(getResources().getColor(R.color.black_color));
            tabSecond.setTextColor(getResources().getColor(R.color.black_color));
            tabThird.setTextColor(getResources().getColor(R.color.white));
            tabForth.setTextColor(getResources().getColor(R.color.black_color));
        }
        else if (position == 3) {
            tabOne.setTextColor(getResources().getColor(R.color.black_color));
            tabSecond.setTextColor(getResources().getColor(R.color.black_color));
            tabThird.setTextColor(getResources().getColor(R.color.black_color));
            tabForth.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void addCustomView() {

        // The loop index picks which label to build. Indexes 0 to 3 must match the fragment order
        // in setupViewPager.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                // Inflated with no parent, so the layout's root view is returned, and it must be a
                // CustomtextViewRegular for the cast to succeed.
                tabOne = (CustomtextViewRegular) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
                tabOne.setText("MOVE");
                (tabLayout.getTabAt(0)).setCustomView(tabOne);
            }else if (i == 1) {
                tabSecond = (CustomtextViewRegular) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
                tabSecond.setText("STACK");
                (tabLayout.getTabAt(1)).setCustomView(tabSecond);
            } else if (i == 2) {
                tabThird = (CustomtextViewRegular) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
                tabThird.setText("ACCESS");
                (tabLayout.getTabAt(2)).setCustomView(tabThird);
            } else if (i == 3) {
                tabForth = (CustomtextViewRegular) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
                tabForth.setText("CLASSIC SERIES");
                (tabLayout.getTabAt(3)).setCustomView(tabForth);
            }
        }
    }

    /**
     * Fragment order fixes page positions: 0 Move, 1 Stack, 2 Access, 3 Classic series. These
     * match the labels in addCustomView and the positions in handleTabUI.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MoveFragment(), "Move");
        adapter.addFragment(new StackFragment(), "Stack");
        adapter.addFragment(new AccessFragment(), "Access");
        adapter.addFragment(new ClassicSeriesFragment(), "Classic series");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // profileIV is registered as a listener but has no case here, so its clicks reach default
        // and do nothing.
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.infoIV:
                infoApproveStatusRequest(1);
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(this);
                break;
            default:
                break;
        }
    }
}
