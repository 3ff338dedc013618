/*
 * ListView that owns a Handler created in every constructor. postSelection queues a ListScrollTask
 * for a position at the head of that handler's queue, ahead of messages already waiting on the
 * constructing thread's looper.
 */
package com.dorvovan.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ListView;

public class CBListView extends ListView {

	private Handler handler;
	
	public CBListView(Context context) {
		super(context);
		
		this.initHandler();
	}

	public CBListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.initHandler();
	}

	public CBListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.initHandler();
	}
	
	private void initHandler() {
		// A no-argument Handler binds to the looper of the thread that builds the view.
		handler = new Handler();
	}
	
	/**
	 * Posts a scroll to the given position at the front of the message queue.
	 */
	public final void postSelection(final int position) {
		handler.postAtFrontOfQueue(new ListScrollTask(this, position));
	}
}
