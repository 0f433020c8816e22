/*
 * Builds a five-item text menu, gives every item a font loaded from the app's assets, and sends
 * all taps to one click handler that branches on the view id. Depending on the item tapped, it
 * opens another screen, searches a publisher in the Play Store with a browser fallback, opens a
 * website, shows an about dialog or closes the menu. The font is kept in a static field that other
 * classes can read once onCreate has run.
 */
package com.elrilix.theme.supremeyellow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MenuActivity extends Activity implements View.OnClickListener {

	public static final String PREFS_NAME = "sampleGameSettings";  
	/**
	 * Holds null until onCreate loads the font, so code reading it must run after this activity
	 * has been created.
	 */
	public static Typeface tf;	
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.menu);   
        
        // The font must load before the loop of setTypeface calls below, or they would receive
        // null.
        tf = Typeface.createFromAsset(getAssets(), "fonts/chantelli.ttf");
        
        TextView wallpaperItem = findViewById(R.id.mwallpaper);
		TextView themesItem = findViewById(R.id.mthemes);
		TextView siteItem = findViewById(R.id.msite);
		TextView aboutItem = findViewById(R.id.mabout);
		TextView exitItem = findViewById(R.id.mexit);
		
		wallpaperItem.setTypeface(tf);
		themesItem.setTypeface(tf);
		siteItem.setTypeface(tf);
		aboutItem.setTypeface(tf);
		exitItem.setTypeface(tf);
		
		// Each item gets its own listener instance, so no touch state is shared between items.
		wallpaperItem.setOnTouchListener(new CustomTouchListener());
		themesItem.setOnTouchListener(new CustomTouchListener());
		siteItem.setOnTouchListener(new CustomTouchListener());
		aboutItem.setOnTouchListener(new CustomTouchListener());
		exitItem.setOnTouchListener(new CustomTouchListener());
		
		// All five items share this activity as their click listener, so onClick tells them apart
		// by view id.
		wallpaperItem.setOnClickListener(this);
		themesItem.setOnClickListener(this);
		siteItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		exitItem.setOnClickListener(this);
        
		Toast.makeText(this, "EXAMPLE STUDIO - Wallpaper Selector", Toast.LENGTH_LONG).show();
	
    }

	@Override
	public void onClick(View v) {
		 // Any id other than the five menu items falls to the default branch and does nothing.
		 switch (v.getId()) {  
         case R.id.mwallpaper:  
        	 // open the wallpaper selector
        	 Intent i = new Intent(this, wallpaper.class);
             startActivity(i);  
             break;
         case R.id.mthemes:  
             //define URI (this URI opens a publisher search in the store app)  
             String marketuriString = "market://search?q=pub:\"Jane Example\"&c=apps";  
                  
             //pass the URI to an intent                  
             Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));  
             // Limiting the intent to the Play Store package makes startActivity throw
             // ActivityNotFoundException when that app is missing, which triggers the browser
             // fallback below.
             EMarketintent.setPackage("com.android.vending");  
             EMarketintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
             try{  
                  
                 //intent to Google Play Store  
                 startActivity(EMarketintent);  
             }  
             //if Google Play Store cannot be launched, then open in a WebBrowser  
             catch (ActivityNotFoundException e)  
             {  
                 //intent to any installed browser  
                String link = "http://www.sample-design.example/";  
                Uri browserUri = Uri.parse(link);  
                Intent browserIntent=new Intent(Intent.ACTION_VIEW, browserUri);  
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
                // A device with no browser either only logs the second failure, so the menu stays
                // silent rather than crashing.
                try{  
                    //here the Browser is launched  
                    startActivity(browserIntent);  
                }  
                 catch (ActivityNotFoundException e2){  
                     e2.printStackTrace();  
                 }  
             } catch (Exception e) {
				
				e.printStackTrace();
			}           
          // This runs whether the store, the browser or neither opened, so the menu always closes
          // after this choice.
          finish();  
    	break; 	
    	
         case R.id.msite:  
            String siteurl= "http://www.example-studio.example/";
    		Intent mysite = new Intent(Intent.ACTION_VIEW);
    		mysite.setData(Uri.parse(siteurl));
    		startActivity(mysite);          
             break;
         
         case R.id.mabout:   
             makeDialog();
             break; 
             
         case R.id.mexit:  
             finish();
             break;
             
    	default:    	       
             break;  
    }     
	}
	
	/**
	 * Builds and shows a dialog with the studio text and a single Close button.
	 */
	private void makeDialog() {
        // define a dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // add a texts
        builder.setMessage("Created by Example Studio\n" +
        		"http://www.example-studio.example/");
        // define a button action listener
        builder.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {
                    // The body is empty because the dialog closes on its own when its button is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	// first parameter is the dialog interface, second one is a constant for the button number it is clicked

                    }
                });
        // show the dialog
        builder.show();
    }
	
}
