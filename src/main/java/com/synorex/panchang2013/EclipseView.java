/*
 * Shows the eclipse text from PanchangData as one HTML-styled block in a padded scroll view, built
 * when initEclipseData is called. Lines whose style is "NORMAL_STYLE" are shown plain, each
 * followed by a blank line. Any other line is shown in bold with a single line break, so it sits
 * directly above the text that follows it.
 */
package com.synorex.panchang2013;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synorex.utils.UIUtils;

public class EclipseView extends LinearLayout {
    
	Context context;
	
	public EclipseView(Context context) {
        super(context);
        this.context = context;
        initComponent(context);
    }

    public EclipseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context);
    }

    private void initComponent(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.eclipses, null, false);
        addView(v);
    }
	
    /**
     * Must be called after construction; the text is not filled in until then.
     */
    public void initEclipseData(){
    	setEclipseDataForLanguage();
    }
	
	@SuppressLint("SetJavaScriptEnabled")
	private void setEclipseDataForLanguage(){
		
		int horizontalMargin = UIUtils.getScaledHorizontalMargin(UIUtils.getDeviceWidth(),
				Constant.DEFAULT_DEVICE_WIDTH, 15);
		int verticalMargin = UIUtils.getScaledVerticalMargin(UIUtils.getDeviceHeight(),
				Constant.DEFAULT_DEVICE_HIEGHT, 10);
		
		TextView eclipseInfoTextview = (TextView)findViewById(R.id.eclipseInfoTextview);
		ScrollView scrollView = (ScrollView)findViewById(R.id.eclipseScrollView);
		
        // setOverScrollMode is only available above FROYO, hence the check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
        scrollView.scrollTo(0, 0);
        // Padding is scaled from 15 horizontal and 10 vertical default-device units.
        scrollView.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        eclipseInfoTextview.setBackgroundColor(Color.TRANSPARENT);
        
        // Built by concatenation; a bold line "A" followed by a normal line "B" gives "<b>A</b><br
        // />B<br /><br />".
        String eclipseStr = "";
        String currentStr ;	
			
    	for(int i = 0; i < PanchangData.getSharedPanchangData().getEclipseArrCount(); i++){
    		currentStr = PanchangData.getSharedPanchangData().getEclipseStringForIndex(i);
    		
    		if(PanchangData.getSharedPanchangData().getEclipseFontStyleForIndex(i).equals("NORMAL_STYLE")){
    			
    			eclipseStr = eclipseStr + currentStr + "<br />" + "<br />";	
    		}
    		else{
    			eclipseStr = eclipseStr + "<b>" + currentStr + "</b>" + "<br />";
    		}
    	}
    	
    	// Html.fromHtml turns the b and br tags into bold spans and line breaks.
    	eclipseInfoTextview.setText(Html.fromHtml(eclipseStr));
    	eclipseInfoTextview.setTypeface(PanchangData.getSharedPanchangData().getTypefaceFontForLanguageIndex(PanchangData.getSharedPanchangData().selectedLanguage));
    	eclipseInfoTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
    			PanchangData.getSharedPanchangData().getTitleTextViewFontSize());
	}
    
}
