/*
 * Publishes sign-in state to JavaScript under authenticationService and lets JavaScript open the
 * sign-in screen. Each onActivate swaps in fresh handlers on the provider's authentication signal
 * and, when the provider is an EntitlementService, on its token signal as well; these handlers
 * push updates through sendUpdate. getUpdateJson builds every payload, and the username and token
 * come only from an EntitlementService, so they are sent blank for any other provider.
 */
package com.cyneria.edergi.jsapi;

import android.app.Activity;

import com.cyneria.edergi.LibraryActivity;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for communicating the login/logout
 * actions of a user from the library/viewer to the client JS.
 */
@Singleton
public class AuthenticationApi extends JsApiService
{	
	/**
	 * Source of sign-in state; when it is also an EntitlementService, it supplies the token, the
	 * username and the token signal too.
	 */
	private AuthenticationProvider _authenticationProvider;
		
	@Inject
    AuthenticationApi(AuthenticationProvider authenticationProvider )
    {
    	_authenticationProvider = authenticationProvider;
    }
	
	/**
	 * Both handlers are kept so the next onActivate can remove them before adding new ones; they
	 * stay null until the first activation, and the token handler stays null for providers that
	 * are not an EntitlementService.
	 */
	private Signal.Handler<Boolean> _authenticationChangedHandler = null;
	private Signal.Handler<String> _tokenChangedHandler = null;
	
	@Override
	public String getName()
	{
		return "authenticationService";
	}
	
	@Override
	public JSONObject onActivate()
	{
		// Hook up events, in place of those of an earlier activation
		_authenticationProvider.getAuthenticationChangedSignal().remove( _authenticationChangedHandler );
		_authenticationChangedHandler = new Signal.Handler<Boolean>()
		{
			@Override
			public void onDispatch( Boolean isAuthenticated )
			{
				try
				{
					// Signal updates pass a null path, whereas the init payload carries the
					// service name.
					sendUpdate( getUpdateJson( null, isAuthenticated ) );
				}
				catch( JSONException e )
				{
					DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
				}
			}
		};
		
		_authenticationProvider.getAuthenticationChangedSignal().add( _authenticationChangedHandler );
		
		// Token changes are only available from the entitlement service
		if( _authenticationProvider instanceof EntitlementService )
		{
			( (EntitlementService) _authenticationProvider ).getTokenChangedSignal().remove( _tokenChangedHandler );
			// The dispatched token is ignored; getTokenUpdateJson reads the current token from the
			// service instead.
			_tokenChangedHandler = new Signal.Handler<String>()
			{
				@Override
				public void onDispatch( String token )
				{
					try
					{
						sendUpdate( getTokenUpdateJson( null ) );
					}
					catch( JSONException e )
					{						
						DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
					}
				}
			};
		
			( (EntitlementService) _authenticationProvider ).getTokenChangedSignal().add( _tokenChangedHandler );
		}
		
		return super.onActivate();
	}
	
	@Override
	protected JSONObject getInitJson()
	{
		JSONObject retVal = null;
		
		try
		{
			// The init payload holds the path plus the current authenticated state, username and
			// token.
			retVal = getUpdateJson( getName(), _authenticationProvider.isAuthenticated() );
		}
		catch( JSONException e )
		{
			DpsLog.e( DpsLogCategory.JS_BRIDGE, e );
		}
		
		return retVal;
	}
	
	@Override
	protected void call( JsApiAction action )
	{
		try
		{
			// A missing method key throws, and the catch only logs a warning.
			String methodName = action.data.getString( "method" );
			
			// Process the method call
			if( methodName.equals( "displaySignIn" ) && 
				!_authenticationProvider.isAuthenticated() )
			{
				// displaySignIn does nothing when a user is already signed in or when the current
				// activity is not a LibraryActivity.
				final Activity currentActivity = MainApplication.getCurrentActivity();
				
				if( currentActivity instanceof LibraryActivity )
				{		
					// runOnUiThread runs showAuthentication on the UI thread, right away if the
					// call is already on it and otherwise by posting it.
					currentActivity.runOnUiThread( new Runnable()
					{
						@Override
						public void run()
						{
							( (LibraryActivity) currentActivity ).showAuthentication();
						}
					} );
				}
			}
		}
		catch( JSONException e )
		{
			DpsLog.w( DpsLogCategory.JS_BRIDGE, e, "Method not found on call action" );
		}
	}
	
	private JSONObject getTokenUpdateJson( String path ) throws JSONException
	{
		// A null state leaves out isUserAuthenticated and userName, so the update carries only the
		// token.
		return getUpdateJson( path, null );
	}
		
	private JSONObject getUpdateJson( String path, Boolean isAuthenticated ) throws JSONException
	{
		String username = null;
		String token = null;
		
		// Example: with isAuthenticated true, a null path and a provider that is not an
		// EntitlementService, the result is
		// {"update":{"isUserAuthenticated":true,"userName":"","token":""}}.
		JSONObject retVal = new JSONObject();
		JSONObject updateJson = new JSONObject();
		
		if( _authenticationProvider instanceof EntitlementService )
		{
			EntitlementService entitlementService = (EntitlementService) _authenticationProvider;
			
			token = entitlementService.getToken();
			username = entitlementService.getUserName(); 
		}
		
		// JSONObject.put with a null value removes the key, so signal updates carry no path at
		// all.
		retVal.put( "path", path );
		
		// Authentication state is only included when known; token updates send the token alone
		if( isAuthenticated != null )
		{
			updateJson.put( "isUserAuthenticated", isAuthenticated );
			updateJson.put( "userName", ( username != null ? username : "" ) );  
		}
		
		// The token is always included and is blank when unknown.
		updateJson.put( "token", ( token != null ? token : "" ) );
		retVal.put( "update", updateJson );
		
		return retVal;
	}
}
