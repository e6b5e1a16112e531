/*
 * One shared pool for network work. post runs any Runnable, and postEvent wraps an event in a task
 * that hands it to a Handler. shutdown stops the pool for the rest of the process, because the
 * pool is built once in the static initializer.
 */
package com.wellebex.armo.sdk.common.util;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkDataWorker {
	
	private static NetworkDataWorker instance = null;
	
	private static final ThreadPoolExecutor executor;
	
	static 
	{
		// 2 core threads, up to 5, extra threads idle out after 2 s, and 3 tasks can queue; once 5
		// run and 3 wait, the next task runs on the caller's thread.
		executor = new ThreadPoolExecutor(2,5,2,TimeUnit.SECONDS,	
				new LinkedBlockingQueue<Runnable>(3), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	
	public static NetworkDataWorker getInstance() 
	{
		// Created lazily on the first call.
		if (null == instance) 
		{
			instance = new NetworkDataWorker();
		}

		return instance;
	}

	private NetworkDataWorker()
	{
		
	}
	
    public void postEvent(Handler handler,INetworkEvent data){
    	// After shutdown, tasks are dropped without notice.
    	if(!executor.isShutdown())
    		executor.execute(new NetworkEventTask(handler,data));
    }
    
    public void post(Runnable run){
    	if(!executor.isShutdown())
    		executor.execute(run);
    }
    
    public void shutdown(){
    	executor.shutdown();
    }
    
    final class NetworkEventTask implements Runnable
	{
		private Handler handler;
		private INetworkEvent event;
		
		public NetworkEventTask(Handler handler,INetworkEvent event)
		{
			this.handler = handler;
			this.event = event;
		}
		
		@Override
		public final void run() 
		{
			if(handler != null)
			{
				Message msg = new Message();
				msg.obj = event;
				// handleMessage is called directly, so the event is handled on the pool or caller
				// thread, not on the Handler's looper.
				handler.handleMessage(msg);
			}			
		}
		
	}
}
