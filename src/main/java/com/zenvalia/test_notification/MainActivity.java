/*
 * Posts, removes and clears status-bar notifications for three fixed ids (1, 2 and 3) from seven
 * buttons. Every click goes through onClick; the add buttons call AddNotification, which builds a
 * notification from a per-id counter and posts it under that id through the NotificationManager
 * fetched in onCreate. Ids 1 and 2 are posted with FLAG_NO_CLEAR and id 3 with FLAG_AUTO_CANCEL;
 * only id 2 gets ticker text.
 */
package com.zenvalia.test_notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener{

	private Button UI_Button_Notification1_Add;
	private Button UI_Button_Notification2_Add;
	private Button UI_Button_Notification3_Add;
	
	private Button UI_Button_Notification1_Del;
	private Button UI_Button_Notification2_Del;
	private Button UI_Button_Notification3_Del;
	private Button UI_Button_StopALL;
	
	private NotificationManager nm; 
	
	/**
	 * Per-id values passed as the notification number. They are held only by this activity
	 * instance and are never reset, not even by the delete or stop-all buttons.
	 */
	private int Notification1_Num=0;
	private int Notification2_Num=0;
	private int Notification3_Num=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the package lookup fails, getVersionName returns its fallback, so the title reads
		// "Test Notification ,".
		setTitle("Test Notification " + getVersionName() );
		setContentView(R.layout.activity_main);
		
		UI_Button_Notification1_Add=(Button)findViewById(R.id.notification1_add);
		UI_Button_Notification2_Add=(Button)findViewById(R.id.notification2_add);
		UI_Button_Notification3_Add=(Button)findViewById(R.id.notification3_add);		
		UI_Button_Notification1_Del=(Button)findViewById(R.id.notification1_del);
		UI_Button_Notification2_Del=(Button)findViewById(R.id.notification2_del);
		UI_Button_Notification3_Del=(Button)findViewById(R.id.notification3_del);
		UI_Button_StopALL=(Button)findViewById(R.id.button_stop_all);
		
		UI_Button_Notification1_Add.setOnClickListener(this);
		UI_Button_Notification2_Add.setOnClickListener(this);
		UI_Button_Notification3_Add.setOnClickListener(this);
		UI_Button_Notification1_Del.setOnClickListener(this);
		UI_Button_Notification2_Del.setOnClickListener(this);
		UI_Button_Notification3_Del.setOnClickListener(this);
		UI_Button_StopALL.setOnClickListener(this);

       
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	      case R.id.notification1_add:
	        // The current count is passed before it is incremented, so the first post shows 0 and
	        // the second shows 1.
	        AddNotification(1,Notification1_Num, false);
	        Notification1_Num++;
	        break;
	      case R.id.notification1_del:
	    	  nm.cancel(1);  
	        break;
	      case R.id.notification2_add:
		        AddNotification(2,Notification2_Num, false);
		        Notification2_Num++; 
		        break;
		  case R.id.notification2_del:
		    	nm.cancel(2);  
		    	break;
	      case R.id.notification3_add:
		        AddNotification(3,Notification3_Num, true);
		        Notification3_Num++;
		        break;
		  case R.id.notification3_del:
		    	nm.cancel(3);  
		    	break;
	      case R.id.button_stop_all:
		    	nm.cancelAll();  
		    	break;	    	
	      default:
	    	  break;    	  
		}		
	}
	
	private void AddNotification(int id ,int number, boolean _auto_cancel) 
	{
		
		
        String ContentTitle = "Notification " + id;
        String ContentText = "Notification text " + id;
		
		Intent notificationIntent = new Intent();
        // Every notification uses the same empty Intent and request code 0, so all three ids share
        // one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
        Notification n;
        
		// On API 16 and later the Builder sets the number and the ticker. The older branch sets
		// neither, so number stays at its default of 0 and the ticker is null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
		{
		    Notification.Builder builder = new Notification.Builder(this);	    
		   builder
		   		.setContentTitle(ContentTitle)
				.setSmallIcon(R.drawable.ic_launcher)  
				.setNumber(number)
				.setContentIntent(contentIntent)
				.setContentText(ContentText);

	   if (id == 2) {
		   builder.setTicker(ContentTitle);
	   }
		   n = builder.build();
		}
		else 
		{
		    n = new Notification(R.drawable.ic_launcher,null,System.currentTimeMillis());
		    n.setLatestEventInfo(this, ContentTitle, ContentText, contentIntent);
		}
	   
	   // если не надо убирать автоматически All и очистку , иначе FLAG_AUTO_CANCEL
	   if (_auto_cancel == false) {
		   // When _auto_cancel is false, the notification stays through the user's clear-all and
		   // after a tap; only nm.cancel(id) or cancelAll removes it. Otherwise a tap dismisses
		   // it.
		   n.flags |= Notification.FLAG_NO_CLEAR;		   
	   } 
		else 
		{			   
			   n.flags |= Notification.FLAG_AUTO_CANCEL;
		}
	   
	     
	   // Posting again under an id that is already showing replaces that notification in place,
	   // with its new number and flags.
	   nm.notify(id, n); 	
	}

	private String getVersionName() {
	    Context ctx = getApplicationContext();
	    // Fallback value, returned when NameNotFoundException is caught.
	    String versionName = ",";
	    try {
	        versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	    }
	    return versionName; 
	}	

}
