/*
 * Reports device facts to JavaScript under deviceService. getInitJson sends the device id, OS
 * release, device name, purchasing availability and network state at once. onActivate then
 * subscribes to the network-changed signal, and each change pushes a fresh isOnline and
 * networkType pair through sendUpdate. Each activation replaces its earlier handler, so repeated
 * activations do not stack duplicate network updates.
 */
package com.cyneria.edergi.jsapi;

import android.net.NetworkInfo;
import android.os.Build;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.purchasing.PurchasingServiceFactory;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.NetworkType;
import com.cyneria.edergi.utils.NetworkUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for communicating information about the
 * device to the client JS. Network changes are sent as updates.
 */
@Singleton
public class DeviceApi extends JsApiService
{
	DeviceUtils _deviceUtils;
	NetworkUtils _networkUtils;
	PurchasingServiceFactory _purchasingServiceFactory;
	
	@Inject
	DeviceApi( DeviceUtils deviceUtils, NetworkUtils networkUtils, PurchasingServiceFactory purchasingServiceFactory )
	{
		_deviceUtils = deviceUtils;
		_networkUtils = networkUtils;
		_purchasingServiceFactory = purchasingServiceFactory;
	}
	
	/**
	 * Kept so the next onActivate can remove it from the signal; it stays null until the first
	 * activation.
	 */
	private Signal.Handler<NetworkInfo> _networkChangeHandler = null;
	
	@Override
	public String getName()
	{
		return "deviceService";
	}
	
	@Override
	protected JSONObject getInitJson()
	{
		JSONObject retVal = null;
		
		try
		{
			retVal = new JSONObject();
			JSONObject updateJson = new JSONObject();
			
			retVal.put( "path", getName() );
			updateJson.put( "deviceId", _deviceUtils.getDeviceId() );
			updateJson.put( "os", "Android " + Build.VERSION.RELEASE );
			updateJson.put( "deviceName", _deviceUtils.getDeviceName() );
			// Purchasing counts as enabled exactly when the factory returns a non-null purchasing
			// service.
			updateJson.put( "isPurchasingEnabled", ( _purchasingServiceFactory.getPurchasingService() != null ) );
			updateJson.put( "isOnline", _networkUtils.isOnline());
			updateJson.put( "networkType", NetworkType.getNetworkType( _networkUtils.getNetworkInfo()).toString() );
			// omnitureVisitorId carries the same value as deviceId.
			updateJson.put( "omnitureVisitorId", _deviceUtils.getDeviceId() );
			retVal.put( "update", updateJson );
		}
		catch( JSONException e )
	    {
	    	DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
	    	retVal = null;
	    }
		
		return retVal;
	}
	
	@Override
	public JSONObject onActivate()
	{
		// A later activation replaces the handler of the one before
		_networkUtils.getNetworkChangedSignal().remove( _networkChangeHandler );
		_networkChangeHandler = new Signal.Handler<NetworkInfo>()
		{
			@Override
			public void onDispatch( NetworkInfo networkInfo )
			{	
				JSONObject updateJson = new JSONObject();
				JSONObject retVal = new JSONObject();
				
				// A null NetworkInfo counts as offline, and networkType is then UNKNOWN, so
				// getNetworkType is never given null here.
				boolean isOnline = ( networkInfo != null && networkInfo.isConnected() );
								
				try 
				{
					updateJson.put( "networkType", isOnline ? NetworkType.getNetworkType( networkInfo ).toString() : NetworkType.UNKNOWN.toString() );
					updateJson.put( "isOnline", isOnline );
					// Change updates carry no path and no device fields, only the two network
					// values.
					retVal.put( "update", updateJson );
				} 
				catch( JSONException e ) 
				{
					DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
				}
				
				sendUpdate( retVal );
			}
		};
		
		_networkUtils.getNetworkChangedSignal().add( _networkChangeHandler );
		
		return super.onActivate();
	}
}
