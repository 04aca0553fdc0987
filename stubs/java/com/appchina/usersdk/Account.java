/*
 * Stand-in for the AppChina user SDK's account (outside this project): the signed-in account's ticket.
 */
package com.appchina.usersdk;

public class Account {
	public String ticket;
}
