/*
 * Shows avatar entries from one of two categories in a list and, when a row is tapped, replaces
 * the list with a detail panel holding a title, an asset image and a scrollable description. Both
 * panels live in the one inflated layout as sibling RelativeLayouts, and the code switches between
 * them by toggling VISIBLE and INVISIBLE. initDashawtarData must run after construction and before
 * any tap, because it assigns the panel and button fields that the click handlers and
 * setBackgroundAndTextColor read. Text, fonts and sizes come from the shared PanchangData object,
 * scaled for the device through UIUtils.
 */
package com.synorex.panchang2013;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.FrameLayout;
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

public class DashawtarView extends LinearLayout {
    
	Context context;
	
	/**
	 * Detail panel that takes the list's place; after initDashawtarData its visibility is always
	 * the opposite of dashavtarRelativeLayout's.
	 */
	RelativeLayout dashavtarDialogRelativeLayout;
    RelativeLayout dashavtarRelativeLayout;
    Button dashavtarButton;
    Dialog dashawtarDialog ;
    /**
     * Prefix for detail images; an image name X becomes the asset path "DashawtarImages/X.png".
     */
    private static final String ASSETS_DIR = "DashawtarImages/";
	
    FrameLayout awtarTitleFrameLayout;
    TextView dashawtarLabelTextView;
    Button navdurgaButton;
	
	public DashawtarView(Context context) {
        super(context);
        this.context = context;
        initComponent(context);
    }

