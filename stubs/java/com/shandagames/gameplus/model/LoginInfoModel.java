/*
 * Stand-in for the GamePlus SDK's login info model (outside this project): the signed-in user.
 */
package com.shandagames.gameplus.model;

public class LoginInfoModel {
	private String userid;
	private String ticket;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
