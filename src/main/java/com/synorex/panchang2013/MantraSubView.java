/*
 * Shows the Jain planetary mantras as a list panel and a description panel inside one inflated
 * layout, switching between them by visibility. The constructor only inflates the layout.
 * initMantraSubViewData must then be called to look up the views, style the two close buttons and
 * attach a MantraSubViewAdapter. Its item listener fills the description panel for the tapped
 * position and then swaps panels. The adapter calls back into getMantraViewListViewWidth to size
 * its rows. The inner close button returns to the list, while the outer close button hides this
 * view and tells the owning MantraView to hide it.
 */
package com.synorex.panchang2013;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;

public class MantraSubView extends LinearLayout implements View.OnClickListener  {
    ImageButton closeButton;
    RelativeLayout mantraRelativeLayout;
    RelativeLayout mantraDecsLayout;
    ListView mantraSubViewListView;
    /**
     * Owner notified by the outer close button. onClick dereferences it, so it must be set before
     * that button can be pressed.
     */
    MantraView mantraView;
    final String ASSETS_DIR = "MantraImages/";
    ImageButton descViewCloseButton;
    ImageView mantraDecsImageView;
    TextView mantraDescriptionTextView ;
    TextView mantraName;

    Context context;
    public MantraSubView(Context context) {
        super(context);
        this.context = context;
        initComponent(context);
    }

