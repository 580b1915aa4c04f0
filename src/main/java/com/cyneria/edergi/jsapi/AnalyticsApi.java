/*
 * Exposes analytics tracking to JavaScript under the path analyticsService. call reads a method
 * name and an event object from the action data, then forwards purchase-start, purchase-complete
 * or custom events to the injected TrackerService. Each event field is read from event.variables
 * with optString, so a missing field becomes an empty string rather than an error.
 * getCustomEventType turns the names customEvent1 to customEvent10 into event types, and the
 * custom event is dropped for any other name. getInitJson gives the bridge only the path.
 */
package com.cyneria.edergi.jsapi;

import com.cyneria.edergi.analytics.PurchaseType;
import com.cyneria.edergi.analytics.TrackEventType;
import com.cyneria.edergi.analytics.TrackerService;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AnalyticsApi extends JsApiService
{
	/**
	 * Receives every tracked event; set once by the injected constructor.
	 */
	TrackerService _trackerService;
	
	@Inject
	AnalyticsApi( TrackerService trackerService ) 
	{
		_trackerService = trackerService;
	}
	
	@Override    
	public String getName() 
	{ 
		return "analyticsService"; 
	}
	
	@Override
	protected JSONObject getInitJson()
	{
		JSONObject retVal = null;
		
		try
		{
			retVal = new JSONObject();
			// The init payload is just {"path":"analyticsService"} with no update part; null is
			// returned if building it fails.
			retVal.put("path", getName());
		}
		catch( JSONException e )
	    {
	    	DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
	    	retVal = null;
	    }
		
		return retVal;
	}
	
	@Override
	protected void call(JsApiAction action)
	{
		try 
		{
			// getString and getJSONObject throw JSONException when method, event or
			// event.variables is missing; the catch below logs that as a warning and nothing is
			// tracked.
			String methodName = action.data.getString("method");
			JSONObject argsJsonObj = action.data.getJSONObject("event");
			JSONObject argsObj = argsJsonObj.getJSONObject("variables");
			
			if (methodName.equals("trackPurchaseStart"))
			{
				// Start and complete calls differ only in the event type and the sixth argument:
				// start passes an empty string where complete passes purchasePrice. Arguments are
				// positional, so their order must match trackFolioPurchaseExtra exactly.
				_trackerService.trackFolioPurchaseExtra(TrackEventType.FOLIO_PURCHASE_START,
						PurchaseType.fromString(argsObj.optString("entitlementCategory")),
						argsObj.optString("productId"), "",
						argsObj.optString("folioManifestId"),
						"", null, null,		
						argsObj.optString("screenId"), 
						argsObj.optString("stackId"),
						argsObj.optString("stackTitle"),
						argsObj.optString("customVariable1"), 
						argsObj.optString("customVariable2"), 
						argsObj.optString("customVariable3"), 
						argsObj.optString("customVariable4"), 
						argsObj.optString("customVariable5"), 
						argsObj.optString("customVariable6"), 
						argsObj.optString("customVariable7"), 
						argsObj.optString("customVariable8"), 
						argsObj.optString("customVariable9"), 
						argsObj.optString("customVariable10") );
			} 
			else if (methodName.equals("trackPurchaseComplete"))
			{		
				// entitlementCategory goes through PurchaseType.fromString; an absent key reaches
				// it as an empty string.
				_trackerService.trackFolioPurchaseExtra(TrackEventType.FOLIO_PURCHASE_COMPLETE, 
						PurchaseType.fromString(argsObj.optString("entitlementCategory")),
						argsObj.optString("productId"), "", 
						argsObj.optString("folioManifestId"),
						argsObj.optString("purchasePrice"), null, null,	
						argsObj.optString("screenId"), 
						argsObj.optString("stackId"),
						argsObj.optString("stackTitle"),
						argsObj.optString("customVariable1"), 
						argsObj.optString("customVariable2"), 
						argsObj.optString("customVariable3"), 
						argsObj.optString("customVariable4"), 
						argsObj.optString("customVariable5"), 
						argsObj.optString("customVariable6"), 
						argsObj.optString("customVariable7"), 
						argsObj.optString("customVariable8"), 
						argsObj.optString("customVariable9"), 
						argsObj.optString("customVariable10") );
			}
			else if (methodName.equals("trackCustomEvent"))
			{
				// The event name is read from the event object itself, not from variables. For
				// example, {"analyticsEvent":"customEvent3","variables":{...}} yields
				// CUSTOM_EVENT3.
				TrackEventType eventTypeArgument = getCustomEventType(argsJsonObj.optString("analyticsEvent"));
				
				// An unknown or missing event name gives null, and the custom event is then
				// dropped without any log.
				if(eventTypeArgument!=null)
					_trackerService.trackCustom( eventTypeArgument, 
						argsObj.optString("productId"),
						argsObj.optString("folioManifestId"),
						argsObj.optString("purchasePrice"),
						argsObj.optString("screenId"),
						argsObj.optString("stackId"), 
						argsObj.optString("stackTitle"),
						argsObj.optString("customVariable1"), 
						argsObj.optString("customVariable2"), 
						argsObj.optString("customVariable3"), 
						argsObj.optString("customVariable4"), 
						argsObj.optString("customVariable5"), 
						argsObj.optString("customVariable6"), 
						argsObj.optString("customVariable7"), 
						argsObj.optString("customVariable8"), 
						argsObj.optString("customVariable9"), 
						argsObj.optString("customVariable10") );
			}
			else
			{
				// Unknown method names are only logged; nothing is tracked and JavaScript gets no
				// reply.
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
			}
		}
		catch (JSONException e) 
		{
			DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
		}
	}	
	
	/**
	 * Matching is exact and case-sensitive, so "CustomEvent1" or "customEvent11" both return null.
	 */
	private TrackEventType getCustomEventType(String bridgeArgument)
	{
		TrackEventType trackEventType = null;
		
		if(bridgeArgument!=null)
		{
		
				if(bridgeArgument.equals("customEvent1")) trackEventType = TrackEventType.CUSTOM_EVENT1;
				else if(bridgeArgument.equals("customEvent2")) trackEventType = TrackEventType.CUSTOM_EVENT2;
				else if(bridgeArgument.equals("customEvent3")) trackEventType = TrackEventType.CUSTOM_EVENT3;
				else if(bridgeArgument.equals("customEvent4")) trackEventType = TrackEventType.CUSTOM_EVENT4;
				else if(bridgeArgument.equals("customEvent5")) trackEventType = TrackEventType.CUSTOM_EVENT5;
				else if(bridgeArgument.equals("customEvent6")) trackEventType = TrackEventType.CUSTOM_EVENT6;
				else if(bridgeArgument.equals("customEvent7")) trackEventType = TrackEventType.CUSTOM_EVENT7;
				else if(bridgeArgument.equals("customEvent8")) trackEventType = TrackEventType.CUSTOM_EVENT8;
				else if(bridgeArgument.equals("customEvent9")) trackEventType = TrackEventType.CUSTOM_EVENT9;
				else if(bridgeArgument.equals("customEvent10")) trackEventType = TrackEventType.CUSTOM_EVENT10;
		}
		
		return trackEventType;
	}
}
