/*
 * Gives JavaScript the app identity and version data at init under configurationService. It also
 * answers canOpenURL queries by asking ExternalIntentHandler whether the parsed URI can be
 * handled, replying through sendUpdate with the caller's callbackId so JavaScript can match the
 * answer to its request. Any other method is only logged.
 */
package com.cyneria.edergi.jsapi;

import android.net.Uri;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.ExternalIntentHandler;
import com.google.common.base.Strings;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationApi extends JsApiService
{
	private DeviceUtils _deviceUtils;
	private ExternalIntentHandler _externalIntentHandler;
		
	@Inject
	public ConfigurationApi( DeviceUtils deviceUtils, ExternalIntentHandler externalIntentHandler) 
	{
		_deviceUtils = deviceUtils;
		_externalIntentHandler = externalIntentHandler;		
	}
	
	@Override    
	public String getName() 
	{ 
		return "configurationService"; 
	}
	
	@Override
	protected JSONObject getInitJson()
	{
		JSONObject jsonRetVal = null;
		
		try 
		{
			jsonRetVal = new JSONObject();
			JSONObject updateData = new JSONObject();
			
			
			updateData.put("applicationID", _deviceUtils.getApplicationId());
			updateData.put("applicationVersion", _deviceUtils.getMarketingVersion());
			// The viewer version comes from a static on MainApplication rather than from
			// DeviceUtils.
			updateData.put("adobeApplicationVersion", MainApplication.VIEWER_VERSION.toString());
			
			jsonRetVal.put("path", this.getName());
			jsonRetVal.put("update", updateData);
		} 
		catch (JSONException e) 
		{
			DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
			jsonRetVal = null;
		}
		
		return jsonRetVal;
	}
	
	@Override
	protected void call(JsApiAction action) 
	{		
		try 
		{
			String methodName = action.data.getString("method");
			
			if (methodName.equals("canOpenURL"))
			{
				// If url or callbackId is missing, getString throws, the catch logs a warning and
				// no reply is sent.
				String urlString = action.data.getString("url");
				String callBackId = action.data.getString("callbackId");

				// Empty values also get no reply, so the JavaScript callback is never answered in
				// that case.
				if (!Strings.isNullOrEmpty(urlString)
						&& !Strings.isNullOrEmpty(callBackId)) 
				{
					boolean urlCanBeOpened = canUrlBeOpened(urlString);

					JSONObject jsonRetVal = new JSONObject();
					JSONObject updateData = new JSONObject();

					updateData.put("callbackId", callBackId);
					updateData.put("urlCanBeOpened", urlCanBeOpened);
					// The reply has no path, for example
					// {"update":{"callbackId":"7","urlCanBeOpened":true}}.
					jsonRetVal.put("update", updateData);

					sendUpdate(jsonRetVal);
				}
			} 
			else 
			{
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
			}
		} 
		catch (JSONException e) 
		{
			DpsLog.w( DpsLogCategory.JS_BRIDGE, e, "Method not found on call action" );
		}
	}	

	private boolean canUrlBeOpened(String urlString) 
	{
		// Any exception from parsing or from the handler check is swallowed, and the URL is then
		// reported as not openable.
		boolean result=false;
		try 
		{
			Uri uriObj = Uri.parse(urlString);
			result = _externalIntentHandler.canHandleUri(uriObj);
		} 
		catch (Exception e) 
		{
		}
		
		return result;
	}
}
