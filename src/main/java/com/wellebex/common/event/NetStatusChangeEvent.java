/*
 * Event value carrying one online flag, read through getOnline.
 */
package com.wellebex.common.event;

public class NetStatusChangeEvent {
   private  boolean  online;

    /**
     * Without an argument, online stays false until setOnline is called.
     */
    public NetStatusChangeEvent(){
        super();
    }

    public NetStatusChangeEvent(boolean online) {
        this.online = online;
    }

    public boolean getOnline(){
    	return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
    
}
