/*
 * Serializable value pairing a replication time with a ticket string, both set in the constructor
 * and changeable through setters.
 */
package com.sybase.rma.callback;

import java.io.Serializable;
import java.util.Date;

public class HeartbeatSO implements Serializable{
	private  Date  replicatTime;
	private String ticket;

	public HeartbeatSO(Date _replicateTime,String _ticket){
		replicatTime=_replicateTime;
		ticket=_ticket;
	}
	public Date getReplicatTime() {
		return replicatTime;
	}
	public void setReplicatTime(Date replicatTime) {
		this.replicatTime = replicatTime;
	}
	public String getTicket() {
		return ticket;
	}
	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
