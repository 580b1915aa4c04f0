/*
 * Feeds every touch event to a scale detector first and consumes it while a two-pointer scale is
 * in progress; otherwise it goes to the standard gesture detection. On ACTION_UP the listener's
 * onUp is also called. The detector tracks whether a touch sequence is active and whether scaling
 * occurred. The scaling flag is cleared on the next ACTION_DOWN or 100 ms after ACTION_UP.
 */
package com.cyneria.edergi.folioview.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewGestureDetector extends GestureDetector
{
	private FolioViewGestureListener	_gestureListener;
	private FolioViewScaleGestureDetector _scaleGestureDetector;
	
	private boolean _dpsHandlingPointer = false;
	private boolean _isScaling = false;
	
	// Shared so that callbacks posted on one event can be removed on a later one
	private final Handler _handler = new Handler(Looper.getMainLooper());
	
	
	@Inject
	public FolioViewGestureDetector(Context context, FolioViewGestureListener listener)
	{
		super(context, listener);
		
		if(listener == null)
		{
			throw new IllegalArgumentException("Listener must not be null.");
		}
		
		// Disabled so a held finger triggers no long-press callback on the listener.
		this.setIsLongpressEnabled(false);
		
		_gestureListener = listener;
		
		_scaleGestureDetector = new FolioViewScaleGestureDetector(context, _gestureListener);
	}

	/* (non-Javadoc)
	 * @see android.view.GestureDetector#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		_scaleGestureDetector.onTouchEvent(event);
		
		boolean handled = false;
		
		// Requires exactly two pointers; with three fingers the event falls through to the base
		// detector.
		if ( _scaleGestureDetector.isInProgress() && event.getPointerCount() == 2)
		{
			_isScaling = true;
			handled = true;
		}
		else
		{
			handled |= super.onTouchEvent(event);	
		}

		int action = event.getActionMasked();
		
		if(action == MotionEvent.ACTION_DOWN)
		{
			_dpsHandlingPointer = true;
			_isScaling = false;
			
			// Drops a reset still pending from the previous ACTION_UP, so it cannot clear a scale
			// flag set during this new gesture.
			_handler.removeCallbacks(_resetIsScaling);
		}
		else if(action == MotionEvent.ACTION_UP)
		{
			handled |= _gestureListener.onUp(event);
			
			_dpsHandlingPointer = false;
			// The scale flag stays true for 100 ms after lifting, so isScaling still reports a
			// just-finished scale.
			_handler.postDelayed(_resetIsScaling, 100);
		}
		else if(action == MotionEvent.ACTION_CANCEL)
		{
			// Unlike ACTION_UP, this schedules no reset of _isScaling.
			_dpsHandlingPointer = false;
		}
		
		return handled;
	}

	public boolean isDpsHandlingPointer() {
		return _dpsHandlingPointer;
	}

	public void setDpsHandlingPointer(boolean dpsHandlingPointer) {
		_dpsHandlingPointer = dpsHandlingPointer;
	}
	
	public boolean isScaling()
	{
		return _isScaling;
	}
	
	
	private Runnable _resetIsScaling = new Runnable() {
		
		@Override
		public void run()
		{
			_isScaling = false;
		}
	};
	
	
}