    public MantraSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context);
    }


    /**
     * Inflates with no parent and adds the result as this layout's only child, so every later
     * findViewById searches beneath it.
     */
    private void initComponent(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.mantra_subview, null, false);
        addView(v);
    }

    /**
     * Starts with the list panel shown and the description panel hidden, so calling it again also
     * resets the view to the list.
     */
    public void initMantraSubViewData(){
        mantraRelativeLayout = (RelativeLayout)findViewById(R.id.mantraSubViewRelativeLayout);
        mantraDecsLayout = (RelativeLayout)findViewById(R.id.mantraSubViewDescLayout);
        mantraRelativeLayout.setVisibility(VISIBLE);
        mantraDecsLayout.setVisibility(GONE);

        closeButton = (ImageButton) findViewById(R.id.closeButton);
        closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
        closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
        closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
        closeButton.setOnClickListener(this);

        descViewCloseButton = (ImageButton) findViewById(R.id.closeImageButton);
        descViewCloseButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
        descViewCloseButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
        descViewCloseButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
        descViewCloseButton.setOnClickListener(this);

        mantraSubViewListView = (ListView)findViewById(R.id.mantraSubViewListView);
        // setOverScrollMode first exists in the release after Froyo, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO){
            mantraSubViewListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // A transparent cache hint stops the list from filling its background with a solid color
        // while it scrolls.
        mantraSubViewListView.setCacheColorHint(Color.TRANSPARENT);
        mantraSubViewListView.requestFocus(0);

        // Rows come from the Jain planetary mantra keys. The adapter reads each row's data by
        // position from the same PanchangData tables that setMantraDescriptionData uses.
        MantraSubViewAdapter mantraAdapter = new MantraSubViewAdapter(RootActivity.rootActivityDelegate, PanchangData.getSharedPanchangData().getJainPlanetaryMantraKey(),this);
        mantraSubViewListView.setAdapter(mantraAdapter);
        mantraSubViewListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position matches the adapter's row index, which is also the index
                // into PanchangData's Jain planetary tables.
                setMantraDescriptionData(position);
                mantraRelativeLayout.setVisibility(GONE);
                mantraDecsLayout.setVisibility(VISIBLE);
            }
        });

    }
    /**
     * Device width less the scaled list margin on both sides. For example, a 480-pixel device with
     * a margin that scales to 20 gives 480 - 2 * 20 = 440.
     */
    public int getMantraViewListViewWidth() {
        return UIUtils.getDeviceWidth() - UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE) * 2   ;
    }

    /**
     * Fills and lays out the description panel for one mantra: the title, the description text,
     * margins scaled from the device size, a square framed image, and the image itself read from
     * assets. Every call sets the margins and layout params again, so repeated selections replace
     * the earlier values rather than adding to them.
     */
    private void setMantraDescriptionData(int index){

        int titleHorizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 50);
        int titleVerticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 15);

        mantraName = (TextView)findViewById(R.id.mantraTitleTextView);
        // The title id is set explicitly because the image frame below is placed with a BELOW rule
        // against mantraName.getId().
        mantraName.setId(R.id.mantraTitleTextView);
        String mantraNameStr = PanchangData.getSharedPanchangData().getJainPlanetaryMantraInfoForIndex(index, "FullMantra");
        mantraName.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
        mantraName.setText(mantraNameStr);
        mantraName.setTextColor(Color.parseColor("#5d0606"));
        mantraName.setShadowLayer(.5f, 0, .5f, Color.parseColor("#5d0606"));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mantraName.getLayoutParams();
        // The title inset uses base values of 50 horizontal and 15 vertical, scaled against the
        // default device width and height.
        layoutParams.setMargins(titleHorizontalMargin, titleVerticalMargin, titleHorizontalMargin, 0);

        int margin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 10);

        mantraDescriptionTextView = (TextView)findViewById(R.id.mantraDesciptionTextView);
        String mantraDecsStr = PanchangData.getSharedPanchangData().getJainPlanetaryMantraInfoForIndex(index, "MantraDescription");
        mantraDescriptionTextView.setText(mantraDecsStr);
        ((ViewGroup.MarginLayoutParams) mantraDescriptionTextView.getLayoutParams()).leftMargin = margin;
        mantraDescriptionTextView.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
        mantraDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getTitleTextViewFontSize());

        // Only the title size depends on the screen size class; the description always uses the
        // title text size from PanchangData.
        if ((RootActivity.getCurrentActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            // on a normal-size screen device
            mantraName.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDefaultFontSizeForNormalLayout());
        }
        else {
            mantraName.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());


        }
        ScrollView scrollview = (ScrollView)mantraDecsLayout.findViewById(R.id.scroll);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO){
            scrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 20);
        layoutParams = (ViewGroup.MarginLayoutParams) scrollview.getLayoutParams();
        layoutParams.leftMargin = scaledLeftMargin;



        int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(), Constant.DEFAULT_DEVICE_HIEGHT, 5);
        int borderwidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 50);
        int borderheight = borderwidth;
        // The frame is a square built from the scaled base 50, centred under the title with a
        // small scaled gap above and below.
        RelativeLayout.LayoutParams mantaImageborderParams = new RelativeLayout.LayoutParams(borderwidth, borderheight);
        mantaImageborderParams.setMargins(0, verticalMargin, 0, verticalMargin);
        mantaImageborderParams.addRule(RelativeLayout.BELOW, mantraName.getId());
        mantaImageborderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout mantraDescFrameLayout = (RelativeLayout)findViewById(R.id.mantraDescFrameLayout);
        mantraDescFrameLayout.setLayoutParams(mantaImageborderParams);

        int imagewidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, 46);
        int imageheight = imagewidth;
        mantraDecsImageView = (ImageView)findViewById(R.id.mantraDecsImageView);
        // The image is a square built from base 46 and centred in the frame of base 50, so a thin
        // band of the frame shows around it.
        RelativeLayout.LayoutParams mantraImageParams = new RelativeLayout.LayoutParams(imagewidth, imageheight);
        mantraImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mantraImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mantraImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mantraDecsImageView.setLayoutParams(mantraImageParams);

        String mantraImageName = ASSETS_DIR + PanchangData.getSharedPanchangData().getJainPlanetaryMantraImageNameForIndex(index, "MantraImageName") + ".png";
        // A missing or unreadable image is only printed, and the image view then keeps the
        // previous mantra's bitmap.
        try{
            InputStream ims = getResources().getAssets().open(mantraImageName);
            final Bitmap bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            mantraDecsImageView.setImageBitmap(bitmap);

        }catch(IOException e) {
            e.printStackTrace();
        }



    }



    @Override
    public void onClick(View v) {

        // Inner close button: goes back to the list without changing this view's own visibility.
        if(v == descViewCloseButton){
            mantraRelativeLayout.setVisibility(VISIBLE);
            mantraDecsLayout.setVisibility(GONE);
        }
        // Outer close button: hides this view first, then lets MantraView hide the sub-view on its
        // side.
        if(v == closeButton){
            this.setVisibility(View.GONE);
            mantraView.hideMantraSubView();
        }
    }

}