    public DashawtarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initComponent(context);
    }

    private void initComponent(Context context) {
        // Inflating with a null root leaves the layout's root without params, so addView gives it
        // this LinearLayout's default params.
        View v = LayoutInflater.from(context).inflate(R.layout.dashawtar, null, false);
        addView(v);
    }
    
    /**
     * Gives the usable row width: device width minus the scaled list margin on both sides,
     * matching the left and right margins setAvtarCategory puts on the list; with a device width
     * of 480 and a scaled margin of 20 it returns 440.
     */
    public int getDashawtarListViewWidth(){
    	int width = UIUtils.getDeviceWidth() ;
    	width = width - (2*UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE)) ;
    	return width ;
    }
	
    @SuppressWarnings("deprecation")
	public void initDashawtarData(){
    	dashavtarRelativeLayout = (RelativeLayout)findViewById(R.id.dashavtarRelativeLayout);
    	dashavtarDialogRelativeLayout = (RelativeLayout)findViewById(R.id.dashavtarDialogRelativeLayout);
    	
    	// Start state: list shown, detail panel hidden, so the two panels never show together.
    	dashavtarRelativeLayout.setVisibility(LinearLayout.VISIBLE);
    	dashavtarDialogRelativeLayout.setVisibility(LinearLayout.INVISIBLE);
    	
    	setAvtarCategory(Constant.CATEGORY_AVTAR_DASHAVTAR);
    	
    	dashavtarButton = (Button)findViewById(R.id.dashavtarButton);
	    dashavtarButton.setText(PanchangData.getSharedPanchangData().getAvtarCategoryForLanguage(0));
	    // The start and end background images are chosen by the same screen-size index as the
	    // second button's, so the pair is drawn at one scale.
	    dashavtarButton.setBackgroundResource(Constant.GALLERY_START_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	       
	    dashavtarButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
	    dashavtarButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
	       
		dashavtarButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
		dashavtarButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
	  		PanchangData.getSharedPanchangData().getTitleTextViewFontSize());	
		
		dashavtarButton.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// The button is restyled first, then the list is rebuilt for its category.
		    	setBackgroundAndTextColor(dashavtarButton);
		    	setAvtarCategory(Constant.CATEGORY_AVTAR_DASHAVTAR);
		    }
		});
		
		navdurgaButton = (Button)findViewById(R.id.navdurgaButton);
	    navdurgaButton.setText(PanchangData.getSharedPanchangData().getAvtarCategoryForLanguage(1));
	    navdurgaButton.setBackgroundResource(Constant.GALLERY_END_BUTTON_BACKGROUND_IMAGE_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
	    
	    navdurgaButton.setMinimumHeight(PanchangData.getSharedPanchangData().getTitleButtonBackgroundHeight());
	    navdurgaButton.setMinimumWidth(PanchangData.getSharedPanchangData().getGalleryButtonBackgroundWidth());
	    
		navdurgaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
	  		PanchangData.getSharedPanchangData().getTitleTextViewFontSize());	
		navdurgaButton.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
	    
		navdurgaButton.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	setBackgroundAndTextColor(navdurgaButton);
		    	setAvtarCategory(Constant.CATEGORY_AVTAR_NAVRATRI);
		    }
		});
		
		setBackgroundAndTextColor(dashavtarButton);
		
    }
	
    @SuppressWarnings("deprecation")
	private void setBackgroundAndTextColor(Button button){
		
 		button.setTextColor(Color.parseColor("#5d0606"));
 		button.setTextSize(TypedValue.COMPLEX_UNIT_PX,PanchangData.getSharedPanchangData().getHilightedTextViewFontSize());
		button.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));
		if(button != dashavtarButton){
			dashavtarButton.setTextColor(Color.parseColor("#5d0606"));
	    	dashavtarButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
			PanchangData.getSharedPanchangData().getTitleTextViewFontSize());	
	    	// A zero radius with a transparent color removes the highlight shadow.
	    	dashavtarButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
		if(button != navdurgaButton){
	    	navdurgaButton.setTextColor(Color.parseColor("#5d0606"));
	    	navdurgaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
	  		PanchangData.getSharedPanchangData().getTitleTextViewFontSize());	
	    	navdurgaButton.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void setAvtarCategory(final int category){
		
		RelativeLayout buttonRelativeLayout = (RelativeLayout)findViewById(R.id.buttonRelativeLayout);
		buttonRelativeLayout.setId(R.id.buttonRelativeLayout);
		
		ListView dashawtarListView = (ListView)findViewById(R.id.dashawtarListView);
		// The list fills the width, wraps its height, gets the same scaled margin on the left and
		// right and on the top and bottom, and sits below the button row.
		RelativeLayout.LayoutParams listViewParams  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),
				Constant.DEFAULT_DEVICE_WIDTH, Constant.HORIZONTAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),
				Constant.DEFAULT_DEVICE_HIEGHT, Constant.VERTICAL_LISTVIEW_MARGIN_FOR_DEFAULT_DEVICE);
		
		listViewParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		listViewParams.addRule(RelativeLayout.BELOW,buttonRelativeLayout.getId());
		
    	// setOverScrollMode exists only above FROYO (API 8), so the check keeps older platforms
    	// from calling it.
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
    		dashawtarListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    	}
		
		// A transparent cache color hint stops the list from painting a solid color behind rows
		// while it scrolls.
		dashawtarListView.setCacheColorHint(Color.TRANSPARENT);
		dashawtarListView.requestFocus(0);
		dashawtarListView.setLayoutParams(listViewParams);
		
		if(category == Constant.CATEGORY_AVTAR_DASHAVTAR){
			DashawtarAdapter dashawtarAdapter = new DashawtarAdapter(RootActivity.rootActivityDelegate, 
				PanchangData.getSharedPanchangData().getDashawtarCategoryKeys(),category,DashawtarView.this);
			dashawtarListView.setAdapter(dashawtarAdapter);
		}
		else{
			
			DashawtarAdapter dashawtarAdapter = new DashawtarAdapter(RootActivity.rootActivityDelegate, 
	    			PanchangData.getSharedPanchangData().getNavratriCategoryKeys(),category,DashawtarView.this);
			dashawtarListView.setAdapter(dashawtarAdapter);
		}
			
		// The row position is used directly as an index into the category's info lists, so their
		// order must match the keys given to the adapter.
		dashawtarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,	int position, long id) {
				
				dashavtarRelativeLayout.setVisibility(LinearLayout.INVISIBLE);
				dashavtarDialogRelativeLayout.setVisibility(LinearLayout.VISIBLE);
				
				// Close-button and title margins are scaled from 10 and 14 default-device units.
				int btnMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),
						Constant.DEFAULT_DEVICE_HIEGHT, 10);
				int topMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),
						Constant.DEFAULT_DEVICE_HIEGHT, 14);
				
				String nameTitleText = null ;
				String descriptionText = null ;
				String imgFilePath = null ;
				
				// category is the final parameter captured when the listener was installed, so
				// rows use the category that was current at that time.
				if(category == Constant.CATEGORY_AVTAR_DASHAVTAR){
					
					nameTitleText = PanchangData.getSharedPanchangData().getDashawtarInfoForIndex(position, 
						"AvtarName");
					descriptionText = PanchangData.getSharedPanchangData().getDashawtarInfoForIndex(position,
						"AvtarDesc");
					imgFilePath = ASSETS_DIR + PanchangData.getSharedPanchangData().getDashawtarImageNameForIndex(position,
						"AvtarImage") + ".png";
			    	
				}
				else{
					
					nameTitleText = PanchangData.getSharedPanchangData().getNavratriInfoForIndex(position, 
						"AvtarName");
					descriptionText = PanchangData.getSharedPanchangData().getNavratriInfoForIndex(position,
						"AvtarDesc");
					imgFilePath = ASSETS_DIR + PanchangData.getSharedPanchangData().getNavratriImageNameForIndex(position,
						"AvtarImage") + ".png";
				}
				
				TextView dashawtarTitleTextView = (TextView)dashavtarDialogRelativeLayout.findViewById(R.id.awatarTitleTextView);
			    dashawtarTitleTextView.setText(nameTitleText);
				dashawtarTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					PanchangData.getSharedPanchangData().getDialogTitleTextViewFontSize());		
				dashawtarTitleTextView.setTypeface(PanchangData.getSharedPanchangData().getFontNameForContaintStrings());
				dashawtarTitleTextView.setTextColor(Color.parseColor("#5d0606"));
				dashawtarTitleTextView.setShadowLayer(0.5f, 0, 0.5f, Color.parseColor("#5d0606"));
				dashawtarTitleTextView.setId(R.id.awatarTitleTextView);
				
				// The title's existing params are changed in place rather than replaced.
				ViewGroup.MarginLayoutParams titleTextViewRelativeLayout = (ViewGroup.MarginLayoutParams) dashawtarTitleTextView.getLayoutParams();
				titleTextViewRelativeLayout.topMargin = topMargin;
				
				int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),Constant.DEFAULT_DEVICE_HIEGHT, 5);
				// The image frame is a square with a side scaled from 50 default-device units,
				// placed below the title and centered horizontally, with vertical margins scaled
				// from 5.
				int borderwidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(), 
						Constant.DEFAULT_DEVICE_WIDTH, 50);
				
				int borderheight = borderwidth;
				
				RelativeLayout.LayoutParams awtarImageborderParams = new RelativeLayout.LayoutParams(borderwidth, borderheight);
				awtarImageborderParams.setMargins(0, verticalMargin, 0, verticalMargin);
				awtarImageborderParams.addRule(RelativeLayout.BELOW,dashawtarTitleTextView.getId());
				awtarImageborderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				
				RelativeLayout awtarDescFrameLayout = (RelativeLayout)findViewById(R.id.awtarDescFrameLayout);
				awtarDescFrameLayout.setLayoutParams(awtarImageborderParams);
				
				// The image side is scaled from 46, so it is a little smaller than the 50-unit
				// frame and is centered inside it.
				int imagewidth = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),
						Constant.DEFAULT_DEVICE_WIDTH, 46);
				
				int imageheight = imagewidth ;
				
				ImageView awatarImageView = (ImageView)dashavtarDialogRelativeLayout.findViewById(R.id.awatarDecsImageView);
				RelativeLayout.LayoutParams awtarImageParams = new RelativeLayout.LayoutParams(imagewidth, imageheight);
				awtarImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				awtarImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
				awtarImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				awatarImageView.setLayoutParams(awtarImageParams);
				
				int imgMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),
						Constant.DEFAULT_DEVICE_HIEGHT, 10);
				
				// If opening the asset fails, the exception is only printed and the image view
				// keeps whatever bitmap it last showed.
				try {
					InputStream ims = context.getResources().getAssets().open(imgFilePath);
					Bitmap bitmap = BitmapFactory.decodeStream(ims);
					ims.close();
					awatarImageView.setImageBitmap(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				TextView dashawtarDetailTextView = (TextView)dashavtarDialogRelativeLayout.findViewById(R.id.awatarDesciptionTextView);
	    		dashawtarDetailTextView.setText(descriptionText);
	    		// The description uses the typeface for the selected language, while the title
	    		// uses the content-string font.
	    		dashawtarDetailTextView.setTypeface(PanchangData.getSharedPanchangData().
	    		getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
	    		dashawtarDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
	    				PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	    		dashawtarDetailTextView.setClickable(false);
	    		dashawtarDetailTextView.setLongClickable(false);
	    		
	    		ViewGroup.MarginLayoutParams buttonRelativeLayoutParams = (ViewGroup.MarginLayoutParams) dashawtarDetailTextView.getLayoutParams();
	    		buttonRelativeLayoutParams.bottomMargin = imgMargin ;
	    		
	    		ScrollView scrollview = (ScrollView)dashavtarDialogRelativeLayout.findViewById(R.id.scroll);
	    		
	            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
	                scrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
	            }
	            
	            // Each entry opens scrolled to the top, even after an earlier entry was scrolled
	            // down.
	            scrollview.scrollTo(0, 0);
	            
	            // The scroll view's left margin is scaled from 20 default-device units.
	            int scaledLeftMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceWidth(),
						Constant.DEFAULT_DEVICE_WIDTH, 20);
				
	    		ViewGroup.MarginLayoutParams scrollviewLayoutParams = (ViewGroup.MarginLayoutParams) scrollview.getLayoutParams();
	    		scrollviewLayoutParams.leftMargin = scaledLeftMargin ;
				
				ImageButton closeButton = (ImageButton)dashavtarDialogRelativeLayout.findViewById(R.id.closeImageButton);
				closeButton.setBackgroundResource(Constant.CLOSE_BUTTON_XML_ARR[PanchangData.getSharedPanchangData().getScreenSizeIndex()]);
				closeButton.setMinimumHeight(PanchangData.getSharedPanchangData().getImageButtonHeight());
				closeButton.setMinimumWidth(PanchangData.getSharedPanchangData().getImageButtonWidth());
				
				ViewGroup.MarginLayoutParams dismissButtonLayoutParam = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
				dismissButtonLayoutParam.rightMargin = btnMargin;
				dismissButtonLayoutParam.topMargin = btnMargin;
				// A new close listener is set on every row tap, replacing the earlier one; it
				// restores the list panel.
				closeButton.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                	dashavtarRelativeLayout.setVisibility(LinearLayout.VISIBLE);
	            		dashavtarDialogRelativeLayout.setVisibility(LinearLayout.INVISIBLE);
	                }
	            });
			}
		});	
		
	}
	
}
